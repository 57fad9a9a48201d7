/*
 * Reads and writes one banner as JSON, and hands the nested "photo" object to PHOTO in both
 * directions.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One banner of the home page: its picture, caption and link.
 */
@Table(name = "PLAYER")
public class PLAYER extends Model {

	@Column(name = "photo")
	public PHOTO photo;

	@Column(name = "description")
	public String description;

	@Column(name = "url")
	public String url;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		// photo is always a new PHOTO, even when the key is absent; PHOTO.fromJson then returns
		// early and leaves small and url null.
		PHOTO pic = new PHOTO();
		pic.fromJson(json.optJSONObject("photo"));
		photo = pic;
		description = json.optString("description");
		url = json.optString("url");
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// A photo that was never read or was set to null is left out of the output, instead of
		// failing on the toJson call.
		if (photo != null) {
			json.put("photo", photo.toJson());
		}
		json.put("description", description);
		json.put("url", url);
		return json;
	}
}
