/*
 * Carries a string-only reply of data, result and status, parsed with fromJson, written back by
 * toJson and merged by update. The static getInstance creates one shared object on first use and
 * returns it on every later call.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentAddResponse {
	public String data;
	public String result;
	public String status;

	public static Item_commentAddResponse instance = null;
	public static Item_commentAddResponse getInstance(){
		if(null == instance){
			instance = new Item_commentAddResponse();
		}
		return instance;
	}

	public Item_commentAddResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public Item_commentAddResponse(){

	}
	public Item_commentAddResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) return null;
		// optString yields an empty string rather than null for a missing key, so each of the
		// three fields becomes empty instead of staying null.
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
			// Unset fields are left out: with data "7" and the others null the output is
			// {"data":"7"}.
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

	public Item_commentAddResponse update(Item_commentAddResponse res) {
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
