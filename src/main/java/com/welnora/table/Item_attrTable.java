/*
 * Holds one attribute record of four string fields and converts it to and from an org.json
 * JSONObject. fromJson sets each field from optString, so a missing key becomes an empty string,
 * and toJson skips null fields.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_attrTable{
	public static Item_attrTable instance;

	public static Item_attrTable getInstance() {
		if (null == instance)
			instance = new Item_attrTable();
		return instance;
	}
	
	//属性
	public String id;
	public String item_id;
	public String name;
	public String val;


	public Item_attrTable(){
		
	}
	
	public Item_attrTable(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * A null json returns null and leaves the fields as they were. {"name":"color"} sets name to
	 * "color" and the other three fields to "".
	 */
	public Item_attrTable fromJson(JSONObject json) {
		if (json == null) return null;


		if(json.optString("id") != null) {
			id = json.optString("id");
		}
		if(json.optString("item_id") != null) {
			item_id = json.optString("item_id");
		}
		if(json.optString("name") != null) {
			name = json.optString("name");
		}
		if(json.optString("val") != null) {
			val = json.optString("val");
		}
		
		return this;
	}		
	
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
					if(id != null) {
						json.put("id", id);
					}
					if(item_id != null) {
						json.put("item_id", item_id);
					}
					if(name != null) {
						json.put("name", name);
					}
					if(val != null) {
						json.put("val", val);
					}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	
	public String toString(){
		return toJson().toString();
	}
	/**
	 * Copies every non-null field of another, including empty strings, so values of this object
	 * are not kept for keys the source JSON lacked.
	 */
	public Item_attrTable update(Item_attrTable another) {

				if(another.id != null) {
					this.id = another.id;
				}
				if(another.item_id != null) {
					this.item_id = another.item_id;
				}
				if(another.name != null) {
					this.name = another.name;
				}
				if(another.val != null) {
					this.val = another.val;
				}
		return this;
	}
	
	public String getShortName() {
		return "item_attr";
	}
}
