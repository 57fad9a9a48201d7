/*
 * Shows the user's score log as a paged list in an XListView, ten entries per page. Each onResume,
 * if the user is ready, requests page 1 and makes this fragment the list's listener. onRefresh
 * asks for page 1 again, and onLoadMore asks for the next page while haveNext holds. callback
 * decides haveNext by comparing the page with totalPage. It builds a new MoneyAdapter for page 1
 * and only notifies the adapter for later pages.
 */
package com.welnora.app.fragment.integral;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.Money.MoneyAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.btc.model.Money;
import com.welnora.data.PageParamsData;
import com.welnora.external.view.XListView;
import com.welnora.request.Score_logListsRequest;
import com.welnora.response.Score_logListsResponse;
import com.welnora.table.Score_logTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IntegralFragment extends BaseShikuFragment implements View.OnClickListener, ApiClient.OnSuccessListener {

    Score_logListsRequest score_logsListsRequest;
    XListView mBalanceListView;
    private MoneyAdapter mMoneyAdapter;
    Money money;
    /**
     * True while the last response's page differs from its totalPage; it gates onLoadMore.
     */
    private boolean haveNext = true;

    private List<Score_logTable> list;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public static IntegralFragment newInstance(String param1, String param2) {

        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_integral;
        topRightText = "";

        IntegralFragment fragment = new IntegralFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public IntegralFragment() {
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
        View view = inflater.inflate(R.layout.layout_integral, container, false);
        ButterKnife.inject(this, view);
        return view;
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
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // If the user is not ready, nothing is requested and the list gets no listener.
        if (UserController.getInstance().isUserReady()) {
            list = new ArrayList<>();
            list.clear();
            score_logsListsRequest = new Score_logListsRequest();
            score_logsListsRequest.pageParams = new PageParamsData();
            score_logsListsRequest.pageParams.page = "1";
            score_logsListsRequest.pageParams.perPage = "10";
            apiClient.doScore_logLists(score_logsListsRequest, this);
            mBalanceListView.setPullRefreshEnable(true);
            // Load-more stays off until a page-1 response reports more than one total page.
            mBalanceListView.setPullLoadEnable(false);
            mBalanceListView.setXListViewListener(this);
        }
    }



    @Override
    public void onRefresh() {
        list.clear();
        score_logsListsRequest = new Score_logListsRequest();
        score_logsListsRequest.pageParams = new PageParamsData();
        score_logsListsRequest.pageParams.page = "1";
        score_logsListsRequest.pageParams.perPage = "10";
        apiClient.doScore_logLists(score_logsListsRequest, this);

    }

    @Override
    public void onLoadMore() {
        if (haveNext) {
            // The page is kept as a string and parsed here, so "1" becomes "2"; the same request
            // object is reused, so perPage stays "10".
            int page = Integer.valueOf(score_logsListsRequest.pageParams.page);
            score_logsListsRequest.pageParams.page = String.valueOf(page + 1);
            apiClient.doScore_logLists(score_logsListsRequest, this);
        }

    }

    @Override
    public void callback(JSONObject json) {
        if (getActivity() == null) {
            return;
        }
        // Ends any load-more indicator before the response is examined.
        mBalanceListView.stopLoadMore();
        Score_logListsResponse res = new Score_logListsResponse(json);
        // Missing data or an empty page still gets an adapter, over an empty list when data is
        // null; it returns early only if data or pageInfo is missing, so an empty page with
        // pageInfo goes on to the paging logic.
        if (res.data == null || res.data.list.size() == 0) {
            mMoneyAdapter = new MoneyAdapter(getContext(), res.data == null ? new ArrayList<Score_logTable>() : res.data.list, mParam1);
            mBalanceListView.setAdapter(mMoneyAdapter);
            if (res.data == null || res.data.pageInfo == null) {
                mBalanceListView.stopRefresh();
                return;
            }
        }
        // Plain string comparison: totalPage "3" with page "2" keeps haveNext true, while "3" with
        // "3" clears it and disables pull-to-load.
        if (!res.data.pageInfo.totalPage.equals(res.data.pageInfo.page)) {
            haveNext = true;

        } else {
            haveNext = false;
            mBalanceListView.setPullLoadEnable(false);
        }

        // On page 1 this addAll is superseded by the reassignment below. On later pages it appends
        // to list, which since page 1 is the same object passed to the adapter, so
        // notifyDataSetChanged can show the added rows.
        list.addAll(res.data.list);

        if ("1".equals(res.data.pageInfo.page)) {
            list = res.data.list;
            mMoneyAdapter = new MoneyAdapter(getContext(), res.data.list, mParam1);
            mBalanceListView.setRefreshTime();
            mBalanceListView.stopRefresh();
            mBalanceListView.setAdapter(mMoneyAdapter);
            // A totalPage of "1" leaves load-more off; a larger total enables it.
            if (Integer.valueOf(res.data.pageInfo.totalPage) > 1) {
                mBalanceListView.setPullLoadEnable(true);
            }
        } else {
            mMoneyAdapter.notifyDataSetChanged();

        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
