package com.welnora.tframework.model;

import android.content.Context;

import cn.com.itina.apk.R;

import com.welnora.btc.protocol.STATUS;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the controllers and models that talk to the server through BeeQuery. A reply is read
 * into the last response status by callback, then goes to onSuccess or onFail, which hand it to
 * every listener added with addResponseListener.
 */
public class BaseModel implements BusinessResponse {

	protected Context mContext;

	protected BeeQuery aq;

	private ArrayList<BusinessResponse> businessResponseArrayList = new ArrayList<BusinessResponse>();

	private STATUS mLastResponseStatus = new STATUS();

	public BaseModel(Context context) {
		mContext = context;
		aq = new BeeQuery(context);
	}

	public void addResponseListener(BusinessResponse listener) {
		if (!businessResponseArrayList.contains(listener)) {
			businessResponseArrayList.add(listener);
		}
	}

	public void removeResponseListener(BusinessResponse listener) {
		businessResponseArrayList.remove(listener);
	}

	/**
	 * Listeners may remove themselves while being called, so a copy of the list is walked.
	 */
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
		for (BusinessResponse listener : new ArrayList<BusinessResponse>(businessResponseArrayList)) {
			listener.OnMessageResponse(url, jo, status);
		}
	}

	/**
	 * Status of the last reply: succeed is the reply's "status" (1 = ok) and error_desc its
	 * "result". A request that got no reply fails with a network error message.
	 */
	public STATUS getLastResponseStatus() {
		return mLastResponseStatus;
	}

	public void callback(String url, JSONObject jo, AjaxStatus status) {
		STATUS responseStatus = new STATUS();
		if (jo == null) {
			responseStatus.error_desc = "网络错误，请检查网络设置";
		} else {
			try {
				responseStatus.fromJson(jo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		mLastResponseStatus = responseStatus;
	}

	/**
	 * Posts params to the server path url. With showDialog a progress dialog stays up until the
	 * reply arrives.
	 */
	protected void ajax(String url, Map<String, String> params, boolean showDialog) {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {

			@Override
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				BaseModel.this.callback(url, jo, status);
				if (getLastResponseStatus().getIsSuccess()) {
					onSuccess(url, jo, status);
				} else {
					onFail(url, jo, status);
				}
			}
		};
		cb.url(url).type(JSONObject.class).params(params);

		if (showDialog) {
			MyProgressDialog dialog = new MyProgressDialog(mContext, mContext.getResources().getString(R.string.hold_on));
			aq.progress(dialog.mDialog).ajax(cb);
		} else {
			aq.ajax(cb);
		}
	}

	protected void onSuccess(String url, JSONObject jo, AjaxStatus status) {
		OnMessageResponse(url, jo, status);
	}

	protected void onFail(String url, JSONObject jo, AjaxStatus status) {
		OnMessageResponse(url, jo, status);
	}
}
