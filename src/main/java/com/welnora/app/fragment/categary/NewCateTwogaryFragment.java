/*
 * Two-pane second-level category screen: a menu of titles on the left, a list of entries on the
 * right and an optional banner above. onCreateView injects the views, registers for EventBus,
 * builds the adapters and sends the first request with an empty id. callback parses the JSON with
 * Gson and refills both lists in place, so the adapters keep the same list objects. It also marks
 * the menu row whose id matches the current id and shows or hides the banner. A menu tap stores
 * that row's id and requests again. A sticky "cate_item" event opens the product list for the
 * given value.
 */
package com.welnora.app.fragment.categary;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.bean.CateListBean;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.cate.HomeAdapter;
import com.welnora.app.cate.MenuAdapter;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.view.GlideImageLoader;
import com.welnora.request.CateListRequest;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 二级分类
 */
public class NewCateTwogaryFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    Banner banner;
    ListView lv_menu;
    ListView lv_home;
    TextView tv_title;
    private CateListRequest mCateListRequest;
    /**
     * Empty on the first request. A menu tap replaces it with that title's id, and callback uses
     * it to pick the highlighted menu row.
     */
    private String id = "";  //一级分类ID

    private MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;
    private List<CateListBean.TitleBean> menuList = new ArrayList<>();
    private List<CateListBean.ParentListBean.ListBeanX> homeList = new ArrayList<>();
    private int currentItem;

    public static NewCateTwogaryFragment newInstance() {
        NewCateTwogaryFragment fragment = new NewCateTwogaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_category_two, container, false);
        // Injection must come before initView, which sets adapters and listeners on lv_menu and
        // lv_home.
        ButterKnife.inject(this, myView);
        // EventBus rejects a second registration of the same subscriber, so registration only
        // happens when the subscriber is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            // 注册订阅事件
            EventBus.getDefault().register(this);
        }
        // initView creates mCateListRequest, so it must run before loadData reads it.
        initView();
        loadData();
        return myView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestApplyInsets exists only from API 20 (KITKAT_WATCH) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            view.requestApplyInsets();
        }
    }

    /**
     * Sends the current id; the answer arrives in callback, which refills both lists.
     */
    private void loadData() {
        mCateListRequest.id = id;
        apiClient.do_categoryLists(mCateListRequest, this);
    }

    private void initView() {
        mCateListRequest = new CateListRequest();
        //Menu菜单内容
        menuAdapter = new MenuAdapter(getActivity(), menuList);
        lv_menu.setAdapter(menuAdapter);
        //Home 分类内容
        homeAdapter = new HomeAdapter(getActivity(), homeList);
        lv_home.setAdapter(homeAdapter);
        //菜单内容点击
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Auto play stops before the reload; callback restarts the banner through initAd
                // only when the new answer has banner images.
                banner.stopAutoPlay();
                // Qualified because the listener's own id parameter hides the field.
                NewCateTwogaryFragment.this.id = menuList.get(position).getId();
                loadData();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset nulls the injected views, and unregistering pairs with the registration made in
        // onCreateView.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void callback(JSONObject object) {
        // Any exception while parsing or filling is printed, and the remaining steps are skipped.
        try {
            CateListBean responseData = new Gson().fromJson(object.toString(), CateListBean.class);
            // An answer missing the title list, the parent list or its entry list returns early
            // and leaves the screen as it was.
            if (responseData == null || responseData.getTitle() == null
                    || responseData.getParentList() == null
                    || responseData.getParentList().getList() == null) {
                return;
            }
            menuList.clear();
            menuList.addAll(responseData.getTitle());
            if(menuList != null && menuList.size() != 0){
                // An empty id selects row 0. Otherwise each row whose id equals id is selected in
                // turn, so the last match wins: ids a, b, b with id b select row 2. With no match,
                // the adapter's selection is left alone.
                if(TextUtils.isEmpty(id)){
                    menuAdapter.setSelectItem(0);
                }else{
                    for(int i=0;i<menuList.size();i++){
                        if(id.equals(menuList.get(i).getId())){
                            menuAdapter.setSelectItem(i);
                        }
                    }
                }
            }
            menuAdapter.notifyDataSetChanged();

            //banner 广告位接口
            if (banner != null) {
                // The banner is hidden when the answer has a null or empty banner list.
                if (responseData.getParentList().getBanner() == null ||
                        responseData.getParentList().getBanner().size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    initAd(responseData.getParentList().getBanner());
                }
            }
            //home 页面内容
            homeList.clear();
            homeList.addAll(responseData.getParentList().getList());
            homeAdapter.notifyDataSetChanged();
        } catch (Exception e){e.printStackTrace();}


    }

    /**
     * 初始化广告
     */
    private void initAd(List<CateListBean.ParentListBean.BannerBean> banner_pics) {
        // A null list leaves the banner as it was; otherwise one image url is taken per entry, in
        // order.
        if (banner_pics == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        images.clear();
        for (int i = 0; i < banner_pics.size(); i++) {
            images.add(banner_pics.get(i).getImg());
        }
        //设置内置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true 是否开始计时切换
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Sticky delivery on the main thread means the last posted EventMsg also reaches this method
     * right after registration in onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getJudgeBj(EventMsg eventMsg) {
        // Only the message "cate_item" acts, opening CateListFragment with msg1 as its first
        // argument; an empty message or any other value is ignored.
        if (TextUtils.isEmpty(eventMsg.getMsg())) {
            return;
        }
        if (eventMsg.getMsg().equals("cate_item")) {//点击二级目录，跳转到商品列表
            startActivityWithFragment(CateListFragment.newInstance(eventMsg.getMsg1(),"",""));
        }
    }

}
