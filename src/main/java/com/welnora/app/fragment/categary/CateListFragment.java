/*
 * Shows a paged product list for one category or keyword search, as a two-column grid or a
 * single-column list, with pull-to-refresh, load-more, three sort toggles and a filter popup. Each
 * user action edits fields such as the sort flags, filter values or page, then calls getUrlData.
 * getUrlData copies them into one shared request object and sends it with this fragment as the
 * callback. callback parses the reply into mList and clears it only when page is 1, so refresh,
 * sort, search and filter replace the list while load-more appends. Filter values arrive as an
 * EventBus message, and the view bindings and bus registration live between onCreateView and
 * onDestroyView.
 */
package com.welnora.app.fragment.categary;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.home.CateListNewAdapter;
import com.welnora.app.bean.CateListNewBean;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.bean.PopCateBean;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.app.view.PopCateSel;
import com.welnora.app.view.SpacesItemDecoration;
import com.welnora.request.NewCateListRequest;
import com.welnora.tframework.view.MyProgressDialog;
import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own listener both for API replies and for the refresh view's pull and load events,
 * so every data path ends in callback.
 */
public class CateListFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener,
        CustomRefreshView.OnLoadListener {

    private OnFragmentInteractionListener mListener;
    private MyProgressDialog progress;
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ID = "arg_id";
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_KEY = "arg_key";
    private String nav_id = "";
    private String keyword = "";
    private String is_type = "";
    /**
     * Page size sent with each request. callback also uses it as the threshold for deciding
     * whether more pages may exist.
     */
    private int perPage = 20;
    /**
     * One-based page number: 1 means the next reply replaces the list, and higher values append to
     * it.
     */
    private int page = 1;
    /**
     * Sort flags travel as strings, with "0" meaning off. Sales and price cycle 0, 1, 2, while
     * time only toggles between 0 and 1. The three are independent, so one request can carry more
     * than one non-zero flag.
     */
    private String sort_time = "0";
    private String sort_sales = "0";
    private String sort_price = "0";
    /**
     * Filter values stay empty until getRefreshBjSuccess fills them, and they persist across later
     * sorts and searches.
     */
    private String brand = "";
    private String ids = "";
    private String country_id = "";
    /**
     * Kept as a field so setMyAdapter can remove it in list mode and add it again in grid mode.
     */
    private SpacesItemDecoration spacesItemDecoration;
    private String maxPrice = "";
    private String minPrice = "";

    private CateListNewAdapter mCateListNewAdapter;
    ImageView mCateIvSearch;
    ImageView iv_back_a;
    EditText mCateEtSearch;
    ImageView mCateIvMsg;
    LinearLayout mCateLlRs;
    CustomRefreshView comment_list;
    LinearLayout ll_xl;
    TextView tv_xl;
    ImageView iv_xl;
    LinearLayout ll_jg;
    TextView tv_jg;
    ImageView iv_jg;
    LinearLayout ll_time;
    TextView tv_time;
    ImageView iv_time;
    TextView tv_sx;
    LinearLayout ll_sx;

    /**
     * One backing list shared by every adapter built here, so switching layout keeps the loaded
     * items without a new request.
     */
    List<CateListNewBean.DataBean.ItemBean> mList;
    /**
     * 1网格，2列表
     */
    private int flag = 1;
    NewCateListRequest mNewCateListRequest;

    /**
     * Merely building the fragment clears the static navigation-bar flag on PopActivity, before
     * the fragment is attached.
     */
    public static CateListFragment newInstance(String id, String type, String key) {
        PopActivity.gShowNavigationBar = false;
        CateListFragment fragment = new CateListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_TYPE, type);
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            nav_id = getArguments().getString(ARG_ID);
            is_type = getArguments().getString(ARG_TYPE);
            keyword = getArguments().getString(ARG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_cate_list, container, false);
        ButterKnife.inject(this, view);
        // Guarded because EventBus rejects a second register of the same instance, which a
        // re-created view would attempt. The matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getUrlData reads the search box, not the keyword field, so the initial keyword takes
        // effect only by being placed here.
        mCateEtSearch.setText("" + keyword);
        // Type "1" hides the filter row. Any other value, including empty or null, shows it.
        if (!TextUtils.isEmpty(is_type) && is_type.equals("1")) {
            ll_sx.setVisibility(View.GONE);
        } else {
            ll_sx.setVisibility(View.VISIBLE);
        }
        // initData sends the first request, so it must run after inject has set mCateEtSearch and
        // comment_list.
        initData();
        return view;
    }

    private void initData() {
        progress = new MyProgressDialog(getActivity(), "请稍后");
        mNewCateListRequest = new NewCateListRequest();

        mList = new ArrayList<>();

        // The last argument is the layout type; 1 matches the starting value of flag, the grid.
        mCateListNewAdapter = new CateListNewAdapter(getContext(), mList, 1);

        comment_list.setOnLoadListener(this);
        comment_list.setRefreshing(false);
        final RecyclerView recyclerView = comment_list.getRecyclerView();
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_Main4));
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // Rows whose view type is 256 take both columns. Every other item takes one column, giving
        // two products per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 底部视图占满整行
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemViewType(position) == 256) {
                    return manager.getSpanCount();
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        spacesItemDecoration = new SpacesItemDecoration(5);
        recyclerView.addItemDecoration(spacesItemDecoration);
        // Pull-to-refresh is allowed only while the first attached child's top is at or below the
        // list top. For example, a first child at top -12 after a scroll disables refresh, while
        // top 0 or an empty list leaves it on. The check runs only when the scroll state changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (comment_list != null) {
                    View firstView = recyclerView.getChildAt(0);
                    int top = 0;
                    if (firstView != null && recyclerView.getChildCount() != 0) {
                        top = firstView.getTop();
                    }
                    if (top < 0) {
                        comment_list.setRefreshEnable(false);
                    } else {
                        comment_list.setRefreshEnable(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        comment_list.setEmptyView("暂无数据");
        comment_list.setAdapter(mCateListNewAdapter);

        // Shown here and dismissed at the end of callback.
        progress.show();
        page = 1;
        getUrlData();

        initListener();
    }

    private void initListener() {
        // The search runs only for non-empty text. The action is still consumed for an empty box,
        // so the keyboard's search key has no other effect.
        mCateEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An Enter key calls this on key down and again on key up; only key down searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (!TextUtils.isEmpty(mCateEtSearch.getText().toString())) {
                        page = 1;
                        getUrlData();
                    }
                    return true;
                }
                return false;
            }
        });
        // Each tap moves sales sorting 0 → 1 → 2 → 0, updates the arrow and label to match, and
        // reloads from page 1. The other sort flags keep their values.
        ll_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sort_sales.equals("0")) {
                    sort_sales = "1";
                    iv_xl.setImageResource(R.mipmap.new_up);
                    tv_xl.setText("由高到低");
                } else if (sort_sales.equals("1")) {
                    sort_sales = "2";
                    iv_xl.setImageResource(R.mipmap.new_down);
                    tv_xl.setText("由低到高");
                } else {
                    sort_sales = "0";
                    iv_xl.setImageResource(R.mipmap.new_z);
                    tv_xl.setText("销量");
                }
                page = 1;
                getUrlData();
            }
        });
        // Price follows the same three-step cycle as sales, with its own icon and label.
        ll_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sort_price.equals("0")) {
                    sort_price = "1";
                    iv_jg.setImageResource(R.mipmap.new_up);
                    tv_jg.setText("由高到低");
                } else if (sort_price.equals("1")) {
                    sort_price = "2";
                    iv_jg.setImageResource(R.mipmap.new_down);
                    tv_jg.setText("由低到高");
                } else {
                    sort_price = "0";
                    iv_jg.setImageResource(R.mipmap.new_z);
                    tv_jg.setText("价格");
                }
                page = 1;
                getUrlData();
            }
        });
        // Time sorting has only two states, so two taps turn it off again.
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sort_time.equals("0")) {
                    sort_time = "1";
                    iv_time.setImageResource(R.mipmap.new_up);
                    tv_time.setText("最新发布");
                } else {
                    sort_time = "0";
                    iv_time.setImageResource(R.mipmap.new_z);
                    tv_time.setText("时间");
                }

                page = 1;
                getUrlData();
            }
        });
    }

    /**
     * Every field is rewritten on each call because the same request object is reused for each
     * request.
     */
    private void getUrlData() {
        mNewCateListRequest.nav_id = nav_id;
        mNewCateListRequest.sort_time = sort_time;
        mNewCateListRequest.sort_price = sort_price;
        mNewCateListRequest.sort_sales = sort_sales;
        mNewCateListRequest.brand = brand;
        mNewCateListRequest.ids = ids;
        mNewCateListRequest.is_type = is_type;
        mNewCateListRequest.country_id = country_id;
        // The keyword comes live from the search box, so text that was typed but not submitted
        // still goes out with a sort or page request.
        mNewCateListRequest.keyword = mCateEtSearch.getText().toString();
        mNewCateListRequest.minPrice = minPrice;
        mNewCateListRequest.maxPrice = maxPrice;
        mNewCateListRequest.perPage = perPage;
        mNewCateListRequest.page = page;
        Log.e("qqqqqwww", "" + mNewCateListRequest.toString());
        // The reply comes back to this fragment's callback.
        apiClient.dogetSeckill(mNewCateListRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset nulls every bound view, which is why delayed work checks comment_list before using
        // it.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards to mListener and does nothing while it is null; onDetach sets it to null.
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

    /**
     * Receives clicks from the six views wired by the injector. Ids without a case, such as the
     * search icon, do nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sx:
                getShaiXuanUrl();
                break;
            case R.id.iv_back_a:
                getActivity().finish();
                break;
            // Flips flag between 1 and 2, swaps the icon, then rebuilds the adapter for the new
            // layout.
            case R.id.cate_iv_msg://网格/列表切换
                if (flag == 1) {
                    mCateIvMsg.setImageResource(R.mipmap.cate_z);
                    flag = 2;
                } else {
                    mCateIvMsg.setImageResource(R.mipmap.cate_w);
                    flag = 1;
                }
                setMyAdapter(flag);
                break;
        }
    }

    /**
     * 筛选列表接口
     */
    private void getShaiXuanUrl() {
        // Brand data is fetched fresh, with an empty argument, each time the filter text is
        // tapped, and the popup is built from the parsed data.
        apiClient.dogetitem_brand("", new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject response) {
                Gson gson = new Gson();
                PopCateBean mPopCateBean = gson.fromJson(response.toString(), PopCateBean.class);
                // Dims the window to half opacity before the popup appears.
                darkenBackground(0.5f);
                PopCateSel pop = new PopCateSel(getActivity(), mPopCateBean.getData());
                // A new, unattached copy of this layout is inflated only to serve as the anchor
                // view. The popup sits at the right edge, offset 500 pixels down.
                View rootview = getLayoutInflater().inflate(R.layout.layout_cate_list, null);
                pop.showAtLocation(rootview, Gravity.RIGHT, 0, 500);
            }
        });
    }

    /**
     * 设置灯暗
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the whole activity window's alpha to the given value, for example 0.5 for half, and
        // adds FLAG_DIM_BEHIND before applying the attributes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Builds a new adapter over the same mList: type 1 gives a two-column grid with spacing, and
     * any other value gives a single-column list without it. It then re-attaches the load
     * listener, empty text and item click handler. Items are kept, so no request is made.
     */
    public void setMyAdapter(int type) {
        if (type == 1) {
            mCateListNewAdapter = new CateListNewAdapter(getContext(), mList, type);
            comment_list.setOnLoadListener(this);
            comment_list.setRefreshing(false);
            final RecyclerView recyclerView = comment_list.getRecyclerView();
            recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_Main4));
            final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Same rule as in initData: view type 256 spans both columns.
                    if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemViewType(position) == 256) {
                        return manager.getSpanCount();
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(manager);
            // Restores the spacing that list mode removes.
            recyclerView.addItemDecoration(spacesItemDecoration);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (comment_list != null) {
                        View firstView = recyclerView.getChildAt(0);
                        int top = 0;
                        if (firstView != null && recyclerView.getChildCount() != 0) {
                            top = firstView.getTop();
                        }
                        if (top < 0) {
                            comment_list.setRefreshEnable(false);
                        } else {
                            comment_list.setRefreshEnable(true);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            comment_list.setEmptyView("暂无数据");
            comment_list.setAdapter(mCateListNewAdapter);
            // A tap opens product details for the item at that position in mList, which the
            // adapter shows in the same order.
            mCateListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    Log.e("aaaaaaa", mList.get(position).getItem_id() + "ppp");
                    NewProductDetailsFragment mNewProductDetailsFragment = NewProductDetailsFragment.newInstance(mList.get(position).getItem_id(), "", "");
                    startActivityWithFragment(mNewProductDetailsFragment);
                }
            });
        } else {
            mCateListNewAdapter = new CateListNewAdapter(getContext(), mList, type);
            comment_list.setOnLoadListener(this);
            comment_list.setRefreshing(false);
            final RecyclerView recyclerView = comment_list.getRecyclerView();
            recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_Main4));
            final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(manager);
            // Spacing is grid-only, so it comes off when switching to the list.
            recyclerView.removeItemDecoration(spacesItemDecoration);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (comment_list != null) {
                        View firstView = recyclerView.getChildAt(0);
                        int top = 0;
                        if (firstView != null && recyclerView.getChildCount() != 0) {
                            top = firstView.getTop();
                        }
                        if (top < 0) {
                            comment_list.setRefreshEnable(false);
                        } else {
                            comment_list.setRefreshEnable(true);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            comment_list.setEmptyView("暂无数据");
            comment_list.setAdapter(mCateListNewAdapter);
            mCateListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    NewProductDetailsFragment mNewProductDetailsFragment = NewProductDetailsFragment.newInstance(mList.get(position).getItem_id(), "", "");
                    startActivityWithFragment(mNewProductDetailsFragment);
                }
            });
        }
    }

    /**
     * A reply is dropped when the fragment has no activity, for example when it lands after the
     * user has left.
     */
    @Override
    public void callback(JSONObject response) {
        Log.e("qqqqq", "" + response.toString());
        if (getActivity() == null) {
            return;
        }
        Gson gson = new Gson();
        CateListNewBean mCateListNewBean = gson.fromJson(response.toString(), CateListNewBean.class);
        // Only a status of 1 with a non-null item array changes the list. Any other reply leaves
        // the list as it is, but the progress dialog is still dismissed below.
        if (mCateListNewBean.getStatus() == 1 && mCateListNewBean.getData().getItem() != null) {
            // Page 1 replaces the list and later pages append, so refresh, sort, filter and
            // load-more all share this one path.
            if (page == 1) {
                mList.clear();
            }
            if (mCateListNewBean.getData().getItem() != null && mCateListNewBean.getData().getItem().size() != 0) {
                mList.addAll(mCateListNewBean.getData().getItem());
            }

            if (mCateListNewBean.getData().getItem() != null) {
                // A short page means the end. With perPage 20, a reply of 13 items turns load-more
                // off, while exactly 20 keeps it on even if nothing follows.
                if (mCateListNewBean.getData().getItem().size() < perPage) {
                    comment_list.setLoadMoreEnable(false);
                } else {
                    comment_list.setLoadMoreEnable(true);
                }
            } else {
                comment_list.setLoadMoreEnable(true);
            }
            mCateListNewAdapter.notifyDataSetChanged();
            // The click handler is set again after each reply so it reaches whichever adapter is
            // current.
            mCateListNewAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    Log.e("aaaaaaa", mList.get(position).getItem_id() + "ppp");
                    NewProductDetailsFragment mNewProductDetailsFragment = NewProductDetailsFragment.newInstance(mList.get(position).getItem_id(), "", "");
                    startActivityWithFragment(mNewProductDetailsFragment);
                }
            });
        }
        progress.dismiss();
    }

    /**
     * Sticky, main-thread subscriber. An event with msg "evaluate_sel" carries brand, ids, country
     * and the min and max price in msg1 to msg5. These replace the old filter, and the list
     * reloads from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRefreshBjSuccess(EventMsg mEventMsg) {
        if (!TextUtils.isEmpty(mEventMsg.getMsg()) && mEventMsg.getMsg().equals("evaluate_sel")) {
            progress.show();
            brand = mEventMsg.getMsg1();
            ids = mEventMsg.getMsg2();
            country_id = mEventMsg.getMsg3();
            minPrice = mEventMsg.getMsg4();
            maxPrice = mEventMsg.getMsg5();
            page = 1;
            getUrlData();
        }
    }

    /**
     * complete runs right after the request is sent, so the refresh spinner stops before the new
     * data arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getUrlData();
        comment_list.complete();
    }


    /**
     * Waits one second on a Handler tied to the calling thread's looper before asking for the next
     * page. The null check covers a view destroyed during that delay, since reset nulls
     * comment_list.
     */
    @Override
    public void onLoadMore() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (comment_list == null) {
                    return;
                }
                // page goes up before the request, so callback appends rather than replaces.
                page++;
                getUrlData();
                comment_list.complete();
            }
        }, 1000);
    }

    /**
     * Implemented by activities that contain this fragment to receive
     * interaction events from it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
