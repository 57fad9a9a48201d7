/*
 * Displays a single order fetched from the server by the id passed as the first argument.
 * onCreateView inflates the layout, binds the views, registers for bus events and sends the order
 * request. The response arrives in callback, which stores the order and fills the views through
 * initUI, then reveals the action buttons that the order's status allows. The button handlers
 * either send close or confirm requests for the stored order or open the payment and tracking
 * screens. Sticky bus subscribers open refund screens, and after a refund succeeds they mark the
 * chosen item and reload the order.
 */
package com.welnora.app.fragment.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.order.OrderDetailsAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.controller.OrderController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.payment.PaymentFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.btc.protocol.OrderSwitcher;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.request.OrderGetRequest;
import com.welnora.request.OrderOrderCloseRequest;
import com.welnora.request.OrderOrderConfirmRequest;
import com.welnora.table.OrderTable;
import com.welnora.table.Order_itemTable;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.ToastView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the success listener so that the order-get response is delivered to this fragment's
 * own callback method.
 */
public class OrderDetailsFragment extends BaseShikuFragment implements com.welnora.ApiClient.OnSuccessListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 becomes the id sent in OrderGetRequest; both values are read from the arguments
     * bundle in onCreate.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * The bound view fields stay non-private because the generated injector assigns them directly;
     * they are null before inject and again after reset in onDestroyView.
     */
    @InjectView(R.id.tv_order_status)
    TextView mOrderStatus;
    @InjectView(R.id.tv_order_total)
    TextView mOrderTotal;
    @InjectView(R.id.tv_order_shipping_rates)
    TextView mOrderShippingRates;
    @InjectView(R.id.item_address_user)
    TextView mAddressName;
    @InjectView(R.id.item_address_tele)
    TextView mAddressMobile;
    @InjectView(R.id.item_address_address)
    TextView mAddressDetails;
    @InjectView(R.id.lv_order_details)
    ListView mOrderDetails;
    @InjectView(R.id.tv_order_shipping_carrier)
    TextView mOrderShippingCarrier;
    @InjectView(R.id.tv_order_id)
    TextView mOrderId;
    @InjectView(R.id.tv_order_transaction_id)
    TextView mOrderTransactionId;
    @InjectView(R.id.tv_order_placed_date)
    TextView mOrderPlacedDate;
    @InjectView(R.id.tv_order_paid_date)
    TextView mOrderPaidDate;
    @InjectView(R.id.tv_order_confirmed_date)
    TextView mOrderConfirmedDate;
    @InjectView(R.id.order_yunfei)
    TextView order_yunfei;
    @InjectView(R.id.order_shifu)
    TextView order_shifu;
    @InjectView(R.id.pay_way)
    TextView pay_way;
    @InjectView(R.id.offers_tv)
    TextView offers_tv;
    @InjectView(R.id.integral_tv)
    TextView integral_tv;
    @InjectView(R.id.tv_remark_value)
    TextView tv_remark_value;
    @InjectView(R.id.ll_remark)
    LinearLayout mLLRemarkValue;
    @InjectView(R.id.goods_total)
    TextView goods_total;
    /**
     * The id order here fixes the order of the views in mActions: close, pay, remind, track,
     * confirm.
     */
    @InjectViews({R.id.action_to_close, R.id.action_to_pay, R.id.action_to_remind, R.id.action_to_track, R.id.action_to_confirm})
    List<TextView> mActions;


    /**
     * Holds the most recent order from callback; it is null until the first response arrives, and
     * the button handlers read it.
     */
    private OrderTable mOrder;
    private boolean hadIntercept;

    /**
     * Writes static fields on PopActivity and BackHandledFragment that every instance shares, so
     * the title and top-right settings come from whichever newInstance call ran last.
     */
    public static OrderDetailsFragment newInstance(String param1, String param2) {

        PopActivity.gShowNavigationBar = true;
        BackHandledFragment.titleResId = R.string.title_fragment_order_details;
        BackHandledFragment.topRightText = "";
        BackHandledFragment.topRightTextResId = 0;

        OrderDetailsFragment f = new OrderDetailsFragment();
        // Passing values through the arguments bundle rather than fields lets them survive the
        // fragment being re-created, because the framework keeps a fragment's arguments.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        f.setArguments(args);
        return f;
    }

    public OrderDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was created without arguments, mParam1 stays null and the order request
        // goes out with a null id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated with no parent, so its root layout params are not resolved
        // against a container; myView is a field the base class provides.
        myView = inflater.inflate(R.layout.layout_orderdetails, null);
        // Binding has to come before getUrlData, which sets the adapter on mOrderDetails.
        ButterKnife.inject(this, myView);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for the same instance. Because the subscribers are sticky, registering also delivers the
        // latest EventMsg to them at once, before the order is requested.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getUrlData();

        return myView;
    }

    /**
     * Attaches a new adapter around the shared mOrderListViewItems list and then sends the order
     * request, whose result comes back asynchronously in callback. It is called from onCreateView
     * and after a successful refund application.
     */
    private void getUrlData() {

        OrderGetRequest request = new OrderGetRequest();
        request.id = mParam1;
        OrderDetailsAdapter mOrderDetailsAdapter = new OrderDetailsAdapter(getActivity(), mOrderListViewItems);
        mOrderDetails.setAdapter(mOrderDetailsAdapter);
        apiClient.doOrderGet(request, this);
    }


    /**
     * A null table leaves every view as it was inflated.
     */
    private void initUI(OrderTable table) {

        if (table != null) {
            OrderController.OrderStatus status = OrderController.OrderStatus.mapStringToValue(table.status);

            mOrderStatus.setText(status.getDescription());
            // tryParseDouble falls back to 0, so a total of "12.5" shows 12.50 and a non-numeric
            // total shows 0.00.
            mOrderTotal.setText(String.format("订单金额（含运费）：￥%.2f 元", Utils.tryParseDouble(table.total, 0d)));
            mOrderShippingRates.setText(String.format("运费：￥%.2f 元", Utils.tryParseDouble(table.express, 0d)));
            mAddressName.setText(String.format("%s", table.addr_name));
            mAddressMobile.setText(table.addr_tele);
            // The province, city, area and street parts are joined with no separator, and a comma
            // comes before the postcode.
            mAddressDetails.setText(String.format("%s%s%s%s，%s",
                    table.addr_province,
                    table.addr_city,
                    table.addr_area,
                    table.addr_address,
                    table.addr_zipcode));
            mOrderShippingCarrier.setText(String.format("%s：%s", table.express_info, table.express_code));
            // Both branches make the remark row visible; an empty or null remark shows a
            // placeholder instead of the remark text.
            if (TextUtils.isEmpty(table.remark)) {
                mLLRemarkValue.setVisibility(View.VISIBLE);
                tv_remark_value.setText("无");
            } else {
                mLLRemarkValue.setVisibility(View.VISIBLE);
                tv_remark_value.setText(table.remark);
            }
            mOrderId.setText(String.format("订单编号：%s", table.orderid));
            mOrderTransactionId.setText(String.format("支付交易号：%s", table.pays_sn));
            mOrderPlacedDate.setText(String.format("成交时间：%s", table.add_time));
            mOrderPaidDate.setText(String.format("付款时间：%s", table.pays_time));
            mOrderConfirmedDate.setText(String.format("发货时间：%s", table.express_time));
            order_yunfei.setText(String.format("+￥%.2f", Utils.tryParseDouble(table.express, 0d)));
            goods_total.setText(String.format("￥%.2f", Utils.tryParseDouble(table.prices, 0d)));
            // The score is divided by 100 before formatting, so a score of "250" shows ￥2.50.
            integral_tv.setText(String.format("￥%.2f", Utils.tryParseDouble(table.score, 0d) / 100));
            order_shifu.setText(String.format("￥%.2f", Utils.tryParseDouble(table.total, 0d)));
            // Only the values "3" and "4" set a payment name; any other value leaves pay_way
            // showing its layout text.
            if (table.pays.equals("3")) {
                pay_way.setText("支付宝");
            } else if (table.pays.equals("4")) {
                pay_way.setText("微信支付");
            }
            // Stays null for any status the switch does not list, and in that case the button loop
            // below is skipped.
            int[] supportedActions = null;

            // Only ids that are among the five in mActions can match a view. PAID yields an empty
            // array, and the archive and comment ids match none of the five, so in those cases no
            // button is revealed.
            switch (status) {
                case UNPAID:
                    supportedActions = new int[]{R.id.action_to_close, R.id.action_to_pay};
                    break;
                case PAID:
                    supportedActions = new int[]{};
                    break;
                case EXPRESSED:
                    supportedActions = new int[]{R.id.action_to_confirm};
                    break;
                case SURED:
                case COMPLETED:
                    supportedActions = new int[]{R.id.action_to_archive, R.id.action_to_comment};
                    break;
                case REFUND:
                    supportedActions = new int[]{R.id.action_to_archive};
                    break;
                case CANCELED:
                    supportedActions = new int[]{R.id.action_to_archive};
                    break;
            }

            // The anonymous Action can only capture a final local, hence the final copy.
            if (supportedActions != null) {
                final int[] finalSupportedActions = Arrays.copyOf(supportedActions, supportedActions.length);

                // Buttons are only ever set to VISIBLE, never hidden, so their starting visibility
                // comes from the layout. A later refresh through getUrlData can add buttons but
                // never removes one.
                ButterKnife.apply(mActions, new ButterKnife.Action<TextView>() {
                    @Override
                    public void apply(TextView view, int index) {
                        if (isSupported(view.getId())) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    // A linear scan over the allowed ids for this status.
                    boolean isSupported(int id) {
                        for (int i = 0; i < finalSupportedActions.length; i++) {
                            if (finalSupportedActions[i] == id) {
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and unregisters from the bus. This pairs with the registration
        // in onCreateView, so no event reaches the subscribers while the fields are null.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards the uri only when a listener is set; onDetach clears it.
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

    @Override
    public void callback(JSONObject json) {//-->获取数据
        // Each response replaces mOrder. If the parsed response has no data, mOrder becomes null
        // and initUI leaves the views unchanged.
        this.mOrder = new com.welnora.response.OrderGetResponse(json).data;
        initUI(mOrder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private View.OnClickListener productClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must be a String product id, because it is cast directly.
            NewProductDetailsFragment f = NewProductDetailsFragment.newInstance((String) v.getTag(), "", "");
            startActivityWithFragment(f);
        }
    };

    public void onClose() {
        // The close request goes out only when an order is loaded and its orderid parses to a
        // number above 0; for example "0" or "abc" does nothing. The request carries mOrder.id
        // rather than orderid.
        if (this.mOrder != null && Utils.tryParseDouble(mOrder.orderid, 0) > 0) {
            OrderOrderCloseRequest request = new OrderOrderCloseRequest();
            request.id = this.mOrder.id;
            apiClient.doOrderOrderClose(request, new com.welnora.ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject json) {
                    // On success the hosting activity is finished, which closes this screen.
                    getActivity().finish();
                }
            });
        }
    }

    public void onPay() {
        // Hands the whole loaded order to the payment screen.
        startActivityWithFragment(PaymentFragment.newInstance(mOrder));
    }

    public void onRemind() {

    }

    public void onTrack() {
        // Opens tracking for the loaded order's orderid.
        startActivityWithFragment(OrderTrackFragment.newInstance(mOrder.orderid, ""));
    }

    public void onConfirm() {
        // Uses the same guard as onClose: the confirm request is sent only for a loaded order
        // whose orderid parses above 0.
        if (this.mOrder != null && Utils.tryParseDouble(mOrder.orderid, 0) > 0) {
            OrderOrderConfirmRequest request = new OrderOrderConfirmRequest();
            // The id is turned into a String by concatenating it with an empty string.
            request.id = "" + this.mOrder.id;
            apiClient.doOrderOrderConfirm(request, new com.welnora.ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject json) {
                    ToastView.showMessage(getActivity(), "操作成功!");
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * eventmsg
     ***/
    int mPosition;
    /**
     * The same list is wrapped by the adapter in getUrlData, and mPosition indexes into it.
     */
    public List<OrderSwitcher.OrderListViewItem> mOrderListViewItems;

    /**
     * Every EventMsg reaches all three subscribers, and each one acts only on its own message
     * text. This one records the item position that getApplySuccess later reads, then opens the
     * refund application screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromZd(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("apply_return_detail")) {
            mPosition = msg.getPosition();
            startActivityWithFragment(ApplyRefundOrderFragment.newInstance(msg.getMsg1(), msg.getMsg2(), msg.getImg(), msg.getTitle(), msg.getArrt(), msg.getNums(), msg.getPrice()));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getApplySuccess(EventMsg msg) {
        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("apply_return_success")) {

            // Marks the item at the position saved by getPriceFromZd as refunded in the shared
            // list, then reloads the order so the adapter and buttons are refreshed.
            Order_itemTable orderItemTable = ((Order_itemTable) mOrderListViewItems.get(mPosition).mTag);
            orderItemTable.is_refund = "1";
            getUrlData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getReturnDetail(EventMsg msg) {
        // Opens the refund status screen with the item details carried in the event.
        if (!TextUtils.isEmpty(msg.getMsg()) && msg.getMsg().equals("apply_return_status_detail")) {
            startActivityWithFragment(RefundDetailOrderFragment.newInstance(msg.getMsg1(), msg.getMsg2(), msg.getImg(), msg.getTitle(), msg.getArrt(), msg.getNums(), msg.getPrice()));
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void OnMessageResponse(String url, JSONObject json, AjaxStatus status) {

    }
}
