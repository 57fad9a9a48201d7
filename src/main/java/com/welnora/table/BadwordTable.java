/*
 * Five-field text record that converts to and from org.json objects and merges values from another
 * instance. getInstance keeps a single lazily created instance in a public static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class BadwordTable {
	
	
	public String add_time;
	
	public String badword;
	
	public String id;
	
	public String replaceword;
	
	public String word_type;
	
	
	public static BadwordTable instance;
	
	public static BadwordTable getInstance() {
		
		if (instance == null) {
			
			instance = new BadwordTable();
			
		}
		return instance;
	}
	
	public BadwordTable() {
		
		super();
	}
	
	public BadwordTable(JSONObject json) {
		
		this.fromJson(json);
	}

	/**
	 * Each key is read with optString, which turns a number into its text (for example, {"id":5}
	 * sets id to "5") and gives "" for an absent key. As a result, no field is null after this
	 * call.
	 */
	public BadwordTable fromJson(JSONObject json) {
		
		if (json == null) {
			
			return null;
		}

		if (json.optString("add_time") != null)
			this.add_time = json.optString("add_time");
		if (json.optString("badword") != null)
			this.badword = json.optString("badword");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("replaceword") != null)
			this.replaceword = json.optString("replaceword");
		if (json.optString("word_type") != null)
			this.word_type = json.optString("word_type");
		return this;
	}

	public JSONObject toJson() {
		
		JSONObject json = new JSONObject();

		try {
			
			if (this.add_time != null)
				json.put("add_time", this.add_time);
			if (this.badword != null)
				json.put("badword", this.badword);
			if (this.id != null)
				json.put("id", this.id);
			if (this.replaceword != null)
				json.put("replaceword", this.replaceword);
			if (this.word_type != null)
				json.put("word_type", this.word_type);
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
	 * fromJson never leaves a field null, so merging a freshly parsed instance replaces every
	 * field here, empty strings included. Only fields still null in dbModel, as after the
	 * no-argument constructor, keep the current values.
	 */
	public BadwordTable update(BadwordTable dbModel) {
		if (dbModel.add_time != null)
			this.add_time = dbModel.add_time;
		if (dbModel.badword != null)
			this.badword = dbModel.badword;
		if (dbModel.id != null)
			this.id = dbModel.id;
		if (dbModel.replaceword != null)
			this.replaceword = dbModel.replaceword;
		if (dbModel.word_type != null)
			this.word_type = dbModel.word_type;
		return this;
	}
	

	public String getShortName(){
		return "badword";
	}
}
