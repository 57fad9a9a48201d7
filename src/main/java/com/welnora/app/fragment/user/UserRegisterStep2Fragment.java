/*
 * Runs the second registration step for the mobile number that step one verified. The user gives a
 * username and an 8-character password twice, and onNext sends a register request with the MD5 of
 * that password. A reply with status "1" stores the user data and the token, opens step three and
 * finishes this activity; any other status shows the server message. Between onCreateView and
 * onDestroyView the fragment is also a UserController response listener. OnMessageResponse handles
 * replies whose url ends in /user/register through the controller's last status and also leads to
 * step three.
 */
package com.welnora.app.fragment.user;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.btc.protocol.SESSION;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.request.UserRegisterRequest;
import com.welnora.response.UserRegisterResponse;
import com.welnora.tframework.utils.MD5;
import com.welnora.tframework.utils.SharedPrefsUtil;
import com.welnora.tframework.view.ToastView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link BaseShikuFragment} subclass.
 */
public class UserRegisterStep2Fragment extends BaseShikuFragment {
    private static final String ARG_MOBILE = "mobile";
    private static final String TAG = UserRegisterStep2Fragment.class.getSimpleName();
    private boolean hadIntercept;
    /**
     * The mobile number arrives through the arguments and is sent as the request's tele.
     */
    private String mMobile;

    EditText mUserName;//用户名
    EditText mPassword;//密码
    EditText mConfirmedPassword;//验证密码
    /**
     * onButtonPressed forwards to this listener only when it is non-null, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    TextView top_menu_text_title;


    public UserRegisterStep2Fragment() {
        // Required empty public constructor
    }

    public static UserRegisterStep2Fragment newInstance(String mobile) {
        // These are assigned from a static method, so they are static fields of the base class
        // shared by every fragment that reads them, and they are set before the instance exists.
        titleResId = R.string.title_fragment_user_register_step2;
        topRightText = "";
        UserRegisterStep2Fragment fragment = new UserRegisterStep2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMobile = getArguments().getString(ARG_MOBILE);
        }
        PopActivity.gShowNavigationBar = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_user_register2, container, false);
        ButterKnife.inject(this, view);
        top_menu_text_title.setText("注册");
        // Registration here is paired with removal in onDestroyView, so the controller stops
        // calling into a fragment whose views were reset.
        UserController.getInstance().addResponseListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        UserController.getInstance().removeResponseListener(this);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onNext() {
        //1.密码验证
        if (mPassword.length() != 8
                || mConfirmedPassword.length() != 8) {
            // Both fields must be exactly 8 characters long; a 7- or 9-character entry stops here
            // before the two entries are compared.
            ToastView.showMessage(getActivity(), "请输入8位密码，再进行操作～");
            return;
        }
        String pswdText = mPassword.getText().toString();
        String confirmPswdText = mConfirmedPassword.getText().toString();
        String mUserName_text = mUserName.getText().toString();
        if (!pswdText.equals(confirmPswdText)) {
            ToastView.showMessage(getActivity(), "您前后两次输入的密码不一致，请重新输入");
            return;
        }
        UserRegisterRequest req = new UserRegisterRequest();
        req.tele = mMobile;
        // Only the MD5 digest of the password goes into the request; the typed text is not sent.
        req.password = MD5.getMD5(pswdText);
        req.username = mUserName_text;
        apiClient.doUserRegister(req, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject result) {
                UserRegisterResponse resp = new UserRegisterResponse(result);
                if (resp.status.equals("1")) {
                    UserController.getInstance().setUserTable(resp.data);
                    // The token is read twice from the raw reply and saved to shared preferences
                    // and SESSION. A JSONException is swallowed, so navigation to step three still
                    // happens without a stored token.
                    try {
                        SharedPrefsUtil.getInstance(getActivity()).setSession(result.getJSONObject("data").getString("token"));
                        SESSION.getInstance().token = result.getJSONObject("data").getString("token");
                    } catch (JSONException e) {
                    }
                    // Step three gets two empty arguments.
                    UserRegisterStep3Fragment fragment = UserRegisterStep3Fragment.newInstance("","");
                    startActivityWithFragment(fragment);
                    getActivity().finish();
                } else {
                    ToastView.showMessage(getActivity(), resp.result);
                }
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // The match is on the url suffix, so any url ending in /user/register is handled here.
        if (url.endsWith("/user/register")) {
            if( UserController.getInstance().getLastResponseStatus().getIsSuccess()) {
                startActivityWithFragment(UserRegisterStep3Fragment.newInstance("",""));
                getActivity().finish();
            }else {
                ToastView.showMessage(getActivity(),UserController.getInstance().getLastResponseStatus().getErrorMessage());
            }

        }

    }

    public void backbtnClick() {
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri that onButtonPressed forwards.
         */
        public void onFragmentInteraction(Uri uri);
    }

}
