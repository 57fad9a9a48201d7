/*
 * Ten-field text record mapped to and from org.json objects. toJson, fromJson and update all
 * handle the fields in the same alphabetical order. getInstance returns one lazily made object
 * kept in a public static field, so state set on it is seen by every caller.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class CityTable {
	
	
	public String add_time;
	
	public String id;
	
	public String is_open;
	
	public String name;
	
	public String ordid;
	
	public String pid;
	
	public String remark;
	
	public String spid;
	
	public String status;
	
	public String update_time;
	
	
	public static CityTable instance;
	
	/**
	 * The first call creates the object, and later calls return that same one. If the public field
	 * has been set to null, a fresh empty object is made instead.
	 */
	public static CityTable getInstance() {
		
		if (instance == null) {
			
			instance = new CityTable();
			
		}
		return instance;
	}
	
	public CityTable() {
		
		super();
	}
	
	public CityTable(JSONObject json) {
		
		this.fromJson(json);
	}

	/**
	 * A value of any JSON type is stored as its text form; for example, {"ordid":3} gives ordid
	 * "3". Absent keys give "", so every one of the ten fields is set.
	 */
	public CityTable fromJson(JSONObject json) {
		
		if (json == null) {
			
			return null;
		}

		if (json.optString("add_time") != null)
			this.add_time = json.optString("add_time");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("is_open") != null)
			this.is_open = json.optString("is_open");
		if (json.optString("name") != null)
			this.name = json.optString("name");
		if (json.optString("ordid") != null)
			this.ordid = json.optString("ordid");
		if (json.optString("pid") != null)
			this.pid = json.optString("pid");
		if (json.optString("remark") != null)
			this.remark = json.optString("remark");
		if (json.optString("spid") != null)
			this.spid = json.optString("spid");
		if (json.optString("status") != null)
			this.status = json.optString("status");
		if (json.optString("update_time") != null)
			this.update_time = json.optString("update_time");
		return this;
	}

	/**
	 * Only non-null fields become keys: a CityTable from the no-argument constructor with just
	 * name set serializes to the single key name. Errors from put are printed, not thrown.
	 */
	public JSONObject toJson() {
		
		JSONObject json = new JSONObject();

		try {
			
			if (this.add_time != null)
				json.put("add_time", this.add_time);
			if (this.id != null)
				json.put("id", this.id);
			if (this.is_open != null)
				json.put("is_open", this.is_open);
			if (this.name != null)
				json.put("name", this.name);
			if (this.ordid != null)
				json.put("ordid", this.ordid);
			if (this.pid != null)
				json.put("pid", this.pid);
			if (this.remark != null)
				json.put("remark", this.remark);
			if (this.spid != null)
				json.put("spid", this.spid);
			if (this.status != null)
				json.put("status", this.status);
			if (this.update_time != null)
				json.put("update_time", this.update_time);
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
	 * A null field in dbModel never clears a value here; only non-null fields overwrite. Returns
	 * this.
	 */
	public CityTable update(CityTable dbModel) {
		if (dbModel.add_time != null)
			this.add_time = dbModel.add_time;
		if (dbModel.id != null)
			this.id = dbModel.id;
		if (dbModel.is_open != null)
			this.is_open = dbModel.is_open;
		if (dbModel.name != null)
			this.name = dbModel.name;
		if (dbModel.ordid != null)
			this.ordid = dbModel.ordid;
		if (dbModel.pid != null)
			this.pid = dbModel.pid;
		if (dbModel.remark != null)
			this.remark = dbModel.remark;
		if (dbModel.spid != null)
			this.spid = dbModel.spid;
		if (dbModel.status != null)
			this.status = dbModel.status;
		if (dbModel.update_time != null)
			this.update_time = dbModel.update_time;
		return this;
	}
	

	public String getShortName(){
		return "city";
	}
}
