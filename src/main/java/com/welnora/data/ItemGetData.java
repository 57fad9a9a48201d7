/*
 * Builds an item detail view from an org.json JSONObject (a type string, the item info, its SKU
 * data, a list of related items and a purchase notice URL) and serializes it back. Nested objects
 * are parsed through the ItemTable and Item_skuTableNew constructors and each list element through
 * ItemTable.fromJson.
 */
package com.welnora.data;

import com.welnora.table.ItemTable;
import com.welnora.table.Item_skuTableNew;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGetData {
	public String is_type;
	public ArrayList<ItemTable> like_list = new ArrayList<ItemTable>();
	//购买须知链接
	public String purchase_notice_url;

	public ItemTable info;
	public Item_skuTableNew item_sku_new;

	public static ItemGetData instance;

	public static ItemGetData getInstance() {
		if (instance == null) {
			instance = new ItemGetData();
		}
		return instance;
	}

	public ItemGetData() {}

	public ItemGetData(JSONObject obj) {
		this.fromJson(obj);
	}

	/**
	 * info and item_sku_new are always assigned new objects, even when their keys are missing and
	 * optJSONObject yields null.
	 */
	public ItemGetData fromJson(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		if (obj.optString("is_type") != null) {
			this.is_type = obj.optString("is_type");
		}
		this.info = new ItemTable(obj.optJSONObject("info"));
		// The SKU data is read from the item_sku key, while toJson writes it under item_sku_new,
		// so toJson's output passed back here finds no item_sku key.
		this.item_sku_new = new Item_skuTableNew(obj.optJSONObject("item_sku"));

		try {
			JSONArray like_listArr = obj.optJSONArray("like_list");
			if (like_listArr != null) {
				for (int i = 0; i < like_listArr.length(); i++) {
					// A non-object element throws JSONException, ending the like list at that
					// point; purchase_notice_url is still read afterwards since it lies outside
					// the try.
					JSONObject like_listItem = like_listArr.getJSONObject(i);
					ItemTable like_listObj = new ItemTable();
					like_listObj.fromJson(like_listItem);
					like_list.add(like_listObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (obj.optString("purchase_notice_url") != null) {
			this.purchase_notice_url = obj.optString("purchase_notice_url");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (this.is_type != null) {
				json.put("is_type", this.is_type);
			}
			if (this.info != null) {
				json.put("info", this.info.toJson());
			}
			if (this.item_sku_new != null) {
				json.put("item_sku_new", this.item_sku_new.toJson());
			}
			JSONArray like_listArr = new JSONArray();
			for (int i = 0; i < like_list.size(); i++) {
				like_listArr.put(like_list.get(i).toJson());
			}
			json.put("like_list", like_listArr);
			if (this.purchase_notice_url != null) {
				json.put("purchase_notice_url", this.purchase_notice_url);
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
	public ItemGetData update(ItemGetData obj) {
		if (obj.is_type != null) {
			this.is_type = obj.is_type;
		}
		if (obj.info != null) {
			this.info = obj.info;
		}
		if (obj.item_sku_new != null) {
			this.item_sku_new = obj.item_sku_new;
		}
		if (obj.like_list != null) {
			this.like_list = obj.like_list;
		}
		if (obj.purchase_notice_url != null) {
			this.purchase_notice_url = obj.purchase_notice_url;
		}
		return this;
	}
}
