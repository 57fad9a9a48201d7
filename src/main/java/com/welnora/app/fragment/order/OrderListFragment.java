/*
 * Shows the signed-in user's orders in a pull-to-refresh list, filtered by five status tabs, and
 * routes per-order actions to detail, payment, tracking, review and refund screens. The status
 * comes in through the arguments and is read in onCreate. onCreateView binds the views, registers
 * for EventBus events and loads page 1 through getUrlData. callback appends each page to the
 * shared OrderSwitcher singleton, whose view-data list backs the adapter directly. Close, delete
 * and confirm-receipt actions first show a confirmation dialog and then send a request.
 * orderListsRequest is kept so onLoadMore can ask for the next page with the same status.
 */
package com.welnora.app.fragment.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.order.OrderListAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.payment.PaymentFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.btc.protocol.OrderSwitcher;
import com.welnora.data.PageParamsData;
import com.welnora.external.view.XListView;
import com.welnora.request.OrderDeleteRequest;
import com.welnora.request.OrderListsRequest;
import com.welnora.request.OrderOrderCloseRequest;
import com.welnora.request.OrderOrderConfirmRequest;
import com.welnora.response.OrderListsResponse;
import com.welnora.table.OrderTable;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderListFragment extends BaseShikuFragment implements OrderListAdapter.OnOrderActionListener,
        ApiClient.OnSuccessListener {
    /**
     * Bundle key under which newInstance stores the status filter.
     */
    private static final String ARG_ORDER_STATUS = "arg_order_status";

    /**
     * Filled by OrderListFragment$$ViewInjector in onCreateView and set back to null in
     * onDestroyView.
     */
    XListView mOrders;
    LinearLayout mEmptyLayout;
    TextView mEmptyText;
    TextView mEmptySubtext;
    List<TextView> mOrderStatusViews;
    List<View> mOrderStatusViewIndicators;

    /**
     * Status filter sent to the server: "", "is_no", "is_pay", "is_express" or "is_evaluated". It
     * must be non-null before initUI runs, because a switch on a null String throws.
     */
    private String status;
    private OnFragmentInteractionListener mListener;
    private OrderListAdapter mOrderListAdapter;
    /**
     * Shared OrderSwitcher singleton, fetched in getUrlData. Its mOrders holds the raw orders and
     * its mOrderListViewData holds the rows the adapter shows.
     */
    private OrderSwitcher swtichs;
    /**
     * Request reused across pages, so callback can check its page and onLoadMore can increment it.
     */
    private OrderListsRequest orderListsRequest;
    OrderListsResponse response;
    /**
     * Starts true and is updated from pageInfo in callback. It gates onLoadMore.
     */
    boolean haveNext=true;

    /**
     * Sets static state the hosting activity reads (navigation bar, title, top-right text) before
     * it creates the fragment with the status in its arguments.
     */
    public static OrderListFragment newInstance(String status) {
        PopActivity.gShowNavigationBar = true;
        BackHandledFragment.titleResId = R.string.title_fragment_order_list;
        BackHandledFragment.topRightText = "";
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString(ARG_ORDER_STATUS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_orderlist, container, false);
        ButterKnife.inject(this, myView);
        // Guarded because onCreateView can run again for the same instance. onDestroyView
        // unregisters.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mEmptyText.setText("您还没有订单");
        mEmptySubtext.setText("主人快给我挑点宝贝吧");
        if (UserController.getInstance().isUserReady()) {
            getUrlData();
            // The adapter wraps the singleton's list itself, so later clears and appends only need
            // notifyDataSetChanged. On a first call the adapter is still null, so getUrlData skips
            // that notify.
            mOrderListAdapter = new OrderListAdapter(getActivity(), swtichs.mOrderListViewData);
            mOrders.setAdapter(mOrderListAdapter);
            initUI(true);
        } else {
            initUI(false);
        }
        return myView;
    }
    private void getUrlData(){
        swtichs = OrderSwitcher.getInstance();
        // Both lists are cleared before page 1 is requested, so a refresh replaces the old rows
        // instead of appending to them.
        swtichs.mOrders.clear();
        swtichs.mOrderListViewData.clear();
        if (mOrderListAdapter != null)
            mOrderListAdapter.notifyDataSetChanged();
        orderListsRequest = new OrderListsRequest();
        orderListsRequest.pageParams = new PageParamsData();
        orderListsRequest.pageParams.page = "1";
        orderListsRequest.pageParams.perPage = "10";
        orderListsRequest.status = status;
        apiClient.doOrderLists(orderListsRequest, this);
    }

    private void initUI(boolean ready) {
        if (ready) {
            mEmptyLayout.setVisibility(View.GONE);
            // Load-more stays off until callback sees more than one total page.
            mOrders.setPullRefreshEnable(true);
            mOrders.setPullLoadEnable(false);
            // Sends pull-down and pull-up gestures to onRefresh and onLoadMore.
            mOrders.setXListViewListener(this);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
        }

        int id;
        // Maps the status to a tab index, the inverse of onChangeOrderStatus. For example,
        // "is_pay" gives 1, which highlights tv_gp3, and "" or any unknown value gives -1, which
        // highlights tv_gp1.
        switch (status){
            case "is_no":
                id=0;
                break;
            case "is_pay":
                id=1;
                break;
            case "is_express":
                id=2;
                break;
            case "is_evaluated":
                id=3;
                break;
            default:
                id=-1;
                break;
        }
        final int orderStatusViewId = id==0?R.id.tv_gp2:id==1?R.id.tv_gp3:id==2?R.id.tv_gp4:id==3?R.id.tv_gp5:R.id.tv_gp1;
        // Colours the selected tab and its indicator with bg_Main and resets every other tab. The
        // indicator is looked up by the same index as the tab.
        ButterKnife.apply(mOrderStatusViews, new ButterKnife.Action<TextView>() {
            @Override
            public void apply(TextView view, int index) {
                if (view.getId() == orderStatusViewId) {
                    view.setTextColor(getActivity().getResources().getColor(R.color.bg_Main));
                    mOrderStatusViewIndicators.get(index).setBackgroundResource(R.color.bg_Main);
                } else {
                    view.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                    mOrderStatusViewIndicators.get(index).setBackgroundResource(R.color.white);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. The EventBus registration made in onCreateView is removed right
        // after.
        ButterKnife.reset(this);

        EventBus.getDefault().unregister(this);    //解除注册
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
    public void onView(int position, final OrderTable order) {
        OrderDetailsFragment fragment = OrderDetailsFragment.newInstance(order.id, "");
        // Index of the order's first row in the flattened view data. For example, position 7 for
        // an order with 3 items gives 7 - 3 - 1 = 3, and 3 + 2 = 5 is passed as the count.
        final int orderIndex = position - order.items.size() - 1;
        fragment.mOrderListViewItems = mOrderListAdapter.getOrderItems(orderIndex,
                order.items.size() + 2);
        startActivityWithFragment(fragment);
    }

    @Override
    public void onClose(int position, final OrderTable order) {
        // Close, confirm and archive all go through alert_edit, keyed by "close", "get" and "del".
        alert_edit(position, order, "close");

    }

    @Override
    public void onPay(int position, final OrderTable order) {
        PaymentFragment fragment = PaymentFragment.newInstance(order);
        startActivityWithFragment(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRemind(int position, OrderTable order) {

    }

    @Override
    public void onTrack(int position, final OrderTable order) {
        OrderTrackFragment fragment = OrderTrackFragment.newInstance(order.id, "");
        startActivityWithFragment(fragment);
    }

    @Override
    public void onConfirm(int position, final OrderTable order) {
        alert_edit(position, order, "get");
    }

    @Override
    public void onArchive(int position, final OrderTable order) {
        alert_edit(position, order, "del");
    }

    @Override
    public void onComment(int position, final OrderTable order) {
        OrderAssessFragment fragment = OrderAssessFragment.newInstance(order.id,order.orderid);

        fragment.list = order.items;
        startActivityWithFragment(fragment);
    }

    @Override
    public void onRefund(int position, final OrderTable order) {
        ApplyRefundOrderFragment applyRefundOrderFragment= ApplyRefundOrderFragment.newInstance(order.id,"","","","","","");
        applyRefundOrderFragment.list=order.items;
        startActivityWithFragment(applyRefundOrderFragment);
    }

    /**
     * type selects both the prompt text and the action run on confirm. Any type other than
     * "close", "del" or "get" keeps the layout's default text, and confirming it only dismisses
     * the dialog.
     */
    public void alert_edit(final int position, final OrderTable order, final String type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dd_tj_xunjia, null);
        TextView view_tv_del = (TextView) view.findViewById(R.id.tv_del);
        final TextView view_tv_quxiao = (TextView) view.findViewById(R.id.dd_input_tv_quxiao);
        final TextView view_tv_confirm = (TextView) view.findViewById(R.id.dd_input_tv_confirm);

        switch (type) {
            case "close":
                view_tv_del.setText("确定要关闭订单？");
                break;
            case "del":
                view_tv_del.setText("确定要删除订单？");
                break;
            case "get":
                view_tv_del.setText("确定您已收到该订单？");
                break;
        }

        final Dialog dialog = builder.create();
        dialog.show();
        // The custom layout is set on the window after show(), once the dialog window exists. This
        // replaces the builder's default content.
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Clearing this flag lets the dialog window interact with the input method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        view_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request goes out, so a slow response leaves
                // no dialog open.
                dialog.dismiss();
                switch (type) {
                    case "close":
                        toClose(position, order);
                        break;
                    case "del":
                        toDelOrder(position, order);
                        break;
                    case "get":
                        toGetOrder(position, order);
                        break;
                }
            }
        });
        view_tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * 收货订单
     *
     * @param position
     * @param order
     */
    private void toGetOrder(int position, final OrderTable order) {
        // Same row-index formula as onView. The adapter is only updated when the order has items,
        // and it is updated in place instead of reloading the list.
        final int orderIndex = position - order.items.size() - 1;
        OrderOrderConfirmRequest dto = new OrderOrderConfirmRequest();
        dto.id = order.id;
        apiClient.doOrderOrderConfirm(dto, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                // Only confirm-receipt shows a success toast. Close and delete update the row
                // without one.
                ToastView.showMessage(getActivity(), "操作成功!");
                if (order.items.size() != 0)
                    mOrderListAdapter.updateOrderStatus(orderIndex);
            }
        });
    }

    /**
     * 关闭订单
     *
     * @param position
     * @param order
     */
    private void toClose(int position, final OrderTable order) {
        final int orderIndex = position - order.items.size() - 1;
        OrderOrderCloseRequest dto = new OrderOrderCloseRequest();
        dto.id = order.id;
        apiClient.doOrderOrderClose(dto, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                if (order.items.size() != 0)
                    mOrderListAdapter.updateOrderStatus(orderIndex);
            }
        });
    }

    /**
     * 删除订单
     *
     * @param position
     * @param order
     */
    private void toDelOrder(int position, final OrderTable order) {
        final int orderIndex = position - order.items.size() - 1;
        OrderDeleteRequest dto = new OrderDeleteRequest();
        dto.id = order.id;
        apiClient.doOrderDelete(dto, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                if (order.items.size() != 0)
                    mOrderListAdapter.updateOrderStatus(orderIndex);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to the host.
        return false;
    }
    @Override
    public void onRefresh() {
        // A pull-down refresh resets to page 1 and clears the shared data.
        getUrlData();
    }

    @Override
    public void onLoadMore() {
        // Example: page "2" is parsed, incremented and stored back as "3". The status stays
        // whatever orderListsRequest already holds.
        if(haveNext){
            int page=Integer.valueOf(orderListsRequest.pageParams.page);
            orderListsRequest.pageParams.page=String.valueOf(++page);
            apiClient.doOrderLists(orderListsRequest, this);
        }
    }

    @Override
    public void callback(JSONObject json) {
        // A response can arrive after the fragment has detached. In that case it is dropped before
        // any view is touched.
        if(getActivity()==null){
            return;
        }
        mOrders.stopLoadMore();
        response=new OrderListsResponse(json);
        // An empty first page shows the empty layout and stops here. An empty later page falls
        // through to the pageInfo check.
        if(response.data==null||response.data.list.size()==0){
            if(orderListsRequest.pageParams.page.equals("1")){
                mOrders.stopRefresh();
                initUI(false);
                return;
            }
        }
        if(response.data!=null&&response.data.pageInfo!=null) {
            // page and totalPage are compared as strings. For example, page "3" of totalPage "3"
            // clears haveNext and turns off pull-up loading.
            if(!response.data.pageInfo.totalPage.equals(response.data.pageInfo.page)){
                haveNext=true;
            }else{
                haveNext=false;
                mOrders.setPullLoadEnable(false);
            }
            // New orders are appended, and switcher() is called to rebuild the adapter's view data
            // from mOrders.
            swtichs.mOrders.addAll(response.data.list);
            swtichs.switcher();
            // On the first page only, the refresh indicator is stopped and the adapter's listeners
            // are attached. Load-more is enabled if there is more than one page, for example when
            // totalPage is "4".
            if ("1".equals(response.data.pageInfo.page)) {
                mOrders.setRefreshTime();
                mOrders.stopRefresh();
                mOrderListAdapter.notifyDataSetChanged();
                mOrderListAdapter.setOnOrderActionListener(this);
                mOrderListAdapter.setClickListener(productClickListener);
                if(Integer.valueOf(response.data.pageInfo.totalPage)>1){
                    mOrders.setPullLoadEnable(true);
                }
            } else {
                mOrderListAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Maps the clicked tab to a status, the inverse of initUI. It then repeats getUrlData's reset
     * and page-1 request without fetching the singleton again, and recolors the tabs.
     */
    public void onChangeOrderStatus(View view) {
        switch (view.getId()) {
            case R.id.tv_gp1:
                status = "";
                break;
            case R.id.tv_gp2:
                status = "is_no";
                break;
            case R.id.tv_gp3:
                status = "is_pay";
                break;
            case R.id.tv_gp4:
                status = "is_express";
                break;
            case R.id.tv_gp5:
                status = "is_evaluated";
                break;
            default:
                status = "";
                break;
        }
        if (UserController.getInstance().isUserReady()) {
            swtichs.mOrders.clear();
            swtichs.mOrderListViewData.clear();
            if (mOrderListAdapter != null)
                mOrderListAdapter.notifyDataSetChanged();
            orderListsRequest = new OrderListsRequest();
            orderListsRequest.pageParams = new PageParamsData();
            orderListsRequest.pageParams.page = "1";
            orderListsRequest.pageParams.perPage = "10";
            orderListsRequest.status = status;
            apiClient.doOrderLists(orderListsRequest, this);
            initUI(true);
        } else {
            initUI(false);
        }
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is one ahead of the index in mOrderListViewData, so position 1 maps
        // to index 0.
        final int orderIndex = position - 1;
        OrderDetailsFragment fragment = OrderDetailsFragment.newInstance(
                swtichs.mOrderListViewData.get(orderIndex).mOrder.id, "");

        OrderSwitcher.OrderListViewItem mOrderListViewItem=swtichs.mOrderListViewData.get(orderIndex);
        List<OrderSwitcher.OrderListViewItem> mOrderListViewItems = new ArrayList<>();
        // Every row with the same orderid is collected, so the details screen receives all rows
        // that make up that order.
        for(OrderSwitcher.OrderListViewItem mOrderListViewItem1:swtichs.mOrderListViewData){
            if(mOrderListViewItem1.mOrder.orderid.equals(mOrderListViewItem.mOrder.orderid))
                mOrderListViewItems.add(mOrderListViewItem1);
        }
        fragment.mOrderListViewItems =mOrderListViewItems;

        startActivityWithFragment(fragment);
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * Set on the adapter in callback. The clicked view's tag string is passed as the first
     * argument to NewProductDetailsFragment.
     */
    private View.OnClickListener productClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NewProductDetailsFragment productDetailsFragment = NewProductDetailsFragment.newInstance(
                    (String) view.getTag(), "", "");
            startActivityWithFragment(productDetailsFragment);
        }
    };

    /**
     * All three handlers take EventMsg and filter on getMsg(). Because they are sticky and the
     * events are not removed here, the last posted EventMsg is delivered to each handler again
     * whenever this fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromZd(EventMsg msg){
        if(!TextUtils.isEmpty(msg.getMsg())&&msg.getMsg().equals("apply_return")){
            ApplyRefundOrderFragment applyRefundOrderFragment= ApplyRefundOrderFragment.newInstance(
                    msg.getMsg1(),
                    msg.getMsg2(),
                    msg.getImg(),
                    msg.getTitle(),
                    msg.getArrt(),
                    msg.getNums(),
                    msg.getPrice()
                    );
            startActivityWithFragment(applyRefundOrderFragment);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getApplySuccess(EventMsg msg){
        // After a successful refund application, the list is reloaded from page 1.
        if(!TextUtils.isEmpty(msg.getMsg())&&msg.getMsg().equals("apply_return_success")){
            getUrlData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getReturnDetail(EventMsg msg){
        // Opens the refund details screen with the same seven event fields that the refund form
        // uses.
        if(!TextUtils.isEmpty(msg.getMsg())&&msg.getMsg().equals("apply_return_status")){
            RefundDetailOrderFragment refundDetailOrderFragment = RefundDetailOrderFragment.newInstance(
                    msg.getMsg1(),
                    msg.getMsg2(),
                    msg.getImg(),
                    msg.getTitle(),
                    msg.getArrt(),
                    msg.getNums(),
                    msg.getPrice()
            );
            startActivityWithFragment(refundDetailOrderFragment);
        }
    }

}
