/*
 * Shows a ranking screen: a horizontal strip of category tabs above a two-column grid of items,
 * both filled from one paged server response. onCreateView binds the views and calls initData,
 * which sets up both RecyclerViews, shows the progress dialog, requests page 1 and then attaches
 * click handlers through initListener. callback parses each response, replaces the tabs and items
 * on page 1 or appends items on later pages, and dismisses the dialog unless the fragment is
 * detached. onRefresh resets page and onLoadMore advances it; both go through getUrlData.
 */
package com.welnora.app.fragment.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.home.RankingListNewAdapter;
import com.welnora.app.adapter.home.RankingListTapNewAdapter;
import com.welnora.app.bean.RankingBean;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.app.view.SpacesItemDecoration;
import com.welnora.request.NewPersonListRequest;
import com.welnora.tframework.view.MyProgressDialog;
import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页 排行榜
 */
public class RankingListFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener, CustomRefreshView.OnLoadListener {
    private OnFragmentInteractionListener mListener;

    CustomRefreshView comment_list;
    /**
     * Horizontal tab strip backed by mNavListBeans; tapping a tab opens that category's own
     * ranking screen.
     */
    RecyclerView ranking_rv;

    /**
     * Grid items, appended page by page; item clicks map a position in this list to an item id.
     */
    List<RankingBean.ItemBean> mList;
    /**
     * Category tabs, replaced only when a page-1 response carries a nav list.
     */
    List<RankingBean.NavListBean> mNavListBeans;
    private RankingListNewAdapter mRankingListNewAdapter;
    private RankingListTapNewAdapter mRankingListTapNewAdapter;
    NewPersonListRequest mNewPersonListRequest;
    private MyProgressDialog progress;

    /**
     * Page size sent with each request and used as the threshold for ending load-more, so a page
     * of under 50 items disables it.
     */
    private int perPage = 50;
    private int page = 1;

    /**
     * Sets the static PopActivity.gShowNavigationBar flag and the inherited titleResId and
     * topRightText values before creating the fragment; param1 is not used.
     */
    public static RankingListFragment newInstance(String param1) {
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_ranking_list;
        topRightText = "";
        RankingListFragment fragment = new RankingListFragment();
        return fragment;
    }

    public RankingListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_ranking_list, container, false);
        // Binding must come before initData, which uses comment_list and ranking_rv right away.
        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    private void initData() {
        mNewPersonListRequest = new NewPersonListRequest();
        progress = new MyProgressDialog(getActivity(), "请稍后");

        mNavListBeans = new ArrayList<>();
        mRankingListTapNewAdapter = new RankingListTapNewAdapter(getActivity(), mNavListBeans);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the tabs out in a single scrolling row.
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ranking_rv.setLayoutManager(mLinearLayoutManager);

        ranking_rv.setAdapter(mRankingListTapNewAdapter);

        mList = new ArrayList<>();
        mRankingListNewAdapter = new RankingListNewAdapter(getContext(), mList);
        comment_list.setOnLoadListener(this);
        comment_list.setRefreshing(false);

        final RecyclerView recyclerView = comment_list.getRecyclerView();
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_Main4));

        // The item grid has two columns, so the span lookup below returns 2 for a full-width row
        // and 1 for a half.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //条目类型为256的占两列，否则占一列
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemViewType(position) == 256){
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pull-to-refresh is enabled only while the first laid-out child's top is at or
                // below the grid top. For example, a top of -30 px disables refresh, and 0 enables
                // it again.
                if (comment_list == null || mList == null || mList.size() == 0) return;

                int count = 0;
                if (recyclerView == null || recyclerView.getChildCount() == 0){
                    count = 0;
                } else{
                    count = recyclerView.getChildAt(0).getTop();
                }
                if (count < 0) {
                    comment_list.setRefreshEnable(false);
                } else {
                    comment_list.setRefreshEnable(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        comment_list.setEmptyView("暂无数据");
        comment_list.setAdapter(mRankingListNewAdapter);
        progress.show();
        // page must be 1 before this first request so callback fills the tabs and clears the list.
        page = 1;
        getUrlData();
        // Listeners are attached after the request is sent; that order is fine because they only
        // act on clicks.
        initListener();
    }

    private void initListener() {
        mRankingListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                NewProductDetailsFragment ndfs = NewProductDetailsFragment.newInstance(mList.get(position).getItem_id(), "", "");
                startActivityWithFragment(ndfs);
            }
        });

        mRankingListTapNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // Passes the tapped tab's id and title from mNavListBeans, so positions must match
                // that list's current contents.
                RankingListTopFragment rltf = RankingListTopFragment.newInstance(mNavListBeans.get(position).getId(), mNavListBeans.get(position).getTitle());
                startActivityWithFragment(rltf);
            }
        });


    }

    /**
     * Reuses NewPersonListRequest for paging; only perPage and page are set before the ranking
     * call, and the reply comes back through callback.
     */
    private void getUrlData() {

        mNewPersonListRequest.perPage = perPage;
        mNewPersonListRequest.page = page;
        apiClient.dogetRanking(mNewPersonListRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so the delayed load-more runnable has to check comment_list
        // before using it.
        ButterKnife.reset(this);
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
    public void callback(JSONObject jo) {
        // Drops responses that arrive after the fragment has lost its activity, before any view is
        // touched.
        if (getActivity() == null) {
            return;
        }

        Gson gson = new Gson();
        RankingBean rb = gson.fromJson(jo.toString(), RankingBean.class);
        if (rb.getStatus() == 1) {
            // Tabs are refreshed only on page 1; load-more responses leave them unchanged even if
            // they carry a nav list.
            if (rb.getNavList() != null && page == 1) {
                mNavListBeans.clear();
                mNavListBeans.addAll(rb.getNavList());
                mRankingListTapNewAdapter.notifyDataSetChanged();
            }
            if (rb.getItem() != null) {
                if (page == 1) {
                    mList.clear();
                }
                if (rb.getItem() != null && rb.getItem().size() != 0)
                    mList.addAll(rb.getItem());
                // With perPage 50, a page of 50 keeps load-more on, while 49, or an empty page,
                // turns it off.
                if (rb.getItem() != null && rb.getItem().size() < perPage) {
                    comment_list.setLoadMoreEnable(false);
                } else {
                    comment_list.setLoadMoreEnable(true);
                }

                mRankingListNewAdapter.notifyDataSetChanged();
            }

            // Repeats the item click handler from initListener on each successful response; it
            // reads mList when clicked.
            mRankingListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    NewProductDetailsFragment ndfs = NewProductDetailsFragment.newInstance(mList.get(position).getItem_id(), "", "");
                    startActivityWithFragment(ndfs);
                }
            });
        }
        // Runs for every response that reaches this point, including a non-1 status, so the dialog
        // from initData is always closed.
        progress.dismiss();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes callback replace the tabs and items. complete() stops the indicator right
        // away, before the response arrives.
        page = 1;
        getUrlData();
        comment_list.complete();
    }

    @Override
    public void onLoadMore() {

        // Waits 1000 ms on the calling thread's looper, then, if the view still exists, increments
        // the page before requesting it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (comment_list == null) {
                    return;
                }
                page++;
                getUrlData();
                comment_list.complete();
            }
        }, 1000);
    }

    /**
     * Contract for a host receiving the URI forwarded by onButtonPressed; mListener is nulled in
     * onDetach.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
}
