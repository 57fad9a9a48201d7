/*
 * Registers a new account from a phone number, an SMS code and a password entered twice. The
 * send-code view starts a 60-second countdown and requests a code; the submit button validates all
 * inputs and sends the registration with this fragment as callback. On a successful reply the
 * countdown stops, the login fragment is opened and this activity is finished. Two checkboxes
 * switch their password fields between hidden and visible text, and the timer and progress dialog
 * are shared between click handlers, callbacks and lifecycle methods.
 */
package com.welnora.app.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.WebViewFragment;
import com.welnora.btc.protocol.USER;
import com.welnora.request.SmsSend_verify_codeRequest;
import com.welnora.request.UserRegisterNewRequest;
import com.welnora.response.UserLoginResponse;
import com.welnora.tframework.view.MyProgressDialog;
import com.welnora.tframework.view.ToastView;
import com.brivio.umengshare.UMengLoginHelper;

import org.json.JSONObject;

public class UserRegisterNewFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    ImageView login_iv_back;
    EditText mobile_et;                    //手机号
    EditText sms_code_et;                    //短信验证码
    EditText sms_login_psd;                  //登录密码
    EditText sms_login_psd_confirm;         //确认登录密码

    Button mNext;                        //登录
    TextView sendVerificationCode;      //发送验证码
    LinearLayout ll_license;

    CheckBox login_cb_xianshi;      //是否显示密码
    CheckBox login_cb_xianshi_again;    //再次是否显示密码

    /**
     * Static, so the listener from the latest newInstance call is the one every instance sees.
     */
    static UserLoginListener userLoginListener;
    private TimeCount time;
    private MyProgressDialog dialog;
    private String social_login_keyid;
    private String social_login_type;

    /**
     * No arguments are set here, so the social login values read in onCreateView stay null unless
     * a caller adds them.
     */
    public static UserRegisterNewFragment newInstance(UserLoginListener userLoginListener) {
        PopActivity.gShowNavigationBar = false;
        UserRegisterNewFragment fragment = new UserRegisterNewFragment();
        fragment.userLoginListener = userLoginListener;
        return fragment;
    }

    public UserRegisterNewFragment() {
        super();
        PopActivity.gShowNavigationBar = false;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_user_register_new, container, false);
        ButterKnife.inject(this, myView);
        //验证码缓存 计时
        time = new TimeCount(60000, 1000);

        // A missing argument bundle is replaced by an empty one so the two getString calls return
        // null instead of failing.
        Bundle args = getArguments();
        if (args == null) args = new Bundle();

        social_login_keyid = args.getString("social_login_keyid");
        social_login_type = args.getString("social_login_type");

        initListener();

        return myView;
    }

    private void initListener() {
        //是否显示密码
        login_cb_xianshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Changing the input type resets the cursor, so it is moved back to the end of
                    // the current text after each switch.
                    sms_login_psd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 显示密码
                    sms_login_psd.setSelection(sms_login_psd.getText().length());
                } else {
                    sms_login_psd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 不显示密码
                    sms_login_psd.setSelection(sms_login_psd.getText().length());
                }
            }
        });
        //再次是否显示密码
        login_cb_xianshi_again.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Same switch as above, applied to the confirmation field.
                    sms_login_psd_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 显示密码
                    sms_login_psd_confirm.setSelection(sms_login_psd_confirm.getText().length());
                } else {
                    sms_login_psd_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 不显示密码
                    sms_login_psd_confirm.setSelection(sms_login_psd_confirm.getText().length());
                }
            }
        });

        login_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onFinish directly only restores the resend label before the activity
                // closes; the countdown itself is stopped in onDestroyView.
                time.onFinish();
                getActivity().finish();
            }
        });

        ll_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithFragment(WebViewFragment.newInstance(getResources().getString(R.string.label_for_xieyi), "http://api.shop.example?g=h5&m=article&a=enter"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // reset has just nulled the views, so cancelling the timer keeps later ticks from reaching
        // sendVerificationCode.
        time.cancel();
    }

    /**
     * 用户注册
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginbtn) {
            // Checks run in order, phone, code, password, confirmation, match, and the first
            // failure shows its message and sends nothing.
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
            // Both passwords are compared after trimming, so "abc " and "abc" count as equal.
            if (!sms_login_psd.getText().toString().trim().equals(sms_login_psd_confirm.getText().toString().trim())) {
                toast("两次密码不一致!");
                return;
            }
            UserRegisterNewRequest request = new UserRegisterNewRequest();
            request.tele = mobile_et.getText().toString().trim();
            request.code = sms_code_et.getText().toString().trim();
            // The password is sent trimmed, matching the value that passed the comparison above.
            request.password = sms_login_psd.getText().toString().trim();
            dialog = new MyProgressDialog(getActivity(), "请稍后...");
            dialog.show();
            apiClient.doUserRegisterNewRegister(request, this);
        }
    }

    @Override
    public void callback(JSONObject object) {
        if (getActivity() == null) return;

        UserLoginResponse response = new UserLoginResponse(object);


        // The dialog is closed before any branch, so every reply status ends the waiting state.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Status "0" shows the server message; "2" does nothing more; every other status is
        // treated as a completed registration.
        if ("0".equals(response.status)) {
            ToastView.showMessage(getActivity(), response.result);
        } else if ("2".equals(response.status)) {

        } else {

            time.cancel();
            ToastView.showMessage(getActivity(), response.result);
            // After registering, the login screen is opened with a null argument and this activity
            // is closed, so the user signs in separately.
            startActivityWithFragment(UserLoginFragment.newInstance(null));
            getActivity().finish();
        }
    }

    public void onSendVerificationCode() {
        // 判断手机号是否正确
        if (validateRules(new int[][]{{R.string.rl_mobile, R.id.mobile_et, 8}}) == false) {
            return;
        }
        // Starting the countdown before the request disables the send-code view at once, so it
        // cannot be tapped again while waiting.
        time.start();
        SmsSend_verify_codeRequest request = new SmsSend_verify_codeRequest();
        request.tele = mobile_et.getText().toString();
        apiClient.doSmsSend_verify_code(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity() == null) return;
                // A status "0" reply stops the countdown and re-enables the view so another code
                // can be requested; any other status shows the sent message.
                if ("0".equals(new UserLoginResponse(object).status)) {
                    time.cancel();
                    time.onFinish();
                    return;
                }
                toast("验证码已发送");
            }
        });
    }

    // 第三方登录回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMengLoginHelper.getInstance(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment restores the resend label and clickability of the send-code view.
        if (hidden == true) {
            time.onFinish();
        }
    }

    /**
     * 倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            sendVerificationCode.setText("重新获取验证码");
            sendVerificationCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            sendVerificationCode.setClickable(false);
            // Whole seconds left are shown, so 42700 ms remaining appears as "42s".
            sendVerificationCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    public interface UserLoginListener {
        void loginSuccess(USER user);
    }

}
