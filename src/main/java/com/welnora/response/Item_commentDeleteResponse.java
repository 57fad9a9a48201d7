/*
 * Parses and rebuilds a reply made of three strings, data, result and status. Constructing from a
 * JSONObject delegates to fromJson, toJson writes the non-null fields back, toString prints that
 * JSON text, and update copies non-null fields from another reply. getInstance lazily builds one
 * shared object.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentDeleteResponse {
	public String data;
	public String result;
	public String status;

	public static Item_commentDeleteResponse instance = null;
	public static Item_commentDeleteResponse getInstance(){
		// instance is public, so other code may also set or clear it; a null value makes the next
		// call build a fresh object.
		if(null == instance){
			instance = new Item_commentDeleteResponse();
		}
		return instance;
	}

	public Item_commentDeleteResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public Item_commentDeleteResponse(){

	}
	public Item_commentDeleteResponse fromJson(JSONObject jsonObject) {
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

	public Item_commentDeleteResponse update(Item_commentDeleteResponse res) {
		// Fields of res are shared by reference, not copied.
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
