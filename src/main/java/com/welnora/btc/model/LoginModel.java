/*
 * Signs a user in by posting the uid and MD5.getMD5 of the password to /user/login under a
 * progress dialog. The callback stores the parsed status in responseStatus and notifies listeners
 * whenever a body arrives, so callers read responseStatus to tell success from failure.
 */
package com.welnora.btc.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.itina.apk.R;

import com.welnora.btc.protocol.STATUS;
import com.welnora.btc.protocol.usersigninRequest;
import com.welnora.btc.protocol.usersigninResponse;
import com.welnora.external.androidquery.callback.AjaxCallback;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.model.BaseModel;
import com.welnora.tframework.model.BeeCallback;
import com.welnora.tframework.utils.MD5;
import com.welnora.tframework.view.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends BaseModel {
	/**
	 * Status from the last login reply; assigned before the null-body check, so it changes on
	 * every callback that parses without throwing.
	 */
	public STATUS responseStatus;
	
	private SharedPreferences.Editor editor;
	private SharedPreferences shared;

	public LoginModel(Context context) {
		super(context);
		// Opens the private "userInfo" preferences file and keeps an editor for it.
		shared = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();
	}

	/**
	 * 发送网络请求
	 */
	public void login(String username, String password) {
		usersigninRequest requestData = new usersigninRequest();	
		BeeCallback cb = new BeeCallback<JSONObject>() {

			@Override
			public void callback(String callback, JSONObject json, AjaxStatus status) {
				
				LoginModel.this.callback(callback, json, status);
				try {
					usersigninResponse response = new usersigninResponse();
					response.fromJson(json);
					
					// Set before any success check so listeners can inspect it in
					// OnMessageResponse.
					responseStatus = response.status;
					
					if (json != null) {// 解析成功
						// Unlike the list models, listeners are called for any non-null body,
						// whether succeed is 1 or not.
						OnMessageResponse(callback, json, status);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		requestData.uid = username;
		// The raw password never enters the request; only the value from MD5.getMD5 is sent.
		requestData.password = MD5.getMD5(password);
		
		Map<String, String> params = new HashMap<String, String>();
		try {
			// This endpoint takes its payload under the field name "data", not "json" as the other
			// models use.
			params.put("data", requestData.toJson().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((AjaxCallback) ((AjaxCallback) cb.url("/user/login")).type(JSONObject.class)).params(params);
		MyProgressDialog dialog = new MyProgressDialog(mContext, mContext.getResources().getString(R.string.hold_on));
		aq.progress(dialog.mDialog).ajax(cb);
	}
}
