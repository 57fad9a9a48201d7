/*
 * Holds one record of seven text fields and converts it to and from org.json objects. fromJson
 * fills the fields from a JSONObject, toJson writes the non-null ones back out, and toString
 * prints that JSON. update merges the non-null fields of another instance into this one.
 * getInstance hands out one lazily created object held in a public static field, so every caller
 * of it shares the same mutable state.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Article_pageTable {
	
	
	public String cate_id;
	
	public String info;
	
	public String last_time;
	
	public String seo_desc;
	
	public String seo_keys;
	
	public String seo_title;
	
	public String title;
	
	
	public static Article_pageTable instance;
	
	public static Article_pageTable getInstance() {
		
		if (instance == null) {
			
			instance = new Article_pageTable();
			
		}
		return instance;
	}
	
	public Article_pageTable() {
		
		super();
	}
	
	public Article_pageTable(JSONObject json) {
		
		this.fromJson(json);
	}

	/**
	 * Returns null for null input without touching any field; otherwise returns this. optString
	 * yields "" for a missing key and never null, so each check passes and every field is
	 * overwritten. For example, input {"title":"A"} leaves title "A" and the other six fields "".
	 */
	public Article_pageTable fromJson(JSONObject json) {
		
		if (json == null) {
			
			return null;
		}

		if (json.optString("cate_id") != null)
			this.cate_id = json.optString("cate_id");
		if (json.optString("info") != null)
			this.info = json.optString("info");
		if (json.optString("last_time") != null)
			this.last_time = json.optString("last_time");
		if (json.optString("seo_desc") != null)
			this.seo_desc = json.optString("seo_desc");
		if (json.optString("seo_keys") != null)
			this.seo_keys = json.optString("seo_keys");
		if (json.optString("seo_title") != null)
			this.seo_title = json.optString("seo_title");
		if (json.optString("title") != null)
			this.title = json.optString("title");
		return this;
	}

	public JSONObject toJson() {
		
		JSONObject json = new JSONObject();

		try {
			
			if (this.cate_id != null)
				json.put("cate_id", this.cate_id);
			if (this.info != null)
				json.put("info", this.info);
			if (this.last_time != null)
				json.put("last_time", this.last_time);
			if (this.seo_desc != null)
				json.put("seo_desc", this.seo_desc);
			if (this.seo_keys != null)
				json.put("seo_keys", this.seo_keys);
			if (this.seo_title != null)
				json.put("seo_title", this.seo_title);
			if (this.title != null)
				json.put("title", this.title);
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
	 * Each non-null field of dbModel replaces the matching field here, while a null field leaves
	 * the current value in place. A null dbModel throws NullPointerException.
	 */
	public Article_pageTable update(Article_pageTable dbModel) {
		if (dbModel.cate_id != null)
			this.cate_id = dbModel.cate_id;
		if (dbModel.info != null)
			this.info = dbModel.info;
		if (dbModel.last_time != null)
			this.last_time = dbModel.last_time;
		if (dbModel.seo_desc != null)
			this.seo_desc = dbModel.seo_desc;
		if (dbModel.seo_keys != null)
			this.seo_keys = dbModel.seo_keys;
		if (dbModel.seo_title != null)
			this.seo_title = dbModel.seo_title;
		if (dbModel.title != null)
			this.title = dbModel.title;
		return this;
	}
	

	public String getShortName(){
		return "article_page";
	}
}
