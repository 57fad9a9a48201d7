/*
 * Collects a free-text suggestion and submits it through the user controller. onCreateView sends
 * users who are not signed in to the login screen and registers this fragment as a response
 * listener on the controller. onSubmit passes the text to updateUserSettings with the code 4. When
 * the matching reply succeeds, OnMessageResponse shows a confirmation, clears the field and closes
 * the screen. The listener is added in onCreateView and removed in onDestroyView, so replies are
 * handled only while the view exists.
 */
package com.welnora.app.fragment.setting;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.UserFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.ToastView;

import org.json.JSONObject;

public class FeedbackFragment extends BaseShikuFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public FeedbackFragment() {
    }

    /**
     * param1 decides what onBack does. An empty value simply closes the screen, and a non-empty
     * value swaps in the user fragment. The static title and navigation-bar settings are made
     * here, before the fragment exists.
     */
    public static FeedbackFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        titleResId = R.string.title_fragment_feedback;
        topRightText = "";
        FeedbackFragment fragment = new FeedbackFragment();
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

    EditText mSuggestion;
    TextView mTitle;
    TextView mEdit;
    private boolean hadIntercept;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_feedback, container, false);

        ButterKnife.inject(this, view);

        // A signed-out user gets the login screen in a new activity, and this activity is
        // finished.
        if (!UserController.getInstance().isUserReady())
        {
            startActivityWithFragment(UserLoginFragment.newInstance(null));
            getActivity().finish();
        }

        mTitle.setText(R.string.title_fragment_feedback);
        // The right-side label of the top bar is cleared, because this screen has no action there.
        mEdit.setText("");

        UserController.getInstance().addResponseListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Removing the listener matches the registration in onCreateView. Without it, the
        // controller would keep calling a fragment whose views have been reset.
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

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // The url suffix picks out the settings update that this screen sends. Success is read
        // from the controller's last response status, not from jo or status.
        if (url.endsWith("/user/other_set") && UserController.getInstance().getLastResponseStatus().getIsSuccess())
        {
            ToastView.showMessage(getActivity(), "您的意见已成功提交");
            mSuggestion.setText("");
            getActivity().finish();
        }
    }

    public void onSubmit() {
        String content = mSuggestion.getText().toString();
        // Empty text sends nothing and moves focus back to the field. Text made only of spaces
        // still counts as content and is sent.
        if (content.length() > 0) {
            UserController.getInstance().updateUserSettings(getActivity(), 4, content);
        } else {
            mSuggestion.requestFocus();
        }
    }

    public void onBack()
    {
        // SettingFragment opens this screen with an empty param1, which takes the plain close
        // path. Otherwise a new UserFragment replaces whatever fills fragment_container, under the
        // tag "tab_four".
        if (Utils.isEmpty(mParam1))
        {
            getActivity().finish();
        }else
        {
            UserFragment userFragment = new UserFragment();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, userFragment, "tab_four");
            ft.commit();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
