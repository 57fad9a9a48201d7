/*
 * Screen for changing the signed-in user's password. newInstance stores the phone number in the
 * arguments and onCreate reads it back. onCreateView binds views through the generated injector
 * and registers with UserController for responses, and onDestroyView undoes both. onNext checks
 * the old password against the cached hash and requires both new entries to be 8 characters and
 * identical. It then sends the hashed new password and, on success, updates the cached hash and
 * closes the hosting activity.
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
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.request.UserResetPasswordRequest;
import com.welnora.response.UserResetPasswordResponse;
import com.welnora.tframework.utils.MD5;
import com.welnora.tframework.view.ToastView;

import org.json.JSONObject;

public class UserRestPswFragment extends BaseShikuFragment {

    private static final String ARG_MOBILE = "mobile";

    private String mMobile;
    private OnFragmentInteractionListener mListener;

    /**
     * Left package-private so the generated view injector can assign the bound views directly.
     */
    EditText mOldPassword;

    EditText mPassword;

    EditText mConfirmedPassword;

    TextView mForgetPassword;

    TextView mTitle;

    private boolean hadIntercept;

    /**
     * Sets static flags shared with PopActivity and the base fragment before the fragment is
     * built; building the screen here is also what puts the phone number into the arguments.
     */
    public static UserRestPswFragment newInstance(String tele) {
        PopActivity.gShowNavigationBar = false;
        topRightText = "";

        UserRestPswFragment fragment = new UserRestPswFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, tele);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mMobile stays null, and that null is what the reset request later
        // carries as tele.
        if (getArguments() != null) {
            mMobile = getArguments().getString(ARG_MOBILE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_user_resetpsw, container, false);

        ButterKnife.inject(this, view);

        // Registration is what lets OnMessageResponse receive controller results; onDestroyView
        // removes it again.
        UserController.getInstance().addResponseListener(this);

        mTitle.setText("重设密码");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are cleared before unregistering, so the fragment keeps no view references
        // once its layout is gone.
        ButterKnife.reset(this);
        UserController.getInstance().removeResponseListener(this);
    }

    /**
     * Forwards the uri only when a listener is set; onDetach clears it.
     */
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

        // Compares the stored password hash with the MD5 of the typed old password; a wrong old
        // password shows an error toast and sends nothing.
        if (UserController.getInstance().getUser().password.equals(MD5.getMD5(mOldPassword.getText().toString()))){
            // Both fields must be exactly 8 characters before they are compared, so entries of 7
            // or 9 characters fail here even when they match.
            if(mPassword.length() == 8 && mConfirmedPassword.length() == 8) {
                final String pwd=mPassword.getText().toString();
                if (pwd.equals(mConfirmedPassword.getText().toString())) {
                    UserResetPasswordRequest request = new UserResetPasswordRequest();
                    request.tele = mMobile;
                    // Only the MD5 digest of the new password is sent, not the plain text.
                    request.newpassword = MD5.getMD5(pwd);
                    apiClient.doUserResetPassword(request, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject jo) {
                            UserResetPasswordResponse resp = new UserResetPasswordResponse(jo);
                            // Status "1" means success; any other status shows the server's result
                            // text.
                            if (resp.status.equals("1")) {
                                // Keeps the cached hash in step with the server, so a later
                                // old-password check on this screen uses the new value.
                                UserController.getInstance().getUser().password = MD5.getMD5(pwd);
                                Activity activity = getActivity();
                                // The reply can arrive after the fragment is detached, when
                                // getActivity returns null; then the toast and finish are skipped.
                                if (activity != null) {
                                    ToastView.showMessage(activity, "操作成功！");
                                    activity.finish();
                                }
                            } else {
                                ToastView.showMessage(getActivity(), resp.result);
                            }
                        }
                    });
                } else {
                    ToastView.showMessage(getActivity(), "您前后两次输入的密码不一致，请重新输入");
                }
            } else {
                ToastView.showMessage(getActivity(), "请输入8位密码，再进行操作～");
            }
        }else{
            ToastView.showMessage(getActivity(), "旧密码输入错误");
        }
    }

    void forgetPwd() {
        // Opens the first registration step in reset_password mode and closes this screen.
        startActivityWithFragment(UserRegisterStep1Fragment.newInstance("reset_password"));
        getActivity().finish();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // Handles only replies whose url ends with the reset-password path, and reads success or
        // the error text from the controller's last response status.
        if(url.endsWith("/user/resetPassword")){
            if (UserController.getInstance().getLastResponseStatus().getIsSuccess()){
                getActivity().finish();
            }else{
                ToastView.showMessage(getActivity(), UserController.getInstance().getLastResponseStatus().getErrorMessage());
            }
        }
    }

    public void onBack(){
        getActivity().finish();
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
