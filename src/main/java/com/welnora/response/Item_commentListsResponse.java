/*
 * Represents a reply whose data is an Item_commentListsData and whose result and status are
 * strings. fromJson fills these from a JSONObject, toJson turns them back into one and skips null
 * fields, and update merges in another reply's non-null fields. getInstance supplies one shared
 * instance created on the first call.
 */
package com.welnora.response;

import com.welnora.data.Item_commentListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentListsResponse {
	public Item_commentListsData data;
	public String result;
	public String status;

	public static Item_commentListsResponse instance = null;
	public static Item_commentListsResponse getInstance(){
		if(null == instance){
			instance = new Item_commentListsResponse();
		}
		return instance;
	}

	public Item_commentListsResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public Item_commentListsResponse(){

	}
	public Item_commentListsResponse fromJson(JSONObject jsonObject) {
		// A null argument returns null without touching the fields.
		if(jsonObject == null) return null;
		data = new Item_commentListsData(jsonObject.optJSONObject("data"));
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

	public Item_commentListsResponse update(Item_commentListsResponse res) {
		// this.data becomes the same Item_commentListsData object as res.data, so later changes
		// through either reply show in both.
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
