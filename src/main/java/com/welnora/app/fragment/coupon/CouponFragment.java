/*
 * Shows the coupon list with two title tabs and three status buttons. onCreateView injects the
 * views and fills the adapter with five placeholder objects, so five rows appear. Tab clicks pass
 * through the injector to all, discount, available, used and invalid. These repaint the selection
 * through setTitleColor or setButtonColor, and invalid also opens a CouponDialog.
 */
package com.welnora.app.fragment.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.coupon.CouponAdapter;
import com.welnora.app.fragment.BaseShikuFragment;

import java.util.ArrayList;
import java.util.List;

/*优惠券*/
public class CouponFragment extends BaseShikuFragment {

	CouponAdapter couponAdapter;
	ListView listView;
	TextView all;
	TextView discount;
	TextView available;
	TextView used;
	TextView invalid;
	List<Object> list = new ArrayList<>();

	/*优惠券*/
	public static CouponFragment newInstance() {
		// Sets static state shared through PopActivity and the base fragment as a side effect of
		// building the instance: navigation bar shown and the coupon title.
		PopActivity.gShowNavigationBar = true;
		titleResId = R.string.title_fragment_coupon;
		CouponFragment fragment = new CouponFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_coupon, container, false);
		ButterKnife.inject(this, view);
		init();
		return view;
	}
	void init() {
		list.add(new Object());
		list.add(new Object());
		list.add(new Object());
		list.add(new Object());
		list.add(new Object());
		// The adapter gets the activity as its context. setData binds the five placeholders before
		// the list view is attached.
		couponAdapter = new CouponAdapter(getActivity());
		couponAdapter.setData(list);
		listView.setAdapter(couponAdapter);
		couponAdapter.notifyDataSetChanged();
	}

	public void all() {
		setTitleColor(0);
	}
	public void discount() {
		setTitleColor(1);
	}

	public void available() {
		setButtonColor(0);
	}

	public void used() {
		setButtonColor(1);
	}

	public void invalid() {
		setButtonColor(2);
		// Each tap builds and shows a new dialog.
		CouponDialog couponDialog =new CouponDialog(getActivity());
		couponDialog.show();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	/*设置按钮的颜色:true为实心,false为空心*/
	public void setButtonColor(int type) {
		// All three buttons are first reset to grey text on the unselected background, so exactly
		// one ends up highlighted. Type 0 picks available, 1 picks used, and any other value, such
		// as 2, picks invalid.
		available.setTextColor(getResources().getColor(R.color.text_color_66));
		available.setBackgroundResource(R.drawable.bg_coupon_status_false);
		used.setTextColor(getResources().getColor(R.color.text_color_66));
		used.setBackgroundResource(R.drawable.bg_coupon_status_false);
		invalid.setTextColor(getResources().getColor(R.color.text_color_66));
		invalid.setBackgroundResource(R.drawable.bg_coupon_status_false);
		if (type == 0) {
			available.setTextColor(getResources().getColor(R.color.white));
			available.setBackgroundResource(R.drawable.bg_coupon_status_true);
		} else if (type == 1) {
			used.setTextColor(getResources().getColor(R.color.white));
			used.setBackgroundResource(R.drawable.bg_coupon_status_true);
		} else {
			invalid.setTextColor(getResources().getColor(R.color.white));
			invalid.setBackgroundResource(R.drawable.bg_coupon_status_true);
		}
	}
	public void setTitleColor(int type) {
		// Both titles are first reset to the plain color. Type 0 then highlights all, and any
		// other value highlights discount.
		all.setTextColor(getResources().getColor(R.color.text_color_36));
        discount.setTextColor(getResources().getColor(R.color.text_color_36));
		if (type == 0) {
			all.setTextColor(getResources().getColor(R.color.text_color_ff2));
		} else {
            discount.setTextColor(getResources().getColor(R.color.text_color_ff2));
		}
    }
}
