/*
 * Shows a paged list of items with an optional image banner above it, loading pages from the
 * server and appending them. onCreateView binds the views and calls initData, which builds the
 * adapter over mList, shows the progress dialog and requests page 1. callback parses each
 * response, updates the banner and list, and dismisses the dialog. onRefresh resets page to 1 and
 * onLoadMore increments it, both through getUrlData. page is the shared state that tells callback
 * whether to replace or append.
 */
package com.welnora.app.fragment.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.home.NewPersonListNewAdapter;
import com.welnora.app.bean.NewPersonBean;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.app.view.GlideImageLoader;
import com.welnora.request.NewPersonListRequest;
import com.welnora.tframework.view.MyProgressDialog;
import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页 新人好物 专区
 */
public class NewPersonListFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener, CustomRefreshView.OnLoadListener {
    private OnFragmentInteractionListener mListener;

    Banner banner;

    List<NewPersonBean.ItemBean> mList;
    CustomRefreshView comment_list;
    private NewPersonListNewAdapter mNewPersonListNewAdapter;
    NewPersonListRequest mNewPersonListRequest;
    private MyProgressDialog progress;
    /**
     * Page size sent with each request; callback also compares the returned item count with it to
     * decide whether load-more stays enabled.
     */
    private int perPage = 20;
    /**
     * One-based number of the page last requested; callback reads it to choose between replacing
     * and appending.
     */
    private int page = 1;

    /**
     * Sets the static PopActivity.gShowNavigationBar flag and the inherited titleResId and
     * topRightText values before creating the fragment; param1 is not used.
     */
    public static NewPersonListFragment newInstance(String param1) {
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_new_person_list;
        topRightText = "";
        NewPersonListFragment fragment = new NewPersonListFragment();
        return fragment;
    }

    public NewPersonListFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_new_person_list, container, false);
        // Injection must come before initData, which dereferences comment_list at once and banner
        // once the first response arrives.
        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    private void initData() {
        progress = new MyProgressDialog(getActivity(), "请稍后");
        mNewPersonListRequest = new NewPersonListRequest();
        mList = new ArrayList<>();
        // mList is only cleared and appended after this point, never reassigned, and each change
        // is followed by notifyDataSetChanged.
        mNewPersonListNewAdapter = new NewPersonListNewAdapter(getContext(), mList);
        comment_list.setOnLoadListener(this);
        comment_list.setRefreshing(false);

        RecyclerView recyclerView = comment_list.getRecyclerView();
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_Main4));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pull-to-refresh is enabled only while the first laid-out child's top is at or
                // below the list top. For example, a top of -40 px means the list is scrolled and
                // refresh is turned off, while 0 turns it back on.
                if (comment_list == null || mList == null || mList.size() == 0) return;

                int count = 0;
                // With no laid-out children, count stays 0, so refresh stays enabled.
                if (recyclerView == null || recyclerView.getChildCount() == 0){
                    count = 0;
                }else{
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

        comment_list.setAdapter(mNewPersonListNewAdapter);
        progress.show();
        // Starts at the first page; the dialog shown above is dismissed in callback.
        page = 1;
        getUrlData();
    }

    /**
     * Copies the current paging state into the shared request object and sends it; the response
     * reaches callback because this fragment is passed as the listener.
     */
    private void getUrlData() {

        mNewPersonListRequest.perPage = perPage;
        mNewPersonListRequest.page = page;
        apiClient.newPersonGet(mNewPersonListRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the injector's reset, which is why the delayed load-more
        // runnable checks comment_list for null.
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
        // Ignores responses that arrive once the fragment has no activity, before any view is
        // touched.
        if (getActivity() == null) {
            return;
        }

        Gson gson = new Gson();
        NewPersonBean rb = gson.fromJson(jo.toString(), NewPersonBean.class);
        // Only a status of 1 updates the views; any other status just dismisses the dialog below.
        if (rb.getStatus() == 1) {
            if (rb.getBanner() != null) {
                banner.setVisibility(View.VISIBLE);
                initAd(rb.getBanner());
            } else {
                banner.setVisibility(View.GONE);
            }
            if (rb.getItem() != null) {
                // Page 1 (the initial load or a refresh) replaces the list; later pages append to
                // it.
                if (page == 1) {
                    mList.clear();
                }
                if (rb.getItem() != null && rb.getItem().size() != 0)
                    mList.addAll(rb.getItem());
                // A short page marks the end: with perPage 20, 13 items disables load-more.
                // Exactly 20 keeps it on, so the next request may return 0 items, which then
                // disables it.
                if (rb.getItem() != null && rb.getItem().size() < perPage) {
                    comment_list.setLoadMoreEnable(false);
                } else {
                    comment_list.setLoadMoreEnable(true);
                }

                mNewPersonListNewAdapter.notifyDataSetChanged();
            }

            // Re-set on each successful response; the handler reads mList at click time, so the
            // position resolves against the current contents.
            mNewPersonListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    NewProductDetailsFragment npdf = NewProductDetailsFragment.newInstance(mList.get(position).getItem_id(), "2", "");
                    startActivityWithFragment(npdf);
                }
            });
        }
        progress.dismiss();
    }

    /**
     * Copies the banner's image list, then sets the style, the Glide loader, the default
     * transition, autoplay every 3000 ms and the indicator gravity before calling start.
     */
    private void initAd(NewPersonBean.BannerBean bg) {
        if (bg == null) {
            return;
        }
        ArrayList images = new ArrayList<>(bg.getImgs());
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes callback replace the list. complete() ends the refresh
        // indicator right after sending, without waiting for the response.
        page = 1;
        getUrlData();
        comment_list.complete();
    }

    @Override
    public void onLoadMore() {

        // Defers the next page by 1000 ms on the current thread's looper; the null check drops the
        // request if the view was destroyed in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (comment_list == null) return;
                page++;
                getUrlData();
                comment_list.complete();
            }
        }, 1000);
    }

    /**
     * Contract for a host that receives the URI forwarded by onButtonPressed; mListener is nulled
     * in onDetach.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
}
