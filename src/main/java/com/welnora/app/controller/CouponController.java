/*
 * Holds the user's coupons in a singleton built on BaseModel and loads them page by page from
 * /quan/lists. Each request carries the session token and a JSON pagination request. getCoupons
 * asks for page 1 and getMoreCoupons asks for the page after the last response. onSuccess stores
 * the pagination, resets the list on page 1 and appends later pages, while onFail shows the
 * server's error message in the context saved by the last request.
 */
package com.welnora.app.controller;

import android.content.Context;

import com.welnora.btc.protocol.Coupon;
import com.welnora.btc.protocol.GetCouponsRequest;
import com.welnora.btc.protocol.GetCouponsResponse;
import com.welnora.btc.protocol.PAGINATED;
import com.welnora.btc.protocol.PAGINATION;
import com.welnora.btc.protocol.SESSION;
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

public class CouponController extends BaseModel {

	/**
	 * Number of coupons requested per page.
	 */
	public final static int PER_PAGE = 10;

	private static CouponController mInstance;

	/**
	 * Null until the first list response arrives; afterwards it holds all pages loaded since the
	 * last page-1 response.
	 */
	private List<Coupon> mCoupons;
	/**
	 * Pagination from the latest response. While it is null, getIsFirstPage and getHasMore return
	 * false.
	 */
	private PAGINATED mLastSearchPagination;

	/**
	 * Created on first use with the application object from TFrameworkApp.
	 */
	public static CouponController getInstance() {
		if (mInstance == null) {
			mInstance = new CouponController(TFrameworkApp.getInstance());
		}
		return mInstance;
	}

	protected CouponController(Context context) {
		super(context);
	}

	public List<Coupon> getCouponsResult() {
		return mCoupons;
	}

	public boolean getIsFirstPage() {
		return (mLastSearchPagination != null && mLastSearchPagination.page == 1);
	}

	public boolean getHasMore() {
		return (mLastSearchPagination != null && mLastSearchPagination.more > 0);
	}

	public void getCoupons(Context context) {

		mContext = context;

		GetCouponsRequest request = new GetCouponsRequest();

		PAGINATION p = new PAGINATION();
		p.page = 1;
		p.count = PER_PAGE;
		request.pagination = p;

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", request.toJson().toString());
		ajax("/quan/lists", params, true);
	}

	public void getMoreCoupons(Context context) {

		// Nothing is sent before the first page has loaded or when the server reported more == 0,
		// so the page lookup below always has a pagination.
		if (!getHasMore())
			return;

		mContext = context;

		GetCouponsRequest request = new GetCouponsRequest();

		PAGINATION p = new PAGINATION();
		// Requests the page after the last one received; for example, after page 1 it asks for
		// page 2 with 10 coupons.
		p.page = mLastSearchPagination.page + 1;
		p.count = PER_PAGE;
		request.pagination = p;

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", request.toJson().toString());
		ajax("/quan/lists", params, false);
	}

	@Override
	protected void onSuccess(String url, JSONObject json, AjaxStatus status) {
		if(url.endsWith("/quan/lists") == true) {
			GetCouponsResponse response = new GetCouponsResponse();
			try {
				response.fromJson(json);
				mLastSearchPagination = response.paginated;
				// A page-1 response replaces the list, creating it the first time; any other page
				// appends to it.
				if (mLastSearchPagination.page == 1) {
					if (mCoupons == null) {
						mCoupons = new ArrayList<Coupon>();
					} else {
						mCoupons.clear();
					}
				}
				// Missing or empty data adds nothing.
				if (response.data != null && response.data.size() > 0) {
					mCoupons.addAll(response.data);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// BaseModel is told of the success only after the cache has been updated.
		super.onSuccess(url, json, status);
	}

	@Override
	protected void onFail(String url, JSONObject json, AjaxStatus status) {
		// Shows the server's error message as a toast in the most recently saved context.
		ToastView.showMessage(mContext, getLastResponseStatus().getErrorMessage());
	}
}
