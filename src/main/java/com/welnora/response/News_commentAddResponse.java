/*
 * Stores a reply made of string fields data, result and status. fromJson reads them, toJson and
 * toString write back those that are set, and update overlays another reply's set fields;
 * getInstance gives one shared object created on the first call.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class News_commentAddResponse {
	public String data;
	public String result;
	public String status;

	public static News_commentAddResponse instance = null;
	public static News_commentAddResponse getInstance(){
		if(null == instance){
			instance = new News_commentAddResponse();
		}
		return instance;
	}

	public News_commentAddResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public News_commentAddResponse(){

	}
	public News_commentAddResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) return null;
		// optString turns a missing key into an empty string, so {"result":"ok"} yields result
		// "ok" with data and status empty.
		if(null != jsonObject.optString("data")){
			data = jsonObject.optString("data");
		}
		if(null != jsonObject.optString("result")){
			result = jsonObject.optString("result");
		}
		if(null != jsonObject.optString("status")){
			status = jsonObject.optString("status");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(null != data){
				jsonObject.put("data", data);
			}
			if(null != result){
				jsonObject.put("result", result);
			}
			if(null != status){
				jsonObject.put("status", status);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}

	public News_commentAddResponse update(News_commentAddResponse res) {
		// Empty strings count as set here, so they overwrite existing values; only null is
		// skipped.
		if(res.data != null){
			this.data = res.data;
		}
		if(res.result != null){
			this.result = res.result;
		}
		if(res.status != null){
			this.status = res.status;
		}
		return this;
	}
}
