/*
 * Signs a user in with a phone number and an SMS code, optionally tied to a social account through
 * the two fragment arguments. The send-code view starts a 60-second TimeCount countdown and asks
 * the server for a code; the login button checks both inputs and posts a login request with this
 * fragment as callback. On success, callback stores the token, fetches the cart to update the item
 * count, then after one second broadcasts "loginSuccess" and closes the activity. The timer and
 * progress dialog are shared state between the click handlers, the callbacks and the lifecycle
 * methods.
 */
package com.welnora.app.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.WebViewFragment;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.USER;
import com.welnora.request.CartListsRequest;
import com.welnora.request.SmsSend_verify_codeRequest;
import com.welnora.request.UserLoginRequest;
import com.welnora.response.CartListsResponse;
import com.welnora.response.UserLoginResponse;
import com.welnora.table.CartTable;
import com.welnora.tframework.utils.SharedPrefsUtil;
import com.welnora.tframework.view.MyProgressDialog;
import com.welnora.tframework.view.ToastView;
import com.brivio.umengshare.UMengLoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginPhoneFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ImageView login_iv_back;
    EditText mobile_et;                    //手机号
    EditText sms_code_et;                    //短信验证码
    Button mNext;                        //登录
    TextView sendVerificationCode;      //发送验证码
    TextView tv_test;
    LinearLayout ll_license;
    /**
     * Static, so the listener passed to the most recent newInstance call is shared by every
     * instance of this fragment.
     */
    static UserLoginListener userLoginListener;
    /**
     * Created in onCreateView and touched by the back button, onHiddenChanged, onDestroyView and
     * both network callbacks, so those must only run after the view exists.
     */
    private TimeCount time;
    private MyProgressDialog dialog;
    private String social_login_keyid;
    private String social_login_type;

    /**
     * param1 is stored as the social login key id and param2 as the social login type; onCreate
     * reads them back.
     */
    public static UserLoginPhoneFragment newInstance(UserLoginListener userLoginListener,String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        UserLoginPhoneFragment fragment = new UserLoginPhoneFragment();
        fragment.userLoginListener = userLoginListener;
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public UserLoginPhoneFragment() {
        super();
        PopActivity.gShowNavigationBar = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments both values stay null, which shows the plain login title and sends
            // null key id and type in the request.
            social_login_keyid = getArguments().getString(ARG_PARAM1);
            social_login_type = getArguments().getString(ARG_PARAM2);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_user_login_phone, container, false);
        ButterKnife.inject(this, myView);
        //验证码缓存 计时
        time = new TimeCount(60000, 1000);

        Log.e("sssssbbbb",social_login_keyid+"oooo");
        // An empty or null key id selects the login title; any key id selects the account-binding
        // title.
        if (TextUtils.isEmpty(social_login_keyid)){
            tv_test.setText("登录");
        }else{
            tv_test.setText("用户绑定");
        }
        initListener();
        return myView;
    }

    private void initListener() {
        login_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onFinish directly only restores the resend label and clickability; it
                // does not stop the countdown.
                time.onFinish();
                getActivity().finish();
            }
        });

        ll_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithFragment(WebViewFragment.newInstance(getResources().getString(R.string.label_for_xieyi),"http://api.shop.example?g=h5&m=article&a=enter"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // The views were nulled by reset just before, so cancelling here stops further ticks from
        // reaching sendVerificationCode.
        time.cancel();
    }

    /**
     * 用户登录
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Both fields are checked after trimming, so input of only spaces counts as empty and
        // stops before any request or dialog.
        if (v.getId() == R.id.loginbtn) {
            if (TextUtils.isEmpty(mobile_et.getText().toString().trim())) {
                toast("请输入手机号!");
                return;
            }
            if (TextUtils.isEmpty(sms_code_et.getText().toString().trim())) {
                toast("请输入验证码!");
                return;
            }
            UserLoginRequest request = new UserLoginRequest();
            request.tele = mobile_et.getText().toString().trim();
            request.code = sms_code_et.getText().toString().trim();
            // The social key id and type go along with the phone login, letting the same request
            // both sign in and bind.
            request.keyid=social_login_keyid;
            request.type=social_login_type;
            dialog = new MyProgressDialog(getActivity(), "请稍后...");
            dialog.show();
            Log.e("sssaaaaa",request.toString());
            apiClient.doUserLogin(request, this);
        }
    }

    @Override
    public void callback(JSONObject object) {
        // The response can arrive after the fragment has left its activity; returning here avoids
        // using a missing context.
        if (getActivity() == null) return;
        UserLoginResponse response = new UserLoginResponse(object);
        // Status "0" dismisses the dialog and shows the server message; "2" only dismisses the
        // dialog; every other status is handled as a successful login.
        if ("0".equals(response.status)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            ToastView.showMessage(getActivity(), response.result);
        } else if ("2".equals(response.status)) {
            if (dialog.isShowing()) { dialog.dismiss(); }

        } else {
            ToastView.showMessage(getActivity(), response.result);
            UserController.getInstance().setUserTable(response.data);

            try {
                // The token is saved both in shared preferences and in the in-memory SESSION, so
                // later requests can use it now and after a restart.
                SharedPrefsUtil.getInstance(getActivity()).setSession(object.getJSONObject("data").getString("token"));
                SESSION.getInstance().token = object.getJSONObject("data").getString("token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (response.data != null) {
                //登陆后获取，购物车商品数量
                CartListsRequest request = new CartListsRequest();
                apiClient.doCartLists(request, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        CartListsResponse response = new CartListsResponse(object);
                        int count = 0;
                        // Sums the quantity of every cart entry: entries with nums "2" and "3"
                        // give a count of 5; an empty or missing list gives 0.
                        if (response.data != null && response.data.list.size() > 0) {
                            for (CartTable cart : response.data.list) {
                                count += Integer.valueOf(cart.nums);
                            }
                        }

                        ShoppingCartController.getInstance().setCount(count);
                    }
                });
            }

            // One second later the dialog is closed, the countdown stopped, "loginSuccess" posted
            // on the default EventBus and the activity finished if it is still attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing()) dialog.dismiss();
                    time.cancel();


                    EventBus.getDefault().post(new EventMsg("loginSuccess"));

                    if (getActivity() != null) getActivity().finish();
                }
            }, 1000);
        }
    }

    public void onSendVerificationCode() {
        // 判断手机号是否正确
        if (validateRules(new int[][]{{R.string.rl_mobile, R.id.mobile_et, 8}}) == false) {
            return;
        }
        // The countdown starts before the request is sent, so the send-code view is disabled right
        // away rather than after the reply.
        time.start();
        SmsSend_verify_codeRequest request = new SmsSend_verify_codeRequest();
        request.tele = mobile_et.getText().toString();
        apiClient.doSmsSend_verify_code(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity() == null) return;
                // Status "0" stops the countdown and re-enables the view at once so the user can
                // ask again; any other status shows the sent message.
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
        // Hiding the fragment restores the resend label and makes the view clickable again.
        if (hidden == true){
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
            // Shows whole seconds left: 59400 ms remaining is shown as "59s".
            sendVerificationCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    public interface UserLoginListener {
        void loginSuccess(USER user);
    }

}
