/*
 * Shows the signed-in user's purchased order items as a paged pull-to-refresh list, or an
 * empty-state panel when there are none or no user is ready. onCreateView requests page 1, and
 * onRefresh and onLoadMore reuse the order_itemListsRequest field, either resetting or
 * incrementing its page string. callback appends each page's items into mList, builds the adapter
 * on page 1, and sets haveNext and the load-more toggle from the response's page info. Tapping a
 * row opens the product details for that item.
 */
package com.welnora.app.fragment.favorite;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.buyed.BuyedAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.data.PageParamsData;
import com.welnora.external.view.XListView;
import com.welnora.request.Order_itemListsRequest;
import com.welnora.response.Order_itemListsResponse;
import com.welnora.table.Order_itemTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BuyedFragment extends BaseShikuFragment implements AdapterView.OnItemClickListener
        , ApiClient.OnSuccessListener{
    public static final String SHOW_IN_POPUP = "in_popup_activity";

    private static final String ARG_SHOW_IN = "arg_show_in";


    private String mShowIn;

    // Views below are bound by BuyedFragment$$ViewInjector
    XListView mFavorites;

    LinearLayout mEmptyLayout;
    TextView ll_empty_text;
    TextView ll_empty_subtext;

    private BuyedAdapter mFavoriteAdapter;

    private OnFragmentInteractionListener mListener;
    boolean haveNext = true;

    List<Order_itemTable> mList;
    Order_itemListsRequest order_itemListsRequest;

    /**
     * In popup mode this writes static fields on PopActivity and the base fragment rather than
     * instance state. param1 must be non-null, since equals is called on it.
     */
    public static BuyedFragment newInstance(String param1) {
        if (param1.equals(SHOW_IN_POPUP)){
            PopActivity.gShowNavigationBar = true;
            titleResId = R.string.title_fragment_favorite;
            topRightText = "";
        }
        BuyedFragment fragment = new BuyedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_IN, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public BuyedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShowIn = getArguments().getString(ARG_SHOW_IN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_buyed_with_navbar, container, false);
        ButterKnife.inject(this, view);

        // Without a ready user, no request is sent and mList and the request stay null, so only
        // the empty state is shown.
        if(UserController.getInstance().isUserReady()) {
            order_itemListsRequest = new Order_itemListsRequest();
            mList = new ArrayList<>();
            order_itemListsRequest.pageParams = new PageParamsData();
            order_itemListsRequest.pageParams.perPage = "10";
            order_itemListsRequest.pageParams.page = "1";
            apiClient.doOrder_itemLists(order_itemListsRequest, this);
        }else {
            initUI(false);
        }

        return view;
    }


    /**
     * With have=true this shows the list and enables pull-to-refresh with this fragment as
     * listener, but switches load-more off. Callers that need load-more turn it back on
     * afterwards.
     */
    private void initUI(boolean have){
        if(have){
            mEmptyLayout.setVisibility(View.GONE);
            mFavorites.setVisibility(View.VISIBLE);
            mFavorites.setPullLoadEnable(false);
            mFavorites.setPullRefreshEnable(true);
            mFavorites.setXListViewListener(this);
        }else{
            mEmptyLayout.setVisibility(View.VISIBLE);
            ll_empty_text.setText("您还没有购买的商品");
            ll_empty_subtext.setText("主人快给我挑点宝贝吧");
            mFavorites.setVisibility(View.GONE);
        }


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void callback(JSONObject object) {
        // The response can arrive after the fragment has left its activity; returning early avoids
        // touching detached views.
        if (getActivity() == null)
            return;
        mFavorites.stopLoadMore();
        Order_itemListsResponse order_itemListsResponse = new Order_itemListsResponse(object);
        // A missing or empty list shows the empty state, whatever page was asked for.
        if(order_itemListsResponse.data.list == null
                || order_itemListsResponse.data.list.size() == 0){
            initUI(false);
        } else{
            // Page and total are compared as strings. For example, page "3" of totalPage "3" marks
            // the last page and stops further load-more requests.
            if (order_itemListsResponse.data.pageInfo.totalPage.equals(order_itemListsResponse.data.pageInfo.page)){
                haveNext = false;
                mFavorites.setPullLoadEnable(false);

            } else {
                haveNext = true;
            }

            // Items are appended to mList, the list handed to the adapter on page 1, so later
            // pages only call notifyDataSetChanged.
            mList.addAll(order_itemListsResponse.data.list);
            // 下拉加载 初始化数据
            if ("1".equals(order_itemListsResponse.data.pageInfo.page)){
                mFavoriteAdapter = new BuyedAdapter(getActivity(), mList);
                mFavorites.setRefreshTime();
                mFavorites.stopRefresh();
                mFavorites.setAdapter(mFavoriteAdapter);

                // initUI(true) turns load-more off, so it must run before the check below. With
                // totalPage "2", that check re-enables load-more so page 2 can be fetched.
                initUI(true);
                if (Integer.valueOf(order_itemListsResponse.data.pageInfo.totalPage) > 1){
                    mFavorites.setPullLoadEnable(true);
                }
            } else {
                mFavoriteAdapter.notifyDataSetChanged();
            }


        }

    }


    @Override
    public void onRefresh() {
        order_itemListsRequest = new Order_itemListsRequest();
        order_itemListsRequest.pageParams = new PageParamsData();
        order_itemListsRequest.pageParams.page = "1";
        order_itemListsRequest.pageParams.perPage = "10";
        // Clearing first means the page-1 response repopulates mList from scratch instead of
        // appending to the old rows.
        mList.clear();
        apiClient.doOrder_itemLists(order_itemListsRequest,
                this);

    }

    @Override
    public void onLoadMore() {

        // Increments the page on the retained request, so "1" becomes "2"; the page string must
        // parse as an integer.
        if (haveNext){
            int temp = Integer.valueOf(order_itemListsRequest.pageParams.page);
            temp ++;
            order_itemListsRequest.pageParams.page = String.valueOf(temp);
            apiClient.doOrder_itemLists(order_itemListsRequest,
                    this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // the list's first row is its header
        Order_itemTable favoriteInstance = mList.get(position-1);
        // Opens the tapped item's product details; the two empty strings fill the factory's other
        // arguments.
        startActivityWithFragment(NewProductDetailsFragment.newInstance(favoriteInstance.item_id, "", ""));
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
