/*
 * Keeps the list of followed users, held as Farmer objects, in a singleton built on BaseModel. It
 * calls the /user_follow endpoints, sending the session token and a JSON "data" string. getFarmers
 * loads page 1 and getMoreFarmers loads the page after the last response. onSuccess resets the
 * list on page 1 and appends later pages. add and delete send a follow_uid; delete also records
 * the uid in mTag so that a successful response removes the matching entry from the cache. onFail
 * shows the server's error message in the context saved by the last request.
 */
package com.welnora.app.controller;

import android.content.Context;

import com.welnora.btc.protocol.Farmer;
import com.welnora.btc.protocol.GetFarmersRequest;
import com.welnora.btc.protocol.GetFarmersResponse;
import com.welnora.btc.protocol.PAGINATED;
import com.welnora.btc.protocol.PAGINATION;
import com.welnora.btc.protocol.SESSION;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.TFrameworkApp;
import com.welnora.tframework.model.BaseModel;
import com.welnora.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FarmerController extends BaseModel {

	/**
	 * Number of followed users requested per page.
	 */
	public final static int PER_PAGE = 10;

	private static FarmerController mInstance;

	/**
	 * Null until the first list response arrives; afterwards it holds every page since the last
	 * page-1 response.
	 */
	private List<Farmer> mFarmers;
	/**
	 * Holds the uid last passed to delete, which is unboxed as an Integer when that delete
	 * succeeds.
	 */
	private Object mTag;
	/**
	 * Pagination from the latest list response. While it is null, both getIsFirstPage and
	 * getHasMore are false.
	 */
	private PAGINATED mLastSearchPagination;

	/**
	 * Created lazily with the application object from TFrameworkApp.
	 */
	public static FarmerController getInstance() {
		if (mInstance == null) {
			mInstance = new FarmerController(TFrameworkApp.getInstance());
		}
		return mInstance;
	}

	protected FarmerController(Context context) {
		super(context);
	}

	public List<Farmer> getFarmersResult() {
		return mFarmers;
	}

	public boolean getIsFirstPage() {
		return (mLastSearchPagination != null && mLastSearchPagination.page == 1);
	}

	public boolean getHasMore() {
		return (mLastSearchPagination != null && mLastSearchPagination.more > 0);
	}

	public void getFarmers(Context context) {

		mContext = context;

		GetFarmersRequest request = new GetFarmersRequest();

		PAGINATION p = new PAGINATION();
		p.page = 1;
		p.count = PER_PAGE;
		request.pagination = p;

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", request.toJson().toString());
		ajax("/user_follow/lists", params, true);
	}

	public void getMoreFarmers(Context context) {

		// Without a loaded page, or when more == 0, nothing is sent, so the page used below is
		// never read from null.
		if (!getHasMore())
			return;

		mContext = context;

		GetFarmersRequest request = new GetFarmersRequest();

		PAGINATION p = new PAGINATION();
		// Requests the page after the last one received; for example, after page 3 it asks for
		// page 4 with 10 entries.
		p.page = mLastSearchPagination.page + 1;
		p.count = PER_PAGE;
		request.pagination = p;

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", request.toJson().toString());
		ajax("/user_follow/lists", params, true);
	}

	public void add(Context context, int followUid) {

		mContext = context;

		// Putting an int under a fixed key does not throw; the catch exists only because
		// JSONObject.put declares JSONException.
		JSONObject json = new JSONObject();
		try {
			json.put("follow_uid", followUid);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", json.toString());
		// onSuccess has no branch for this path, so the cached list is not changed by an add.
		ajax("/user_follow/add", params, true);
	}

	public void delete(Context context, int followUid) {

		mContext = context;

		JSONObject json = new JSONObject();
		try {
			json.put("follow_uid", followUid);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", json.toString());

		// Set before the request. A second delete started before the first returns replaces the
		// stored uid.
		mTag = followUid;
		ajax("/user_follow/delete", params, true);
	}

	@Override
	protected void onSuccess(String url, JSONObject json, AjaxStatus status) {
		if(url.endsWith("/user_follow/lists") == true) {
			GetFarmersResponse response = new GetFarmersResponse();
			try {
				response.fromJson(json);
				mLastSearchPagination = response.paginated;
				// A page-1 response clears the list, or creates it the first time; later pages are
				// appended.
				if (mLastSearchPagination.page == 1) {
					if (mFarmers == null) {
						mFarmers = new ArrayList<Farmer>();
					} else {
						mFarmers.clear();
					}
				}
				// Missing or empty data leaves the list unchanged.
				if (response.data != null && response.data.size() > 0) {
					mFarmers.addAll(response.data);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if(url.endsWith("/user_follow/delete") == true) {
			int followUid = (Integer)mTag;
			for ( Iterator<Farmer> i = mFarmers.iterator(); i.hasNext(); ) {
				Farmer farmer = i.next();
				// Compares each cached farmer's followerId with the uid given to delete, and
				// removes only the first match.
				if (farmer.followerId == followUid) {
					i.remove();
					break;
				}
			}
		}
		// BaseModel receives every success after the cache has been updated.
		super.onSuccess(url, json, status);
	}

	@Override
	protected void onFail(String url, JSONObject json, AjaxStatus status) {
		// Every failure shows the server's error message as a toast in the context saved by the
		// last request.
		ToastView.showMessage(mContext, getLastResponseStatus().getErrorMessage());
	}
}
