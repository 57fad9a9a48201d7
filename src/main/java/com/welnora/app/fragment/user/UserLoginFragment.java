/*
 * Login screen offering password login, WeChat sign-in through the UMeng helper, and links to
 * code-based phone login, registration, password reset and the licence page. Password login passes
 * the fragment itself as listener, so the result arrives in callback. WeChat login runs
 * toLoginWeixin, then getUserInfo, getBindSDKUrl and sendBindUrl. Both success paths store the
 * user, save the token in preferences and SESSION, recount the cart, and finish the activity after
 * one second. The shared dialog field is created when each path starts and dismissed by whichever
 * result arrives.
 */
package com.welnora.app.fragment.user;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.Toast;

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
import com.welnora.request.UserLoginPSDRequest;
import com.welnora.request.User_bindCallbackRequest;
import com.welnora.response.CartListsResponse;
import com.welnora.response.UserLoginResponse;
import com.welnora.response.User_bindCallbackResponse;
import com.welnora.table.CartTable;
import com.welnora.tframework.utils.SharedPrefsUtil;
import com.welnora.tframework.view.MyProgressDialog;
import com.welnora.tframework.view.ToastView;
import com.brivio.umengshare.UMengLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录界面
 */
public class UserLoginFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener{

    Button mNext;//登录按钮

    /**
     * Phone number input, filled in by the view injector like the other view fields.
     */
    EditText mobile_et;

    EditText sms_code_et;

    ImageView login_iv_back;

    ImageView weixin;

    ImageView social_login_phone;

    /**
     * Hidden when the password login answers with status "2".
     */
    LinearLayout social_login_wrap;

    LinearLayout weixin_ll;

    LinearLayout phone_ll;

    /**
     * Hidden when the WeChat bind callback answers with a status other than "1" or "2".
     */
    LinearLayout ll_sdk;

    LinearLayout ll_license;

    /**
     * Static, so it is shared by every instance and outlives the fragment; only newInstance
     * assigns it.
     */
    static UserLoginListener userLoginListener;

    private UMengLoginHelper loginHelper;
    /**
     * Replaced by a new dialog at the start of each login attempt. The result handlers call
     * isShowing on it, so they rely on one of those starts having run first.
     */
    private MyProgressDialog dialog;

    /**
     * Read from the arguments in onCreateView and overwritten by getBindSDKUrl. Together with
     * social_login_type it is passed to the phone fragment when binding is required.
     */
    private String social_login_keyid;
    private String social_login_type;
    private String type;
    private String sms_tele;
    private String sms_tele_token;
    private String sms_code;

    /**
     * Sets no arguments bundle, so onCreateView reads null for both social login keys of an
     * instance made here.
     */
    public static UserLoginFragment newInstance(UserLoginListener userLoginListener) {
        PopActivity.gShowNavigationBar = false;
        UserLoginFragment fragment = new UserLoginFragment();
        UserLoginFragment.userLoginListener = userLoginListener;
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-arg constructor, so clearing the
     * navigation bar flag here also covers restored instances.
     */
    public UserLoginFragment() {
        PopActivity.gShowNavigationBar = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_user_login, container, false);
        // Must run before initListener, which dereferences the injected view fields.
        ButterKnife.inject(this, myView);
        // EventBus throws if the same subscriber registers twice, so a view recreated without an
        // unregister does not crash.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loginHelper = UMengLoginHelper.getInstance(getActivity());
        Bundle bundle = getArguments();
        // A missing bundle is replaced so the getString calls below yield null instead of failing
        // on a null bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        social_login_keyid = bundle.getString("social_login_keyid");
        social_login_type = bundle.getString("social_login_type");
        initListener();
        return myView;
    }

