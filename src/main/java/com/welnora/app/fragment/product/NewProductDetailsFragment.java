/*
 * Shows one product's details: an image pager, prices, a flash-sale countdown and sold-percentage
 * bar, the first review, recommended items and an HTML description in a WebView, with actions to
 * buy, add to cart, like, share and contact support. onCreateView injects views, prepares a timer,
 * shows a progress dialog and sends the item and comment requests. The item response goes into
 * initUI, which picks visibility from surplus, startTime and is_type, fills the widgets, may start
 * the countdown and attaches scroll and pager listeners. A Timer thread posts ticks to
 * timeHandler, which steps the day/hour/minute/second fields on the main thread; when they reach
 * zero it refetches the item and reruns initUI. Buy, cart and like actions need a logged-in user
 * and a loaded mItem.
 */
package com.welnora.app.fragment.product;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.ProductLikeAdapter;
import com.welnora.app.adapter.order.ImageDetailAdapter;
import com.welnora.app.bean.CommentListBean;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.CartFragment;
import com.welnora.app.fragment.checkout.CheckoutPayFragment;
import com.welnora.app.fragment.comment.CommentListFragment;
import com.welnora.app.fragment.home.LimitedTimeListFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.app.utils.SDToast;
import com.welnora.app.view.HorizontalListView;
import com.welnora.data.CartUpdateParamsData;
import com.welnora.data.ItemGetData;
import com.welnora.request.CartAddRequest;
import com.welnora.request.CommentListRequest;
import com.welnora.request.ItemGetRequest;
import com.welnora.request.ItemLikeRequest;
import com.welnora.request.ItemUnlikeRequest;
import com.welnora.response.ItemGetResponse;
import com.welnora.table.ItemTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.CircleImageView;
import com.welnora.tframework.view.MyProgressDialog;
import com.welnora.tframework.view.MyScrollView;
import com.brivio.umengshare.UMengShareHelper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.m7.imkfsdk.chat.ChatActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import io.github.solbevel.skulibray.specSelect.SpecSelectFragment;
import io.github.solbevel.skulibray.specSelect.bean.SpecBean;
import io.github.solbevel.skulibray.specSelect.listener.ShowGoodImgListener;
import io.github.solbevel.skulibray.specSelect.listener.SubmitSpecCombListener;
import io.github.solbevel.skulibray.specSelect.sku.ProductModel;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * newInstance clears PopActivity.gShowNavigationBar and onDestroy sets it back to true, so this
 * fragment and its host share that static flag.
 */
