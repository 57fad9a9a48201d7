/*
 * Serves the shop's browsing data: categories, a paged product search, single product details and
 * the home page content. Every request method sends its parameters through the inherited ajax
 * call, and onSuccess picks a branch by the finished path, parses the matching response type and
 * stores the result in its own field. Only the product search pages; the other results are
 * replaced wholesale on each response. Callers read the getters after a response for that endpoint
 * has been handled.
 */
package com.welnora.app.controller;

import android.content.Context;

import com.welnora.btc.protocol.CATEGORY;
import com.welnora.btc.protocol.FILTER;
import com.welnora.btc.protocol.GOODS;
import com.welnora.btc.protocol.GetHomeDataResponse;
import com.welnora.btc.protocol.HomeData;
import com.welnora.btc.protocol.PAGINATED;
import com.welnora.btc.protocol.PAGINATION;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.SIMPLEGOODS;
import com.welnora.btc.protocol.categoryResponse;
import com.welnora.btc.protocol.goodsRequest;
import com.welnora.btc.protocol.goodsResponse;
import com.welnora.btc.protocol.searchRequest;
import com.welnora.btc.protocol.searchResponse;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.TFrameworkApp;
import com.welnora.tframework.model.BaseModel;
import com.welnora.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchController extends BaseModel {
    public static final int PER_PAGE = 10;

    private static SearchController mInstance;

    /**
     * Each of these holds the last successful result for its endpoint and starts out null.
     */
    private List<CATEGORY> mCategories;
    private List<SIMPLEGOODS> mProducts;
    private GOODS mProduct;
    private HomeData mHomeData;

    /**
     * Paging info of the last product search response, drives getIsFirstPage, getHasMore and the
     * next page number.
     */
    private PAGINATED mLastSearchPagination;

    public List<CATEGORY> getCategoryResult() {
        return mCategories;
    }

    public List<SIMPLEGOODS> getProductResult() {
        return mProducts;
    }

    public GOODS getProductDetailsResult() {
        return mProduct;
    }

    public HomeData getHomeDataResult() {
        return mHomeData;
    }

    public boolean getIsFirstPage() {
        return mLastSearchPagination != null && mLastSearchPagination.page == 1;
    }

    public boolean getHasMore() {
        return mLastSearchPagination != null && mLastSearchPagination.more > 0;
    }

    /**
     * One lazily created instance on the application context, shared by every caller.
     */
    public static SearchController getInstance() {
        if (mInstance == null) {
            mInstance = new SearchController(TFrameworkApp.getInstance());
        }

        return mInstance;
    }

    protected SearchController(Context context) {
        super(context);
    }

    public void getCategory(Context context) {
        mContext = context;

        Map<String, String> params = new HashMap<String, String>();
        // The category endpoint gets an empty JSON array, "[]", as its data.
        params.put("data", new JSONArray().toString());

        ajax("/item_cate/lists", params, true);
    }

    public void getProduct(Context context, FILTER filter) {
        mContext = context;

        // Cleared first so getHasMore stays false until page 1 of the new search arrives, stopping
        // getMoreProduct from continuing the previous search.
        mLastSearchPagination = null;

        searchRequest request = new searchRequest();

        PAGINATION pagination = new PAGINATION();
        pagination.page = 1;
        pagination.count = PER_PAGE;

        request.filter = filter;
        request.pagination = pagination;

        Map<String, String> params = new HashMap<String, String>();
        // A serialisation failure is only logged, and the request is still sent without a data
        // parameter.
        try {
            params.put("data", request.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ajax("/item/lists", params, true);
    }

    public void getMoreProduct(Context context, FILTER filter) {
        // Returns without sending when no search page has loaded or the last one reported no more.
        if (!getHasMore()) {
            return;
        }

        mContext = context;

        searchRequest request = new searchRequest();

        PAGINATION pagination = new PAGINATION();
        pagination.page = mLastSearchPagination.page + 1;
        pagination.count = PER_PAGE;

        // The filter is sent again with each page, so it should match the one given to getProduct.
        request.filter = filter;
        request.pagination = pagination;

        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("data", request.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ajax("/item/lists", params, true);
    }

    public void getProductDetails(Context context, int productId) {
        mContext = context;

        goodsRequest request = new goodsRequest();

        request.goods_id = productId;

        Map<String, String> params = new HashMap<String, String>();
        params.put("data", request.toJson().toString());
        // Product details are requested with the session token as well as the product id.
        params.put("token", SESSION.getInstance().token);

        ajax("/item/get", params, true);
    }

    public void getHomeData(Context context) {
        mContext = context;

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);

        // Home data takes only the token and no data parameter.
        ajax("/index/get", params, false);
    }

    @Override
    protected void onSuccess(String path, JSONObject data, AjaxStatus status) {
        // The branch is chosen by the suffix of the finished request's path.
        if (path.endsWith("/item_cate/lists")) {
            try {
                categoryResponse response = new categoryResponse();

                response.fromJson(data);

                // Categories are not paged, so each response replaces the whole list.
                mCategories = response.data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (path.endsWith("/item/lists")) {
            try {
                searchResponse response = new searchResponse();

                response.fromJson(data);

                mLastSearchPagination = response.paginated;

                // Page 1 empties the product list and later pages append, e.g. pages 1 and 2 of 10
                // give up to 20 products.
                if (mLastSearchPagination.page == 1) {
                    if (mProducts == null) {
                        mProducts = new ArrayList<SIMPLEGOODS>();
                    } else {
                        mProducts.clear();
                    }
                }

                if (response.data != null && response.data.size() > 0) {
                    mProducts.addAll(response.data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (path.endsWith("/item/get")) {
            goodsResponse response = new goodsResponse();

            try {
                response.fromJson(data);

                // Replaces any previously loaded product.
                mProduct = response.data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (path.endsWith("/index/get")) {
            GetHomeDataResponse response = new GetHomeDataResponse();

            response.fromJson(data);

            // The home data is replaced on each successful response.
            mHomeData = response.data;
        }

        super.onSuccess(path, data, status);
    }

    @Override
    protected void onFail(String path,  JSONObject data, AjaxStatus status) {
        // Shows the last response's error message, then passes the failure to the base class.
        ToastView.showMessage(mContext, getLastResponseStatus().getErrorMessage());

        super.onFail(path, data, status);
    }
}
