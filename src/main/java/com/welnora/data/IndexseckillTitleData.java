/*
 * Carries an id and endtime string pair and maps it to and from an org.json JSONObject; toJson
 * drops null fields and update copies over only the other object's non-null ones.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexseckillTitleData {
	//秒杀id
	public  String    id;
	//秒杀结束时间
	public  String    endtime;

	public static IndexseckillTitleData instance;

	public static IndexseckillTitleData getInstance() {
		if (instance == null) {
			instance = new IndexseckillTitleData();
		}
		return instance;
	}

	public IndexseckillTitleData() {}

	public IndexseckillTitleData(JSONObject obj) {
		this.fromJson(obj);
	}

	/**
	 * Each absent key still sets its field, to optString's empty-string default; the constructor
	 * ignores the null returned for a null obj.
	 */
	public IndexseckillTitleData fromJson(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		if (obj.optString("id") != null) {
			this.id = obj.optString("id");
		}
		if (obj.optString("endtime") != null) {
			this.endtime = obj.optString("endtime");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (this.id != null) {
				json.put("id", this.id);
			}
			if (this.endtime != null) {
				json.put("endtime", this.endtime);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}

	// 对数据进行重赋值
	public IndexseckillTitleData update(IndexseckillTitleData obj) {
		if (obj.id != null) {
			this.id = obj.id;
		}
		if (obj.endtime != null) {
			this.endtime = obj.endtime;
		}
		return this;
	}
}
