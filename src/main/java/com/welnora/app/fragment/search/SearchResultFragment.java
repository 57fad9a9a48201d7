/*
 * Shows a two-column product grid for a search that the host Activity's intent launches by
 * keyword, category, category plus type, or VIP flag. onCreateView builds the first
 * ItemListsRequest and sends it with this fragment as listener. callback then fills mlist,
 * attaches endless scrolling and, on the first page, fetches the filter data that initFilterView
 * turns into three drop-down panels. Confirming a panel or picking a sort order builds a new
 * request from mSearchFilter and the drop-down tab texts and reloads it through refreshData.
 * Reaching the end of the grid asks for the next page through mOnScrollListener. mlist is the list
 * the grid adapter shows, so every reload clears it before new items are appended.
 */
package com.welnora.app.fragment.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.adapter.home.HomeSearchRecyclerViewAdapter;
import com.welnora.app.adapter.search.ExpandableAdapter;
import com.welnora.app.adapter.search.SearchResultAdapter;
import com.welnora.app.adapter.searchresult.CateFilterGridViewAdapter;
import com.welnora.app.adapter.searchresult.ConstellationAdapter;
import com.welnora.app.adapter.searchresult.GirdDropDownAdapter;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.CartFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.view.LoadingFooter;
import com.welnora.app.view.RecyclerViewStateUtils;
import com.welnora.app.view.SpacesItemDecoration;
import com.welnora.btc.protocol.FILTER;
import com.welnora.data.ItemFilterData;
import com.welnora.data.Item_filterData;
import com.welnora.data.PageParamsData;
import com.welnora.data.Price_listData;
import com.welnora.external.dropdownmenu.DropDownMenu;
import com.welnora.request.ItemFilterRequest;
import com.welnora.request.ItemListsRequest;
import com.welnora.response.ItemFilterResponse;
import com.welnora.response.ItemListsResponse;
import com.welnora.table.ItemTable;
import com.welnora.table.Item_brandTable;
import com.welnora.table.Item_cateTable;
import com.welnora.table.Item_typeTable;
import com.welnora.tframework.utils.GridViewScrollListener;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.MyProgressDialog;
import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.HeaderSpanSizeLookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the success listener for the first load, onRefresh and next-page loads; refreshData
 * uses its own listener instead.
 */
public class SearchResultFragment extends BaseShikuFragment implements GridViewScrollListener.OnLoadMoreListener, AbsListView.OnScrollListener, ApiClient.OnSuccessListener {

    private OnFragmentInteractionListener mListener;
    private SearchResultAdapter searchResultAdapter;


    private boolean isBrandResetFlag;
    private boolean isCateResetFlag;


    private boolean isSideShow = false;
    View view;
    ExpandableAdapter adapter;
    LinearLayout mShoppingCartBadge;
    DropDownMenu mDropDownMenu;
    /**
     * Tab labels in the same order as popupViews: index 0 is the category panel, 1 the type panel
     * and 2 the sort panel. The request builders and confirm handlers compare tab texts with these
     * default strings to tell whether a filter is active.
     */
    private String[] headers = {"分类", "品种", "排序"};

    /**
     * Shows the launch keyword; filter and sort reloads clear it, and getItemListRequestByKeyword
     * writes the keyword back.
     */
    TextView index_search_edit;

    private ConstellationAdapter constellationAdapter;
    private GirdDropDownAdapter cityAdapter;

    private List<View> popupViews;
    /**
     * Copy of the type grid's selection states, taken on the first tap after a confirm or dismiss,
     * so that tapping the mask can undo that session's taps.
     */
    private int[] oldPosition;
    /**
     * True from the first tap in the type grid until the next confirm or mask tap, so the snapshot
     * in oldPosition is taken once per session.
     */
    private boolean isSave;
    private boolean isInClick;

    /**
     * Category-grid counterparts of isSave, isInClick and oldPosition.
     */
    private boolean isCateSave;
    private boolean isCateInClick;
    private int[] cateOldPosition;


    /**
     * Comma-joined ids of the confirmed types and categories, rebuilt from scratch on each
     * confirm.
     */
    StringBuilder stringBuilderBrand;
    StringBuilder stringBuilderCate;

    private String keyword;

    private CateFilterGridViewAdapter cateFilterGridViewAdapter;

    /**
     * Page size, sent as perPage and used as the divisor when counting loaded pages.
     */
    private static final int REQUEST_COUNT = 50;
    /**
     * Static, so every instance in the process shares it. It is rewritten from the totalPage of
     * each list response that has goods.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Current filter; getItemListRequest copies category_id, type_id, brand_id and sort_order from
     * it into every request it builds.
     */
    private FILTER mSearchFilter;
    private int mSearchBy;
    private String cateId;

