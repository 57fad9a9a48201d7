/*
 * Fetches the current session's integral records from /user/integral/list in pages of ten and
 * keeps them in mList, with the server's paging info in paginated. getList restarts at page one
 * and replaces the list, getListMore asks for the page after the items already held and appends
 * it, and itemDelete posts one record id to /user/integral/delete. Each callback first hands the
 * raw result to the base class's callback, then parses it and calls OnMessageResponse only when
 * status.succeed is 1. When AQUtility.isDebug() is true, the two list requests go to MockServer
 * instead of aq.
 */
package com.welnora.btc.model;

import android.content.Context;

import cn.com.itina.apk.R;

import com.welnora.btc.protocol.INTEGRAL;
import com.welnora.btc.protocol.PAGINATED;
import com.welnora.btc.protocol.PAGINATION;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.userintegrallistRequest;
import com.welnora.btc.protocol.userintegrallistResponse;
import com.welnora.btc.protocol.usermessagedeleteRequest;
import com.welnora.external.androidquery.callback.AjaxCallback;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.external.androidquery.util.AQUtility;
import com.welnora.tframework.model.BaseModel;
import com.welnora.tframework.model.BeeCallback;
import com.welnora.tframework.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分列表
 */
public class IntegralModel extends BaseModel {

	/**
	 * Items loaded so far, in server order; getList replaces the contents and getListMore appends,
	 * so its size drives the next page number.
	 */
	public ArrayList<INTEGRAL> mList = new ArrayList<INTEGRAL>();
	/**
	 * Paging info from the latest successful list response, overwritten on each one.
	 */
	public PAGINATED paginated;
	
	public IntegralModel(Context context) {
		super(context);
	}

	/**
	 * 发送网络请求
	 */
	public void getList() {
		userintegrallistRequest request = new userintegrallistRequest();
		BeeCallback cb = new BeeCallback<JSONObject>() {

			@Override
			public void callback(String callback, JSONObject json, AjaxStatus status) {
				
				// Runs before parsing, so the base class sees every result, including failed or
				// unparsable ones.
				IntegralModel.this.callback(callback, json, status);
				try {
					userintegrallistResponse response = new userintegrallistResponse();
					response.fromJson(json);
					
					if (json != null) {// 解析成功
						// Listeners are only notified on success; any other status leaves mList
						// and paginated as they were.
						if (response.status.succeed == 1) {
							ArrayList<INTEGRAL> list = response.data;
							// Cleared before the size check, so a successful reply with no data
							// empties the list rather than keeping old items.
							mList.clear();
							if (list != null && list.size() > 0) {
								mList.clear();
								mList.addAll(list);

							}
							paginated = response.paginated;
							
							OnMessageResponse(callback, json, status);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		SESSION session = SESSION.getInstance();
		PAGINATION pagination = new PAGINATION();
		// First page of ten; the same count is assumed when getListMore derives its page.
		pagination.page = 1;
		pagination.count = 10;
		request.session = session;
		request.pagination = pagination;
		// A zero rec_id goes with the first-page request only; getListMore never sets it.
		request.rec_id = 0;
		
		Map<String, String> params = new HashMap<String, String>();

		try {
			// The whole request is serialized into a single form field named "json".
			params.put("json", request.toJson().toString());
		} catch (JSONException e) {

		}
		((AjaxCallback) ((AjaxCallback) cb.url("/user/integral/list")).type(JSONObject.class)).params(params);

		MyProgressDialog dialog = new MyProgressDialog(mContext, mContext.getResources().getString(R.string.hold_on));
		
		if (AQUtility.isDebug()) {
			MockServer.getInstance();
			MockServer.ajax(cb);
		} else {
			// The progress dialog is attached here, so it shows only for real network requests.
			aq.progress(dialog.mDialog).ajax(cb);
		}
	}

	/**
	 * 发送网络请求
	 */
	public void getListMore() {
		userintegrallistRequest request = new userintegrallistRequest();
		BeeCallback cb = new BeeCallback<JSONObject>() {

			@Override
			public void callback(String callback, JSONObject json, AjaxStatus status) {
				
				IntegralModel.this.callback(callback, json, status);
				try {
					userintegrallistResponse response = new userintegrallistResponse();
					response.fromJson(json);
					
					if (json != null && response.status.succeed == 1) {
						ArrayList<INTEGRAL> list = response.data;
						
						if (list != null && list.size() > 0) {
							// Appends without clearing, so listeners see the accumulated list.
							mList.addAll(list);
							
						}
						paginated = response.paginated;
						
						OnMessageResponse(callback, json, status);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		SESSION session = SESSION.getInstance();
		PAGINATION pagination = new PAGINATION();
		// Integer division over the held count, e.g. 20 items gives 20 / 10 + 1 = page 3, and an
		// empty list gives page 1.
		pagination.page = mList.size() / 10 + 1;
		pagination.count = 10;
		request.session = session;
		request.pagination = pagination;
		
		Map<String, String> params = new HashMap<String, String>();

		try {
			params.put("json", request.toJson().toString());
		} catch (JSONException e) {

		}
		((AjaxCallback) ((AjaxCallback) cb.url("/user/integral/list")).type(JSONObject.class)).params(params);
		
		if (AQUtility.isDebug()) {
			MockServer.getInstance();
			MockServer.ajax(cb);
		} else {
			// No progress dialog for loading more, unlike getList.
			aq.ajax(cb);
		}
	}

	/**
	 * 删除条目时使用;
	 * @param rec_id
	 */
	public void itemDelete(String rec_id) {
		usermessagedeleteRequest request = new usermessagedeleteRequest();
		
		BeeCallback cb = new BeeCallback<JSONObject>() {

			@Override
			public void callback(String callback, JSONObject json, AjaxStatus status) {
				IntegralModel.this.callback(callback, json, status);
				try {
					userintegrallistResponse response = new userintegrallistResponse();
					response.fromJson(json);
					
					if (json != null) {// 解析成功
						if (response.status.succeed == 1) {
							// The list is not changed here; callers must reload or remove the item
							// themselves after the success notification.
							OnMessageResponse(callback, json, status);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		
		request.rec_id = rec_id;
		request.session = SESSION.getInstance();
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("json", request.toJson().toString());
		((AjaxCallback) ((AjaxCallback) cb.url("/user/integral/delete")).type(JSONObject.class)).params(params);
		
		MyProgressDialog dialog = new MyProgressDialog(mContext, mContext.getResources().getString(R.string.hold_on));
		aq.progress(dialog.mDialog).ajax(cb);
	}
	
}
