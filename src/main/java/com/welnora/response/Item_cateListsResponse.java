/*
 * Maps a reply of data, result and status to and from JSON: fromJson reads the nested data object
 * into Item_cateListsData and the two strings directly, toJson reverses this and omits null
 * fields, and update overlays non-null fields from another instance. getInstance keeps one shared
 * instance.
 */
package com.welnora.response;

import com.welnora.data.Item_cateListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_cateListsResponse {
	public Item_cateListsData data;
	public String result;
	public String status;

	public static Item_cateListsResponse instance = null;
	public static Item_cateListsResponse getInstance(){
		if(null == instance){
			instance = new Item_cateListsResponse();
		}
		return instance;
	}

	public Item_cateListsResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public Item_cateListsResponse(){

	}
	public Item_cateListsResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) return null;
		// On every non-null input data is replaced, even when the key is absent, because
		// Item_cateListsData is built from whatever optJSONObject returns, null included.
		data = new Item_cateListsData(jsonObject.optJSONObject("data"));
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
				// The payload is stored as a nested object; a JSONException is only printed, and
				// the partly filled object is still returned.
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

	public Item_cateListsResponse update(Item_cateListsResponse res) {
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
