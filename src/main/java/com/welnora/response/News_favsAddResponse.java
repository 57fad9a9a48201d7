/*
 * Wraps a three-string reply, data, result and status, for JSON exchange: the JSONObject
 * constructor runs fromJson, toJson emits the non-null fields, and update merges another reply.
 * getInstance lazily creates and keeps one shared object.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class News_favsAddResponse {
	public String data;
	public String result;
	public String status;

	public static News_favsAddResponse instance = null;
	public static News_favsAddResponse getInstance(){
		if(null == instance){
			instance = new News_favsAddResponse();
		}
		return instance;
	}

	public News_favsAddResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public News_favsAddResponse(){

	}
	public News_favsAddResponse fromJson(JSONObject jsonObject) {
		// Null input returns null at once, leaving all fields as they were.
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
			// Each key is written only when its field is non-null, so an object fresh from the
			// empty constructor gives {}.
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

	public News_favsAddResponse update(News_favsAddResponse res) {
		// Returns this so calls can be chained.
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
