/*
 * Models a reply whose data, result and status are all plain strings: the JSONObject constructor
 * runs fromJson, toJson writes back only the non-null fields, and update merges another reply into
 * this one. getInstance returns a single lazily built shared object.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemUnlikeResponse {
	public String data;
	public String result;
	public String status;

	public static ItemUnlikeResponse instance = null;
	public static ItemUnlikeResponse getInstance(){
		if(null == instance){
			instance = new ItemUnlikeResponse();
		}
		return instance;
	}

	public ItemUnlikeResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public ItemUnlikeResponse(){

	}
	public ItemUnlikeResponse fromJson(JSONObject jsonObject) {
		// With a null input nothing is set and null is returned; the JSONObject constructor
		// ignores that return value, so all three fields stay null.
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

	public ItemUnlikeResponse update(ItemUnlikeResponse res) {
		// Only non-null fields overwrite; passing a null res throws NullPointerException.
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
