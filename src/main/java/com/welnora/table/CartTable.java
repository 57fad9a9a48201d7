/*
 * Record of fifteen fields, fourteen of them text plus a nested ItemTable, converted to and from
 * org.json objects. fromJson builds the nested item from the "item" sub-object and toJson writes
 * it back through item.toJson(), so the nesting is kept in both directions. update merges non-null
 * fields from another instance. getInstance returns one lazily created object shared through a
 * public static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class CartTable {
	
	
	public String is_type;
	
	public String active_endtime;
	
	public String active_starttime;
	
	public String add_time;
	
	public String attr;
	
	public String express;
	
	public String id;
	
	public String is_check;
	
	/**
	 * Nested object; unlike the text fields, it is set through its own constructor in fromJson and
	 * serialized with its own toJson.
	 */
	public ItemTable item;
	
	public String item_id;
	
	public String nums;
	
	public String price;
	
	public String sku_id;
	
	public String tuan_id;
	
	public String uid;
	
	
	public static CartTable instance;
	
	public static CartTable getInstance() {
		
		if (instance == null) {
			
			instance = new CartTable();
			
		}
		return instance;
	}
	
	public CartTable() {
		
		super();
	}
	
	/**
	 * Runs fromJson on the new object. With null input that call returns early, so all fields,
	 * item included, stay null.
	 */
	public CartTable(JSONObject json) {
		
		this.fromJson(json);
	}

	/**
	 * Text fields come from optString, which gives "" for an absent key, so each one is
	 * overwritten on every call.
	 */
	public CartTable fromJson(JSONObject json) {
		
		if (json == null) {
			
			return null;
		}

		if (json.optString("is_type") != null)
			this.is_type = json.optString("is_type");
		if (json.optString("active_endtime") != null)
			this.active_endtime = json.optString("active_endtime");
		if (json.optString("active_starttime") != null)
			this.active_starttime = json.optString("active_starttime");
		if (json.optString("add_time") != null)
			this.add_time = json.optString("add_time");
		if (json.optString("attr") != null)
			this.attr = json.optString("attr");
		if (json.optString("express") != null)
			this.express = json.optString("express");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("is_check") != null)
			this.is_check = json.optString("is_check");
		
		{
			
			// Always builds a new ItemTable, even when "item" is absent or not an object and
			// optJSONObject passes null. So after a non-null parse, item is never null, and any
			// item held before is replaced rather than updated.
			this.item = new ItemTable(json.optJSONObject("item"));
			
		}
		if (json.optString("item_id") != null)
			this.item_id = json.optString("item_id");
		if (json.optString("nums") != null)
			this.nums = json.optString("nums");
		if (json.optString("price") != null)
			this.price = json.optString("price");
		if (json.optString("sku_id") != null)
			this.sku_id = json.optString("sku_id");
		if (json.optString("tuan_id") != null)
			this.tuan_id = json.optString("tuan_id");
		if (json.optString("uid") != null)
			this.uid = json.optString("uid");
		return this;
	}

	public JSONObject toJson() {
		
		JSONObject json = new JSONObject();

		try {
			
			if (this.is_type != null)
				json.put("is_type", this.is_type);
			if (this.active_endtime != null)
				json.put("active_endtime", this.active_endtime);
			if (this.active_starttime != null)
				json.put("active_starttime", this.active_starttime);
			if (this.add_time != null)
				json.put("add_time", this.add_time);
			if (this.attr != null)
				json.put("attr", this.attr);
			if (this.express != null)
				json.put("express", this.express);
			if (this.id != null)
				json.put("id", this.id);
			if (this.is_check != null)
				json.put("is_check", this.is_check);
			// Nests the item's own JSON under "item", so toString prints it as a sub-object rather
			// than as text.
			if (this.item != null)
				json.put("item", this.item.toJson());
			if (this.item_id != null)
				json.put("item_id", this.item_id);
			if (this.nums != null)
				json.put("nums", this.nums);
			if (this.price != null)
				json.put("price", this.price);
			if (this.sku_id != null)
				json.put("sku_id", this.sku_id);
			if (this.tuan_id != null)
				json.put("tuan_id", this.tuan_id);
			if (this.uid != null)
				json.put("uid", this.uid);
		} catch (JSONException e) {
			
			e.printStackTrace();
		}

		return json;
	}

	@Override
	public String toString() {
		
		return toJson().toString();
	}

	/**
	 * Copies each non-null field of dbModel over this one and returns this. A null dbModel throws
	 * NullPointerException.
	 */
	public CartTable update(CartTable dbModel) {
		if (dbModel.is_type != null)
			this.is_type = dbModel.is_type;
		if (dbModel.active_endtime != null)
			this.active_endtime = dbModel.active_endtime;
		if (dbModel.active_starttime != null)
			this.active_starttime = dbModel.active_starttime;
		if (dbModel.add_time != null)
			this.add_time = dbModel.add_time;
		if (dbModel.attr != null)
			this.attr = dbModel.attr;
		if (dbModel.express != null)
			this.express = dbModel.express;
		if (dbModel.id != null)
			this.id = dbModel.id;
		if (dbModel.is_check != null)
			this.is_check = dbModel.is_check;
		// Assigns the reference, so both carts then share one ItemTable, and a change to its
		// fields through either cart is seen by both.
		if (dbModel.item != null)
			this.item = dbModel.item;
		if (dbModel.item_id != null)
			this.item_id = dbModel.item_id;
		if (dbModel.nums != null)
			this.nums = dbModel.nums;
		if (dbModel.price != null)
			this.price = dbModel.price;
		if (dbModel.sku_id != null)
			this.sku_id = dbModel.sku_id;
		if (dbModel.tuan_id != null)
			this.tuan_id = dbModel.tuan_id;
		if (dbModel.uid != null)
			this.uid = dbModel.uid;
		return this;
	}
	

	public String getShortName(){
		return "cart";
	}
}
