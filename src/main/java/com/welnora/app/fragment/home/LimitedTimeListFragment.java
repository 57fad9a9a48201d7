/*
 * Shows a paged list of limited-time sale items with two tabs, one for the in-progress list
 * (isType "1") and one for the upcoming list (isType "2"), plus a banner and a countdown.
 * onCreateView binds the views, registers with EventBus and calls initData, which wires the list
 * and sends the first request. Tab clicks, refresh and load-more change isType and page and then
 * call getUrlData. callback parses each response with Gson, sets the tabs and banner, works out
 * the countdown from the server's end or start time, and fills mList. A java.util.Timer posts a
 * message each second to timeHandler, which counts mDay/mHour/mMin/mSecond down and stops the
 * timer at zero.
 */
package com.welnora.app.fragment.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.welnora.app.adapter.home.LimitedListNewAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.bean.LimitedTimeBean;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.app.utils.DateUtil;
import com.welnora.app.view.GlideImageLoader;
import com.welnora.request.LimitedTimeListRequest;
import com.welnora.tframework.view.MyProgressDialog;
import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LimitedTimeListFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener
, CustomRefreshView.OnLoadListener{

    /**
     * A single request object is reused for every call; getUrlData overwrites is_type, perPage and
     * page before each send.
     */
    LimitedTimeListRequest mLimitedTimeListRequest;
    private MyProgressDialog progress;

    private LimitedListNewAdapter mLimitedListNewAdapter;
    /**
     * The adapter shares this list. callback clears it when page is 1 and otherwise appends the
     * new page to it.
     */
    List<LimitedTimeBean.DataBean.ItemBean> mList;

    //banner
    Banner banner;

    TextView tv_zz;
    TextView tv_jj;

    CustomRefreshView comment_list;

    //天
    TextView days_tv;
    //时
    TextView hours_tv;
    //分
    TextView minutes_tv;
    //秒
    TextView seconds_tv;
    TextView tv_start;
    TextView tv_start_time;
    /**
     * Holds options.start.starttime from the last response that had it; if a response lacks it,
     * the earlier value stays. It is passed to product details only while the upcoming tab is
     * active.
     */
    private String startTime; //

    /****************      定时器设置     ****************/
    private Timer mTimer;
    /**
     * Created in initData; startTimer builds a fresh task only when stopTimer has nulled this one.
     */
    private TimerTask mTimerTask;

    /****************   间隔  天，小时，分，秒    ****************/
    private long mDay = 0, mHour = 0, mMin = 0, mSecond = 32;
    /****************   handler   ****************/
    @SuppressWarnings("HandlerLeak")
    private Handler timeHandler = new Handler() {

        // The no-argument Handler runs this on the Looper of the thread that built the fragment.
        // That lets the Timer's background thread update the TextViews indirectly.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // 1 is the only `what` value that both timer tasks send.
            if (msg.what == 1) {
                // 倒计时操作
                computeTime();
                // Days are shown unpadded, while hours, minutes and seconds go through getTv for
                // two digits.
                days_tv.setText(mDay + "");
                hours_tv.setText( getTv(mHour));
                minutes_tv.setText( getTv(mMin));
                seconds_tv.setText( getTv(mSecond));
                // Once all four fields reach zero, stopTimer cancels the timer and sets every
                // label to "0".
                if(mSecond==0&&mDay==0&&mHour==0&&mMin==0){
                    stopTimer();
                }
            }
        }
    };

    /**
     * Only a string that parses to 0 gives true: "0" gives true and "5" gives false. null or "abc"
     * make Integer.parseInt throw NumberFormatException, so they give false and the tab stays
     * visible.
     */
    private static boolean isZeroCount(String num) {
        try {
            return Integer.parseInt(num) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Pads one-digit values to two characters: 7 becomes "07" and 12 stays "12".
     */
    private String getTv(long time){
        if(time >=10){
            return time +"";
        }else {
            return "0"+time;
        }
    }

    /**
     * 倒计时减一秒，不足时向分、时、天借位，全部用完后归零
     */
    private void computeTime() {
        // Borrowing example: 1d 0h 0m 0s becomes 0d 23h 59m 59s, because each underflow cascades
        // upward. At 0d 0h 0m 0s the day drops to -1, and all four fields are clamped to 0.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay --;
                    if(mDay<0){
                        // 倒计时结束
                        mDay =0;
                        mHour = 0;
                        mMin = 0;
                        mSecond=0;
                    }
                }
            }
        }
    }

    /**
     * Also serves as the last-page test in callback: a page with fewer than perPage items turns
     * load-more off.
     */
    private int perPage = 20;//	每页显示数量
    private int page = 1;

    // - 标识活动类型，1：抢购中，2：即将开始
    private String isType = "1";

    /**
     * Sets static fields (the PopActivity navigation-bar flag, titleResId and topRightText) before
     * creating the instance; the argument is not stored.
     */
    public static LimitedTimeListFragment newInstance(String experienceID) {
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_xs;
        topRightText = "";
        LimitedTimeListFragment fragment = new LimitedTimeListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View viewContent = inflater.inflate(R.layout.layout_new_limit_list, container, false);
        // Must run before initData, which uses comment_list and the other bound views at once.
        ButterKnife.inject(this, viewContent);

        // The isRegistered check prevents a second registration of the same subscriber, which
        // EventBus rejects. Because getJudgeBj is sticky, registering also delivers the last
        // sticky EventMsg right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initData();
        return viewContent;
    }

    private void initData() {

        //请求数据
        progress = new MyProgressDialog(getActivity(),"请稍后");

        mTimer = new Timer();

        mLimitedTimeListRequest = new LimitedTimeListRequest();
        mList = new ArrayList<>();

        mLimitedListNewAdapter = new LimitedListNewAdapter(getContext(),mList);
        //设置监听
        comment_list.setOnLoadListener(this);
        comment_list.setRefreshing(false);
        comment_list.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                // Skips this work while the list is empty or the view is already reset.
                if (comment_list == null || mList== null || mList.size() == 0)
                    return;
                boolean enable = true;
                // Refresh is enabled only when the first child's top is at or below the list's top
                // edge, meaning the list is scrolled to the start. With no children, enable stays
                // true.
                if (view != null && view.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = view.getChildAt(0).getTop() >= 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible;
                }
                if (enable) {
                    comment_list.setRefreshEnable(true);
                } else {
                    comment_list.setRefreshEnable(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //设置空
        comment_list.setEmptyView("暂无数据");
        comment_list.setAdapter(mLimitedListNewAdapter);

        // The first countdown task; startTimer schedules it, or a replacement, on mTimer.
        mTimerTask = new TimerTask() {
            public void run() {
                android.os.Message message = android.os.Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };

        // Page 1 makes callback clear mList before adding items.
        page = 1;
        getUrlData();
    }

    private void getUrlData() {
        // The dialog is dismissed at the end of callback, after the response is handled.
        progress.show();
        mLimitedTimeListRequest.is_type = isType;
        mLimitedTimeListRequest.perPage = perPage;
        mLimitedTimeListRequest.page = page;
        Log.e("qqqqqw",mLimitedTimeListRequest.toString());
        // The response comes back through callback, because this fragment is the
        // OnSuccessListener.
        apiClient.SeckillGet(mLimitedTimeListRequest,this);
    }

    /**
     * The timer is cancelled before ButterKnife.reset because timer ticks write to the bound
     * TextViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        ButterKnife.reset(this);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards to mListener only when one is set; onDetach clears it.
     */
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
    public void callback(JSONObject jsonObject) {
        // Returns without touching views once the fragment is detached from its activity.
        if (getActivity()== null) {
            return;
        }
        Log.e("qqqqqwww",jsonObject.toString());
        LimitedTimeBean mLimitedTimeBean = new Gson().fromJson(jsonObject.toString(),LimitedTimeBean.class);
        // The null checks here guard only startTime; later lines call getActives, getStatus,
        // getOptions and getData on the bean directly.
        if (mLimitedTimeBean !=null &&
                mLimitedTimeBean.getOptions() !=null
                && mLimitedTimeBean.getOptions().getStart()!=null){

            startTime = mLimitedTimeBean.getOptions().getStart().getStarttime();
        }
        // The tab counts arrive as strings. A count of 0 hides the matching tab; a missing or
        // unparseable count leaves it shown.
        if (mLimitedTimeBean.getActives() != null && isZeroCount(mLimitedTimeBean.getActives().getItemNum1())) {//  抢购中数量为0时隐藏
            tv_zz.setVisibility(View.GONE);
        }else {
            tv_zz.setVisibility(View.VISIBLE);
        }

        if (mLimitedTimeBean.getActives() != null && isZeroCount(mLimitedTimeBean.getActives().getItemNum2())) {

            tv_jj.setVisibility(View.GONE);
        }else {
            tv_jj.setVisibility(View.VISIBLE);

        }
        System.out.println("查看数据:" + startTime);
        // Only status 1 updates the banner, countdown and list; for any other status, only the
        // tabs change and the dialog closes.
        if (mLimitedTimeBean.getStatus()==1){

            // 设置顶部banner
            if (mLimitedTimeBean.getBanner() !=null) {
                banner.setVisibility(View.VISIBLE);
                initAd(mLimitedTimeBean.getBanner());
            }else {
                banner.setVisibility(View.GONE);
            }
            // 设置顶部倒计时 时间计算
            Date da = new Date();
            // The current time is formatted to whole seconds and parsed back below, so the
            // difference carries no milliseconds.
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final String format = s.format(da);
            // The in-progress tab counts down to conduct.endtime ("距结束"), and the upcoming tab
            // counts down to start.starttime ("距开抢").
            if(isType.equals("1")){
                if(mLimitedTimeBean.getOptions().getConduct() != null && !TextUtils.isEmpty(mLimitedTimeBean.getOptions().getConduct().getStarttime())){
                    tv_start_time.setText(
                            DateUtil.parseSecond4Str(mLimitedTimeBean.getOptions().getConduct().getStarttime())
                                    + "开抢");
                }else {
                    tv_start_time.setText("");
                    stopTimer();
                }
                tv_start.setText("距结束");
                // An empty in-progress page switches to the upcoming type and requests page 1
                // again, so callback runs a second time with isType "2".
                if(mLimitedTimeBean.getData().getItem() ==null
                        || mLimitedTimeBean.getData().getItem().size() ==0){
                    // 没有抢购中的商品，切换到即将开始
                    tv_zz.setVisibility(View.GONE);
                    isType ="2";
                    page = 1;
                    getUrlData();
                }else {
                    tv_zz.setVisibility(View.VISIBLE);
                    if (mLimitedTimeBean.getOptions().getConduct() !=null && !TextUtils.isEmpty(mLimitedTimeBean.getOptions().getConduct().getEndtime())){
                        //表示获取的结束时间
                        String startTime = mLimitedTimeBean.getOptions().getConduct().getEndtime();
                        //将结束时间转成真实的显示的时间
                        String endTimes = formatData("yyyy-MM-dd HH:mm:ss",Long.parseLong(startTime));
                        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            long day =0,hour =0,min =0,second = 0;
                            Date startDt = formatter.parse(format);// 当前时间
                            Date endDt = formatter.parse(endTimes);// 结束时间
                            //获取两个时间的时间差,返回值以毫秒为单位
                            long l = endDt.getTime() - startDt.getTime();
                            // Worked split: l = 90,061,000 ms gives 1 day and a remainder of
                            // 3,661,000. That is 1 hour with 61,000 left, which is 1 minute.
                            // Second is then 90061 − 86400 − 3600 − 60 = 1.
                            day =l/(24 * 60 * 60 * 1000);//按天算
                            long rest = l - day * (24 * 60 * 60 * 1000);
                            hour = rest / (60 * 60 * 1000);//按小时算
                            rest = rest - (hour * (60 * 60 * 1000));
                            min =rest/(60*1000);//按分钟算剩余的毫秒数
                            second = l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
                            mDay =day;
                            mHour = hour;
                            mMin = min;
                            mSecond = second;
                            // The countdown fields are set before startTimer, because the first
                            // tick runs with no delay.
                            startTimer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }else {
                if(mLimitedTimeBean.getOptions().getStart() != null && !TextUtils.isEmpty(mLimitedTimeBean.getOptions().getStart().getStarttime())){
                    tv_start_time.setText(
                            DateUtil.parseSecond4Str(mLimitedTimeBean.getOptions().getStart().getStarttime())
                                    + "开抢");
                }else {
                    tv_start_time.setText("");
                    stopTimer();
                }
                // Same arithmetic as the in-progress branch, but the target time is the upcoming
                // start time.
                tv_start.setText("距开抢");
                if (mLimitedTimeBean.getOptions().getStart() !=null && !TextUtils.isEmpty(mLimitedTimeBean.getOptions().getStart().getStarttime())){
                    //表示获取的开拍时间
                    String startTime = mLimitedTimeBean.getOptions().getStart().getStarttime();
                    //将开拍时间转成真实的显示的时间
                    String endTimes = formatData("yyyy-MM-dd HH:mm:ss",Long.parseLong(startTime));
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        long day =0,hour =0,min =0,second = 0;
                        Date startDt = formatter.parse(format);// 当前时间
                        Date endDt = formatter.parse(endTimes);// 开抢时间
                        //获取两个时间的时间差,返回值以毫秒为单位
                        long l = endDt.getTime() - startDt.getTime();
                        // Same split into days, hours, minutes and seconds as the in-progress
                        // branch.
                        day =l/(24 * 60 * 60 * 1000);//按天算
                        long rest = l - day * (24 * 60 * 60 * 1000);
                        hour = rest / (60 * 60 * 1000);//按小时算
                        rest = rest - (hour * (60 * 60 * 1000));
                        min =rest/(60*1000);//按分钟算剩余的毫秒数
                        second = l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
                        mDay =day;
                        mHour = hour;
                        mMin = min;
                        mSecond = second;
                        startTimer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Page 1 (from first load, refresh or a tab click) replaces the list; later pages
            // append to it.
            if (page == 1) {
                mList.clear();
            }
            // An empty page adds nothing and leaves the load-more setting as it was.
            if (mLimitedTimeBean.getData().getItem()!=null && mLimitedTimeBean.getData().getItem().size() !=0){
                if (mLimitedTimeBean.getData().getItem() !=null && mLimitedTimeBean.getData().getItem().size() !=0) {
                    mList.addAll(mLimitedTimeBean.getData().getItem());
                }
                // A short page marks the end: with perPage 20, a page of 12 items turns load-more
                // off.
                if (mLimitedTimeBean.getData().getItem()!=null && mLimitedTimeBean.getData().getItem().size()<perPage) {
                    comment_list.setLoadMoreEnable(false);
                } else {
                    comment_list.setLoadMoreEnable(true);
                }
            }
            // 刷新列表数据
            mLimitedListNewAdapter.notifyDataSetChanged();
            // 设置监听
            initListener();

        }
        // Reached after both status outcomes; only the early return for a detached fragment skips
        // it.
        progress.dismiss();
    }

    /**
     * The Timer and task are rebuilt lazily because stopTimer nulls them, and a cancelled
     * java.util.Timer cannot schedule again. The 0 ms delay makes the first tick immediate, and
     * later ticks come every 1000 ms.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    android.os.Message message = android.os.Message.obtain();
                    message.what = 1;
                    timeHandler.sendMessage(message);
                }
            };
        }

        if(mTimer != null && mTimerTask != null )
            mTimer.schedule(mTimerTask, 0, 1000);
    }
    /**
     * Cancels and nulls both objects so the next startTimer starts from scratch. It writes to the
     * TextViews, so it needs the views still bound.
     */
    private void stopTimer(){

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        days_tv.setText("0");
        hours_tv.setText( "0");
        minutes_tv.setText( "0");
        seconds_tv.setText( "0");
    }
    //  添加点击事件
    private void initListener() {

        //  两点击事件
        tv_zz.setOnClickListener(new View.OnClickListener() {
            // Selecting the in-progress tab highlights it, clears the other tab's background, and
            // reloads page 1 of type "1".
            @Override
            public void onClick(View view) {
                //  分别修改显示ShowView
                tv_zz.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_limit_zz));
                tv_jj.setBackground(null);
                //  再次发送请求
                isType= "1";
                page =1;
                getUrlData();
            }
        });

        tv_jj.setOnClickListener(new View.OnClickListener() {
            // Mirror of the in-progress tab: highlights the upcoming tab and reloads page 1 of
            // type "2".
            @Override
            public void onClick(View view) {
                //  分别修改显示ShowView
                tv_zz.setBackground(null);
                tv_jj.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_limit_zz));
                //  再次发送请求
                isType= "2";
                page =1;
                getUrlData();
            }
        });

        // Each successful response sets these listeners again, replacing the earlier ones.
        // Upcoming items pass startTime to the details screen, while in-progress items pass "".
        mLimitedListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                if (isType.equals("1")){
                    NewProductDetailsFragment fragment = NewProductDetailsFragment.newInstance(
                            mList.get(position).getItem_id(),"1",""
                    );
                    startActivityWithFragment(fragment);
                }else {
                    NewProductDetailsFragment fragment = NewProductDetailsFragment.newInstance(
                            mList.get(position).getItem_id(),"1",startTime
                    );
                    startActivityWithFragment(fragment);
                }

            }
        });

    }

    /**
     * Delivered on the main thread, including a sticky event posted before registration. A
     * "limit_buy" message opens details for the item id in msg1, using the same isType rule as
     * list clicks.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getJudgeBj(EventMsg event) {
        if (!TextUtils.isEmpty(event.getMsg()) && event.getMsg().equals("limit_buy")){
            //  跳转至详情
                if (isType.equals("1")){
                    startActivityWithFragment(NewProductDetailsFragment.newInstance(
                            event.getMsg1(),"1",""
                    ));
                }else {
                    startActivityWithFragment(NewProductDetailsFragment.newInstance(
                            event.getMsg1(),"1",startTime));

                }

        }
    }


    // 初始化顶部Banner
    private void initAd(LimitedTimeBean.BannerBean list) {
        if (list==null){
            return;
        }
        // The banner receives a new list holding the response's image entries.
        List images =  new ArrayList<>(list.getImgs());
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // The banner auto-plays and switches image every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    //  下拉刷新
    @Override
    public void onRefresh() {
        // Reloads from page 1. complete() runs at once, before the response arrives; the progress
        // dialog covers the wait.
        page = 1;
        getUrlData();

        comment_list.complete();
    }

    //  上拉加载更多
    @Override
    public void onLoadMore() {
        // Waits 1000 ms on a new main-thread Handler before loading. The null check covers views
        // reset during that delay, and page is only incremented when a request is actually sent.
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

    public interface OnFragmentInteractionListener {
         void onFragmentInteraction(Uri uri);
    }
    /**
     * Never assigned in the code shown, only cleared in onDetach, so onButtonPressed forwards only
     * if something else sets it.
     */
    private OnFragmentInteractionListener mListener;

    // time 为秒级时间戳
    public static String formatData(String type, long time) {
        // A zero timestamp gives "". Any other value is multiplied by 1000 and formatted in the
        // device's default time zone.
        if (time == 0) {
            return "";
        }
        return new SimpleDateFormat(type).format(new Date(time * 1000L));
    }

}
