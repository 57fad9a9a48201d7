/*
 * Lets the user enter how many points to spend at checkout and returns that entry to the calling
 * activity. newInstance packs the available points and the order total into the arguments, and
 * onCreate reads them back. onCreateView injects the views and starts watching the input field.
 * afterTextChanged clamps each edit and shows the matching cash amount, and onSubmit puts the
 * entered text in the result and finishes the activity.
 */
package com.welnora.app.fragment.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.BaseShikuFragment;

/**
 * 使用积分
 * Use the {@link UseIntegralFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UseIntegralFragment extends BaseShikuFragment implements TextWatcher {
	private static final String ARG_INTEGRAL = "arg_integral";
	private static final String TOTAL_PRICE = "total_price";


	private String integral = "";
	String total = null;

	TextView mEdit;
	TextView mTitle;
	TextView mIntegral;
	TextView mPrice;
	EditText edtIntegral;

	public UseIntegralFragment() {
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 * @param param1 Available points.
	 * @param totalPrice Total price of the order.
	 * @return A new instance of fragment UseIntegralFragment.
	 */
	public static UseIntegralFragment newInstance(String param1, String totalPrice) {
		// Sets the shared static PopActivity flag to false as a side effect of building the
		// fragment, before any instance is shown.
		PopActivity.gShowNavigationBar = false;
		UseIntegralFragment fragment = new UseIntegralFragment();
		Bundle args = new Bundle();
		args.putString(ARG_INTEGRAL, param1);
		args.putString(TOTAL_PRICE, totalPrice);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		integral  = getArguments().getString(ARG_INTEGRAL);
		total = getArguments().getString(TOTAL_PRICE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		myView = inflater.inflate(R.layout.layout_use_integral, null);
		ButterKnife.inject(this, myView);
		mTitle.setText("使用积分");
		mEdit.setText("");
		initUI();
		return myView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	private void initUI(){
		mIntegral.setText("当前可用积分"+integral);
		edtIntegral.addTextChangedListener(this);
	}

	public void onBack(){
		getActivity().finish();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty field counts as 0 points.
		double value = Double.valueOf(s.toString().equals("")?"0":s.toString());
		// Points convert to money at 100 per unit, so a total of "12.5" gives a ratio of 1250.
		Double ratio = Double.valueOf(total)*100;//订单金额对应的积分数
		Double integers = Double.valueOf(integral);

		// If the user holds at least ratio points, input is capped at ratio minus 1: typing 1300
		// becomes 1249, shown as ￥12.49. Otherwise input is capped at the points held: holding 500
		// and typing 600 gives 500, shown as ￥5.00.
		if(integers >= ratio){//积分数大于最大能抵扣的积分数量
			if(value>= ratio){
				// setText here fires afterTextChanged again with the capped number. That number is
				// now in range, so the second pass only refreshes the price.
				edtIntegral.setText(""+(ratio.intValue()-1));
				value = ratio.intValue()-1;
			}
		}else{//积分数小于最大能抵扣的积分数量
			if(value> integers){
				edtIntegral.setText(""+integers.intValue());
				value = integers.intValue();
			}
		}
		mPrice.setText("￥"+String.format("%.2f",value/100.0));
	}

	public void onSubmit(){
		Intent data = new Intent();
		// The raw field text is returned under result code 1, so an empty field yields an empty
		// string.
		data.putExtra("integral", edtIntegral.getText().toString());
		getActivity().setResult(1, data);
		getActivity().finish();
	}
}
