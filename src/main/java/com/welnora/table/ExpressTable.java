/*
 * Seven-field text record with JSON conversion in both directions, a merge from another instance,
 * and a single lazily created shared instance behind getInstance.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressTable {
	
	
	public String express_code;
	
	public String express_name;
	
	public String id;
	
	public String ordid;
	
	public String remark;
	
	public String tele;
	
	public String url;
	
	
	/**
	 * Null until getInstance first runs; because it is public, it can be read or replaced
	 * directly.
	 */
	public static ExpressTable instance;
	
	public static ExpressTable getInstance() {
		
		if (instance == null) {
			
			instance = new ExpressTable();
			
		}
		return instance;
	}
	
	public ExpressTable() {
		
		super();
	}
	
	/**
	 * Data comes only from fromJson, so null input leaves every field null.
	 */
	public ExpressTable(JSONObject json) {
		
		this.fromJson(json);
	}

	/**
	 * Returns null only for null input, and otherwise returns this. Absent keys become "" via
	 * optString, and a numeric value such as {"tele":123} is stored as "123".
	 */
	public ExpressTable fromJson(JSONObject json) {
		
		if (json == null) {
			
			return null;
		}

		if (json.optString("express_code") != null)
			this.express_code = json.optString("express_code");
		if (json.optString("express_name") != null)
			this.express_name = json.optString("express_name");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("ordid") != null)
			this.ordid = json.optString("ordid");
		if (json.optString("remark") != null)
			this.remark = json.optString("remark");
		if (json.optString("tele") != null)
			this.tele = json.optString("tele");
		if (json.optString("url") != null)
			this.url = json.optString("url");
		return this;
	}

	/**
	 * Keys are emitted only for non-null fields, so a round trip through fromJson turns a null
	 * field into "".
	 */
	public JSONObject toJson() {
		
		JSONObject json = new JSONObject();

		try {
			
			if (this.express_code != null)
				json.put("express_code", this.express_code);
			if (this.express_name != null)
				json.put("express_name", this.express_name);
			if (this.id != null)
				json.put("id", this.id);
			if (this.ordid != null)
				json.put("ordid", this.ordid);
			if (this.remark != null)
				json.put("remark", this.remark);
			if (this.tele != null)
				json.put("tele", this.tele);
			if (this.url != null)
				json.put("url", this.url);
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
	 * Returns this after copying the non-null fields of dbModel. A null dbModel throws
	 * NullPointerException.
	 */
	public ExpressTable update(ExpressTable dbModel) {
		if (dbModel.express_code != null)
			this.express_code = dbModel.express_code;
		if (dbModel.express_name != null)
			this.express_name = dbModel.express_name;
		if (dbModel.id != null)
			this.id = dbModel.id;
		if (dbModel.ordid != null)
			this.ordid = dbModel.ordid;
		if (dbModel.remark != null)
			this.remark = dbModel.remark;
		if (dbModel.tele != null)
			this.tele = dbModel.tele;
		if (dbModel.url != null)
			this.url = dbModel.url;
		return this;
	}
	

	public String getShortName(){
		return "express";
	}
}
