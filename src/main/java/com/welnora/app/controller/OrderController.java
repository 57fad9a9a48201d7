/*
 * Loads the user's orders page by page and keeps two parallel results: the raw orders, and a flat
 * row list for display. In the row list each order becomes a header row, one row per goods entry
 * and a footer row. Close, confirm and pay requests go through the same inherited ajax call with
 * the session token and JSON "data" parameter. onSuccess rebuilds both lists on page 1 and appends
 * to both on later pages, and order statuses map between server codes and display labels through
 * OrderStatus.
 */
package com.welnora.app.controller;

import android.content.Context;

import com.welnora.btc.protocol.GOODORDER;
import com.welnora.btc.protocol.ORDER_GOODS_LIST;
import com.welnora.btc.protocol.PAGINATED;
import com.welnora.btc.protocol.PAGINATION;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.ordercancelRequest;
import com.welnora.btc.protocol.orderconfirmReceivedRequest;
import com.welnora.btc.protocol.orderlistRequest;
import com.welnora.btc.protocol.orderlistResponse;
import com.welnora.btc.protocol.orderpayRequest;
import com.welnora.btc.protocol.orderpayResponse;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.TFrameworkApp;
import com.welnora.tframework.model.BaseModel;
import com.welnora.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderController extends BaseModel {
    public static final int PER_PAGE = 10;

    /**
     * Row kinds of the flattened order list; getValue gives 0, 1 or 2, one int per kind.
     */
    public enum ItemType {
        HEADER(0),
        ITEM(1),
        FOOTER(2);

        private int mIntValue;

        ItemType(int intValue) {
            this.mIntValue = intValue;
        }

        public int getValue() {
            return mIntValue;
        }
    }

    /**
     * One display row: its kind, the order it belongs to, and for ITEM rows the goods entry in
     * mTag; HEADER and FOOTER rows leave mTag null.
     */
    public static class OrderListViewItem {
        public ItemType mItemType;
        public GOODORDER mOrder;
        public Object mTag;

        OrderListViewItem(ItemType itemType, GOODORDER order) {
            this(itemType, order, null);
        }

        OrderListViewItem(ItemType itemType, GOODORDER order, Object tag) {
            mItemType = itemType;
            mOrder = order;
            mTag = tag;
        }
    }

    /**
     * Server status codes paired with a display label; ALL has an empty code.
     */
    public enum OrderStatus {
        ALL("", "全部订单"),
        UNPAID("0", "未付款"),
        PAID("1", "已付款"),
        EXPRESSED("2", "已发货"),
        SURED("3", "已交易"),
        COMMENTED("4", "已评价"),
        COMPLETED("5", "已交易"),
        REFUND("8", "已退款"),
        CANCELED("9", "已取消");

        private String mStatusString;
        private String mStatusDescription;

        OrderStatus(String statusString, String description) {
            this.mStatusString = statusString;
            this.mStatusDescription = description;
        }

        public String getStringValue() {
            return mStatusString;
        }

        public String getDescription() {
            return mStatusDescription;
        }

        /**
         * Scans values in declaration order and returns the first whose code equals the argument,
         * e.g. "9" gives CANCELED while "7" or "" gives ALL. The argument must not be null, since
         * equals is called on it.
         */
        public static OrderStatus mapStringToValue(final String statusString) {
            for (OrderStatus status : OrderStatus.values()) {
                if (statusString.equals(status.getStringValue())) {
                    return status;
                }
            }

            return ALL;
        }
    }

    private static OrderController mInstance;

    private List<GOODORDER> mOrders;
    /**
     * Rows derived from mOrders: each order contributes a HEADER, one ITEM per goods entry, then a
     * FOOTER.
     */
    private List<OrderListViewItem> mOrderListViewData;

    /**
     * Page info of the most recent list response; null until one arrives, keeping both paging
     * flags false.
     */
    private PAGINATED mLastSearchPagination;

    public List<GOODORDER> getOrderResult() {
        return mOrders;
    }

    public List<OrderListViewItem> getOrderListViewData() {
        return mOrderListViewData;
    }

    public boolean getIsFirstPage() {
        return mLastSearchPagination != null && mLastSearchPagination.page == 1;
    }

    public boolean getHasMore() {
        return mLastSearchPagination != null && mLastSearchPagination.more > 0;
    }

    /**
     * Created lazily with the application context and shared, so loaded orders persist across
     * screens.
     */
    public static OrderController getInstance() {
        if (mInstance == null) {
            mInstance = new OrderController(TFrameworkApp.getInstance());
        }

        return mInstance;
    }

    protected OrderController(Context context) {
        super(context);
    }

    public void getOrder(Context context, String statusId) {
        // Kept so onFail can show its toast; each request replaces it.
        mContext = context;

        orderlistRequest request = new orderlistRequest();

        PAGINATION pagination = new PAGINATION();
        pagination.page = 1;
        pagination.count = PER_PAGE;

        request.pagination = pagination;
        // The caller's status code is sent as the list type.
        request.type = statusId;

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/order/lists", params, true);
    }

    public void getMoreOrder(Context context, String statusId) {
        // Does nothing until a list response has reported more pages.
        if (!getHasMore()) {
            return;
        }

        mContext = context;

        orderlistRequest request = new orderlistRequest();

        PAGINATION pagination = new PAGINATION();
        pagination.page = mLastSearchPagination.page + 1;
        pagination.count = PER_PAGE;

        request.pagination = pagination;
        // Only the page number carries over from the last response, so the same status as in
        // getOrder should be passed to stay on one list.
        request.type = statusId;

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/order/lists", params, true);
    }

    public void close(Context context, int orderId) {
        mContext = context;

        ordercancelRequest request = new ordercancelRequest();

        request.order_id = orderId;

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        // onSuccess has no branch for this path or the confirm path, so only the base class
        // handles their responses.
        ajax("/order/orderClose", params, false);
    }

    public void confirm(Context context, int orderId) {
        mContext = context;

        orderconfirmReceivedRequest request = new orderconfirmReceivedRequest();

        request.order_id = orderId;

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/order/orderConfirm", params, false);
    }

    public void payWith(Context context, int orderId, int payWith) {
        mContext = context;

        orderpayRequest request = new orderpayRequest();

        request.order_id = orderId;
        // The payment method is sent as the caller's int unchanged.
        request.pay_with = payWith;

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/order/pay", params, true);
    }

    @Override
    protected void onSuccess(String path, JSONObject data, AjaxStatus status) {
        if (path.endsWith("/order/lists")) {
            orderlistResponse response = new orderlistResponse();

            try {
                response.fromJson(data);

                mLastSearchPagination = response.paginated;

                // Page 1 clears both lists together so rows never point at orders from an earlier
                // load.
                if (mLastSearchPagination.page == 1) {
                    if (mOrders == null) {
                        mOrders = new ArrayList<GOODORDER>();
                    } else {
                        mOrders.clear();
                    }

                    if (mOrderListViewData == null) {
                        mOrderListViewData = new ArrayList<OrderListViewItem>();
                    } else {
                        mOrderListViewData.clear();
                    }
                }

                if (response.data != null && response.data.size() > 0) {
                    mOrders.addAll(response.data);

                    // Each new order expands into 2 + goods rows, e.g. two orders with 3 and 1
                    // goods add 5 + 3 = 8 rows in order.
                    for (GOODORDER order : response.data) {
                        mOrderListViewData.add(new OrderListViewItem(ItemType.HEADER, order));

                        for (ORDER_GOODS_LIST orderGoods : order.goods_list) {
                            mOrderListViewData.add(new OrderListViewItem(ItemType.ITEM, order, orderGoods));
                        }

                        mOrderListViewData.add(new OrderListViewItem(ItemType.FOOTER, order));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (path.endsWith("/order/pay")) {
            orderpayResponse response = new orderpayResponse();

            try {
                response.fromJson(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        super.onSuccess(path, data, status);
    }

    @Override
    protected void onFail(String path,  JSONObject data, AjaxStatus status) {
        // Shows the error message, then lets the base class handle the failure as well.
        ToastView.showMessage(mContext, getLastResponseStatus().getErrorMessage());

        super.onFail(path, data, status);
    }
}
