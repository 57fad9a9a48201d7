/*
 * Parses a category page response holding an item type list and a category list from an org.json
 * JSONObject, and writes both back as JSON arrays under the keys item_type_list and list. Elements
 * go through the Item_typeTable and Item_cateTable fromJson and toJson methods; update replaces
 * whole list references.
 */
package com.welnora.data;

import com.welnora.table.Item_cateTable;
import com.welnora.table.Item_typeTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item_cateListsData {
	// 类型列表
	public ArrayList<Item_typeTable> item_type_list = new ArrayList<Item_typeTable>();
	public ArrayList<Item_cateTable> list = new ArrayList<Item_cateTable>();

	public static Item_cateListsData instance;

	/**
	 * Creates the shared instance on first use and reuses it afterwards.
	 */
	public static Item_cateListsData getInstance() {
		if (instance == null) {
			instance = new Item_cateListsData();
		}
		return instance;
	}

	public Item_cateListsData() {
	}

	public Item_cateListsData(JSONObject obj) {
		this.fromJson(obj);
	}

	/**
	 * Both lists are appended to rather than cleared, so calling fromJson twice on the same
	 * instance repeats every entry; a null obj returns null with the lists untouched.
	 */
	public Item_cateListsData fromJson(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		// Each list has its own try, so a non-object element in item_type_list stops only that
		// list and list is still parsed.
		try {
			JSONArray item_type_listArr = obj.optJSONArray("item_type_list");
			if (item_type_listArr != null) {
				for (int i = 0; i < item_type_listArr.length(); i++) {
					JSONObject item_type_listItem = item_type_listArr
							.getJSONObject(i);
					Item_typeTable item_type_listObj = new Item_typeTable();
					item_type_listObj.fromJson(item_type_listItem);
					item_type_list.add(item_type_listObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			JSONArray listArr = obj.optJSONArray("list");
			if (listArr != null) {
				for (int i = 0; i < listArr.length(); i++) {
					JSONObject listItem = listArr.getJSONObject(i);
					Item_cateTable listObj = new Item_cateTable();
					listObj.fromJson(listItem);
					list.add(listObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return this;

	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			JSONArray item_type_listArr = new JSONArray();
			for (int i = 0; i < item_type_list.size(); i++) {
				item_type_listArr.put(item_type_list.get(i).toJson());
			}
			json.put("item_type_list", item_type_listArr);

			// Both keys are always written, as [] when empty.
			JSONArray listArr = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				listArr.put(list.get(i).toJson());
			}
			json.put("list", listArr);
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
	public Item_cateListsData update(Item_cateListsData obj) {
		if (obj.item_type_list != null) {
			this.item_type_list = obj.item_type_list;
		}
		if (obj.list != null) {
			this.list = obj.list;
		}
		return this;
	}
}
