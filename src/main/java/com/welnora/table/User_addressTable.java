/*
 * Holds one address record as public string fields with the same JSON round trip as the user
 * record. fromJson reads each key with optString, toJson writes the non-null fields back under
 * identical keys, and update merges in the non-null fields of another instance. getInstance lazily
 * keeps one shared instance in a public static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The field list is written out by hand in fromJson, toJson and update, so a new or renamed field
 * must be added to all three.
 */
public class User_addressTable {
	
	public String add_time;
	public String address;
	public String area;
	public String area_id;
	public String city;
	public String city_id;
	public String country;
	public String id;
	public String is_default;
	public String name;
	public String province;
	public String province_id;
	public String remark;
	public String status;
	public String tele;
	public String uid;
	public String uname;
	public String zipcode;
	
	public String getShortName() {
		return "user_address";
	}
	
	public static User_addressTable instance;
	
	/**
	 * The first call creates an empty record. Every later call returns the same object until the
	 * public instance field is reassigned.
	 */
	public static User_addressTable getInstance() {
		if (instance == null) {
			instance = new User_addressTable();
		}
		return instance;
	}
	
	/**
	 * Ignores fromJson's return value, so a null argument leaves all fields null instead of
	 * producing null.
	 */
	public User_addressTable(JSONObject json) {
		fromJson(json);
	}

	public User_addressTable() {
	}

	/**
	 * Returns null for null input. Otherwise every field is assigned, because optString gives ""
	 * for an absent key; parsing {"uid":"7"} leaves uid "7" and every other field "".
	 */
	public User_addressTable fromJson(JSONObject json) {
		if (json == null) return null;
		if (json.optString("add_time") != null) add_time = json.optString("add_time");
		if (json.optString("address") != null) address = json.optString("address");
		if (json.optString("area") != null) area = json.optString("area");
		if (json.optString("area_id") != null) area_id = json.optString("area_id");
		if (json.optString("city") != null) city = json.optString("city");
		if (json.optString("city_id") != null) city_id = json.optString("city_id");
		if (json.optString("country") != null) country = json.optString("country");
		if (json.optString("id") != null) id = json.optString("id");
		if (json.optString("is_default") != null) is_default = json.optString("is_default");
		if (json.optString("name") != null) name = json.optString("name");
		if (json.optString("province") != null) province = json.optString("province");
		if (json.optString("province_id") != null) province_id = json.optString("province_id");
		if (json.optString("remark") != null) remark = json.optString("remark");
		if (json.optString("status") != null) status = json.optString("status");
		if (json.optString("tele") != null) tele = json.optString("tele");
		if (json.optString("uid") != null) uid = json.optString("uid");
		if (json.optString("uname") != null) uname = json.optString("uname");
		if (json.optString("zipcode") != null) zipcode = json.optString("zipcode");
		return this;
	}
	
	/**
	 * Skips null fields, so a fresh instance serialises to {}, while fields parsed as "" are
	 * written with "" as their value.
	 */
	public JSONObject toJson() {
		JSONObject value = new JSONObject();
		try {
			if (add_time != null) value.put("add_time", add_time);
			if (address != null) value.put("address", address);
			if (area != null) value.put("area", area);
			if (area_id != null) value.put("area_id", area_id);
			if (city != null) value.put("city", city);
			if (city_id != null) value.put("city_id", city_id);
			if (country != null) value.put("country", country);
			if (id != null) value.put("id", id);
			if (is_default != null) value.put("is_default", is_default);
			if (name != null) value.put("name", name);
			if (province != null) value.put("province", province);
			if (province_id != null) value.put("province_id", province_id);
			if (remark != null) value.put("remark", remark);
			if (status != null) value.put("status", status);
			if (tele != null) value.put("tele", tele);
			if (uid != null) value.put("uid", uid);
			if (uname != null) value.put("uname", uname);
			if (zipcode != null) value.put("zipcode", zipcode);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	@Override
	public String toString() {
		return toJson().toString();
	}
	
	/**
	 * Overwrites only the fields src has non-null, and throws NullPointerException if src is null.
	 * It returns this, the merged target.
	 */
	public User_addressTable update(User_addressTable src) {
		if (src.add_time != null) add_time = src.add_time;
		if (src.address != null) address = src.address;
		if (src.area != null) area = src.area;
		if (src.area_id != null) area_id = src.area_id;
		if (src.city != null) city = src.city;
		if (src.city_id != null) city_id = src.city_id;
		if (src.country != null) country = src.country;
		if (src.id != null) id = src.id;
		if (src.is_default != null) is_default = src.is_default;
		if (src.name != null) name = src.name;
		if (src.province != null) province = src.province;
		if (src.province_id != null) province_id = src.province_id;
		if (src.remark != null) remark = src.remark;
		if (src.status != null) status = src.status;
		if (src.tele != null) tele = src.tele;
		if (src.uid != null) uid = src.uid;
		if (src.uname != null) uname = src.uname;
		if (src.zipcode != null) zipcode = src.zipcode;
		return this;
	}
}
