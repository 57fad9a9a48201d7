/*
 * Holds a reply with a NewsInfoData payload and string result and status, converting it from JSON
 * in fromJson and back in toJson, and merging replies with update. getInstance returns one shared
 * instance built on first use.
 */
package com.welnora.response;

import com.welnora.data.NewsInfoData;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsInfoResponse {
	public NewsInfoData data;
	public String result;
	public String status;

	public static NewsInfoResponse instance = null;
	public static NewsInfoResponse getInstance(){
		if(null == instance){
			instance = new NewsInfoResponse();
		}
		return instance;
	}

	public NewsInfoResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public NewsInfoResponse(){

	}
	public NewsInfoResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) return null;
		// Replaced on every non-null input; optJSONObject gives null for a missing or non-object
		// data value.
		data = new NewsInfoData(jsonObject.optJSONObject("data"));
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
				// Nests the payload's own JSON; with data and status null and result "1" the
				// output is {"result":"1"}.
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

	public NewsInfoResponse update(NewsInfoResponse res) {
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
