/*
 * Converts a reply carrying NewsListsData and string result and status between JSON and public
 * fields. fromJson reads them, toJson writes the non-null ones, and update merges non-null fields
 * from another reply into this one; getInstance hands out one lazily made shared object.
 */
package com.welnora.response;

import com.welnora.data.NewsListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListsResponse {
	public NewsListsData data;
	public String result;
	public String status;

	public static NewsListsResponse instance = null;
	/**
	 * Each call after the first returns the same object, so state merged through update is seen by
	 * every caller of getInstance.
	 */
	public static NewsListsResponse getInstance(){
		if(null == instance){
			instance = new NewsListsResponse();
		}
		return instance;
	}

	public NewsListsResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public NewsListsResponse(){

	}
	public NewsListsResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) return null;
		data = new NewsListsData(jsonObject.optJSONObject("data"));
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
			if(data != null){
				jsonObject.put("data", data.toJson());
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

	public NewsListsResponse update(NewsListsResponse res) {
		if(res.data != null){
			// A null res throws NullPointerException here.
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
