/*
 * Parses a filter payload of five lists (brands, categories, sort options, topic filters and
 * types) from an org.json JSONObject into typed element objects, and writes them back as JSON
 * arrays under the same keys. Each element class's fromJson and toJson do the per-element work.
 * fromJson appends to the lists created at construction, so reusing one instance accumulates
 * entries, while update swaps whole list references in from another instance.
 */
package com.welnora.data;

import com.welnora.table.Item_brandTable;
import com.welnora.table.Item_cateTable;
import com.welnora.table.Item_typeTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemFilterData {
	public ArrayList<Item_brandTable> brand_list = new ArrayList<Item_brandTable>();
	public ArrayList<Item_cateTable> cate_list = new ArrayList<Item_cateTable>();
	public ArrayList<Item_filterData> sort_list = new ArrayList<Item_filterData>();
	public ArrayList<Item_filterData> topic_filter_list = new ArrayList<Item_filterData>();
	public ArrayList<Item_typeTable> type_list = new ArrayList<Item_typeTable>();
	public static ItemFilterData instance;
	/**
	 * Lazily builds one shared instance; since fromJson appends, filling that instance twice
	 * doubles its lists.
	 */
	public static ItemFilterData getInstance() {
		if (instance == null) {
			instance = new ItemFilterData();
		}
		return instance;
	}
	public ItemFilterData() {}
	public ItemFilterData(JSONObject obj) {
		this.fromJson(obj);
	}
	/**
	 * Each list is read in its own try block, so a failure in one list does not stop the others. A
	 * null obj returns null, which the constructor ignores, leaving all lists empty.
	 */
	public ItemFilterData fromJson(JSONObject obj) {
		if (obj == null)
			return null;
		try {
			// optJSONArray gives null for a missing or non-array value, and then the list is left
			// as it was.
			JSONArray brand_listArr = obj.optJSONArray("brand_list");
			if (brand_listArr != null) {
				for (int i = 0; i < brand_listArr.length(); i++) {
					// getJSONObject throws when an element is not an object; the catch then ends
					// this list's loop, keeping the elements added before it, e.g. with an array
					// of [obj, 5, obj] only the first entry is kept.
					JSONObject brand_listItem = brand_listArr.getJSONObject(i);
					Item_brandTable brand_listObj = new Item_brandTable();
					brand_listObj.fromJson(brand_listItem);
					brand_list.add(brand_listObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			JSONArray cate_listArr = obj.optJSONArray("cate_list");
			if (cate_listArr != null) {
				for (int i = 0; i < cate_listArr.length(); i++) {
					JSONObject cate_listItem = cate_listArr.getJSONObject(i);
					Item_cateTable cate_listObj = new Item_cateTable();
					cate_listObj.fromJson(cate_listItem);
					cate_list.add(cate_listObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			JSONArray sort_listArr = obj.optJSONArray("sort_list");
			if (sort_listArr != null) {
				for (int i = 0; i < sort_listArr.length(); i++) {
					JSONObject sort_listItem = sort_listArr.getJSONObject(i);
					Item_filterData sort_listObj = new Item_filterData();
					sort_listObj.fromJson(sort_listItem);
					sort_list.add(sort_listObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			JSONArray topic_filter_listArr = obj.optJSONArray("topic_filter_list");
			if (topic_filter_listArr != null) {
				for (int i = 0; i < topic_filter_listArr.length(); i++) {
					JSONObject topic_filter_listItem = topic_filter_listArr.getJSONObject(i);
					Item_filterData topic_filter_listObj = new Item_filterData();
					topic_filter_listObj.fromJson(topic_filter_listItem);
					topic_filter_list.add(topic_filter_listObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			JSONArray type_listArr = obj.optJSONArray("type_list");
			if (type_listArr != null) {
				for (int i = 0; i < type_listArr.length(); i++) {
					JSONObject type_listItem = type_listArr.getJSONObject(i);
					Item_typeTable type_listObj = new Item_typeTable();
					type_listObj.fromJson(type_listItem);
					type_list.add(type_listObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	/**
	 * Every one of the five keys is written even for an empty list, giving [] there.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			JSONArray brand_listArr = new JSONArray();
			for (int i = 0; i < brand_list.size(); i++) {
				brand_listArr.put(brand_list.get(i).toJson());
			}
			json.put("brand_list", brand_listArr);
			JSONArray cate_listArr = new JSONArray();
			for (int i = 0; i < cate_list.size(); i++) {
				cate_listArr.put(cate_list.get(i).toJson());
			}
			json.put("cate_list", cate_listArr);
			JSONArray sort_listArr = new JSONArray();
			for (int i = 0; i < sort_list.size(); i++) {
				sort_listArr.put(sort_list.get(i).toJson());
			}
			json.put("sort_list", sort_listArr);
			JSONArray topic_filter_listArr = new JSONArray();
			for (int i = 0; i < topic_filter_list.size(); i++) {
				topic_filter_listArr.put(topic_filter_list.get(i).toJson());
			}
			json.put("topic_filter_list", topic_filter_listArr);
			JSONArray type_listArr = new JSONArray();
			for (int i = 0; i < type_list.size(); i++) {
				type_listArr.put(type_list.get(i).toJson());
			}
			json.put("type_list", type_listArr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	public String toString() {
		return this.toJson().toString();
	}
	// 对数据进行重赋值
	public ItemFilterData update(ItemFilterData obj) {
		// The lists are shared, not copied, so later changes to obj's lists show up here; a list
		// is skipped only when obj's field was set to null.
		if (obj.brand_list != null) {
			this.brand_list = obj.brand_list;
		}
		if (obj.cate_list != null) {
			this.cate_list = obj.cate_list;
		}
		if (obj.sort_list != null) {
			this.sort_list = obj.sort_list;
		}
		if (obj.topic_filter_list != null) {
			this.topic_filter_list = obj.topic_filter_list;
		}
		if (obj.type_list != null) {
			this.type_list = obj.type_list;
		}
		return this;
	}
}
