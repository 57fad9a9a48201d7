/*
 * Seven-field text record mapped to and from org.json objects. fromJson reads it, toJson writes
 * it, toString renders it, and update merges from another instance. getInstance returns one
 * shared, lazily built object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachmentTable {
	
	
	public String aid;
	
	public String filesize;
	
	public String filetype;
	
	public String res_id;
	
	public String title;
	
	public String uptime;
	
	public String url;
	
	
	/**
	 * Public and reassignable, so code outside the class can replace or clear the object that
	 * getInstance returns.
	 */
	public static AttachmentTable instance;
	
	public static AttachmentTable getInstance() {
		
		if (instance == null) {
			
			instance = new AttachmentTable();
			
		}
		return instance;
	}
	
	public AttachmentTable() {
		
		super();
	}
	
	/**
	 * The null that fromJson returns for null input is discarded, so new AttachmentTable(null)
	 * simply keeps every field null.
	 */
	public AttachmentTable(JSONObject json) {
		
		this.fromJson(json);
	}

	public AttachmentTable fromJson(JSONObject json) {
		
		if (json == null) {
			
			return null;
		}

		if (json.optString("aid") != null)
			this.aid = json.optString("aid");
		if (json.optString("filesize") != null)
			this.filesize = json.optString("filesize");
		if (json.optString("filetype") != null)
			this.filetype = json.optString("filetype");
		if (json.optString("res_id") != null)
			this.res_id = json.optString("res_id");
		if (json.optString("title") != null)
			this.title = json.optString("title");
		if (json.optString("uptime") != null)
			this.uptime = json.optString("uptime");
		if (json.optString("url") != null)
			this.url = json.optString("url");
		return this;
	}

	/**
	 * Null fields are omitted, and fromJson later reads an omitted key as "". So a null filesize
	 * becomes "" after a toJson then fromJson round trip. Any JSONException is printed and the
	 * object built so far is returned.
	 */
	public JSONObject toJson() {
		
		JSONObject json = new JSONObject();

		try {
			
			if (this.aid != null)
				json.put("aid", this.aid);
			if (this.filesize != null)
				json.put("filesize", this.filesize);
			if (this.filetype != null)
				json.put("filetype", this.filetype);
			if (this.res_id != null)
				json.put("res_id", this.res_id);
			if (this.title != null)
				json.put("title", this.title);
			if (this.uptime != null)
				json.put("uptime", this.uptime);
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
	 * Copies each non-null field of dbModel over this one and returns this so calls can chain.
	 */
	public AttachmentTable update(AttachmentTable dbModel) {
		if (dbModel.aid != null)
			this.aid = dbModel.aid;
		if (dbModel.filesize != null)
			this.filesize = dbModel.filesize;
		if (dbModel.filetype != null)
			this.filetype = dbModel.filetype;
		if (dbModel.res_id != null)
			this.res_id = dbModel.res_id;
		if (dbModel.title != null)
			this.title = dbModel.title;
		if (dbModel.uptime != null)
			this.uptime = dbModel.uptime;
		if (dbModel.url != null)
			this.url = dbModel.url;
		return this;
	}
	

	public String getShortName(){
		return "attachment";
	}
}
