/*
 * Holds one filter option as a key and title string pair, used by ItemFilterData's sort and topic
 * filter lists, and maps it to and from an org.json JSONObject.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_filterData {
	//类型编码
	public  String    key;
	//类型值
	public  String    title;

	public static Item_filterData instance;

	public static Item_filterData getInstance() {
		if (instance == null) {
			instance = new Item_filterData();
		}
		return instance;
	}

	public Item_filterData() {}

	public Item_filterData(JSONObject obj) {
		this.fromJson(obj);
	}

	/**
	 * A missing key sets its field to optString's empty-string default; a null obj returns null
	 * and changes nothing.
	 */
	public Item_filterData fromJson(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		if (obj.optString("key") != null) {
			this.key = obj.optString("key");
		}
		if (obj.optString("title") != null) {
			this.title = obj.optString("title");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (this.key != null) {
				json.put("key", this.key);
			}
			if (this.title != null) {
				json.put("title", this.title);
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
	public Item_filterData update(Item_filterData obj) {
		if (obj.key != null) {
			this.key = obj.key;
		}
		if (obj.title != null) {
			this.title = obj.title;
		}
		return this;
	}
}
