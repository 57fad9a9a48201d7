/*
 * Maps one JSON record with content, action, parameter, times, id, image and custom data onto a
 * table row and back, with fromJson and toJson using the same keys.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "MESSAGE")
public class INTEGRAL extends Model
{
	@Column(name = "content")
	public String content;

	@Column(name = "action")
	public String action;

	@Column(name = "parameter")
	public String parameter;
	
	@Column(name = "time")
	public String time;
	
	/**
	 * Filled from the JSON key id but stored in the message_id column.
	 */
	@Column(name = "message_id")
	public int id;
	
	@Column(name = "img")
	public PHOTO img;
	
	@Column(name = "custom_data")
	public String custom_data;
	
	@Column(name = "created_at")
	public String created_at;
	
	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;

		new INTEGRAL();
		// Through the org.json opt getters, missing string keys become empty strings and a missing
		// id becomes 0.
		this.content  = json.optString("content");
		this.action = json.optString("action");
		this.parameter = json.optString("parameter");
		this.time = json.optString("time");
		this.id = json.optInt("id");
		
		// img is always set to a new PHOTO, so after any parse with non-null json toJson writes an
		// img key.
		PHOTO tmpPic = new PHOTO();
		tmpPic.fromJson(json.optJSONObject("img"));
		this.img = tmpPic;
		
		this.custom_data=json.optString("custom_data");
		this.created_at = json.optString("created_at");
		
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject result = new JSONObject();

		result.put("content", this.content);
		result.put("action", this.action);
		result.put("parameter", this.parameter);
		result.put("time", this.time);
		result.put("id", this.id);
		result.put("custom_data", this.custom_data);
		result.put("created_at", this.created_at);
		
		// img is left out only when it is null, as on an object that was never parsed.
		if (this.img != null)
			result.put("img", this.img.toJson());
		
		return result;
	}
}
