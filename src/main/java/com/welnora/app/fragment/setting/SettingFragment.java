/*
 * Runs the settings screen: version display, a dial dialog, two web pages, feedback and sign-out.
 * For a signed-in user, onCreateView binds the views, shows sign-out, writes the version and
 * registers this fragment as a response listener; otherwise it hides sign-out. Click handlers
 * attached by the view injector call the public methods below, and most of them open another
 * screen through startActivityWithFragment. Feedback requires a signed-in user and otherwise falls
 * back to the login screen.
 */
package com.welnora.app.fragment.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.WebViewFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.table.UserTable;
import com.welnora.tframework.model.BusinessResponse;
import com.welnora.tframework.utils.Utils;

public class SettingFragment extends BaseShikuFragment implements BusinessResponse {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private SettingFragment.OnFragmentInteractionListener mListener;

    public SettingFragment() {
    }

    /**
     * Unlike the feedback screen, this one turns the navigation bar on. The params are stored in
     * the arguments so they survive recreation, and onCreate reads them back.
     */
    public static SettingFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_setting;
        topRightText = "";
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    TextView mVersion;
    TextView tv_kefu;
    TextView signout;
    RelativeLayout rl_yinsi;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_setting
                , container, false);
        ButterKnife.inject(this, view);
        // Only a signed-in user gets the version text and listener registration. A signed-out user
        // sees whatever text the layout gives the version label.
        if(UserController.getInstance().isUserReady()) {
            signout.setVisibility(View.VISIBLE);
            initUI(UserController.getInstance().getUser());
            UserController.getInstance().addResponseListener(this);
        }else {
            signout.setVisibility(View.GONE);
        }
        return view;
    }

    private void initUI(UserTable user) {
        // user is only checked for null and none of its data is shown. The label is "V" plus the
        // app's version name, so version name 1.2.0 gives "V1.2.0".
        if (user != null) {
            mVersion.setText("V"+Utils.getAppVersionName(getActivity()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Unregistering here pairs with the registration done in onCreateView for a signed-in
        // user.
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


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    public void onFeedback()
    {
        if (UserController.getInstance().isUserReady())
        {
            // Empty strings leave FeedbackFragment's param1 empty, so its back button just closes
            // that screen instead of swapping fragments.
            startActivityWithFragment(FeedbackFragment.newInstance("", ""));
        }
        else
        {
            signin();
        }
    }

    public void callKefu()
    {
        showDialogCall();
    }

    public void yinSI()
    {
        // Both web rows open a WebViewFragment with a title from resources and a fixed page
        // address. Only the query of the address differs between them.
        startActivityWithFragment(WebViewFragment.newInstance(getResources().getString(R.string.label_for_xieyi), "http://api.shop.example?g=h5&m=article&a=enter"));
    }

    public void onAboutBaili()
    {
        startActivityWithFragment(WebViewFragment.newInstance(getResources().getString(R.string.label_for_about_donghuo), "http://api.shop.example?g=h5&m=article&a=about"));
    }

    /**
     * The controller signs out and the cart count is reset to zero before the login screen opens
     * and this activity closes. This order means the next screen starts from the signed-out state.
     */
    public void onSignout()
    {
        UserController.getInstance().signout();
        ShoppingCartController.getInstance().setCount(0);
        startActivityWithFragment(UserLoginFragment.newInstance(null));
        getActivity().finish();
    }

    public void signin()
    {
        startActivityWithFragment(UserLoginFragment.newInstance(null));
    }

    /**
     * The dialog's message and the dialled number both come from tv_kefu's current text, so the
     * label's text is the number that gets dialled. ACTION_DIAL only opens the dialer with the
     * number filled in, and the user still places the call.
     */
    private void showDialogCall(){
        new AlertDialog.Builder(getActivity())
                .setTitle("客服电话")
                .setMessage(tv_kefu.getText().toString())
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_kefu.getText().toString()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
