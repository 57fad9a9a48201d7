/*
 * Keeps the current user's address list in a process-wide singleton built on BaseModel. It calls
 * the /user_address endpoints, sending the session token and a JSON "data" string with each
 * request. getAdresses fetches page 1 and getMoreAdresses fetches the page after the last one
 * received. onSuccess stores the returned pagination, then resets the list on page 1 or appends
 * later pages. delete records the address id in mTag so that onSuccess can drop that entry from
 * the cached list, and onFail shows the server's error message as a toast in the context saved by
 * the last request.
 */
package com.welnora.app.controller;

import android.content.Context;

import com.welnora.btc.protocol.ADDRESS;
import com.welnora.btc.protocol.PAGINATED;
import com.welnora.btc.protocol.PAGINATION;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.addressdeleteRequest;
import com.welnora.btc.protocol.addresslistRequest;
import com.welnora.btc.protocol.addresslistResponse;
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

public class AddressController extends BaseModel {

	/**
	 * Number of addresses requested per page on every list call.
	 */
	public final static int PER_PAGE = 10;


	private static AddressController mInstance;

	/**
	 * Null until the first list response arrives; it then holds every page fetched since the last
	 * page-1 response.
	 */
	private List<ADDRESS> mAddresses;
	/**
	 * Holds the id last passed to delete, which is read back as an Integer when a delete succeeds.
	 */
	private Object mTag;
	/**
	 * Pagination from the latest list response. While it is null, getIsFirstPage and getHasMore
	 * both return false.
	 */
	private PAGINATED mLastSearchPagination;

	/**
	 * Created lazily on the first call, with the application object from TFrameworkApp as its
	 * context.
	 */
	public static AddressController getInstance() {
		if (mInstance == null) {
			mInstance = new AddressController(TFrameworkApp.getInstance());
		}
		return mInstance;
	}

	protected AddressController(Context context) {
		super(context);
	}

	public List<ADDRESS> getAddressesResult() {
		return mAddresses;
	}

	public boolean getIsFirstPage() {
		return (mLastSearchPagination != null && mLastSearchPagination.page == 1);
	}

	public boolean getHasMore() {
		return (mLastSearchPagination != null && mLastSearchPagination.more > 0);
	}

	public void getAdresses(Context context) {

		// The context saved here is the one onFail uses for its toast.
		mContext = context;

		addresslistRequest request = new addresslistRequest();

		PAGINATION p = new PAGINATION();
		p.page = 1;
		p.count = PER_PAGE;
		request.country = "cn";
		request.pagination = p;

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", request.toJson().toString());
		ajax("/user_address/lists", params, true);
	}

	public void getMoreAdresses(Context context) {

		// Nothing is sent when no list has loaded yet or the server reported more == 0; this also
		// guarantees mLastSearchPagination is non-null below.
		if (!getHasMore())
			return;

		mContext = context;

		addresslistRequest request = new addresslistRequest();

		PAGINATION p = new PAGINATION();
		// Asks for the page after the last one received; for example, after page 2 it requests
		// page 3 with 10 entries.
		p.page = mLastSearchPagination.page + 1;
		p.count = PER_PAGE;
		request.country = "cn";
		request.pagination = p;

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", request.toJson().toString());
		ajax("/user_address/lists", params, false);
	}

	public void addOrUpdate(Context context, ADDRESS address) {

		mContext = context;

		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", address.toJson().toString());
		// The whole address is sent as JSON, and onSuccess makes no change to the cached list for
		// this path.
		ajax("/user_address/update", params, true );
	}

	public void delete(Context context, int addressId) {

		mContext = context;

		addressdeleteRequest request = new addressdeleteRequest();
		// The id is sent as a decimal string; for example, 42 becomes "42".
		request.address_id = String.format("%d", addressId);
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", SESSION.getInstance().token);
		params.put("data", request.toJson().toString());
		// Set before the request starts. If a second delete begins before the first returns, the
		// second id replaces the first.
		mTag = addressId;
		ajax("/user_address/delete", params, true);
	}

	@Override
	protected void onSuccess(String url, JSONObject json, AjaxStatus status) {
		// Responses are routed by the suffix of the request URL.
		if(url.endsWith("/user_address/lists") == true) {
			addresslistResponse response =new addresslistResponse();
			try {
				response.fromJson(json);
				mLastSearchPagination = response.paginated;
				// A page-1 response starts the list over, creating it the first time. Later pages
				// append to the list, so mAddresses accumulates every page since the last reset.
				if (mLastSearchPagination.page == 1) {
					if (mAddresses == null) {
						mAddresses = new ArrayList<ADDRESS>();
					} else {
						mAddresses.clear();
					}
				}
				// Missing or empty data leaves the list as it is.
				if (response.data != null && response.data.size() > 0) {
					mAddresses.addAll(response.data);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if(url.endsWith("/user_address/delete") == true) {
			// Removes only the first cached address whose id matches the id stored by delete.
			int addressId = (Integer)mTag;
			for ( Iterator<ADDRESS> i = mAddresses.iterator(); i.hasNext(); ) {
				ADDRESS address = i.next();
				if (address.id == addressId) {
					i.remove();
					break;
				}
			}
		} else if(url.endsWith("/user_address/add") == true) {
		} else if(url.endsWith("/user_address/update") == true) {
		}
		// BaseModel receives every success after the cache has been updated.
		super.onSuccess(url, json, status);
	}

	@Override
	protected void onFail(String url, JSONObject json, AjaxStatus status) {
		// Every failure shows the server's error message in the context saved by the last request.
		ToastView.showMessage(mContext, getLastResponseStatus().getErrorMessage());
	}
}
