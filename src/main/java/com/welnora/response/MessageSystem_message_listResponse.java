/*
 * Models a reply holding a MessageSystem_message_listData under data plus string result and
 * status. fromJson populates the fields from a JSONObject, toJson builds one back while leaving
 * out null fields, and update lets another reply overwrite the fields it has set. getInstance
 * returns a lazily created shared object.
 */
package com.welnora.response;

import com.welnora.data.MessageSystem_message_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystem_message_listResponse {
	public MessageSystem_message_listData data;
	public String result;
	public String status;

	public static MessageSystem_message_listResponse instance = null;
	public static MessageSystem_message_listResponse getInstance(){
		if(null == instance){
			instance = new MessageSystem_message_listResponse();
		}
		return instance;
	}

	public MessageSystem_message_listResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public MessageSystem_message_listResponse(){

	}
	public MessageSystem_message_listResponse fromJson(JSONObject jsonObject) {
		// This null return only reaches direct callers of fromJson; the constructor discards it
		// and keeps its null fields.
		if(jsonObject == null) return null;
		data = new MessageSystem_message_listData(jsonObject.optJSONObject("data"));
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
			// A JSONException from put is printed, and the object built so far is returned rather
			// than thrown.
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

	public MessageSystem_message_listResponse update(MessageSystem_message_listResponse res) {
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
