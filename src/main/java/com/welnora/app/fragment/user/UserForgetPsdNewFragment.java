/*
 * Lets a user reset a password by phone: they enter a mobile number, request an SMS code, type the
 * new password twice and submit. onCreateView inflates the layout, has the injector bind the
 * fields, creates a 60-second countdown and attaches listeners. onSendVerificationCode starts the
 * countdown and requests a code, while onClick validates the form and sends the reset request,
 * whose reply arrives in callback. The single TimeCount instance is shared by the send path, the
 * back button, callback, onHiddenChanged and onDestroyView, which stop it or restore the send
 * button's text.
 */
package com.welnora.app.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.btc.protocol.USER;
import com.welnora.request.SmsSend_verify_codeRequest;
import com.welnora.request.UserForgentNewRequest;
import com.welnora.response.UserLoginResponse;
import com.welnora.tframework.view.MyProgressDialog;
import com.welnora.tframework.view.ToastView;
import com.brivio.umengshare.UMengLoginHelper;

import org.json.JSONObject;

public class UserForgetPsdNewFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    // Views are bound by UserForgetPsdNewFragment$$ViewInjector
    ImageView login_iv_back;
    EditText mobile_et;
    EditText sms_code_et;
    EditText sms_login_psd;
    EditText sms_login_psd_confirm;
    Button mNext;
    TextView sendVerificationCode;
    CheckBox login_cb_xianshi;
    CheckBox login_cb_xianshi_again;

    /**
     * Created in onCreateView and used by the back button, callback, onHiddenChanged and
     * onDestroyView, so those paths rely on onCreateView having run first.
     */
    private TimeCount time;
    /**
     * Only assigned on the submit path in onClick; callback dismisses it when the reset reply
     * arrives.
     */
    private MyProgressDialog dialog;
    /**
     * Static, so it is shared by every instance and each newInstance call overwrites the previous
     * listener.
     */
    static UserLoginListener userLoginListener;

    public static UserForgetPsdNewFragment newInstance(UserLoginListener userLoginListener) {
        PopActivity.gShowNavigationBar = false;
        UserForgetPsdNewFragment fragment = new UserForgetPsdNewFragment();
        UserForgetPsdNewFragment.userLoginListener = userLoginListener;
        return fragment;
    }

    /**
     * Constructor
     */
    public UserForgetPsdNewFragment() {
        // Also clearing the flag here means instances built without newInstance hide the
        // navigation bar as well.
        PopActivity.gShowNavigationBar = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_user_forgent_new, container, false);
        ButterKnife.inject(this, myView);
        // 60000 ms in total with a tick every 1000 ms, so the first tick shows about "59s" on the
        // send button.
        time = new TimeCount(60000, 1000);
        initListener();
        return myView;
    }

    private void initListener() {
        login_cb_xianshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // After switching the input type, the cursor is put back at the end of the text so
                // typing continues where it left off.
                if (b) {
                    //选中状态
                    sms_login_psd.setInputType(0x00000091);
                    sms_login_psd.setSelection(sms_login_psd.getText().length());
                } else {
                    //未选中状态
                    sms_login_psd.setInputType(0x00000081);
                    sms_login_psd.setSelection(sms_login_psd.getText().length());
                }
            }
        });
        //第二次密码控制
        login_cb_xianshi_again.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选中状态
                    sms_login_psd_confirm.setInputType(0x00000091);
                    sms_login_psd_confirm.setSelection(sms_login_psd_confirm.getText().length());
                } else {
                    //未选中状态
                    sms_login_psd_confirm.setInputType(0x00000081);
                    sms_login_psd_confirm.setSelection(sms_login_psd_confirm.getText().length());
                }
            }
        });

        login_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before leaving, so no further ticks touch the send button.
                time.cancel();
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        time.cancel();
    }

    @Override
    public void onClick(View view) {
        // Checks run in a fixed order (phone, code, password, confirmation, match), and the first
        // one that fails shows a toast and stops the submit.
        if (view.getId() == R.id.loginbtn) {
            if (TextUtils.isEmpty(mobile_et.getText().toString().trim())) {
                toast("请输入手机号!");
                return;
            }
            if (TextUtils.isEmpty(sms_code_et.getText().toString().trim())) {
                toast("请输入验证码!");
                return;
            }
            if (TextUtils.isEmpty(sms_login_psd.getText().toString().trim())) {
                toast("请设置登录密码!");
                return;
            }
            if (TextUtils.isEmpty(sms_login_psd_confirm.getText().toString().trim())) {
                toast("请确认登录密码!");
                return;
            }
            // Both values are trimmed before comparing, so "abc " and "abc" count as a match and
            // the trimmed password is what gets sent.
            if (!sms_login_psd.getText().toString().trim().equals(sms_login_psd_confirm.getText().toString().trim())){
                toast("两次密码不一致!");
                return;
            }

            UserForgentNewRequest request = new UserForgentNewRequest();
            request.tele = mobile_et.getText().toString().trim();
            request.code = sms_code_et.getText().toString().trim();
            request.password = sms_login_psd.getText().toString().trim();
            // Shown before the request goes out and dismissed in callback once the reply arrives.
            dialog = new MyProgressDialog(getActivity(), "请稍后...");
            dialog.show();
            apiClient.doUserResetNewPassword(request, this);
        }
    }

    @Override
    public void callback(JSONObject jo) {
        Activity a = getActivity();
        // A reply that arrives after the fragment has detached is ignored here, before the dialog
        // is dismissed.
        if (a == null)
            return;
        UserLoginResponse userResponse = new UserLoginResponse(jo);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Status "0" shows the message and keeps the screen open for another try; "2" does
        // nothing; any other value, null included, stops the timer, shows the message and closes
        // the activity.
        if ("0".equals(userResponse.status)) {
            //失败
            ToastView.showMessage(getActivity(), userResponse.result);
        } else if ("2".equals(userResponse.status)) {
            // status "2": nothing to do
        } else {
            time.cancel();
            ToastView.showMessage(getActivity(), userResponse.result);
            getActivity().finish();
        }
    }

    public void onSendVerificationCode() {
        // A single rule for mobile_et is checked by validateRules; if it fails, no code is
        // requested and the countdown does not start.
        int[][] rules = {{R.string.rl_mobile, R.id.mobile_et, 8}};
        if (!validateRules(rules))
            return;
        // Started before the request; a refused send unlocks the button again.
        time.start();
        SmsSend_verify_codeRequest request = new SmsSend_verify_codeRequest();
        // The number is sent untrimmed here, unlike the trimmed value the reset request uses.
        request.tele = mobile_et.getText().toString();
        apiClient.doSmsSend_verify_code(request, new ApiClient.OnSuccessListener() {

            @Override
            public void callback(JSONObject jo) {
                if (getActivity() == null) return;
                if ("0".equals(new UserLoginResponse(jo).status)) {
                    // CountDownTimer.cancel does not call onFinish, so onFinish is called by hand
                    // to re-enable the send button and reset its text.
                    time.cancel();
                    time.onFinish();
                    return;
                }
                toast("验证码已发送");
            }

        });
    }

    /**
     * 分享授权回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMengLoginHelper for the share-authorization flow.
        UMengLoginHelper.getInstance(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An inner class, so its callbacks reach the enclosing fragment's sendVerificationCode view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            sendVerificationCode.setText("重新获取验证码");
            sendVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disables the button on every tick and shows whole seconds left, rounded down: 1500
            // ms left shows "1s".
            sendVerificationCode.setClickable(false);
            sendVerificationCode.setText( millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onFinish is called here without cancel, so a running countdown keeps going and its next
        // tick makes the button unclickable again.
        if (hidden) {
            time.onFinish();
        }
    }

    /**
     * The type of the static listener that newInstance stores.
     */
    public interface UserLoginListener {
        void loginSuccess(USER user);
    }
}