    /**
     * The WeChat and phone options each have an icon and a row, and both views run the same
     * action.
     */
    private void initListener() {
        login_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLoginWeixin();
            }
        });
        weixin_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLoginWeixin();
            }
        });

        social_login_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLoginPhone();
            }
        });

        phone_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLoginPhone();
            }
        });

        ll_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewFragment fragment = WebViewFragment.newInstance(getResources().getString(R.string.label_for_xieyi),
                        "http://api.shop.example?g=h5&m=article&a=enter");
                startActivityWithFragment(fragment);
            }
        });
    }

    private void toLoginPhone() {
        // Empty key and type start phone login with no social account to bind.
        startActivityWithFragment(UserLoginPhoneFragment.newInstance(null, "", ""));
    }

    /**
     * The dialog stays up through a successful authorization and is dismissed only on error, on
     * cancel, or later by sendBindUrl.
     */
    private void toLoginWeixin() {
        dialog = new MyProgressDialog(getActivity(), "请稍后...");
        dialog.show();
        loginHelper.login(SHARE_MEDIA.WEIXIN, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                try {
                    // Exceptions from starting the profile request are only printed.
                    getUserInfo(platform);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SocializeException t, SHARE_MEDIA platform) {
                Toast.makeText(activity, "授权失败...", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, "授权失败...", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    private void getUserInfo(SHARE_MEDIA platform) {
        SocializeListeners.UMDataListener listener = new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // A null profile ends the flow here, and no bind request is sent.
                if (info != null) {
                    getBindSDKUrl(info);
                    Log.e("#########", "##########" + info.toString());
                }
            }
        };
        loginHelper.umSocialService.getPlatformInfo(activity, platform, listener);
    }

    private void getBindSDKUrl(Map<String, Object> info) {
        User_bindCallbackRequest request = new User_bindCallbackRequest();
        // A non-empty unionid is preferred, otherwise openid is used. For example, unionid "" with
        // openid "abc" gives keyid "abc". isEmpty treats null as empty too.
        request.keyid = TextUtils.isEmpty((CharSequence) info.get("unionid")) ? (String) info.get("openid") : (String) info.get("unionid");
        // toString needs headimgurl and nickname to be present in the profile map, or it throws.
        request.img = info.get("headimgurl").toString();
        request.nickname = info.get("nickname").toString();
        request.type = "wx";
        // The same id is kept in the field so the status "2" branch can hand it to the phone
        // fragment.
        social_login_keyid = TextUtils.isEmpty((CharSequence) info.get("unionid")) ? (String) info.get("openid") : (String) info.get("unionid");
        social_login_type = "wx";
        sendBindUrl(request);
    }

    private void sendBindUrl(User_bindCallbackRequest request) {
        Log.e("rrrrrr", request.toString());
        apiClient.doUser_bindCallback(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(org.json.JSONObject obj) {
                Log.e("sssss", obj.toString());
                User_bindCallbackResponse r = new User_bindCallbackResponse(obj);
                // Status "2" means the WeChat account has no phone number yet. The phone fragment
                // opens in a new activity with the social key so binding can finish there, and
                // this screen stays open.
                if ("2".equals(r.status)) {
                    toast("请绑定手机号...");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    UserLoginPhoneFragment fragment = UserLoginPhoneFragment.newInstance(null, social_login_keyid, social_login_type);
                    startActivityWithFragment(fragment);
                } else if ("1".equals(r.status)) {
                    UserController.getInstance().setUserTable(r.data);
                    try {
                        SharedPrefsUtil.getInstance(getActivity()).setSession(obj.getJSONObject("data").getString("token"));
                        SESSION.getInstance().token = obj.getJSONObject("data").getString("token");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The cart badge is recounted only when user data came back. For example, rows
                    // with nums "2" and "3" set the count to 5, and an empty list sets it to 0.
                    if (r.data != null) {
                        CartListsRequest request = new CartListsRequest();
                        apiClient.doCartLists(request, new ApiClient.OnSuccessListener() {
                            @Override
                            public void callback(JSONObject obj) {
                                CartListsResponse r = new CartListsResponse(obj);
                                int count = 0;
                                if (r.data != null && r.data.list.size() > 0) {
                                    for (CartTable table : r.data.list) {
                                        count += Integer.valueOf(table.nums);
                                    }
                                }
                                ShoppingCartController.getInstance().setCount(count);
                            }
                        });
                    }
                    // Finishing is delayed by one second. getActivity is checked inside the
                    // runnable because the fragment may have been detached in the meantime.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().finish();
                        }
                    }, 1000);
                } else {
                    // Any other status ends the attempt and hides the SDK login row.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ll_sdk.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields, and the unregister pairs with the register in
        // onCreateView.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Handles the three ids wired by the injector. Input is trimmed, so whitespace-only counts
        // as empty, and the phone check runs before the password check.
        if (view.getId() == R.id.loginbtn) {
            if (TextUtils.isEmpty(mobile_et.getText().toString().trim())) {
                toast("请输入手机号!");
                return;
            } else if (TextUtils.isEmpty(sms_code_et.getText().toString().trim())) {
                toast("请输入登陆密码!");
                return;
            } else {
                UserLoginPSDRequest request = new UserLoginPSDRequest();
                request.tele = mobile_et.getText().toString().trim();
                request.password = sms_code_et.getText().toString().trim();
                dialog = new MyProgressDialog(getActivity(), "请稍后...");
                dialog.show();
                // Passing this routes the server answer to the callback method below.
                apiClient.doUserLoginPsd(request, this);
            }
        } else if (view.getId() == R.id.btnregister) {
            startActivityWithFragment(UserRegisterNewFragment.newInstance(null));
        } else if (view.getId() == R.id.btnforgetpsw) {
            startActivityWithFragment(UserForgetPsdNewFragment.newInstance(null));
        }
    }

    @Override
    public void callback(JSONObject obj) {
        System.out.println("00000000"+obj.toString());
        // The answer can arrive after the fragment has left its activity; in that case it is
        // ignored.
        if (getActivity() == null) {
            return;
        }
        UserLoginResponse r = new UserLoginResponse(obj);
        // Status "0" is a failed login, and the server's result text is shown to the user.
        if ("0".equals(r.status)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            ToastView.showMessage(getActivity(), r.result);
        }else if ("2".equals(r.status)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            social_login_wrap.setVisibility(View.GONE);
        } else {
            UserController.getInstance().setUserTable(r.data);
            try {
                SharedPrefsUtil.getInstance(getActivity()).setSession(obj.getJSONObject("data").getString("token"));
                SESSION.getInstance().token = obj.getJSONObject("data").getString("token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (r.data != null) {
                CartListsRequest request = new CartListsRequest();
                apiClient.doCartLists(request, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject obj) {
                        CartListsResponse r = new CartListsResponse(obj);
                        int count = 0;
                        if (r.data != null && r.data.list.size() > 0) {
                            for (CartTable table : r.data.list) {
                                count += Integer.valueOf(table.nums);
                            }
                        }
                        ShoppingCartController.getInstance().setCount(count);
                    }
                });
            }
            // Same one-second delayed close as the WeChat path, with the same detached check.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().finish();
                }
            }, 1000);
        }
    }

    /**
     * Sticky delivery also hands over a matching event posted before this fragment registered.
     * Only the exact text "loginSuccess" closes the activity.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLoginSuccess(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("loginSuccess")) {
            if (getActivity() == null) {
                return;
            }
            getActivity().finish();
        }
    }

    /**
     * Called by the injector's backbtn listener.
     */
    void backbtnClick() {
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    //实现回调接口
    public interface UserLoginListener {
        /**
         * Callers pass an implementation to newInstance, which keeps it in the static field.
         */
        public void loginSuccess(USER user);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the UMeng helper so it can complete the WeChat
        // authorization started in toLoginWeixin.
        UMengLoginHelper.getInstance(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
