/*
 * Maps a picture between JSON and a stored row. fromJson and toJson use the same two keys, so a
 * PHOTO that was read writes back in the same shape.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "PHOTO")
public class PHOTO extends Model {

	@Column(name = "small")
	public String small;

	@Column(name = "url")
	public String url;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		// A missing key gives an empty string, not null.
		small = json.optString("small");
		url = json.optString("url");
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("small", small);
		json.put("url", url);
		return json;
	}
}
