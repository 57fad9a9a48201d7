/*
 * Holds one message as a table row. fromJson reads only id, title, info, add_time and status.
 * toJson writes a different set of keys: content, action, parameter, time, id, custom_data,
 * created_at and img.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "MESSAGE")
public class MESSAGE extends Model
{
	@Column(name = "title")
	public String title;

	@Column(name = "content")
	public String content;

	@Column(name = "action")
	public String action;

	@Column(name = "parameter")
	public String parameter;
	
	@Column(name = "time")
	public String time;
	
	/**
	 * Stored in the add_time column, and fromJson reads it from the add_time key.
	 */
	@Column(name = "add_time")
	public String date;
	
	@Column(name = "message_id")
	public int id;
	
	@Column(name = "img")
	public PHOTO img;
	
	@Column(name = "custom_data")
	public String custom_data;
	
	@Column(name = "created_at")
	public String created_at;
	
	@Column(name = "status")
	public int status ;
	
	@Column(name = "info")
	public String info;
	
	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;

		// Through the opt getters, missing numbers become 0 and missing strings become empty.
		this.id  = json.optInt("id");
		this.title  = json.optString("title");
		this.info  = json.optString("info");
		this.date  = json.optString("add_time");
		this.status  = json.optInt("status");
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject result = new JSONObject();

		// None of the keys written here except id come from fields that fromJson sets; a null
		// value makes org.json put drop that key.
		result.put("content", this.content);
		result.put("action", this.action);
		result.put("parameter", this.parameter);
		result.put("time", this.time);
		result.put("id", this.id);
		result.put("custom_data", this.custom_data);
		result.put("created_at", this.created_at);
		
		if (this.img != null)
			result.put("img", this.img.toJson());
		
		return result;
	}
}