    private int mLastOrderBy;
    private boolean mIsAscending;
    LinearLayout no_goods_ll;

    List<TextView> tvGrips;

    HomeSearchRecyclerViewAdapter homeLikeAdapter;
    HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    /**
     * The same list object is handed to homeLikeAdapter, so clearing or appending here changes
     * what the grid shows once notifyDataSetChanged runs.
     */
    ArrayList<ItemTable> mlist;
    /**
     * The grid is built in code rather than taken from the layout, and initFilterView passes it to
     * mDropDownMenu.setDropDownMenu as the menu's content.
     */
    RecyclerView mProducts;

    /**
     * Next-page loads advance this request in place; every filter or sort action replaces it with
     * a new page-1 request.
     */
    ItemListsRequest itemListsRequest;
    ItemFilterRequest itemFilterRequest;
    ItemFilterResponse itemFilterResponse;
    List<Item_cateTable> cateList;
    List<Item_brandTable> brandList;
    List<Price_listData> priceList;
    private MyProgressDialog progressDialog;

    /**
     * Holds the launch category for search_by 1 and the launch type id for search_by 2;
     * initFilterView uses it to preselect a type row.
     */
    private String oldCateId;
    /**
     * Top-level launch category. It stays "" for keyword and VIP launches, which is what the
     * isEmpty checks in the confirm and sort handlers rely on to skip the category fallback.
     */
    private String yiOldCateId = "";

    /**
     * Category rows of the category panel; the category confirm and getCatePosition map grid
     * positions to ids through it.
     */
    public ArrayList<Item_cateTable> cate_list;
    public ArrayList<Item_typeTable> brand_list;

    /**
     * Sort options; a row's key is sent as filter_key and its title is shown on tab 2.
     */
    public ArrayList<Item_filterData> sort_list;

    public ArrayList<Item_filterData> topic_list;

    /**
     * Selection state for each type row, passed to constellationAdapter: 0 means unselected, 1
     * tapped since the last confirm, and 2 confirmed. The ok handler turns each 1 into 2, and
     * tapping a 2 sets it back to 0.
     */
    List<Integer> mPositionList;
    List<Integer> mCatePositionList;
    private String prices = "";

    /**
     * Sent as is_type; it is set only for category launches (search_by 1) and is null otherwise.
     */
    private String is_type ;

