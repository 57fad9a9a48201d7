/*
 * Lets the user pick one of three payment methods for an order and starts that payment.
 * newInstance copies five order fields into the arguments, and onCreateView rebuilds an OrderTable
 * from them, shows the order number, total and shipping fee, and registers this fragment for
 * WeChat pay results. payClick maps the checked box to a pay code and asks the server, through
 * doOrderPay, for payment data. It then hands that data to the Alipay SDK on a worker thread or to
 * the WeChat API. Alipay results come back through mAlipayHandler and WeChat results through
 * onPaid, and both open PaymentResultFragment with "1" or "0".
 */
package com.welnora.app.fragment.payment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.alipay.sdk.app.PayTask;
import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.alipay.PayResult;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.wxapi.WXPayEntryActivity;
import com.welnora.request.OrderPayRequest;
import com.welnora.response.OrderPayResponse;
import com.welnora.table.OrderTable;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.ToastView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class PaymentFragment extends BaseShikuFragment implements WXPayEntryActivity.OnWXPayEntryListener {

    /**
     * These are the message what-codes that mAlipayHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    TextView mOrderId;
    TextView mOrderTotal;
    TextView mOrderShippingRates;
    CheckBox cb_zfb;
    CheckBox cb_yl;
    CheckBox cb_wx;
    TextView mTitle;
    /**
     * Rebuilt from the arguments in onCreateView. Its id is sent as both id and pays_id, and it is
     * also passed to the result screen.
     */
    OrderTable mOrderInfo;
    IWXAPI mWxApi;

    /**
     * order must be non-null, because five of its fields are read straight into the arguments.
     */
    public static PaymentFragment newInstance(OrderTable order) {
        PopActivity.gShowNavigationBar = false;
        topRightText = "";
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putString("id", order.id);
        args.putString("express", order.express);
        args.putString("total", order.total);
        args.putString("orderId", order.orderid);
        args.putString("prices", order.prices);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_payment, container, false);
        ButterKnife.inject(this, view);
        mTitle.setText("选择支付方式");
        // Alipay is the default choice, so a fresh screen sends pay code 3 unless the user changes
        // it.
        cb_zfb.setChecked(true);
        mOrderInfo = new OrderTable();
        mOrderInfo.id = getArguments().getString("id");
        mOrderInfo.orderid = getArguments().getString("orderId");
        mOrderInfo.express = getArguments().getString("express");
        mOrderInfo.total = getArguments().getString("total");
        mOrderInfo.prices = getArguments().getString("prices");
        if (mOrderInfo != null) {
            mOrderId.setText(String.format("订单编号：%s", mOrderInfo.orderid));
            // tryParseDouble falls back to 0.0, so a missing or unparsable amount shows as 0.00.
            // For example, a total of "12.5" is shown as ￥12.50.
            mOrderTotal.setText(String.format("订单金额（含运费）：￥%.2f 元", Utils.tryParseDouble(mOrderInfo.total, 0.0)));
            mOrderShippingRates.setText(String.format("运费：￥%.2f 元", Utils.tryParseDouble(mOrderInfo.express, 0.0)));
        }

        mWxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");//appId
        // The listener is handed to a static method, so it is held outside this instance. WeChat
        // outcomes reach this fragment only through onPaid.
        WXPayEntryActivity.SetWXPayEntryListener(this);
        cb_zfb.setChecked(true);
        return view;
    }
    public void onBack(){
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
    /**
     * Makes the three boxes behave like a radio group: clicking one clears the other two. Since a
     * CheckBox toggles itself, clicking the box that is already checked unchecks it and leaves
     * none checked. payClick then sets no pays code, and none of its callback branches run.
     */
    void checkBoxClick(View view) {
        CheckBox check = (CheckBox) view;
        boolean isCheck = check.isChecked();
        switch (view.getId()) {
            case R.id.cb_zfb: {
                cb_yl.setChecked(false);
                cb_wx.setChecked(false);
                break;
            }
            case R.id.cb_yl: {
                cb_zfb.setChecked(false);
                cb_wx.setChecked(false);
                break;
            }
            case R.id.cb_weixin: {
                cb_yl.setChecked(false);
                cb_zfb.setChecked(false);
                break;
            }
            default:
                break;
        }
    }

    void payClick() {
        OrderPayRequest request = new OrderPayRequest();
        // The checks run in the order Alipay, WeChat, then the third box, and a later match
        // overwrites an earlier one. Because checkBoxClick keeps at most one box checked, this
        // yields a single code: 3, 4 or 1.
        if (cb_zfb.isChecked()) {
            request.pays = String.valueOf(3);
        }
        if (cb_wx.isChecked()) {
            request.pays = String.valueOf(4);
        }
        if (cb_yl.isChecked()) {
            request.pays = String.valueOf(1);
        }
        request.id = mOrderInfo.id;
        request.type = "order";
        //TODO 需要确定这个参数的含义
        request.pays_id = mOrderInfo.id;
        // Copied into a final local so the anonymous callback can read it.
        final String pays = request.pays;
        apiClient.doOrderPay(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                OrderPayResponse response = new OrderPayResponse(object);
                // The branch follows the pay code sent with the request, not the checkbox state
                // when the response arrives.
                if ("3".equals(pays)) {
                    if (response.status.equals("1")) {
                        // Backslashes are removed from the server's order string before it is
                        // passed to the SDK.
                        final String orderString = response.data.ali_pay_result.orderString.replace("\\", "");
                        /**
                         * 完整的符合支付宝参数规范的订单信息
                         */
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // PayTask.pay blocks until the Alipay flow ends, which is why it
                                // runs on a new thread. Its result string is posted to
                                // mAlipayHandler so that the UI work happens on that handler's
                                // thread.
                                PayTask alipay = new PayTask(getActivity());
                                String result = alipay.pay(orderString);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mAlipayHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else if ("4".equals(pays)) {
                    if (response.status.equals("1")) {
                        // Every field except packageValue is copied from wx_pay_result in the
                        // server reply.
                        PayReq req = new PayReq();
                        req.appId = response.data.wx_pay_result.appid;   // 微信开放平台审核通过的应用APPID
                        req.partnerId = response.data.wx_pay_result.partnerid;  // 微信支付分配的商户号
                        req.prepayId = response.data.wx_pay_result.prepayid;   // 预支付订单的Id
                        req.packageValue = "Sign=WXPay";   // 固定值
                        req.nonceStr = response.data.wx_pay_result.noncestr;// 随机字符串
                        req.timeStamp = response.data.wx_pay_result.timestamp;  // 当前时间
                        req.sign = response.data.wx_pay_result.sign;  // 签名

                        // The app id from the server reply is registered before sendReq hands the
                        // request to WeChat. The outcome arrives later through onPaid.
                        mWxApi.registerApp(req.appId);
                        mWxApi.sendReq(req);
                    }
                } else if ("1".equals(pays)) {
                    if (response.status.equals("1")) {
                        // TODO 银联
                        ToastView.showMessage(getContext(), "银联支付");
                    }
                }
            }
        });
    }
    /**
     * Created during field initialization, so the handler is bound to the Looper of the thread
     * that constructs the fragment.
     */
    Handler mAlipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     *  对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus={9000}代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastView.showMessage(getActivity(), "支付成功");
                        // "1" marks success for the result screen, which also receives the order's
                        // id.
                        PaymentResultFragment fragment = PaymentResultFragment.newInstance("1", mOrderInfo.id);
                        startActivityWithFragment(fragment);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // Any status other than 9000 or 8000 opens the result screen with "0".
                            // Status 8000 shows only a toast and opens no screen.
                            PaymentResultFragment fragment  = PaymentResultFragment.newInstance("0", mOrderInfo.id);
                            startActivityWithFragment(fragment);
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows msg.obj as-is in a short toast.
                    Toast.makeText(getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onPaid(boolean success) {
        if (success) {
            ToastView.showMessage(getActivity(), "支付成功");
            startActivityWithFragment(PaymentResultFragment.newInstance("1",mOrderInfo.id));
        } else {
            ToastView.showMessage(getActivity(), "支付失败");
            startActivityWithFragment(PaymentResultFragment.newInstance("0", mOrderInfo.id));
        }
    }
}