public class NewProductDetailsFragment extends BaseShikuFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate into mProductId and is_type.
     */
    private static final String ARG_PRODCUT_ID = "arg_product_id";
    private static final String ARG_PRODCUT_IS_TYPE = "arg_product_is_type";

    /**
     * This container is handed to ShoppingCartController, which refreshes the cart badge in
     * onResume, after a cart add and after onActivityResult.
     */
    LinearLayout mShoppingCartBadge2;

    ViewPager mProductImages;
    TextView mProductName;                          //商品详情 标题
    TextView mProductPrice;                         // 价格
    TextView mProductRPrice;                        // 原价
    TextView mProductShippingRates;                 //运费
    TextView mProductTotalSales;                    // 销量
    TextView mProductOrigin;                        //原产地
    TextView mPromotion;                            // 活动促销
    TextView mSize;                                 //选择尺寸  数量
    /**
     * Only onActivityResult writes this, from the "size" extra.
     */
    TextView mSizeNumber;

    TextView mAppraiseNumber;                       // 评论数量

    ImageView mIsLike;                              // 是否喜欢
    TextView tv_isLike;                             // 收藏
    Button mAddToCart;                              //加入购物车
    Button add_to_buy;
    Button blank_btn;

    HorizontalListView mListView;                   // 猜你喜欢 商品列表
    WebView webView;
    MyScrollView msvProductDetails;                 //外部父控件
    LinearLayout ll_ms;                             //秒杀布局
    TextView detail_tv_ms;                          //秒杀

    ProgressBar detail_progress_bar_healthy;        //秒杀进度条
    TextView detail_limit_tv_tq;                    //百分比
    View top_title;                                 //下滑标题
    View line_bottom_top;
    /**
     * The scroll listener hides this back button once the page scrolls down and shows it again at
     * the top.
     */
    View backbtn;
    TextView ind_tv;
    TextView detail_more;
    CircleImageView comment_tv_img;
    TextView comment_tv_name;
    TextView hp_tv;
    TextView comment_tv_time;
    TextView comment_tv_content;
    RecyclerView comment_rv_img;
    LinearLayout ll_pl;
    TextView pl_num;
    LinearLayout ll_pl_all;
    TextView days_tv;
    TextView hours_tv;
    TextView minutes_tv;
    TextView seconds_tv;
    LinearLayout ll_endtime;
    RelativeLayout rlSize;
    TextView tv_start;

    private OnFragmentInteractionListener mListener;

    private String mProductId;
    /**
     * Chooses the layout: "1" shows the flash-sale block and countdown, "2" hides the flash block,
     * and any other value, including null or empty, also hides the original price. It is also sent
     * with the item, checkout and cart requests.
     */
    private String is_type;
    /**
     * Set from info.is_like in initUI; it flips only inside a successful like or unlike callback,
     * so a failed request leaves it unchanged.
     */
    private boolean isLike = false;
    /**
     * Shown in onCreateView; initUI is the only place that dismisses it.
     */
    MyProgressDialog progress;
    /**
     * Created in onCreateView and set to null when the countdown reaches zero or in stopTimer;
     * startTimer creates a new one when it is null.
     */
    private Timer mTimer;           // 计时器
    /**
     * This one task object is reused across timers; startTimer only creates a new one after
     * stopTimer has cleared it.
     */
    private TimerTask mTimerTask;
    /**
     * Scroll distance in pixels over which the top title bar fades from transparent to opaque.
     */
    float scrollHeight = 200;
    /**
     * Denominator of the "n/N" page indicator; initUI sets it to the image count.
     */
    private int imgSize = 1;
    /**
     * These four fields make up the countdown. initUI overwrites them before calling startTimer,
     * and computeTime counts them down once per tick.
     */
    private long mDay = 0;      // 天
    private long mHour = 0;     // 小时
    private long mMin = 0;      // 分钟
    private long mSecond = 32;
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    ProductLikeAdapter adapter;


    /**
     * Sale start as a string of epoch seconds; the code multiplies it by 1000 before comparing it
     * with Date milliseconds.
     */
    private String startTime;
    /**
     * Set by initUI. The buy, cart, like, share, support and comment handlers read it, so they
     * need the item response to have arrived first.
     */
    private ItemGetData mItem;

    /**
     * 时
     * 分
     * 秒
     * 转换成String
     */
    private String getTv(long time) {
        // Pads to two digits for the hour, minute and second cells: 7 becomes "07" and 12 stays
        // "12".
        if (time >= 10) {
            return "" + time;
        } else {
            return "0" + time;
        }
    }

    /**
     * 每次计算倒计时的具体时间
     */
    private void computeTime() {
        // Subtracts one second and borrows up through minutes, hours and days. For example, 0d 1h
        // 0m 0s becomes 0d 0h 59m 59s.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    // Borrowing past zero days would go negative, so all four fields are clamped
                    // to zero. From 0d 0h 0m 0s the result stays all zero, which lets the handler
                    // detect the end.
                    if (mDay < 0) {
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                    }
                }
            }
        }
    }

    /**
     * A no-arg Handler binds to the Looper of the thread that creates the fragment, the main
     * thread. TimerTask runs on the Timer's background thread, so it posts messages here and the
     * TextViews are only touched on the UI thread.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                //计时器 刷新
                if (msg.what == 1) {
                    computeTime();
                    days_tv.setText(mDay + "");
                    hours_tv.setText(getTv(mHour));
                    minutes_tv.setText(getTv(mMin));
                    seconds_tv.setText(getTv(mSecond));
                    // At zero the timer is cancelled and set to null so that a later startTimer
                    // builds a fresh Timer. Message 2 is then queued one second later.
                    if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                        mTimer.cancel();
                        mTimer = null;

                        timeHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                } else if (msg.what == 2) {
                    ItemGetRequest request = new ItemGetRequest();
                    request.id = mProductId;
                    request.is_type = is_type;
                    request.version = "3";
                    System.out.println("00000000000000000000000000000000000000000000000000000000");
                    apiClient.doItemGet(request, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject response) {
                            try {
                                System.out.println("00000000000000000000000000000000000000000000000000000000");
                                ItemGetResponse mSampleResponse = new ItemGetResponse(response);
                                initUI(mSampleResponse.data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Factory method for creating fragment instance
    public static NewProductDetailsFragment newInstance(String prodcut_Id, String is_type, String params) {
        // Sets the static flag before the fragment exists; onDestroy sets it back.
        PopActivity.gShowNavigationBar = false;
        NewProductDetailsFragment fragment = new NewProductDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PRODCUT_ID, prodcut_Id);
        args.putString(ARG_PRODCUT_IS_TYPE, is_type);
        fragment.setArguments(args);
        return fragment;
    }

    public NewProductDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProductId = getArguments().getString(ARG_PRODCUT_ID);
            is_type = getArguments().getString(ARG_PRODCUT_IS_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against a
        // container.
        myView = inflater.inflate(R.layout.layout_product_details_new_two, null);
        // Fills every bound field; everything below that touches a view depends on this having
        // run.
        ButterKnife.inject(this, myView);
        top_title.setVisibility(View.GONE);

        // The timer and task are created but not scheduled here; only startTimer schedules them,
        // once initUI finds a countdown to show.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        progress = new MyProgressDialog(getActivity(), "请稍后");
        // The dialog stays up until initUI dismisses it, which happens only after the item request
        // succeeds.
        progress.show();
        // Both requests are in flight at once; their callbacks fill separate widgets, so either
        // may finish first.
        getUrlData();
        getCommentUrlData();
        return myView;

    }


    /**
     * 商品详情 添加评论
     */
    private void getCommentUrlData() {
        // Asks for page 1 with 2 comments per page, but only the first comment is shown.
        CommentListRequest request = new CommentListRequest();
        request.item_id = mProductId;
        request.is_type = "";
        request.perPage = 2;
        request.page = 1;
        apiClient.do_ComemntLists(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject response) {
                try {
                    CommentListBean commentListBean = new Gson().fromJson(response.toString(), CommentListBean.class);
                    if (commentListBean.getStatus() == 1) {
                        // pl_num shows the page info's total page count, and hp_tv shows the
                        // degree count followed by a percent sign.
                        pl_num.setText(commentListBean.getData().getPageInfo().getTotalPage() + "");
                        hp_tv.setText("好评度" + commentListBean.getData().getDegreeCount() + "%");
                        // The review block is shown only when the list has an entry and that
                        // entry's img list is non-null, even if it is empty; the image row is then
                        // hidden separately when that list is empty.
                        if (commentListBean.getData().getDateAct() != null && commentListBean.getData().getDateAct().size() != 0 && commentListBean.getData().getDateAct().get(0).getImg() != null) {
                            ll_pl.setVisibility(View.VISIBLE);
                            UILUtil.getInstance().getImage(getActivity(), comment_tv_img, commentListBean.getData().getDateAct().get(0).getHeadimg());
                            comment_tv_name.setText(commentListBean.getData().getDateAct().get(0).getUsername());
                            comment_tv_time.setText(commentListBean.getData().getDateAct().get(0).getCreated_at());
                            comment_tv_content.setText(commentListBean.getData().getDateAct().get(0).getComment());
                            if (commentListBean.getData().getDateAct().get(0).getImg() == null || commentListBean.getData().getDateAct().get(0).getImg().size() == 0) {
                                comment_rv_img.setVisibility(View.GONE);
                            } else {
                                comment_rv_img.setVisibility(View.VISIBLE);
                                List<String> image_list = commentListBean.getData().getDateAct().get(0).getImg();
                                ImageDetailAdapter imageDetailAdapter = new ImageDetailAdapter(getActivity(), image_list);
                                // A horizontal LinearLayoutManager lays the review images out in
                                // one row.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                comment_rv_img.setLayoutManager(linearLayoutManager);
                                comment_rv_img.setAdapter(imageDetailAdapter);
                                final FunctionConfig config = new FunctionConfig();
                                // Wraps the same URLs as LocalMedia so that the preview can page
                                // through all of them; the adapter's click index becomes the
                                // starting position.
                                List<LocalMedia> localMedia = new ArrayList<>();
                                localMedia.clear();
                                for (int j = 0; j < commentListBean.getData().getDateAct().get(0).getImg().size(); j++) {
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(image_list.get(j));
                                    localMedia.add(media);
                                }
                                imageDetailAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                                    @Override
                                    public void onItemClickListener(int i, View view) {
                                        //预览
                                        Intent intent = new Intent();
                                        //预览图片集合
                                        intent.putExtra("previewList", (Serializable) localMedia);
                                        //已经选中的图片
                                        intent.putExtra("previewSelectList", (Serializable) localMedia);
                                        //点击预览的索引
                                        intent.putExtra("position", i);
                                        //是否显示底部栏
                                        intent.putExtra("bottom_preview", true);
                                        //底部栏针对图片数据处理后的config
                                        intent.putExtra("function_config", config);
                                        //是否隐藏底部控件
                                        intent.putExtra("hide_bottom", true);
                                        //是否显示保存按钮
                                        intent.putExtra("save_image", true);
                                        intent.setClass(getActivity(), PicturePreviewActivity.class);
                                        getActivity().startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            ll_pl.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the item with version "3" and hands the parsed data to initUI. Any exception during
     * parsing or initUI is only printed, which leaves the progress dialog up.
     */
    private void getUrlData() {
        ItemGetRequest request = new ItemGetRequest();
        request.id = mProductId;
        request.is_type = is_type;
        request.version = "3";
        apiClient.doItemGet(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject response) {
                try {
                    ItemGetResponse mSampleResponse = new ItemGetResponse(response);
                    initUI(mSampleResponse.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the main thread from the request callback, both on first load and after the
     * countdown refetch. The steps are: button visibility from stock and start time, layout from
     * is_type, image pages, countdown, text fields, recommended list, WebView content and like
     * state, and finally the listeners.
     */
    private void initUI(ItemGetData Items) {
        mItem = Items;
        startTime = mItem.info.startTime;
        // Button choice: when surplus is "0", the buy controls show only if the sale start is
        // still ahead; otherwise blank_btn replaces them and only toasts. Any other surplus value,
        // or an empty one, shows the buy controls.
        if (!TextUtils.isEmpty(mItem.info.surplus) && mItem.info.surplus.equals("0")) {
            long now_time = new Date().getTime();
            System.out.println("查看数据:" + startTime);
            // startTime is in seconds, so it is scaled to milliseconds; for example, "1700000000"
            // is compared as 1700000000000 against the current time.
            if (!TextUtils.isEmpty(startTime) && Long.parseLong(startTime) * 1000L > now_time) {
                rlSize.setVisibility(View.VISIBLE);
                mAddToCart.setVisibility(View.VISIBLE);
                add_to_buy.setVisibility(View.VISIBLE);
                blank_btn.setVisibility(View.GONE);
            } else {
                rlSize.setVisibility(View.GONE);
                mAddToCart.setVisibility(View.GONE);
                add_to_buy.setVisibility(View.GONE);
                blank_btn.setVisibility(View.VISIBLE);
            }
        } else {
            rlSize.setVisibility(View.VISIBLE);
            mAddToCart.setVisibility(View.VISIBLE);
            add_to_buy.setVisibility(View.VISIBLE);
            blank_btn.setVisibility(View.GONE);
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        List<View> listViews = new ArrayList<View>();
        ArrayList<View> indicators = new ArrayList<>();

        // is_type 为 1 时显示秒杀布局
        if (!TextUtils.isEmpty(is_type) && is_type.equals("1")) {
            ll_ms.setVisibility(View.VISIBLE);
            detail_tv_ms.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(is_type) && is_type.equals("2")) {
            ll_ms.setVisibility(View.GONE);
            detail_tv_ms.setVisibility(View.GONE);
        } else {
            ll_ms.setVisibility(View.GONE);
            detail_tv_ms.setVisibility(View.GONE);
            mProductRPrice.setVisibility(View.GONE);
        }

        // Builds one pager page per image. Tapping a page opens the picture preview with every
        // image of the item, starting at that page's index.
        if (Items.info.item_img != null) {
            final FunctionConfig config = new FunctionConfig();
            final List<LocalMedia> localMedia = new ArrayList<>();
            localMedia.clear();
            for (int i = 0; i < Items.info.item_img.size(); i++) {
                View view = inflater.inflate(R.layout.tf_item_pic_centercrop, null);
                ImageView mImageView = (ImageView) view.findViewById(R.id.pic_item);
                UILUtil.getInstance().getImage(getActivity(), mImageView, Items.info.item_img.get(i).img);
                // Sizes each image square, with the window width as the side.
                mImageView.setLayoutParams(Utils.get1to1LayoutParamLinear(getActivity(), Utils.getWindowWidth(getActivity())));
                listViews.add(view);

                LocalMedia media = new LocalMedia();
                media.setPath(Items.info.item_img.get(i).img);
                localMedia.add(media);
                // Copied into a final local so that the click listener captures this page's index
                // rather than the loop variable.
                final int finalI = i;
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //预览
                        Intent intent = new Intent();
                        //预览图片集合
                        intent.putExtra("previewList", (Serializable) localMedia);
                        //已经选中的图片
                        intent.putExtra("previewSelectList", (Serializable) localMedia);
                        //点击预览的索引
                        intent.putExtra("position", finalI);
                        //是否显示底部栏
                        intent.putExtra("bottom_preview", true);
                        //底部栏针对图片数据处理后的config
                        intent.putExtra("function_config", config);
                        //是否隐藏底部控件
                        intent.putExtra("hide_bottom", true);
                        //是否显示保存按钮
                        intent.putExtra("save_image", true);
                        intent.setClass(getActivity(), PicturePreviewActivity.class);
                        startActivity(intent);
                    }
                });
            }
            //设置适配器

            imgSize = Items.info.item_img.size();
            ind_tv.setText("1/" + imgSize);
            // The indicator list is passed in empty, so the page position is shown only through
            // ind_tv.
            mViewPagerAdapter = new ViewPagerAdapter(listViews, indicators);
            mProductImages.setAdapter(mViewPagerAdapter);
            mProductImages.setLayoutParams(Utils.get1to1LayoutParamRela(getActivity(), Utils.getWindowWidth(getActivity())));
        }
        // Hidden by default; it is shown again only for is_type "1" with a non-empty endTime.
        ll_endtime.setVisibility(View.GONE);
        if (mItem.info != null) {
            if (!TextUtils.isEmpty(is_type) && is_type.equals("1") && !TextUtils.isEmpty(mItem.info.endTime)) {
                //限时抢购时间
                long now_time = new Date().getTime();
                // If the sale start is still ahead, count down to the start ("距开抢"); otherwise
                // count down to endTime ("距结束").
                if (!TextUtils.isEmpty(startTime) && Long.parseLong(startTime) * 1000L > now_time) {
                    tv_start.setText("距开抢");
                    ll_endtime.setVisibility(View.VISIBLE);
                    Date curDate = new Date();
                    // Both times are formatted to second-resolution strings and parsed back, so
                    // the difference is whole seconds. The difference is then split into days,
                    // hours, minutes and seconds: for example, diff 90061000 ms gives 1 day, 1
                    // hour, 1 minute and 1 second.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String str = sdf.format(curDate);
                    String time1 = LimitedTimeListFragment.formatData("yyyy-MM-dd HH:mm:ss", Long.parseLong(startTime));
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date1 = format.parse(str);
                        Date date2 = format.parse(time1);
                        long diff = date2.getTime() - date1.getTime();
                        long day = diff / (1000 * 60 * 60 * 24);
                        long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long min = ((diff - day * (1000 * 60 * 60 * 24)) - hour * (1000 * 60 * 60)) / (1000 * 60);
                        long second = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
                        mDay = day;
                        mHour = hour;
                        mMin = min;
                        mSecond = second;
                        // This branch starts the timer without checking the sign of diff, whereas
                        // the endTime branch below checks it.
                        startTimer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tv_start.setText("距结束");
                    ll_endtime.setVisibility(View.VISIBLE);
                    Date curDate = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String str = sdf.format(curDate);
                    String time1 = LimitedTimeListFragment.formatData("yyyy-MM-dd HH:mm:ss", Long.parseLong(mItem.info.endTime));
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date1 = format.parse(str);
                        Date date2 = format.parse(time1);
                        long diff = date2.getTime() - date1.getTime();
                        long day = diff / (1000 * 60 * 60 * 24);
                        long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long min = ((diff - day * (1000 * 60 * 60 * 24)) - hour * (1000 * 60 * 60)) / (1000 * 60);
                        long second = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
                        mDay = day;
                        mHour = hour;
                        mMin = min;
                        mSecond = second;
                        // The countdown runs only while the end is still ahead; otherwise the
                        // countdown row is hidden again.
                        if (diff > 0) {
                            startTimer();
                        } else {
                            ll_endtime.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            mProductName.setText(mItem.info.title);
            mProductPrice.setText(mItem.info.price);
            mProductRPrice.setText("原价￥" + mItem.info.mprice);
            // ORs in the strike-through flag so the other paint flags are kept.
            mProductRPrice.getPaint().setFlags(mProductRPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // 已抢百分比
            if (!TextUtils.isEmpty(mItem.info.sales) && !mItem.info.sales.equals("0")) {
                // Sold share is sales divided by stock times 100, truncated by the int cast; for
                // example, sales "30" and stock "120" give 25. Sales that are empty or "0" take
                // the else branch and show 0%.
                int percent = (int) (Double.parseDouble(mItem.info.sales) / Double.parseDouble(mItem.info.stock) * 100);
                detail_progress_bar_healthy.setProgress(percent);
                detail_limit_tv_tq.setText("已抢" + percent + "%");
            } else {
                detail_progress_bar_healthy.setProgress(0);
                detail_limit_tv_tq.setText("已抢" + "0" + "%");
            }

            mSize.setText("请选择规格");
            mAppraiseNumber.setText(mItem.info.comments + "人评论");
            adapter = new ProductLikeAdapter(getActivity(), Items.like_list);
            mListView.setAdapter(adapter);
            // Each recommended item opens a new details fragment with an empty is_type, so it
            // takes the layout that hides the flash block and the original price.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    NewProductDetailsFragment fragment = NewProductDetailsFragment.newInstance(
                            ((ItemTable) parent.getItemAtPosition(position)).id, "", "");
                    startActivityWithFragment(fragment);
                }
            });

            // The description HTML runs with JavaScript and DOM storage enabled, no cache, and
            // zoom without visible controls.
            WebSettings webSetting = webView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSetting.setDomStorageEnabled(true);
            webSetting.setDefaultTextEncodingName("utf-8");
            webSetting.setUseWideViewPort(false);
            webSetting.setSupportZoom(true);
            webSetting.setDisplayZoomControls(false);
            webSetting.setAllowFileAccess(true);// 设置允许访问文件数据
            webSetting.setBuiltInZoomControls(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setLoadsImagesAutomatically(true);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.setWebViewClient(myWebViewClient);
            webView.setWebChromeClient(myWebChromeClient);
            // Loads the description as inline HTML; the trailing breaks add space after the
            // content at the bottom of the scroll view.
            webView.loadData(mItem.info.info + "<br/><br/><br/>", "text/html; charset=UTF-8", null);

            // is_like is compared directly, so only the exact value "1" counts as liked.
            if (mItem.info.is_like.equals("1")) {
                isLike = true;
            } else {
                isLike = false;
            }

            if (isLike) {
                mIsLike.setImageResource(R.drawable.ic_islike);
                tv_isLike.setText("已收藏");
            } else {
                mIsLike.setImageResource(R.mipmap.ic_unlike);
                tv_isLike.setText("收藏");
            }
        }
        progress.dismiss();
        //轉到上面
        msvProductDetails.scrollTo(0, 0);
        // Runs on every initUI call, including the refetch from timeHandler, after imgSize has
        // been set.
        initListener();
    }


    //开始计时
    private void startTimer() {
        // Rebuilds whichever of the timer and task has been cleared; after the countdown ends,
        // only mTimer is null and the old task is reused.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    timeHandler.sendMessage(message);
                }
            };
        }

        if (mTimer != null && mTimerTask != null) {
            try {
                // 重置 TimerTask 的内部状态，使其可再次调度
                Field field = TimerTask.class.getDeclaredField("state");
                field.setAccessible(true);
                field.set(mTimerTask, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first tick fires immediately and then once every 1000 ms; each tick posts what 1
            // to timeHandler.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // Cancels both the timer and the task and clears them, so that any later startTimer begins
        // from new objects.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void initListener() {

        blank_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDToast.showToast("该活动已经结束了呦");
            }
        });
        // onPageScrolled fires many times during a drag, so the text is rewritten only when the
        // leftmost visible page index changes; for example, moving to index 2 of 5 shows "3/5".
        mProductImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int mLastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mLastPosition != position) {
                    ind_tv.setText(position + 1 + "/" + imgSize);
                    mLastPosition = position;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Fades the top bar in with scroll offset. top 50 gives alpha 255*50/200 = 63, and
        // anything beyond 200 is fully opaque. At top 0 the bar is hidden and the floating back
        // button returns.
        msvProductDetails.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                //两种效果，一种是随着移动，透明度逐渐变深，一种是触碰阈值后逐渐改变

                if (top > 0) {
                    top_title.setVisibility(View.VISIBLE);
                    float alpha;
                    if (top > scrollHeight) {
                        alpha = 255;
                    } else {
                        alpha = 255 * ((float) top / scrollHeight);
                    }
                    //逐渐改变
                    System.out.println(top);
                    System.out.println(alpha);
                    // Alpha goes on the background drawables, so the bar's child views stay opaque
                    // while its background fades.
                    top_title.getBackground().setAlpha((int) alpha);
                    line_bottom_top.getBackground().setAlpha((int) alpha);
                    backbtn.setVisibility(View.GONE);
                } else {
                    top_title.setVisibility(View.GONE);
                    backbtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(MyScrollView scrollView, int scrollState) {

            }

            @Override
            public void onBottomArrived() {
            }
        });
    }

    @SuppressWarnings("deprecation")
    WebViewClient myWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigation from inside the description is loaded into this same WebView.
            view.loadUrl(url);//在当前应用内显示
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // On any SSL error the load is cancelled instead of proceeding.
            handler.cancel();
        }
    };


    /*写一个专门用来加载并显示页面的类WebChromeClient,顾名思义一个是加载，一个是显示*/
    WebChromeClient myWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    };


    // 选择尺寸和数量
    public void RelClick(View view) {
        // Only the rlSize id has a case here; rlPromotion and rlAppraise also route to this method
        // but match no case.
        switch (view.getId()) {
            case R.id.rlSize:
                if (UserController.getInstance().isUserReady()) {
                    // Passes -1 rather than a buy or cart type; the submit callback still routes
                    // on the type it receives.
                    doMainLogic(-1);
                } else {
                    startActivityWithFragment(UserLoginFragment.newInstance(null));
                }
                break;
        }
    }

    /**
     * Converts the item's SKU data into the library's SpecBean through a JSON round trip and opens
     * the spec dialog with the item image, price and stock. On submit, INTENT_TYPE_BUY opens
     * checkout with the chosen combination, and any other type adds to the cart. This method needs
     * mItem to be loaded.
     */
    public void doMainLogic(int Type) {
        Gson gson = new Gson();
        SpecBean specBean = gson.fromJson(mItem.item_sku_new.toJson().toString(), SpecBean.class);
        SpecSelectFragment.showDialog(getActivity(), mItem.info.img, null, mItem.info.price, mItem.info.stock, Type, specBean,
                "该规格已无库存")
                .setShowGoodImgListener(new ShowGoodImgListener() {
                    @Override
                    public void displayImg(ImageView img, String s) {
                        Glide.with(getActivity()).load(s).into(img);
                    }
                })
                .setSubmitSpecCombListener(new SubmitSpecCombListener() {
                    @Override
                    public void onSubmit(int type, SpecBean.SkuListBean selectCombBean, int goodsCount, List<ProductModel.AttributesEntity.AttributeMembersEntity> selectSpec) {
                        if (type == INTENT_TYPE_BUY) {
                            String selectImg = "";
                            // Uses the combination's own image when it has one, and falls back to
                            // the item's main image.
                            if (TextUtils.isEmpty(selectCombBean.getSkuImg())) {
                                selectImg = mItem.info.img;
                            } else {
                                selectImg = selectCombBean.getSkuImg();
                            }
                            CheckoutPayFragment fragment = CheckoutPayFragment.newInstance(mItem.info.id, selectImg, mItem.info.title, selectCombBean.getPrice(), selectCombBean.getSku_name(), selectCombBean.getName(), goodsCount, is_type);
                            startActivityWithFragment(fragment);
                        } else {
                            toAddCart(goodsCount, selectCombBean.getSku_name(), selectCombBean.getPrice());
                        }
                    }
                });
    }

    /**
     * Request code and result code that onActivityResult checks before reading the size extras.
     */
    private static final int REQUEST_TO_ADD_TO_CART = 1;
    /**
     * Buy and cart types passed to doMainLogic; onSubmit checks only for INTENT_TYPE_BUY.
     */
    public static final int INTENT_TYPE_BUY = 2;
    public static final int INTENT_TYPE_ADD_CART = 3;

    /**
     * Sends a single-entry cart add. On success, the count is added to the locally held cart count
     * and the badge is redrawn, with no refetch of the cart; for example, a count of 3 and a
     * quantity of 2 give 5.
     */
    private void toAddCart(int num, String sku_name, String price) {
        CartAddRequest request = new CartAddRequest();
        ArrayList<CartUpdateParamsData> itemList = new ArrayList<>();
        CartUpdateParamsData model = new CartUpdateParamsData();
        model.item_id = mItem.info.id;
        model.nums = num + "";
        model.attr = sku_name;
        model.price = price;
        model.is_type = is_type;

        itemList.add(model);
        request.items = itemList;
        Log.e("qqqqqq", request.toString());
        apiClient.doCartAdd(request,
                new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject response) {
                        ShoppingCartController.getInstance().setCount(ShoppingCartController.getInstance().getCount() + num);
                        ShoppingCartController.getInstance().updateShoppingCartBadge(mShoppingCartBadge2);
                        toast("添加成功！");
                    }

                }
        );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with result code 1 and non-null data, copying the "name" and
        // "size" extras into the spec rows.
        if (requestCode == REQUEST_TO_ADD_TO_CART && resultCode == 1 && data != null) {
            mSize.setText(data.getStringExtra("name"));
            mSizeNumber.setText(data.getStringExtra("size"));
            ShoppingCartController.getInstance().updateShoppingCartBadge(mShoppingCartBadge2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge whenever the fragment returns to the foreground, for example after
        // coming back from the cart.
        ShoppingCartController.getInstance().updateShoppingCartBadge(mShoppingCartBadge2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and then stops the timer, so no further what 1 ticks are
        // scheduled after the views go away.
        ButterKnife.reset(this);
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets back the static flag that newInstance cleared.
        PopActivity.gShowNavigationBar = true;
    }

    //  后退
    public void onBack() {
        // Finishes the whole host activity instead of popping a fragment.
        getActivity().finish();
    }

    // 到购物车
    public void onGoToCart() {
        startActivityWithFragment(CartFragment.newInstance("in_popup_activity"));
    }


    // 加入购物车
    public void onAddToCart(View v) {
        switch (v.getId()) {
            case R.id.add_to_buy:
                if (UserController.getInstance().isUserReady()) {
                    doMainLogic(INTENT_TYPE_BUY);
                } else {
                    startActivityWithFragment(UserLoginFragment.newInstance(null));
                }
                break;
            case R.id.add_to_cart:
                if (UserController.getInstance().isUserReady()) {
                    doMainLogic(INTENT_TYPE_ADD_CART);
                } else {
                    startActivityWithFragment(UserLoginFragment.newInstance(null));
                }
                break;
        }

    }

    // 点击收藏
    public void onLikeClick() {
        // Chooses like or unlike from the current isLike. The icon, text and flag change only in
        // the success callback, so a second tap before the reply sends the same request again.
        if (UserController.getInstance().isUserReady()) {
            if (!isLike) {
                ItemLikeRequest request = new ItemLikeRequest();
                request.item_id = mItem.info.id;
                apiClient.doItemLike(request,
                        new ApiClient.OnSuccessListener() {
                            @Override
                            public void callback(JSONObject response) {
                                isLike = !isLike;
                                mIsLike.setImageResource(R.drawable.ic_islike);
                                tv_isLike.setText("已收藏");
                                toast("收藏成功！");
                            }
                        }
                );
            } else {
                ItemUnlikeRequest request = new ItemUnlikeRequest();
                request.item_id = mItem.info.id;
                apiClient.doItemUnlike(request,
                        new ApiClient.OnSuccessListener() {
                            @Override
                            public void callback(JSONObject response) {
                                isLike = !isLike;
                                tv_isLike.setText("收藏");
                                mIsLike.setImageResource(R.mipmap.ic_unlike);
                                toast("取消收藏成功！");
                            }
                        }
                );
            }
        } else {
            toast("您还没有登陆呦！");
        }
    }

    // 联系客服
    public void onKfClick() {
        if (UserController.getInstance().isUserReady()) {
            // Passes the logged-in user's credentials together with the item's price, title, image
            // and id to the chat screen.
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("username", UserController.getInstance().getUser().username);
            intent.putExtra("password", UserController.getInstance().getUser().password);
            intent.putExtra("price",mItem.info.price);
            intent.putExtra("title",mItem.info.title);
            intent.putExtra("img",mItem.info.img);
            intent.putExtra("mProductId",mProductId);
            startActivity(intent);
        } else {
            startActivityWithFragment(UserLoginFragment.newInstance(null));
        }
    }

    // 分享
    public void onShare() {
        UMengShareHelper helper2 = new UMengShareHelper(getActivity());
        // Shares the item with a title prefixed by "[示例商城]", and with the product id and main
        // image.
        helper2.shareItem("[示例商城]" + mItem.info.title, mItem.info.title, mProductId, mItem.info.img);
    }

    // 点击商品评价更多
    public void commentMore() {
        startActivityWithFragment(CommentListFragment.newInstance(mItem.info.id));
    }


    // 点击商品评价更多
    public void commentMoreAll() {
        startActivityWithFragment(CommentListFragment.newInstance(mItem.info.id));
    }

    /**
     * mListener is only read here and cleared in onDetach.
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Pages are views built in advance. instantiateItem adds the stored view to the pager and
     * returns it as the key, destroyItem removes it, and isViewFromObject matches them by
     * identity.
     */
    static class ViewPagerAdapter extends PagerAdapter {

        List<View> mViews;
        List<View> mIndicators;   // 指示器

        ViewPagerAdapter(List<View> views, List<View> indicators) {
            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            mViews = views == null ? new ArrayList<View>() : views;
            mIndicators = indicators == null ? new ArrayList<View>() : indicators;
        }

        public View getIndicator(int position) {
            return mIndicators.get(position);
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view again each time the pager recreates this position, relying on
            // destroyItem having removed it first.
            View view = mViews.get(position);
            container.addView(view);
            return view;
        }
    }
}
