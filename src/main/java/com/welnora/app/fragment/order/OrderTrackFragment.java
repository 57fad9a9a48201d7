/*
 * Fetches shipping details for one order and shows its carrier, tracking number and a one-column
 * list of tracking steps. The order id arrives as the first factory argument and is read in
 * onCreate. onCreateView shows a progress dialog and sends the request with this fragment as
 * listener. callback parses the reply with Gson, fills the views only when status is 1, and
 * dismisses the dialog on every path, including exceptions.
 */
package com.welnora.app.fragment.order;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.order.OrderTrackAdapter;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.request.OrderTrackRequest;
import com.welnora.response.OrderTrackResponse;
import com.welnora.tframework.view.MyProgressDialog;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Shows the shipping carrier, tracking number and tracking steps of an order.
 * Use the {@link OrderTrackFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderTrackFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
	// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;

	private OnFragmentInteractionListener mListener;
	TextView tv_order_shipping_carrier;
	TextView tv_order_shipping_tracking_number;
	RecyclerView mTrackingMap;
	private OrderTrackAdapter mOrderTrackAdapter;
	private boolean hadIntercept;
	private MyProgressDialog progress;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment OrderTrackFragment.
	 */
	public static OrderTrackFragment newInstance(String param1, String param2) {
		// Static title and navigation state is set for the screen about to be shown, and the
		// right-hand button resource is cleared to 0.
		PopActivity.gShowNavigationBar = true;
		titleResId = R.string.title_fragment_order_track;
		topRightText = "";
		topRightTextResId=0;
		OrderTrackFragment fragment = new OrderTrackFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public OrderTrackFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// mParam1 is the order id; it must be read here because onCreateView sends the request
			// right away.
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.layout_ordertrack, null);
		ButterKnife.inject(this, view);
		progress = new MyProgressDialog(getActivity(), "请稍后");
		// The dialog is shown before the request; only callback dismisses it.
		progress.show();
		initUI();
		return view;
	}

	private void initUI() {
		OrderTrackRequest request = new OrderTrackRequest();
		request.order_id = mParam1;
		System.out.println("111111111111111111111111:"+mParam1);
		apiClient.doOrder_wuliuInfo(request, this);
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
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void callback(JSONObject jsonObject) {
		try {
			Gson gson = new Gson();
			// Gson maps the JSON text onto the response class, so fields missing from the reply
			// stay null.
			OrderTrackResponse orderTrackResponse = gson.fromJson(jsonObject.toString(), OrderTrackResponse.class);
			if (orderTrackResponse != null) {
				// Any status other than 1 leaves both labels and the list as inflated, but still
				// dismisses the dialog.
				if (orderTrackResponse.getStatus() == 1) {
					// TextUtils.isEmpty treats null and "" alike, so a missing carrier name is
					// shown as an empty label.
					tv_order_shipping_carrier.setText(TextUtils.isEmpty(orderTrackResponse.getOrder().getExpress_name()) ? "" : orderTrackResponse.getOrder().getExpress_name());
					tv_order_shipping_tracking_number.setText(!TextUtils.isEmpty(orderTrackResponse.getOrder().getExpress_sn()) ? orderTrackResponse.getOrder().getExpress_sn() : "");
					mOrderTrackAdapter = new OrderTrackAdapter(getActivity(), orderTrackResponse.getList());
					// A grid with one span lays the tracking steps out as a single vertical
					// column.
					mTrackingMap.setLayoutManager(new GridLayoutManager(getActivity(), 1));
					mTrackingMap.setAdapter(mOrderTrackAdapter);
				}
			}
			progress.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			progress.dismiss();
		}
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {

	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}
}
