/*
 * Maps one oauth record to eight public string fields and converts it to and from org.json
 * objects. The JSONObject constructor and fromJson read values in, and update overlays another
 * instance's non-null fields. toJson writes the set fields out and is also the source of toString.
 * getInstance keeps one lazily created object in a public static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表oauth
 * */
public class OauthTable{
	public String author;
	public String code;
	public String config;
	public String desc;
	public String id;
	public String name;
	public String ordid;
	public String status;
	
	/**
	 * Returned by every getInstance call once it is set. Changes to its fields are visible to all
	 * callers.
	 */
	public static OauthTable instance;
	public static OauthTable getInstance(){
		if(instance==null)instance = new OauthTable();
		return instance;
	}
	
	public OauthTable(JSONObject jsonObj){
		super();
		fromJson(jsonObj);
	}
	
	/**
	 * Returns null and leaves fields untouched for a null argument. Otherwise it assigns all eight
	 * fields, since optString never yields null for an absent key, and returns this.
	 */
	public OauthTable fromJson(JSONObject jsonObj){
		if(jsonObj ==null){
			return null;
		}
		if (jsonObj.optString("author") != null)author = jsonObj.optString("author");
		if (jsonObj.optString("code") != null)code = jsonObj.optString("code");
		if (jsonObj.optString("config") != null)config = jsonObj.optString("config");
		if (jsonObj.optString("desc") != null)desc = jsonObj.optString("desc");
		if (jsonObj.optString("id") != null)id = jsonObj.optString("id");
		if (jsonObj.optString("name") != null)name = jsonObj.optString("name");
		if (jsonObj.optString("ordid") != null)ordid = jsonObj.optString("ordid");
		if (jsonObj.optString("status") != null)status = jsonObj.optString("status");
		return this;
	}
	
	public OauthTable(){
		
	}
	/**
	 * Includes only non-null fields. A JSONException ends the loop early and returns the keys
	 * already put.
	 */
	public JSONObject toJson(){
		JSONObject jsonObj = new JSONObject();
		try{
		if(author != null)jsonObj.put("author", author);
		if(code != null)jsonObj.put("code", code);
		if(config != null)jsonObj.put("config", config);
		if(desc != null)jsonObj.put("desc", desc);
		if(id != null)jsonObj.put("id", id);
		if(name != null)jsonObj.put("name", name);
		if(ordid != null)jsonObj.put("ordid", ordid);
		if(status != null)jsonObj.put("status", status);
		}catch(JSONException e){
			e.printStackTrace();
			return jsonObj;
		}
		return jsonObj;
	}
	
	@Override
	public String toString(){
		return this.toJson().toString();
	}
	
	/**
	 * Only non-null fields of updateTo are copied. For example, status "0" with updateTo.status
	 * "1" becomes "1", while a null updateTo.config leaves config as it was.
	 */
	public OauthTable update(OauthTable updateTo){
		if(updateTo.author != null) author = updateTo.author;
		if(updateTo.code != null) code = updateTo.code;
		if(updateTo.config != null) config = updateTo.config;
		if(updateTo.desc != null) desc = updateTo.desc;
		if(updateTo.id != null) id = updateTo.id;
		if(updateTo.name != null) name = updateTo.name;
		if(updateTo.ordid != null) ordid = updateTo.ordid;
		if(updateTo.status != null) status = updateTo.status;
		return this;
	}
	
	/**
	 * Fixed lowercase key for this record kind.
	 */
	public String getShortName() {
		return "oauth";
	}
	

}
