/*
 * Record of fifteen fields, all held as String, moved to and from org.json objects without any
 * parsing of their contents. fromJson loads the fields, and toJson and toString emit the non-null
 * ones. update overlays another instance's non-null values. getInstance shares one lazily created
 * object through a public static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinTable {
	
	
	public String add_time;
	
	public String coin;
	
	public String data_id;
	
	public String id;
	
	/**
	 * Kept as text: a JSON number such as 12.5 is read by fromJson as "12.5" and written back by
	 * toJson as a JSON string, not a number.
	 */
	public String money;
	
	public String pays;
	
	public String pays_data;
	
	public String pays_price;
	
	public String pays_sn;
	
	public String pays_status;
	
	public String pays_time;
	
	public String status;
	
	public String type;
	
	public String uid;
	
	public String uname;
	
	
	public static CoinTable instance;
	
	public static CoinTable getInstance() {
		
		if (instance == null) {
			
			instance = new CoinTable();
			
		}
		return instance;
	}
	
	public CoinTable() {
		
		super();
	}
	
	/**
	 * Delegates to fromJson. A null argument leaves all fifteen fields null, because fromJson
	 * returns before assigning anything.
	 */
	public CoinTable(JSONObject json) {
		
		this.fromJson(json);
	}

	/**
	 * Each field is read with optString, which never returns null, so the null checks always pass
	 * and a missing key sets the field to "".
	 */
	public CoinTable fromJson(JSONObject json) {
		
		if (json == null) {
			
			return null;
		}

		if (json.optString("add_time") != null)
			this.add_time = json.optString("add_time");
		if (json.optString("coin") != null)
			this.coin = json.optString("coin");
		if (json.optString("data_id") != null)
			this.data_id = json.optString("data_id");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("money") != null)
			this.money = json.optString("money");
		if (json.optString("pays") != null)
			this.pays = json.optString("pays");
		if (json.optString("pays_data") != null)
			this.pays_data = json.optString("pays_data");
		if (json.optString("pays_price") != null)
			this.pays_price = json.optString("pays_price");
		if (json.optString("pays_sn") != null)
			this.pays_sn = json.optString("pays_sn");
		if (json.optString("pays_status") != null)
			this.pays_status = json.optString("pays_status");
		if (json.optString("pays_time") != null)
			this.pays_time = json.optString("pays_time");
		if (json.optString("status") != null)
			this.status = json.optString("status");
		if (json.optString("type") != null)
			this.type = json.optString("type");
		if (json.optString("uid") != null)
			this.uid = json.optString("uid");
		if (json.optString("uname") != null)
			this.uname = json.optString("uname");
		return this;
	}

	/**
	 * Builds a fresh JSONObject on each call, so changes to the result do not reach this object. A
	 * caught JSONException is printed and the partial object is returned.
	 */
	public JSONObject toJson() {
		
		JSONObject json = new JSONObject();

		try {
			
			if (this.add_time != null)
				json.put("add_time", this.add_time);
			if (this.coin != null)
				json.put("coin", this.coin);
			if (this.data_id != null)
				json.put("data_id", this.data_id);
			if (this.id != null)
				json.put("id", this.id);
			if (this.money != null)
				json.put("money", this.money);
			if (this.pays != null)
				json.put("pays", this.pays);
			if (this.pays_data != null)
				json.put("pays_data", this.pays_data);
			if (this.pays_price != null)
				json.put("pays_price", this.pays_price);
			if (this.pays_sn != null)
				json.put("pays_sn", this.pays_sn);
			if (this.pays_status != null)
				json.put("pays_status", this.pays_status);
			if (this.pays_time != null)
				json.put("pays_time", this.pays_time);
			if (this.status != null)
				json.put("status", this.status);
			if (this.type != null)
				json.put("type", this.type);
			if (this.uid != null)
				json.put("uid", this.uid);
			if (this.uname != null)
				json.put("uname", this.uname);
		} catch (JSONException e) {
			
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * The output depends on toJson, so null fields are absent from the text while "" fields appear
	 * as empty strings.
	 */
	@Override
	public String toString() {
		
		return toJson().toString();
	}

	/**
	 * Overwrites only from non-null fields. An instance parsed by fromJson has no null fields, so
	 * merging it replaces all fifteen values here. A null dbModel throws NullPointerException.
	 */
	public CoinTable update(CoinTable dbModel) {
		if (dbModel.add_time != null)
			this.add_time = dbModel.add_time;
		if (dbModel.coin != null)
			this.coin = dbModel.coin;
		if (dbModel.data_id != null)
			this.data_id = dbModel.data_id;
		if (dbModel.id != null)
			this.id = dbModel.id;
		if (dbModel.money != null)
			this.money = dbModel.money;
		if (dbModel.pays != null)
			this.pays = dbModel.pays;
		if (dbModel.pays_data != null)
			this.pays_data = dbModel.pays_data;
		if (dbModel.pays_price != null)
			this.pays_price = dbModel.pays_price;
		if (dbModel.pays_sn != null)
			this.pays_sn = dbModel.pays_sn;
		if (dbModel.pays_status != null)
			this.pays_status = dbModel.pays_status;
		if (dbModel.pays_time != null)
			this.pays_time = dbModel.pays_time;
		if (dbModel.status != null)
			this.status = dbModel.status;
		if (dbModel.type != null)
			this.type = dbModel.type;
		if (dbModel.uid != null)
			this.uid = dbModel.uid;
		if (dbModel.uname != null)
			this.uname = dbModel.uname;
		return this;
	}
	

	/**
	 * Returns the same fixed string for every instance, regardless of field values.
	 */
	public String getShortName(){
		return "coin";
	}
}
