/*
 * Lists candidate tastes in a grid and lets the user add or remove each one on the server. Loading
 * follows the same pattern as TasteFragment: spinner after 200 ms, request after 800 ms, and the
 * "/user_taste/add_lists" reply fills the grid from the controller's TasteResult. A tap stores the
 * position as the grid's tag and asks the controller to toggle that taste by item id and current
 * check state. When the add or delete reply succeeds, OnMessageResponse reads the tag back and
 * flips that item's check mark; on failure it shows the server's error message. The check mark
 * therefore changes only once the server has accepted the change.
 */
package com.welnora.app.fragment.taste;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.taste.TasteAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.btc.protocol.TasteResult;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.view.ToastView;

import org.json.JSONObject;

public class TastePickFragment extends BaseShikuFragment {

    // Bound by TastePickFragment$$ViewInjector
    SwipeRefreshLayout mSwipeRefreshLayout;
    GridView mTasteCandidate;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Kept as a field because both taps and toggle replies use it; it stays null until the first
     * candidate reply that has a non-null list.
     */
    TasteAdapter mTasteCandidateAdapter;

    private OnFragmentInteractionListener mListener;

    private boolean hadIntercept;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TastePickFragment.
     */
    public static TastePickFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        // Uses the same title string as TasteFragment, so the header does not change when this
        // screen opens.
        BackHandledFragment.titleResId = R.string.title_fragment_taste;
        BackHandledFragment.topRightText = "";
        TastePickFragment fragment = new TastePickFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TastePickFragment() {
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
        View root = inflater.inflate(R.layout.layout_taste_pick, container, false);
        ButterKnife.inject(this, root);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.bg_Main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the candidate list, not the user's own tastes.
                UserController.getInstance().getTasteCadidate(getActivity());
            }
        });

        // Paired with removeResponseListener in onDestroyView; all controller replies arrive here,
        // so OnMessageResponse filters them by URL.
        UserController.getInstance().addResponseListener(this);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be gone within the 200 ms, and reset then nulls this field.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UserController.getInstance().getTasteCadidate(getActivity());
            }
        }, 800);

        return root;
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
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // The candidate-list reply replaces the adapter, which drops any check marks set locally
        // since the last load.
        if (url.endsWith("/user_taste/add_lists")) {
            if (UserController.getInstance().getLastResponseStatus().getIsSuccess()) {
                TasteResult tasteResult = UserController.getInstance().getTasteResult();
                // A null candidate list leaves the grid and the stored adapter unchanged.
                if (tasteResult.candidate != null) {
                    mTasteCandidateAdapter = new TasteAdapter(getActivity(), tasteResult.candidate);
                    mTasteCandidate.setAdapter(mTasteCandidateAdapter);
                }
            }
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else if (url.endsWith("/user_taste/add") || url.endsWith("/user_taste/delete")) {
            if (UserController.getInstance().getLastResponseStatus().getIsSuccess()) {
                // The clicked position is stored as the grid's tag in onItemClick
                int position = (Integer) mTasteCandidate.getTag();
                // Flipping only after the server succeeds keeps the check mark in step with the
                // server; for example, tapping position 3 and getting a successful reply flips
                // item 3 once.
                mTasteCandidateAdapter.toggleCheckState(position);
            } else {
                // On failure the check mark is left as it was and the controller's error text is
                // shown.
                ToastView.showMessage(getActivity(), UserController.getInstance().getLastResponseStatus().getErrorMessage());
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the request so the reply handler can tell which item to flip.
        mTasteCandidate.setTag(Integer.valueOf(position));
        // The adapter's item id, narrowed to int, names the taste, and the current check state is
        // passed so the controller can tell whether to add or delete it.
        UserController.getInstance().toggleTaste(getActivity(), (int)id, mTasteCandidateAdapter.isChecked(position));
    }

    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
