/*
 * Lets a user change their password by entering the old password, a new one, and a confirmation of
 * the new one. newInstance sets shared static navigation and title values before creating the
 * fragment, for the hosting screen to show. sureClick checks the lengths and that the confirmation
 * matches, then sends both passwords as MD5 hashes. On status "1" it closes the hosting activity;
 * otherwise it shows the server's message.
 */
package com.welnora.app.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.controller.UserController;
import com.welnora.request.UserResetPasswordRequest;
import com.welnora.response.UserResetPasswordResponse;
import com.welnora.tframework.utils.MD5;
import com.welnora.tframework.view.ToastView;

import org.json.JSONObject;

public class PwdUpdateFragment extends BaseShikuFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String SHOW_IN_POPUP = "in_popup_activity";
    public static final String SHOW_IN_MAIN = "in_main_activity";

    private String mParam1;
    private String mParam2;
    private String mShowIn;

    EditText old_pwd;
    EditText new_pwd;
    EditText again;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PwdUpdateFragment.
     */
    public static PwdUpdateFragment newInstance(String param1, String param2) {
        // These are static, so whichever newInstance call runs last decides the bar, title and
        // top-right text. They must be set before the host activity reads them.
        PopActivity.gShowNavigationBar = true;
        titleResId = 0;
        title = "修改密码";
        topRightText = "";
        PwdUpdateFragment fragment = new PwdUpdateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PwdUpdateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This guard covers instances built with the empty constructor instead of newInstance.
        // mParam1 and mParam2 are not read elsewhere in this class.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_password_update, container, false);
        // The bound fields must be set before sureClick can read them.
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void sureClick() {
        String old =old_pwd.getText().toString();
        String new2 = new_pwd.getText().toString();
        String again2 = again.getText().toString();
        // This is a minimum, not an exact length. For example, "12345" is rejected and "1234567"
        // passes. The confirmation is not length-checked on its own, but it must equal the new
        // password.
        if(old.length() < 6 || new2.length() <6){
            ToastView.showMessage(getActivity(), "请输入6位有效密码！");
            return;
        }
        if(!new2.equals(again2)){
            ToastView.showMessage(getActivity(), "两次密码不一致！");
            return;
        }
        UserResetPasswordRequest request = new UserResetPasswordRequest();
        // This dereferences the current user, so the screen expects a logged-in user.
        request.tele = UserController.getInstance().getUser().tele;
        // Both passwords are hashed with MD5.getMD5 before being placed in the request.
        request.oldpassword = MD5.getMD5(old);
        request.newpassword = MD5.getMD5(new2);
        // The request carries the fixed type "2".
        request.type = "2";
        apiClient.doUserResetPassword(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject obj) {
                // The reply can arrive after the fragment has detached. Returning early avoids
                // calling finish or showing a toast on a null activity.
                if (getActivity() == null) {
                    return;
                }
                UserResetPasswordResponse response = new UserResetPasswordResponse(obj);
                // status is compared as the string "1", and the comparison needs it to be
                // non-null. Success closes the whole hosting activity, not just this fragment.
                if(response.status.equals("1")){
                    ToastView.showMessage(getActivity(), "操作成功！");
                    getActivity().finish();
                }else{
                    ToastView.showMessage(getActivity(), response.result);
                }
            }
        });
    }

    private boolean hadIntercept;

    @Override
    public boolean onBackPressed() {
        // hadIntercept is never assigned in this class, so this always returns false.
        return hadIntercept;
    }

    public void onButtonPressed(Uri uri) {
    }
}