    /**
     * List size recorded at the last next-page trigger. callback treats mCurrentCounter /
     * REQUEST_COUNT + 1 == 1 as the first page: 0 or 49 items give 1, 50 items give 2.
     */
    private int mCurrentCounter = 0;
    private boolean isTopicResetFlag = true;
    /**
     * Set only for keyword launches; when both filter tabs return to their defaults, the reload
     * then goes back to the keyword.
     */
    private boolean isSearchKeywordFlag = false;
    private boolean isYiCateFlag = false;
    private boolean isSecondCateFlag = false;
    /**
     * Stays null unless search_by is 3; requests send "" when it is null and "1" otherwise.
     */
    private Integer isVip = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that onCreateView can show it; each reply handler dismisses it only
        // while it is showing.
        progressDialog = new MyProgressDialog(getActivity(), getActivity().getResources().getString(R.string.hold_on));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tf_search_result, container, false);
        ButterKnife.inject(this, view);
        mProducts = new RecyclerView(getContext());
        mProducts.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProducts.addItemDecoration(new SpacesItemDecoration(2));
        mSearchFilter = new FILTER();
        Intent i = getActivity().getIntent();
        Bundle in = i.getExtras();
        // A missing search_by falls back to 0, the keyword case.
        mSearchBy = in.getInt("search_by", 0);
        // search_by: 0 keyword, 1 category, 2 category and type, 3 vip items
        switch (mSearchBy) {
            case 0:
                keyword = i.getStringExtra("keyword");
                this.index_search_edit.setText(keyword);
                isSearchKeywordFlag = true;
                break;
            case 1:
                // Both old ids hold the launch category, so initFilterView preselects it in the
                // category grid and cleared filters fall back to it.
                oldCateId = in.getString("category_id");
                yiOldCateId = in.getString("category_id");
                is_type = in.getString("is_type");
                mSearchFilter.category_id = oldCateId;
                isYiCateFlag = true;
                break;
            case 2:
                // Here oldCateId is the type and yiOldCateId its parent category; isSecondCateFlag
                // lets initFilterView preselect the type row as well as the category row.
                oldCateId = in.getString("category_id");
                yiOldCateId = in.getString("yi_category_id");
                mSearchFilter.type_id = oldCateId;
                mSearchFilter.category_id = yiOldCateId;
                isSecondCateFlag = true;
                break;
            case 3:
                this.isVip = 1;
                break;
        }
        String sortby = i.getStringExtra("sortby");
        // sort_order becomes "default" when Utils.isEmpty accepts sortby and otherwise the passed
        // key; it is sent as filter_key.
        if (Utils.isEmpty(sortby)) {
            mSearchFilter.sort_order = "default";
        } else {
            mSearchFilter.sort_order = sortby;
        }
        mLastOrderBy = R.id.tv_gp1;
        mIsAscending = false;
        mlist = new ArrayList<>();
        homeLikeAdapter = new HomeSearchRecyclerViewAdapter(getActivity(), youLikeClickListener);
        homeLikeAdapter.setList(mlist);
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(homeLikeAdapter);
        mProducts.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // HeaderSpanSizeLookup gets the wrapping adapter and the span count of 2, so header and
        // footer rows can be sized apart from product cells.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mProducts.getAdapter(), layoutManager.getSpanCount()));
        mProducts.setLayoutManager(layoutManager);
        // The first request always asks for page "1" of REQUEST_COUNT items, using the filter
        // taken from the intent.
        itemListsRequest = new ItemListsRequest();
        itemListsRequest.type_id = mSearchFilter.type_id;
        itemListsRequest.cate_id = mSearchFilter.category_id;
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.filter_key = mSearchFilter.sort_order;
        itemListsRequest.keyword = keyword;
        itemListsRequest.is_vip = this.isVip == null ? "" : String.valueOf(this.isVip);
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = String.valueOf(REQUEST_COUNT);
        itemListsRequest.is_type = this.is_type;


        Log.e("qqqqqqqqqq", itemListsRequest.toString());
        // The reply goes to callback, which also dismisses the dialog shown next and fetches the
        // filter panels.
        apiClient.doItemLists(itemListsRequest, this);
        progressDialog.show();
        return view;
    }

    /**
     * Builds the category, type and sort panels from filter data and wires their click handlers.
     * It reads oldCateId, yiOldCateId and the launch flags, so it relies on onCreateView having
     * run first. It records the preselected rows in key and brandKey and labels the tabs with them
     * at the end. Each call replaces the panels' adapters and position lists.
     */
    private void initFilterView(ItemFilterData data) {
        popupViews = new ArrayList<>();
        brand_list = data.type_list;//品种
        if (isYiCateFlag || yiOldCateId.equals("")) {
            cate_list = data.cate_list;//分类
        } else {
            cate_list = data.cate_list;
        }
        topic_list = data.topic_filter_list;//主题
        // The snapshot arrays are sized to the lists so that the confirm and restore loops can
        // copy states back index by index.
        oldPosition = new int[this.brand_list.size()];
        cateOldPosition = new int[this.cate_list.size()];
        mPositionList = new ArrayList<>();
        for (int i = 0; i < data.type_list.size(); i++) {
            // A type row starts as 1 only for a category-and-type launch whose type id equals
            // oldCateId, and brandKey keeps the last such row. Example: with search_by 2 and
            // oldCateId "7", the row whose id is "7" starts selected and labels tab 1.
            if (TextUtils.isEmpty(oldCateId) || !brand_list.get(i).id.equals(oldCateId) || !isSecondCateFlag) {
                mPositionList.add(0);
                oldPosition[i] = 0;
            } else {
                mPositionList.add(1);
                oldPosition[i] = 1;
                brandKey = i;
            }

        }
        mCatePositionList = new ArrayList<>();
        for (int i = 0; i < this.cate_list.size(); i++) {
            // A category row starts as 1 when its id equals yiOldCateId, which covers both
            // category launches; key keeps its index.
            if (TextUtils.isEmpty(yiOldCateId) || !cate_list.get(i).id.equals(yiOldCateId)) {
                mCatePositionList.add(0);
                cateOldPosition[i] = 0;
            } else {
                mCatePositionList.add(1);
                cateOldPosition[i] = 1;
                key = i;
            }

        }
        sort_list = data.sort_list;


        View cate = LayoutInflater.from(getContext()).inflate(R.layout.layout_cate_filter, null);
        GridView mCateFilterGridview = ButterKnife.findById(cate, R.id.cate_filter_gridview);
        //分类
        cateFilterGridViewAdapter = new CateFilterGridViewAdapter(getContext(), this.cate_list, mCatePositionList);
        mCateFilterGridview.setAdapter(cateFilterGridViewAdapter);
        //品种
        View constellation = LayoutInflater.from(getContext()).inflate(R.layout.custom_layout, null);
        GridView mfilterGridViewFilter = ButterKnife.findById(constellation, R.id.constellation);
        constellationAdapter = new ConstellationAdapter(getContext(), this.brand_list, mPositionList);
        mfilterGridViewFilter.setAdapter(constellationAdapter);
        //排序
        View order = LayoutInflater.from(getContext()).inflate(R.layout.search_result_cate_layout, null);
        ListView order_listview = ButterKnife.findById(order, R.id.order_listview);
        cityAdapter = new GirdDropDownAdapter(getContext(), this.sort_list);
        order_listview.setDividerHeight(0);
        order_listview.setAdapter(cityAdapter);

        //分类
        popupViews.add(cate);
        //品种
        popupViews.add(constellation);

        //排序
        popupViews.add(order);
        TextView ok = ButterKnife.findById(constellation, R.id.ok);
        TextView reset = ButterKnife.findById(constellation, R.id.reset);
        TextView cate_ok = ButterKnife.findById(cate, R.id.cate_ok);
        TextView cate_reset = ButterKnife.findById(cate, R.id.cate_reset);
        //品种点击传值
        mfilterGridViewFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first tap since the last confirm or dismiss copies the current states into
                // oldPosition before this tap changes them.
                if (!isSave) {
                    isSave = true;
                    for (int i = 0; i < constellationAdapter.getmPositionList().size(); i++) {
                        oldPosition[i] = constellationAdapter.getmPositionList().get(i);
                    }
                }
                //0:未选中，非0:选中
                if (constellationAdapter.getmPositionList().get(position) != 0) {
                    constellationAdapter.getmPositionList().set(position, 0);
                } else {
                    constellationAdapter.getmPositionList().set(position, 1);
                }
                constellationAdapter.notifyDataSetChanged();
            }
        });
        //品种的确定
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming ends the edit session. Each 1 becomes 2, and every row now at 2 adds
                // its id and its name. Example: states [0,1,2] become [0,2,2], and the ids of rows
                // 1 and 2 are joined.
                isSave = false;
                stringBuilderBrand = new StringBuilder();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mPositionList.size(); i++) {
                    oldPosition[i] = mPositionList.get(i);
                    if (mPositionList.get(i) == 1) {
                        mPositionList.set(i, 2);
                    }
                    if (mPositionList.get(i) == 2) {
                        stringBuilderBrand.append(brand_list.get(i).id + ",");
                        sb.append(brand_list.get(i).name);
                    }
                }
                if (!TextUtils.isEmpty(stringBuilderBrand.toString())) {
                    // Drops the trailing comma, so "3,5," becomes "3,5", which is sent as type_id.
                    String brand_list = stringBuilderBrand.toString().substring(0, stringBuilderBrand.length() - 1);
                    mSearchFilter.type_id = brand_list;
                    // The tab labels are set before getItemListRequest runs because that builder
                    // reads them back to choose the keyword and order_by.
                    mDropDownMenu.setTabText(sb.toString());
                    mDropDownMenu.setTabPositionText(1, sb.toString());
                    itemListsRequest = getItemListRequest();
                    refreshData(itemListsRequest);
                    mDropDownMenu.closeMenu();
                    index_search_edit.setText("");
                } else {
                    // No type was confirmed, so type_id is cleared and tab 1 gets its default
                    // label back.
                    isBrandResetFlag = true;
                    mSearchFilter.type_id = null;
                    mDropDownMenu.setTabText("品种");
                    mDropDownMenu.setTabPositionTextWithout(1, "品种");
                    // When both filter tabs show their defaults, the search returns to how it was
                    // launched: the keyword, or the launch category. With no keyword and no launch
                    // category, as for a VIP launch, nothing reloads and the grid keeps its items.
                    // When the category tab is still set, the remaining filter is reloaded.
                    if (mDropDownMenu.getTabPositionText(1).equals("品种") && mDropDownMenu.getTabPositionText(0).equals("分类")) {
                        if (isSearchKeywordFlag) {
                            itemListsRequest = getItemListRequestByKeyword();

                            refreshData(itemListsRequest);
                        } else {
                            if (!TextUtils.isEmpty(yiOldCateId)) {
                                // category_id is set only while getItemListRequest copies it, then
                                // cleared, so mSearchFilter itself keeps no category filter.
                                mSearchFilter.category_id = yiOldCateId;
                                itemListsRequest = getItemListRequest();
                                refreshData(itemListsRequest);
                                mSearchFilter.category_id = null;
                                index_search_edit.setText("");
                            }
                        }
                    } else {
                        itemListsRequest = getItemListRequest();
                        refreshData(itemListsRequest);
                        index_search_edit.setText("");
                    }
                    mDropDownMenu.closeMenu();
                }
            }
        });
        //品种重置
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the marks in the grid; nothing is sent until ok is pressed,
                // and tapping the mask restores the states saved in oldPosition.
                for (int i = 0; i < constellationAdapter.getmPositionList().size(); i++) {
                    constellationAdapter.getmPositionList().set(i, 0);
                }
                constellationAdapter.notifyDataSetChanged();
            }
        });
        //分类传值
        mCateFilterGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same snapshot scheme as the type grid, kept in cateOldPosition.
                if (!isCateSave) {
                    isCateSave = true;
                    for (int i = 0; i < cateFilterGridViewAdapter.getmPositionList().size(); i++) {
                        cateOldPosition[i] = cateFilterGridViewAdapter.getmPositionList().get(i);
                    }
                }
                //0:未选中，非0:选中
                if (cateFilterGridViewAdapter.getmPositionList().get(position) != 0) {
                    cateFilterGridViewAdapter.getmPositionList().set(position, 0);
                } else {
                    cateFilterGridViewAdapter.getmPositionList().set(position, 1);
                }
                cateFilterGridViewAdapter.notifyDataSetChanged();
            }
        });
        //分类的确定
        cate_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the type confirm for categories: each 1 becomes 2, confirmed ids go to
                // category_id and their names go to tab 0.
                isCateSave = false;
                stringBuilderCate = new StringBuilder();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mCatePositionList.size(); i++) {
                    cateOldPosition[i] = mCatePositionList.get(i);
                    if (mCatePositionList.get(i) == 1) {
                        mCatePositionList.set(i, 2);
                    }
                    if (mCatePositionList.get(i) == 2) {
                        stringBuilderCate.append(cate_list.get(i).id + ",");
                        sb.append(cate_list.get(i).name);
                    }
                }
                if (!TextUtils.isEmpty(stringBuilderCate.toString())) {
                    // Drops the trailing comma, so "12,14," becomes "12,14".
                    String cate_string = stringBuilderCate.toString().substring(0, stringBuilderCate.length() - 1);
                    mSearchFilter.category_id = cate_string;
                    mDropDownMenu.setTabText(sb.toString());
                    mDropDownMenu.setTabPositionText(0, sb.toString());
                    itemListsRequest = getItemListRequest();
                    refreshData(itemListsRequest);
                    mDropDownMenu.closeMenu();
                    index_search_edit.setText("");
                } else {
                    // No category was confirmed: category_id is cleared, and the fallback below is
                    // the same as the type confirm's, with the tabs checked in the other order.
                    isCateResetFlag = true;
                    mSearchFilter.category_id = null;
                    mDropDownMenu.setTabText("分类");
                    mDropDownMenu.setTabPositionTextWithout(0, "分类");
                    if (mDropDownMenu.getTabPositionText(0).equals("分类") && mDropDownMenu.getTabPositionText(1).equals("品种")) {
                        if (isSearchKeywordFlag) {
                            itemListsRequest = getItemListRequestByKeyword();

                            refreshData(itemListsRequest);
                        } else {
                            if (!TextUtils.isEmpty(yiOldCateId)) {
                                mSearchFilter.category_id = yiOldCateId;
                                itemListsRequest = getItemListRequest();
                                refreshData(itemListsRequest);
                                mSearchFilter.category_id = null;
                                index_search_edit.setText("");
                            }
                        }
                    } else {
                        itemListsRequest = getItemListRequest();
                        refreshData(itemListsRequest);
                        index_search_edit.setText("");
                    }
                    mDropDownMenu.closeMenu();
                }
            }
        });
        //分类的重置
        cate_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the type reset, this changes only the grid until cate_ok or the mask is
                // tapped.
                for (int i = 0; i < cateFilterGridViewAdapter.getmPositionList().size(); i++) {
                    cateFilterGridViewAdapter.getmPositionList().set(i, 0);
                }
                cateFilterGridViewAdapter.notifyDataSetChanged();
            }
        });

        order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the list at once and stores sort_list[position].key. Position 0 puts the
                // tab label back to "排序", and other positions show their title. Reloading follows
                // the same rules as the filter confirms, except that a search with neither keyword
                // nor launch category reloads from the current filter.
                cityAdapter.setCheckItem(position);
                // The sort key is stored before any builder runs, since both builders copy
                // sort_order into filter_key.
                mlist.clear();
                mSearchFilter.sort_order = sort_list.get(position).key;
                // The three branches below differ only in the label they set first: position 0
                // restores the default "排序", and any other position shows its sort_list title. The
                // reload rules are the same in each, and each one sends a reload.
                if (position == 0) {
                    mDropDownMenu.setTabText("排序");
                    mDropDownMenu.setTabPositionText(2, "排序");
                    if (mDropDownMenu.getTabPositionText(0).equals("分类") && mDropDownMenu.getTabPositionText(1).equals("品种") && (isSearchKeywordFlag || !TextUtils.isEmpty(yiOldCateId))) {
                        if (isSearchKeywordFlag) {
                            itemListsRequest = getItemListRequestByKeyword();
                            refreshData(itemListsRequest);
                        } else {
                            if (!TextUtils.isEmpty(yiOldCateId)) {
                                mSearchFilter.category_id = yiOldCateId;
                                itemListsRequest = getItemListRequest();
                                refreshData(itemListsRequest);
                                mSearchFilter.category_id = null;
                                index_search_edit.setText("");
                            }
                        }
                    } else {
                        itemListsRequest = getItemListRequest();
                        refreshData(itemListsRequest);
                        index_search_edit.setText("");
                    }
                    mDropDownMenu.closeMenu();
                } else {
                    if (position == 1 || position == 2) {
                        mDropDownMenu.setTabText(sort_list.get(position).title);
                        mDropDownMenu.setTabPositionText(2, sort_list.get(position).title);
                        if (mDropDownMenu.getTabPositionText(0).equals("分类") && mDropDownMenu.getTabPositionText(1).equals("品种") && (isSearchKeywordFlag || !TextUtils.isEmpty(yiOldCateId))) {
                            if (isSearchKeywordFlag) {
                                itemListsRequest = getItemListRequestByKeyword();
                                refreshData(itemListsRequest);
                            } else {
                                if (!TextUtils.isEmpty(yiOldCateId)) {
                                    mSearchFilter.category_id = yiOldCateId;
                                    itemListsRequest = getItemListRequest();
                                    refreshData(itemListsRequest);
                                    mSearchFilter.category_id = null;
                                    index_search_edit.setText("");
                                }
                            }
                        } else {
                            itemListsRequest = getItemListRequest();
                            refreshData(itemListsRequest);
                            index_search_edit.setText("");
                        }
                        mDropDownMenu.closeMenu();
                    } else {
                        mDropDownMenu.setTabText(sort_list.get(position).title);
                        mDropDownMenu.setTabPositionText(2, sort_list.get(position).title);
                        if (mDropDownMenu.getTabPositionText(0).equals("分类") && mDropDownMenu.getTabPositionText(1).equals("品种") && (isSearchKeywordFlag || !TextUtils.isEmpty(yiOldCateId))) {
                            if (isSearchKeywordFlag) {
                                itemListsRequest = getItemListRequestByKeyword();
                                refreshData(itemListsRequest);
                            } else {
                                if (!TextUtils.isEmpty(yiOldCateId)) {
                                    mSearchFilter.category_id = yiOldCateId;
                                    itemListsRequest = getItemListRequest();
                                    refreshData(itemListsRequest);
                                    mSearchFilter.category_id = null;
                                    index_search_edit.setText("");
                                }
                            }
                        } else {
                            itemListsRequest = getItemListRequest();
                            refreshData(itemListsRequest);
                            index_search_edit.setText("");
                        }
                        mDropDownMenu.closeMenu();
                    }
                }
            }
        });
        // Tapping outside the panels dismisses them without confirming. Both grids get back the
        // states saved in oldPosition and cateOldPosition, and the save flags are cleared so that
        // the next tap takes a new snapshot.
        mDropDownMenu.setOnMaskViewClickListener(new DropDownMenu.OnMaskViewClickListener() {
            @Override
            public void onMaskViewClick() {
                Log.e("eeee", "onMaskViewClick: ");
                isSave = false;
                if (!isInClick) {
                    isInClick = false;
                    for (int i = 0; i < constellationAdapter.getmPositionList().size(); i++) {
                        constellationAdapter.getmPositionList().set(i, oldPosition[i]);
                    }
                    constellationAdapter.notifyDataSetChanged();
                }
                isCateSave = false;
                if (!isCateInClick) {
                    isCateInClick = false;
                    for (int i = 0; i < cateFilterGridViewAdapter.getmPositionList().size(); i++) {
                        cateFilterGridViewAdapter.getmPositionList().set(i, cateOldPosition[i]);
                    }
                    cateFilterGridViewAdapter.notifyDataSetChanged();
                }
            }
        });
        // Installs the tabs, the panels and mProducts as the menu content; the preselected labels
        // are applied after that.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, mProducts);
        // key and brandKey are fields that this method does not reset to -1, so a later call in
        // which no row matches keeps the earlier index.
        if (key != -1) {
            mDropDownMenu.setTabPositionText(0, cate_list.get(key).name);
        }
        if (brandKey != -1) {
            mDropDownMenu.setTabPositionText(1, brand_list.get(brandKey).name);
        }
    }

    /**
     * Builds a new page-1 request from mSearchFilter and the tab texts. The keyword is kept only
     * while tab 0 shows its default label, so a confirmed category drops the launch keyword.
     * order_by is "desc" only when tab 2 reads "按价格从高到低" and "asc" for every other label,
     * including the default "排序".
     */
    private ItemListsRequest getItemListRequest() {
        ItemListsRequest itemListsRequest = new ItemListsRequest();
        itemListsRequest.cate_id = mSearchFilter.category_id;
        itemListsRequest.type_id = mSearchFilter.type_id;
        itemListsRequest.pageParams = new PageParamsData();
        if (!mDropDownMenu.getTabPositionText(0).equals("分类")) {
            itemListsRequest.keyword = null;
        } else {
            itemListsRequest.keyword = keyword;
        }
        if (mDropDownMenu.getTabPositionText(1).equals("品种")) {
            itemListsRequest.filter_key = mSearchFilter.sort_order;
        } else {
            itemListsRequest.filter_key = mSearchFilter.sort_order;
        }
        itemListsRequest.brand_id = mSearchFilter.brand_id;
        itemListsRequest.is_vip = this.isVip == null ? "" : String.valueOf(this.isVip);
        itemListsRequest.is_type = this.is_type;
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = String.valueOf(REQUEST_COUNT);
        if (mDropDownMenu.getTabPositionText(2).equals("按价格从高到低")) {
            itemListsRequest.pageParams.order_by = "desc";
        } else {
            itemListsRequest.pageParams.order_by = "asc";
        }
        return itemListsRequest;
    }

    /**
     * Builds a page-1 keyword-only request with cate_id and brand_id set to null. type_id, is_vip
     * and is_type are left unset, so a type filter or the VIP flag does not reach this request. It
     * also writes the keyword back into the search box, which the other reload paths clear.
     */
    private ItemListsRequest getItemListRequestByKeyword() {
        ItemListsRequest itemListsRequest = new ItemListsRequest();
        itemListsRequest.cate_id = null;
        itemListsRequest.brand_id = null;
        itemListsRequest.pageParams = new PageParamsData();
        if (mDropDownMenu.getTabPositionText(1).equals("品种")) {
            itemListsRequest.filter_key = mSearchFilter.sort_order;
        } else {
            itemListsRequest.filter_key = mSearchFilter.sort_order;
        }
        itemListsRequest.keyword = keyword;
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = String.valueOf(REQUEST_COUNT);
        this.index_search_edit.setText(keyword);
        if (mDropDownMenu.getTabPositionText(2).equals("按价格从高到低")) {
            itemListsRequest.pageParams.order_by = "desc";
        } else {
            itemListsRequest.pageParams.order_by = "asc";
        }
        return itemListsRequest;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed each time the fragment resumes, for example after coming
        // back from the cart or a product page.
        ShoppingCartController.getInstance().updateShoppingCartBadge(mShoppingCartBadge);
    }

    /**
     * Reloads page 1 from the current filter. The reply goes to callback, which fetches filter
     * data again while mCurrentCounter is below REQUEST_COUNT.
     */
    @Override
    public void onRefresh() {
        itemListsRequest = getItemListRequest();
        mlist.clear();
        apiClient.doItemLists(itemListsRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view fields that inject bound in onCreateView.
        ButterKnife.reset(this);

    }

    boolean haveNext = false;

    @Override
    public void loadMore(int page, int totalItemsCount) {
        if (haveNext) {
            itemListsRequest.pageParams = new PageParamsData();
            int pageString = Integer.valueOf(itemListsRequest.pageParams.page);
            itemListsRequest.pageParams.page = String.valueOf(pageString + 1);
            apiClient.doItemLists(itemListsRequest, this);
        }
    }

    /**
     * Bound to backbtn; it finishes the whole host activity.
     */
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Bound to a tap on index_search_edit; it opens SearchFragment for a new search.
     */
    public void onSearch() {
        startActivityWithFragment(new SearchFragment());
    }

    /**
     * Opens the cart with the "in_popup_activity" argument.
     */
    public void onGoToCart() {
        startActivityWithFragment(CartFragment.newInstance("in_popup_activity"));
    }

    /**
     * Row indexes of the preselected category and type, or -1 when there is none; initFilterView
     * uses them to label tabs 0 and 1.
     */
    int key = -1;
    int brandKey = -1;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem > 0 && lastItem <= adapter.getListData().size()) {
            if (!isSideShow) {
                isSideShow = true;
            }
        } else if (lastItem > adapter.getListData().size()) {
            if (isSideShow) {
                isSideShow = false;
            }

        }
    }


    /**
     * Handles the replies to the first load, onRefresh and every next-page request.
     */
    @Override
    public void callback(JSONObject response) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ItemListsResponse itemListsResponse = new ItemListsResponse(response);
        Log.e("qqqqq", itemListsResponse.toString());
        // Only an empty reply while mCurrentCounter is below REQUEST_COUNT counts as no results.
        // After a next-page trigger at 50 items, 50 / 50 + 1 is 2, so an empty later page leaves
        // the grid as it was.
        if (itemListsResponse.data != null && itemListsResponse.data.list != null && itemListsResponse.data.list.size() == 0 && mCurrentCounter / REQUEST_COUNT + 1 == 1) {
            no_goods_ll.setVisibility(View.VISIBLE);
            mProducts.setVisibility(View.GONE);
        } else {
            no_goods_ll.setVisibility(View.GONE);
            mProducts.setVisibility(View.VISIBLE);
            // totalPage is read from every response, so a new search or filter replaces it.
            TOTAL_COUNTER = Integer.valueOf(itemListsResponse.data.pageInfo.totalPage);
            // Appends the reply, so next pages extend the list; the reload paths clear it before
            // requesting.
            mlist.addAll(itemListsResponse.data.list);
            mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
            // register the load-more listener only once
            mProducts.removeOnScrollListener(mOnScrollListener);
            mProducts.addOnScrollListener(mOnScrollListener);

            // This is the same first-page test written with the literal 50. Only then are the
            // filter panels fetched and rebuilt; later pages leave them as they are.
            if (mCurrentCounter / 50 + 1 == 1) {
                itemFilterRequest = new ItemFilterRequest();
                // The filter request is sent with no fields set, so its panels do not depend on
                // the current search.
                apiClient.doItemFilter(itemFilterRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject response) {
                        itemFilterResponse = new ItemFilterResponse(response);
                        initFilterView(itemFilterResponse.data);
                    }
                });
            }
        }
    }

    /**
     * Fires near the end of the grid. With 50 items and TOTAL_COUNTER at 3, the pages loaded are
     * (50 + 49) / 50 = 1, which is below 3, so the request moves from page "1" to "2" and its reply
     * is appended through callback. Once the pages loaded reach TOTAL_COUNTER, the footer shows the end.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // mCurrentCounter follows the list size only here, so callback's first-page test uses
            // the count from the last trigger.
            mCurrentCounter = mlist.size();
            if ((mCurrentCounter + REQUEST_COUNT - 1) / REQUEST_COUNT >= TOTAL_COUNTER) {
                //the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mProducts, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mProducts, REQUEST_COUNT, LoadingFooter.State.Loading, null);

                // Advances the shared request in place. Because filter and sort actions replace it
                // with a page-1 request, paging starts again at page 2 after each change.
                if (itemListsRequest != null) {
                    int currPage = Integer.valueOf(itemListsRequest.pageParams.page);
                    itemListsRequest.pageParams.page = String.valueOf(currPage + 1);
                    apiClient.doItemLists(itemListsRequest, SearchResultFragment.this);
                } else {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mProducts, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
                }
            }
        }
    };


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
     * 刷新数据源
     */
    public void refreshData(ItemListsRequest itemListsRequest) {
        // Clears the list and loads page 1 with a separate listener. Any empty reply shows the
        // no-goods view, and neither the scroll listener nor the filter menu is touched.
        // TOTAL_COUNTER is replaced by the reply's totalPage.
        mlist.clear();
        // Replies go to this inner listener rather than callback, so replies to filter and sort
        // reloads never rebuild the filter panels.
        apiClient.doItemLists(itemListsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ItemListsResponse itemListsResponse = new ItemListsResponse(response);
                if (itemListsResponse.data != null && itemListsResponse.data.list != null && itemListsResponse.data.list.size() == 0) {
                    no_goods_ll.setVisibility(View.VISIBLE);
                    mProducts.setVisibility(View.GONE);
                } else {
                    no_goods_ll.setVisibility(View.GONE);
                    mProducts.setVisibility(View.VISIBLE);
                    TOTAL_COUNTER = Integer.valueOf(itemListsResponse.data.pageInfo.totalPage);
                    mlist.addAll(itemListsResponse.data.list);
                    mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Linear search of cate_list that returns the first index whose id equals cateId, or -1. A
     * null cateId matches nothing and returns -1. cate_list is filled by initFilterView.
     */
    public int getCatePosition(String cateId) {
        int position = -1;
        for (int i = 0; i < cate_list.size(); i++) {
            if (cate_list.get(i).id.equals(cateId)) {
                position = i;
                return position;
            }
        }
        return position;
    }

    //商品点击事件
    private View.OnClickListener youLikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NewProductDetailsFragment newProductDetailsFragment = NewProductDetailsFragment.newInstance((String) view.getTag(), "", "");
            startActivityWithFragment(newProductDetailsFragment);
        }
    };

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
