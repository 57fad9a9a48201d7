/*
 * Shows one topic's page: a banner, a hot-item list, a second item list and a trailing title, all
 * filled from a single request. newInstance stores the product id in the arguments, and onCreate
 * reads it into content. onCreateView binds the views, registers with EventBus and calls initData.
 * initData attaches adapters to two lists owned by the fragment and sends the request. callback
 * parses the JSON with Gson, refills both lists in place, configures the banner and dismisses the
 * progress dialog. A sticky EventMsg carrying "zhongTz" opens a product detail screen for the id
 * in the event.
 */
package com.welnora.app.fragment.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.home.TopicListNewAdapter;
import com.welnora.app.adapter.home.TopicListNewZhongOneAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.bean.TopicBean;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.app.view.GlideImageLoader;
import com.welnora.request.TopicListRequest;
import com.welnora.tframework.view.MyProgressDialog;
import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TopicListFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener,CustomRefreshView.OnLoadListener {

    List<TopicBean.DataBean.ItemBeanX> mItemBeans;
    private TopicListNewZhongOneAdapter mTopicListNewZhongOneAdapter;
    RecyclerView mTopicRvBk;
    TextView mTopicTvRq;
    Banner banner;
    TopicListRequest mTopicListRequest;
    RecyclerView comment_list;
    private TopicListNewAdapter mTopicListNewAdapter;
    /**
     * Argument key under which newInstance stores the id and onCreate reads it back.
     */
    private static final String ARG_PRODCUT_ID = "arg_product_id";
    List<TopicBean.DataBean.HotItemBean> mList;
    private String content;
    private MyProgressDialog progress;
    private OnFragmentInteractionListener mListener;

    /**
     * The first three assignments write static state shared through PopActivity and the base
     * fragment, so they take effect for whatever screen reads them next, before this fragment is
     * even created.
     */
    public static TopicListFragment newInstance(String productId) {

        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_topic_list;
        topRightText = "";

        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PRODCUT_ID, productId);
        fragment.setArguments(args);
        return fragment;
    }

    public TopicListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // Becomes the content field of the TopicListRequest sent in getUrlData.
            content = getArguments().getString(ARG_PRODCUT_ID);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_topic_list, container, false);
        // Must run before initData, which dereferences comment_list and mTopicRvBk.
        ButterKnife.inject(this, view);
        // The guard matters because EventBus throws if the same subscriber registers twice, and
        // onCreateView can run again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        return view;
    }

    /**
     * Both adapters are given the very lists mList and mItemBeans, so callback updates them by
     * clear/addAll plus notifyDataSetChanged rather than by building new adapters.
     */
    private void initData() {
        progress = new MyProgressDialog(getActivity(), "请稍后");
        mList = new ArrayList<>();
        mItemBeans = new ArrayList<>();
        mTopicListNewAdapter = new TopicListNewAdapter(getContext(), mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        comment_list.setLayoutManager(layoutManager);
        comment_list.setAdapter(mTopicListNewAdapter);

        mTopicListNewZhongOneAdapter = new TopicListNewZhongOneAdapter(getContext(), mItemBeans);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        mTopicRvBk.setLayoutManager(layoutManager1);
        mTopicRvBk.setAdapter(mTopicListNewZhongOneAdapter);
        // Shown before the request is sent, and dismissed at the end of callback whatever the
        // response status.
        progress.show();
        getUrlData();
    }

    private void getUrlData() {

        mTopicListRequest = new TopicListRequest();
        mTopicListRequest.content = content;
        Log.e("ffffffdddff",mTopicListRequest.toString());


        // Passing this makes callback the receiver of the parsed response.
        apiClient.newtopic_cate(mTopicListRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Pairs with the registration in onCreateView, so the subscriber does not outlive the
        // view.
        EventBus.getDefault().unregister(this);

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
    public void callback(JSONObject json) {
        // The response can arrive after the fragment has left its activity, and then the views and
        // progress are not touched.
        if (getActivity() == null) {
            return;
        }
        Log.e("ffffff", json.toString());
        TopicBean bean = new Gson().fromJson(json.toString(), TopicBean.class);
        // Only status 1 updates the screen; any other status leaves the current content and just
        // dismisses the progress dialog.
        if (bean.getStatus() == 1) {
            mTopicTvRq.setText(bean.getData().getEndTitle());
            // A null banner list hides the banner; a non-null one, even an empty one, shows it and
            // runs initAd.
            if (bean.getData().getBanner() != null) {
                banner.setVisibility(View.VISIBLE);
                initAd(bean.getData().getBanner());
            } else {
                banner.setVisibility(View.GONE);
            }

            if (bean.getData().getHot_item() != null) {
                // Cleared even when the hot item list comes back empty, so the list then shows empty.
                mList.clear();
                if (bean.getData().getHot_item() != null && bean.getData().getHot_item().size() != 0) {
                    mList.addAll(bean.getData().getHot_item());
                }
                mTopicListNewAdapter.notifyDataSetChanged();


            }

            // Same rule as the hot items: a null list leaves the current rows, while an empty list
            // clears them.
            if (bean.getData().getItem() != null) {
                mItemBeans.clear();
                if (bean.getData().getItem() != null && bean.getData().getItem().size() != 0) {
                    mItemBeans.addAll(bean.getData().getItem());
                }
                mTopicListNewZhongOneAdapter.notifyDataSetChanged();
            }
            // The listeners are set again on every successful response, replacing the earlier
            // ones.
            mTopicListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    NewProductDetailsFragment segment = NewProductDetailsFragment.newInstance(mList.get(position).getId(), "", "");
                    startActivityWithFragment(segment);
                }
            });

            mTopicListNewZhongOneAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    NewProductDetailsFragment segment = NewProductDetailsFragment.newInstance(mList.get(position).getId(), "", "");
                    startActivityWithFragment(segment);

                }
            });

        }
        // Reached on every path once the activity check passes, including non-1 statuses.
        progress.dismiss();

    }

    /**
     * Collects each banner entry's image address, in order, into a list of strings, then
     * configures the banner; start must come last, after every setter.
     */
    private void initAd(List<TopicBean.DataBean.BannerBean> banner2) {
        if (banner2 == null) {
            return;
        }

        List<String> list1 = new ArrayList<String>();
        for (int i = 0; i < banner2.size(); i++) {
            list1.add(banner2.get(i).getImgs());//接口图片地址
        }

        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list1);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Because the subscription is sticky, the most recent EventMsg posted with postSticky is
     * delivered on the main thread at each registration in onCreateView, not only when it is first
     * posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLoginsuccess(EventMsg msg) {

        // Only the message text "zhongTz" is acted on; getMsg1 supplies the product id for the
        // detail screen.
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("zhongTz")) {
                NewProductDetailsFragment segment = NewProductDetailsFragment.newInstance(msg.getMsg1(), "", "");
                startActivityWithFragment(segment);
            }

        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
