/*
 * Shows the user's own tastes and recommended tastes in two grids filled from the shared
 * UserController. onCreateView binds the views, registers the fragment for controller responses,
 * turns the spinner on after 200 ms and requests the list after 800 ms. The reply comes back
 * through OnMessageResponse, filtered by URL suffix, which builds adapters from the controller's
 * TasteResult and stops the spinner. The add button opens TastePickFragment under request code
 * 256, and any result for that code reloads the list. onDestroyView unbinds the views and
 * unregisters the listener, undoing what onCreateView set up.
 */
package com.welnora.app.fragment.taste;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.taste.TasteAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.btc.protocol.TasteResult;
import com.welnora.external.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class TasteFragment extends BaseShikuFragment {

    // Bound by TasteFragment$$ViewInjector
    SwipeRefreshLayout mSwipeRefreshLayout;
    GridView mMyTaste;
    GridView mRecommendedTaste;

    /**
     * Keys under which newInstance stores its two strings in the arguments bundle for onCreate to
     * read back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private boolean hadIntercept;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TasteFragment.
     */
    public static TasteFragment newInstance(String param1, String param2) {
        // The title and navigation-bar settings are static and shared by the whole class, so
        // whichever factory ran last decides what the host shows.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_taste;
        topRightText = "";
        TasteFragment fragment = new TasteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TasteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.layout_taste, container, false);
        // Must run before any use of the bound fields; until then mSwipeRefreshLayout and both
        // grids are null.
        ButterKnife.inject(this, root);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.bg_Main);
        // A pull re-requests the list; the spinner is turned off only in OnMessageResponse when
        // the list reply arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                UserController.getInstance().getMyTaste(getActivity());
            }
        });

        // Paired with removeResponseListener in onDestroyView; the controller reports replies for
        // other requests too, which is why OnMessageResponse checks the URL.
        UserController.getInstance().addResponseListener(this);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be destroyed within the 200 ms, and reset then nulls this field, so
                // the check avoids a crash.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires 600 ms after the spinner was shown, so the user sees loading feedback
                // before the request starts.
                UserController.getInstance().getMyTaste(getActivity());
            }
        }, 800);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment keeps no references to the destroyed views.
        ButterKnife.reset(this);

        UserController.getInstance().removeResponseListener(this);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // Only the taste-list reply is handled; replies to other URLs reach this listener and are
        // ignored.
        if (url.endsWith("/user_taste/lists")) {
            // On failure both grids keep whatever adapters they had, but the spinner is still
            // stopped below.
            if (UserController.getInstance().getLastResponseStatus().getIsSuccess()) {
                TasteResult tasteResult = UserController.getInstance().getTasteResult();
                // Each list is checked separately, so a null list leaves only its own grid
                // unchanged.
                if (tasteResult.myTaste != null) {
                    TasteAdapter tasteAdapter = new TasteAdapter(getActivity(), tasteResult.myTaste);
                    mMyTaste.setAdapter(tasteAdapter);
                }
                if (tasteResult.recommendedTaste != null) {
                    TasteAdapter recommendedTasteAdapter = new TasteAdapter(getActivity(), tasteResult.recommendedTaste);
                    mRecommendedTaste.setAdapter(recommendedTasteAdapter);
                }
            }
            // Runs on success and failure alike, ending both the pull refresh and the one shown at
            // 200 ms.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void onAddTaste() {
        // Request code 256 is the value onActivityResult tests to know the pick screen has closed.
        startActivityForResultWithFragment(TastePickFragment.newInstance("",""),256);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from the pick screen by any means shows the
        // spinner and reloads the list.
        if (requestCode == 256) {
            mSwipeRefreshLayout.setRefreshing(true);
            UserController.getInstance().getMyTaste(getActivity());
        }
    }

    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
