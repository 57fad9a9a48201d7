/*
 * Shows the outcome of a payment together with the order's details. newInstance sets static title
 * and navigation-bar state, then packs a success flag string and an order id into the arguments,
 * which onCreate reads back. onCreateView binds the views, shows either the success or the failure
 * set, and asks the API client for the order. When the reply arrives, four text views are filled
 * from it. Views are bound in onCreateView and released in onDestroyView, and the reply callback
 * writes into fields set by that binding.
 */
package com.welnora.app.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.request.OrderGetRequest;
import com.welnora.response.OrderGetResponse;

import org.json.JSONObject;

public class PaymentResultFragment extends BaseShikuFragment
{
    /**
     * isSuccess is a string flag: onCreate treats only the exact value "1" as success, and any
     * other value shows the failure views. The static fields are set here, before any instance
     * exists, so they take effect for the screen about to be shown.
     */
    public static PaymentResultFragment newInstance(String isSuccess, String orderId)
    {
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_payment;
        title = "支付结果";
        topRightText = "";
        PaymentResultFragment fragment = new PaymentResultFragment();
        Bundle arguments = new Bundle();
        arguments.putString("isSuccess", isSuccess);
        arguments.putString("orderId", orderId);
        fragment.setArguments(arguments);
        return fragment;
    }

    private boolean isSuccess = false;
    private String orderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments the defaults stay in place: the failure state and an empty order id.
        if (getArguments() != null)
        {
            orderId = getArguments().getString("orderId");
            if (getArguments().getString("isSuccess").equals("1"))
                isSuccess = true;
            else
                isSuccess = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_payment_result, container, false);

        ButterKnife.inject(this, view);
        // Each branch shows one image and its companion view and hides the other pair, so only one
        // outcome is visible at a time.
        if (isSuccess)
        {
            mPaySuccess.setVisibility(View.VISIBLE);
            mPaySuccessTip.setVisibility(View.VISIBLE);
            mPayFailed.setVisibility(View.GONE);
            mLlPayWrong.setVisibility(View.GONE);
        } else {
            mPaySuccess.setVisibility(View.GONE);
            mPaySuccessTip.setVisibility(View.GONE);
            mPayFailed.setVisibility(View.VISIBLE);
            mLlPayWrong.setVisibility(View.VISIBLE);
            // Only the failure layout gets a click handler, and tapping it finishes the host
            // activity.
            mLlPayWrong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

        // The order is fetched for both outcomes, using the id taken from the arguments.
        OrderGetRequest request = OrderGetRequest.getInstance();
        request.id = orderId;
        apiClient.doOrderGet(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                // Each text view gets a fixed label followed by the matching field of the reply's
                // data, used as it arrives.
                OrderGetResponse response = OrderGetResponse.getInstance().fromJson(jo);
                mOrderNo.setText("订单编号:"+response.data.orderid);
                mSerialNo.setText("支付交易号:"+response.data.pays_sn);
                mDealTime.setText("成交时间:"+response.data.confirm_time);
                mPayTime.setText("付款时间:"+response.data.pays_time);
            }
        });

        return view;
    }

    TextView mOrderNo;
    TextView mSerialNo;
    TextView mDealTime;
    TextView mPayTime;
    ImageView mPaySuccess;
    TextView mPaySuccessTip;
    ImageView mPayFailed;
    LinearLayout mLlPayWrong;

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
