/*
 * Holds one reply with data, result and status: fromJson fills the public fields from a
 * JSONObject, toJson builds one back while skipping null fields, and update copies another reply's
 * non-null fields over these. getInstance gives one shared object, created on the first call.
 */
package com.welnora.response;

import com.welnora.data.ItemListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemListsResponse {
	public ItemListsData data;
	public String result;
	public String status;

	public static ItemListsResponse instance = null;
	public static ItemListsResponse getInstance(){
		if(null == instance){
			instance = new ItemListsResponse();
		}
		return instance;
	}

	public ItemListsResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public ItemListsResponse(){

	}
	public ItemListsResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) return null;
		// optJSONObject gives null when data is missing or is not an object, and ItemListsData
		// receives that null.
		data = new ItemListsData(jsonObject.optJSONObject("data"));
		// optString returns an empty string for an absent key, so result ends up empty rather than
		// null.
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

	public ItemListsResponse update(ItemListsResponse res) {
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
