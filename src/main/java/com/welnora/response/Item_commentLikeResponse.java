/*
 * Converts a three-string reply, data, result and status, between a JSONObject and public fields,
 * and merges replies with update. fromJson and the JSONObject constructor fill the fields, toJson
 * and toString emit them, and getInstance returns one shared object made on demand.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentLikeResponse {
	public String data;
	public String result;
	public String status;

	public static Item_commentLikeResponse instance = null;
	public static Item_commentLikeResponse getInstance(){
		if(null == instance){
			instance = new Item_commentLikeResponse();
		}
		return instance;
	}

	public Item_commentLikeResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public Item_commentLikeResponse(){

	}
	public Item_commentLikeResponse fromJson(JSONObject jsonObject) {
		// A null input returns null and sets nothing, so any earlier values in the fields remain.
		if(jsonObject == null) return null;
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

	/**
	 * Returns this so calls can be chained; null fields in res keep the current values.
	 */
	public Item_commentLikeResponse update(Item_commentLikeResponse res) {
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
