/*
 * Represents a reply with a News_topicDetailData payload under data and string result and status.
 * fromJson reads them from a JSONObject, toJson nests data.toJson() and adds the set strings, and
 * update copies non-null fields from another reply; getInstance returns one shared, lazily created
 * object.
 */
package com.welnora.response;

import com.welnora.data.News_topicDetailData;

import org.json.JSONException;
import org.json.JSONObject;

public class News_topicDetailResponse {
	public News_topicDetailData data;
	public String result;
	public String status;

	public static News_topicDetailResponse instance = null;
	public static News_topicDetailResponse getInstance(){
		if(null == instance){
			instance = new News_topicDetailResponse();
		}
		return instance;
	}

	public News_topicDetailResponse(JSONObject jsonObject){
		fromJson(jsonObject);
	}
	public News_topicDetailResponse(){

	}
	public News_topicDetailResponse fromJson(JSONObject jsonObject) {
		if(jsonObject == null) return null;
		// On every non-null input data is rebuilt from optJSONObject, which is null when data is
		// absent or not an object.
		data = new News_topicDetailData(jsonObject.optJSONObject("data"));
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

	public News_topicDetailResponse update(News_topicDetailResponse res) {
		// this.data then points at the same News_topicDetailData object as res.data; it is not
		// copied.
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
