/*
 * Holds a reply whose data, result and status are strings, with fromJson filling them from a
 * JSONObject, toJson and toString producing JSON from the non-null ones, and update merging
 * another reply. getInstance keeps one shared object, built on the first request.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class News_favsDeleteResponse {
	public String data;
	public String result;
	public String status;

	public static News_favsDeleteResponse instance = null;
	public static News_favsDeleteResponse getInstance(){
		if(null == instance){
			instance = new News_favsDeleteResponse();
		}
		return instance;
	}

	public News_favsDeleteResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public News_favsDeleteResponse(){

	}
	public News_favsDeleteResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) return null;
		// After any non-null input all three fields are non-null, because optString gives an empty
		// string for missing keys.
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
			// Errors from put are only printed, and the partly built object is still returned
			// below.
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}

	public News_favsDeleteResponse update(News_favsDeleteResponse res) {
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
