/*
 * Builds a two-key body from an int type and a string info.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "userUpdateSettingsRequest")
public class userUpdateSettingsRequest extends Model {

	@Column(name = "type")
	public int type;

	@Column(name = "info")
	public String info;

	/**
	 * A JSONException is printed, and the object built so far is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		// A JSONException is caught and printed, so the caller always gets an object. A null info
		// is left out, while type always goes as a number.
		try {
			json.put("type", type);
			json.put("info", info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
