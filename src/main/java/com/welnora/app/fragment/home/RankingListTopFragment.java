/*
 * Shows a ranking list for one navigation id as a two-column grid, with a banner image, three sort
 * toggles, pull-to-refresh and load-more paging. newInstance packs the id and title into arguments
 * and onCreate reads them. onCreateView binds the views, then initData builds the adapter around
 * mList, sets up the grid and sends the first request. Every fetch goes through getUrlData, which
 * copies the page and sort states into one reused RankTopListRequest. callback replaces mList on
 * page 1 and appends on later pages.
 */
package com.welnora.app.fragment.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.home.RankingListTopNewAdapter;
import com.welnora.app.bean.RankingTopBean;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.app.view.SpacesItemDecoration;
import com.welnora.request.RankTopListRequest;
import com.welnora.tframework.view.IconTextView;
import com.bumptech.glide.Glide;
import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RankingListTopFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener, CustomRefreshView.OnLoadListener {
    /**
     * Argument keys: the id key carries the navigation id passed to newInstance, and the title key
     * carries the text shown in the top bar.
     */
    private static final String ARG_PRODCUT_ID = "arg_product_id" ;
    private static final String ARG_PRODCUT_TITLE = "arg_product_title" ;
    @InjectView(R.id.top_menu_text_title)
    TextView mTopMenuTextTitle;
    @InjectView(R.id.backbtn)
    IconTextView mBackbtn;
    @InjectView(R.id.product_detail_top_layout)
    RelativeLayout mProductDetailTopLayout;

    @InjectView(R.id.ll_zh)

    LinearLayout ll_zh;
    @InjectView(R.id.tv_zh)
    TextView tv_zh;
    @InjectView(R.id.iv_zh)
    ImageView iv_zh;

    @InjectView(R.id.ll_xl)
    LinearLayout ll_xl;
    @InjectView(R.id.tv_xl)
    TextView tv_xl;
    @InjectView(R.id.iv_xl)
    ImageView iv_xl;
    @InjectView(R.id.ll_jg)
    LinearLayout ll_jg;
    @InjectView(R.id.tv_jg)
    TextView tv_jg;
    @InjectView(R.id.iv_jg)
    ImageView iv_jg;
    @InjectView(R.id.rank_top_img)
    ImageView rank_top_img;



    // 排行榜列表
    @InjectView(R.id.ranking_list)
    CustomRefreshView comment_list;
    /**
     * Passed to the adapter in initData; callback clears and fills it before calling
     * notifyDataSetChanged, and the item click handlers read from it by adapter position.
     */
    List<RankingTopBean.ItemBean> mList;

    private String nav_id;

    //标题
    private String mtitle;
    private RankingListTopNewAdapter mRankingListNewAdapter;
    /**
     * Page size sent with each request; callback also uses it as the end test, so a page with
     * fewer items than this turns load more off.
     */
    private int perPage=50;
    /**
     * One-based page number; when it is 1, the next response replaces the list instead of
     * extending it.
     */
    private int page=1;
    /**
     * Sort states sent as sort_price, sort_sales and sort_comp, where "0" is the neutral state.
     * All three go out together on every request, so tapping one toggle keeps the other two as
     * they were.
     */
    private String jiage="0";
    private String xiaoliang="0";
    private String zonghe="0";
    /**
     * Created once per view in initData and reused; getUrlData overwrites all the fields it sends
     * before each call.
     */
    RankTopListRequest mRankTopListRequest;
    private OnFragmentInteractionListener mListener;

    public static RankingListTopFragment newInstance(String nav_id,String title) {
        // Sets a static flag on PopActivity while the fragment is built, before any lifecycle
        // method runs.
        PopActivity.gShowNavigationBar=false;
        RankingListTopFragment fragment = new RankingListTopFragment();
        Bundle args=new Bundle();
        args.putString(ARG_PRODCUT_ID, nav_id);
        args.putString(ARG_PRODCUT_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, nav_id and mtitle stay null, and that null is what the request and
        // the title view receive.
        if (getArguments() != null) {
            nav_id = getArguments().getString(ARG_PRODCUT_ID);
            mtitle=getArguments().getString(ARG_PRODCUT_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_ranking_top_list, container, false);
        // Must run before the following lines, which use the injected views; until this call those
        // fields are null.
        ButterKnife.inject(this, view);
        Log.e("wwww", mtitle+"ooooooo");
        mTopMenuTextTitle.setText(mtitle);
        initData();

        return view;
    }

    private void initData() {
        mRankTopListRequest=new RankTopListRequest();
        // A new list and adapter are made on every view creation, so a recreated view starts empty
        // and fetches again.
        mList = new ArrayList<>();
        mRankingListNewAdapter = new RankingListTopNewAdapter(getContext(),mList);
        comment_list.setOnLoadListener(this);
        comment_list.setRefreshing(false);
        final RecyclerView recyclerView = comment_list.getRecyclerView();
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_Main4));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Returning 2 matches the column count set just above, so an item of view type 256 fills a
        // row alone while other items pair up. The adapter null check covers lookups made before
        // setAdapter.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (recyclerView.getAdapter() != null) {
                    // view type 256 spans the full row
                    if (recyclerView.getAdapter().getItemViewType(position) == 256) {
                        return 2;
                    }
                }
                return 1;
            }
        });
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));//RecyclerView间隔

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The listener can still fire after onDestroyView has nulled the injected views.
                if (comment_list == null) return;
                if (mList == null || mList.size() == 0) {
                    return;
                }

                // pull-to-refresh is only enabled while the first child is at the top
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                // A negative top, such as -40 after scrolling 40 px, means the list is not at its
                // start, so a downward drag scrolls instead of refreshing. This is only checked
                // again when the scroll state changes.
                if (top < 0) {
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
        // Resets paging and all three sort states to their neutral values before the first fetch
        // of this view.
        page=1;
        jiage="0";
        xiaoliang="0";
        zonghe="0";
        getUrlData();
        initListener();
    }

    private void initListener() {
        mBackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ll_zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // zonghe toggles between "0" and "1". Each tap updates the icon and label and sets
                // page to 1, so the response replaces the list from the top.
                if(zonghe.equals("0")){
                    zonghe="1";
                    iv_zh.setImageResource(R.mipmap.new_up);
                    tv_zh.setText("新品优先");
                }
                else {
                    zonghe="0";
                    iv_zh.setImageResource(R.mipmap.new_z);
                    tv_zh.setText("综合");
                }
               page=1;
                getUrlData();
            }
        });
        ll_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // xiaoliang cycles "0" → "1" → "2" → "0", one step per tap; from "2", a tap
                // returns to "0" and the neutral icon.
                if(xiaoliang.equals("0")){
                    xiaoliang="1";
                    iv_xl.setImageResource(R.mipmap.new_up);
                    tv_xl.setText("由高到低");
                }
                else if(xiaoliang.equals("1")){
                    xiaoliang="2";
                    iv_xl.setImageResource(R.mipmap.new_down);
                    tv_xl.setText("由低到高");
                }
                else {
                    xiaoliang="0";
                    iv_xl.setImageResource(R.mipmap.new_z);
                    tv_xl.setText("销量");
                }
                page=1;
                getUrlData();
            }
        });
        ll_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same three-state cycle as the ll_xl handler, stored in jiage and sent as
                // sort_price.
                if(jiage.equals("0")){
                    jiage="1";
                    iv_jg.setImageResource(R.mipmap.new_up);
                    tv_jg.setText("由高到低");
                }
                else if(jiage.equals("1")){
                    jiage="2";
                    iv_jg.setImageResource(R.mipmap.new_down);
                    tv_jg.setText("由低到高");
                }
                else {
                    jiage="0";
                    iv_jg.setImageResource(R.mipmap.new_z);
                    tv_jg.setText("价格");
                }
                page=1;
                getUrlData();
            }
        });
        mRankingListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Opens the product details for the item_id of the mList entry at the tapped
                // adapter position.
                NewProductDetailsFragment fragment= NewProductDetailsFragment.newInstance(mList.get(position).getItem_id(),"","");
                startActivityWithFragment(fragment);
            }
        });
        mRankingListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                NewProductDetailsFragment fragment= NewProductDetailsFragment.newInstance(mList.get(position).getItem_id(),"","");
                startActivityWithFragment(fragment);
            }
        });

    }

    private void getUrlData() {
        // Copies the current paging and sort state into the shared request each time. The fragment
        // passes itself as the listener, so the response arrives in callback.
        mRankTopListRequest.nav_id=nav_id;
        mRankTopListRequest.sort_comp=zonghe;
        mRankTopListRequest.sort_price=jiage;
        mRankTopListRequest.sort_sales=xiaoliang;
        mRankTopListRequest.perPage=perPage;
        mRankTopListRequest.page=page;
        Log.e("wwwwww", mRankTopListRequest.toString());
        apiClient.dogetRankNaving(mRankTopListRequest,this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected view; work that runs after this, such as the delayed load-more
        // runnable, must check comment_list first.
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
        // Drops the interaction listener, so onButtonPressed does nothing after detach.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @Override
    public void callback(JSONObject response) {
        // A response that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }

        RankingTopBean mResponse = new Gson().fromJson(response.toString(), RankingTopBean.class);

        // Only status 1 changes the screen; any other status leaves the list, banner and load-more
        // state as they were.
        if(mResponse.getStatus()==1){

            if(mResponse.getBanner().getImgs()!=null){
                Glide.with(getActivity()).load(mResponse.getBanner().getImgs()).into(rank_top_img);
            }
            if(mResponse.getItem()!=null){
                // Page 1 means a new query (first load, refresh or sort change), so old items are
                // cleared; later pages are appended.
                if(page==1){
                    mList.clear();
                }
                if(mResponse.getItem()!=null&&mResponse.getItem().size()!=0){
                    mList.addAll(mResponse.getItem());
                }


                // With perPage 50, a page of 50 items keeps load more on, while 30 items, or 0,
                // turns it off.
                if(mResponse.getItem() != null && mResponse.getItem().size()<perPage) {
                    comment_list.setLoadMoreEnable(false);
                }
                else{
                    comment_list.setLoadMoreEnable(true);
                }
                mRankingListNewAdapter.notifyDataSetChanged();
            }

            // Installs the item click handler again after each successful response.
            mRankingListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    NewProductDetailsFragment fragment= NewProductDetailsFragment.newInstance(mList.get(position).getItem_id(),"","");
                    startActivityWithFragment(fragment);
                }
            });

        }
    }


    @Override
    public void onRefresh() {
        // Restarts from page 1 so callback replaces the list; complete runs right after the
        // request is sent, not when the response arrives.
        page=1;
        getUrlData();
        comment_list.complete();

    }

    @Override
    public void onLoadMore() {
        // Waits 1000 ms, then moves page forward, for example from 1 to 2, so callback appends.
        // The null check skips this if the view was destroyed in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (comment_list == null) return;
                page=page+1;
                getUrlData();
                comment_list.complete();
            }
        }, 1000);
    }
}
