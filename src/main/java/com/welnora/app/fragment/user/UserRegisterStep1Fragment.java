/*
 * Runs the first step of two flows, user registration or password reset, chosen by the action type
 * that newInstance stores in the arguments. The user enters a mobile number and asks for a code.
 * onSendVerificationCode then keeps the returned code value and the number it was sent to. onNext
 * checks the inputs and confirms the number has not changed. It compares the MD5 of the typed code
 * with the stored value and then opens step two or the reset screen with that number.
 * onTextChanged, called after each edit, enables the next button only when the required fields for
 * the current mode are filled. mActionType must be set, because onCreateView, onNext and
 * onTextChanged all call equals on it.
 */
package com.welnora.app.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.request.SmsSend_verify_codeRequest;
import com.welnora.response.SmsSend_verify_codeResponse;
import com.welnora.tframework.utils.MD5;

import org.json.JSONObject;

public class UserRegisterStep1Fragment extends BaseShikuFragment {
    /**
     * This Bundle key passes the action type from newInstance to onCreate.
     */
    private static final String ARG_ACTION_TYPE = "action_type";

    EditText etInviteName;//邀请人用户名
    LinearLayout llInvite;//邀请人用户名
    EditText mobile_et;//手机号
    EditText sms_code_et;//手机验证码
    Button mNext;
    LinearLayout ll_license;//相关协议
    TextView top_menu_text_title;

    /**
     * These values go to newInstance and pick the mode; any other string leaves the title and the
     * next-button checks unset.
     */
    public static final String ACTION_REGISTER = "register";//注册
    public static final String ACTION_RESET_PASSWORD = "reset_password";//找回密码

    private String mActionType;
    /**
     * Holds the value from the send-code response that onNext compares against; it stays null
     * until a send succeeds.
     */
    private String sms_code;
    /**
     * Holds the number the code was actually sent to, so onNext can reject a number that was
     * edited after the request.
     */
    private String sms_tele;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mActionType = getArguments().getString(ARG_ACTION_TYPE);
            PopActivity.gShowNavigationBar = false;
            if (mActionType.equals(ACTION_REGISTER)) {
                titleResId = R.string.title_fragment_user_register_step1;
                topRightText = "";
            } else if (mActionType.equals(ACTION_RESET_PASSWORD)) {
                titleResId = 0;
                title = "找回密码";
                topRightText = "";
            }

        }
    }

    public static UserRegisterStep1Fragment newInstance(String actionType) {
        UserRegisterStep1Fragment fragment = new UserRegisterStep1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACTION_TYPE, actionType);
        fragment.setArguments(args);
        return fragment;
    }

    public UserRegisterStep1Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        myView = inflater.inflate(R.layout.layout_user_register1, container, false);
        // This must run before llInvite or top_menu_text_title is touched below; it also attaches
        // the text watchers and click handlers.
        ButterKnife.inject(this, myView);

        // The invite row is hidden for reset because onTextChanged only demands an invite name in
        // register mode.
        if (mActionType.equals(ACTION_RESET_PASSWORD)) {
            llInvite.setVisibility(View.GONE);
        } else{
            llInvite.setVisibility(View.VISIBLE);
        }
        if (mActionType.equals(ACTION_REGISTER)) {
            top_menu_text_title.setText("注册");
        } else if (mActionType.equals(ACTION_RESET_PASSWORD)) {
            top_menu_text_title.setText("找回密码");
        }

        return myView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void onNext() {
        // Each row pairs a message resource with a view id, and the mobile row carries an extra 8.
        // Any failed rule returns before the code checks.
        if (!validateRules(new int[][]{{R.string.rl_mobile, R.id.mobile_et, 8}
                , {R.string.rl_sms_code, R.id.sms_code}
        })){
            return;
        }
        if(sms_tele == null){
            toast("请重新获取验证码!");
            return;
        }
        // Example: a code sent to 13800000000 is refused once the field reads 13800000001, even if
        // the typed code is right.
        if(!sms_tele.equals(mobile_et.getText().toString())){
            toast("您输入的手机号有变动，请重新获取验证码!");
            return;
        }
        if(sms_code == null){
            toast("请重新获取验证码!");
            return;
        }
        // the stored code is the MD5 of the code sent by SMS
        if(!sms_code.equals(MD5.getMD5(sms_code_et.getText().toString()))){
            toast("验证码错误!");
            return;
        }
        // Only the reset path finishes the hosting activity; the register path leaves it open
        // beneath step two.
        if (mActionType.equals(ACTION_RESET_PASSWORD)) {
            startActivityWithFragment(UserRestPswFragment.newInstance(mobile_et.getText().toString()));//重置密码
            getActivity().finish();
        } else {
            startActivityWithFragment(UserRegisterStep2Fragment.newInstance(mobile_et.getText().toString()));
        }
    }

    public void onSendVerificationCode() {//发送验证码
        if (!validateRules(new int[][]{{R.string.rl_mobile, R.id.mobile_et, 8}
        })) {
            return;
        }
        final SmsSend_verify_codeRequest request = new SmsSend_verify_codeRequest();
        // The request is final and the callback reads request.tele, so sms_tele records the number
        // that was sent even if the field is edited before the reply.
        request.tele = mobile_et.getText().toString();
        apiClient.doSmsSend_verify_code(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject response) {
                SmsSend_verify_codeResponse res = new SmsSend_verify_codeResponse(response);
                // Both values are replaced only in the success callback; a failed send keeps any
                // earlier code and number.
                sms_code = res.data.code;
                sms_tele = request.tele;
                toast("验证码已发送");
            }
        });
    }

    public void onTextChanged() {
        // Example: mobile and code filled but invite name empty leaves next disabled in register
        // mode and enabled in reset mode.
        if (mActionType.equals(ACTION_REGISTER)) {
            mNext.setEnabled(mobile_et.length() > 0 && sms_code_et.length() > 0 && etInviteName.length() > 0);
        } else if (mActionType.equals(ACTION_RESET_PASSWORD)) {
            mNext.setEnabled(mobile_et.length() > 0 && sms_code_et.length() > 0);
        }
    }

    public void backbtnClick() {
        getActivity().finish();
    }
}
