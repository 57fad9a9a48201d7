/*
 * Parses a paged comment response from an org.json JSONObject (the comment entries, a PageInfoData
 * page block and three count strings for image, total and text-only comments) and serializes it
 * back. Counts stay strings as optString returns them, and update merges in another instance's
 * non-null fields.
 */
package com.welnora.data;

import com.welnora.table.Item_commentTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentListsData {
	// 评价图片总数量
	public String img_total;
	//点评列表
	public ArrayList<Item_commentTable> list = new ArrayList<Item_commentTable>();
	//分页
	public PageInfoData pageInfo;
	// 评价总数量
	public String total;
	// 文字点评总数量
	public String txt_total;

	public static Item_commentListsData instance;
	public static Item_commentListsData getInstance() {
		if (instance == null) {
			instance = new Item_commentListsData();
		}
		return instance;
	}
	public Item_commentListsData() {}
	public Item_commentListsData(JSONObject obj) {
		this.fromJson(obj);
	}
	/**
	 * Absent count keys become empty strings through optString's default, not null.
	 */
	public Item_commentListsData fromJson(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		if (obj.optString("img_total") != null) {
			this.img_total = obj.optString("img_total");
		}

		try{
			JSONArray listArr = obj.optJSONArray("list");
			if (listArr != null) {
				for (int i = 0; i < listArr.length(); i++) {
					// getJSONObject throws on a non-object element, which ends the list there but
					// keeps the entries added so far; the later fields are still read.
					JSONObject listItem = listArr.getJSONObject(i);
					Item_commentTable  listObj = new  Item_commentTable();
					listObj.fromJson(listItem);
					list.add(listObj);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}

		// pageInfo is always assigned a new PageInfoData, even when pageInfo is absent and null is
		// passed in.
		this.pageInfo = new PageInfoData(obj.optJSONObject("pageInfo"));

		if (obj.optString("total") != null) {
			this.total = obj.optString("total");
		}
		if (obj.optString("txt_total") != null) {
			this.txt_total = obj.optString("txt_total");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try{
			if (this.img_total != null) {
				json.put("img_total", this.img_total);
			}
			JSONArray listArr = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				listArr.put(list.get(i).toJson());
			}
			// list is written even when empty, while pageInfo and the counts appear only when
			// non-null.
			json.put("list", listArr);
			if(this.pageInfo !=null){
				json.put("pageInfo", this.pageInfo.toJson());
			}
			if (this.total != null) {
				json.put("total", this.total);
			}
			if (this.txt_total != null) {
				json.put("txt_total", this.txt_total);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	public String toString() {
		return this.toJson().toString();
	}
	// 对数据进行重赋值
	public Item_commentListsData update(Item_commentListsData obj) {
		if (obj.img_total != null) {
			this.img_total = obj.img_total;
		}
		// The comment list and page block are taken by reference from obj, not copied.
		if (obj.list != null) {
			this.list = obj.list;
		}
		if (obj.pageInfo != null) {
			this.pageInfo = obj.pageInfo;
		}
		if (obj.total != null) {
			this.total = obj.total;
		}
		if (obj.txt_total != null) {
			this.txt_total = obj.txt_total;
		}
		return this;
	}
}
