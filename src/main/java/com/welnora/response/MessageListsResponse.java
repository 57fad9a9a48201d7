/*
 * Reads and writes a reply with a MessageListsData payload and string result and status. The
 * JSONObject constructor calls fromJson, toJson serializes the non-null fields and nests
 * data.toJson(), and update merges another reply. getInstance creates one shared reply lazily.
 */
package com.welnora.response;

import com.welnora.data.MessageListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListsResponse {
	public MessageListsData data;
	public String result;
	public String status;

	public static MessageListsResponse instance = null;
	public static MessageListsResponse getInstance(){
		if(null == instance){
			instance = new MessageListsResponse();
		}
		return instance;
	}

	public MessageListsResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public MessageListsResponse(){

	}
	public MessageListsResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) return null;
		// This runs even without a data key: optJSONObject then yields null, which is passed to
		// MessageListsData.
		data = new MessageListsData(jsonObject.optJSONObject("data"));
		// An absent key gives an empty string, so for {"data":{}} both result and status become
		// empty.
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

	public MessageListsResponse update(MessageListsResponse res) {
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
