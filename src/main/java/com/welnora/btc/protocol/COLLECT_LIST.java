/*
 * Holds one favourite, read from and written to JSON under the same keys both ways, with its
 * picture nested as a PHOTO object.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One favourite of the user.
 */
@Table(name = "COLLECT_LIST")
public class COLLECT_LIST extends Model {

	@Column(name = "COLLECT_LIST_id")
	public int id;

	@Column(name = "rec_id")
	public String rec_id;

	@Column(name = "username")
	public String username;

	@Column(name = "shopname")
	public String shopname;

	@Column(name = "yjhl")
	public String yjhl;

	@Column(name = "mcl")
	public String mcl;

	@Column(name = "price")
	public int price;

	@Column(name = "img")
	public PHOTO img;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		// Missing numbers become 0 and missing strings become empty, so a partial entry still
		// parses.
		id = json.optInt("id");
		rec_id = json.optString("rec_id");
		username = json.optString("username");
		shopname = json.optString("shopname");
		yjhl = json.optString("yjhl");
		mcl = json.optString("mcl");
		price = json.optInt("price");
		// optJSONObject gives null when "img" is missing or is not an object, and that null goes
		// straight to PHOTO.fromJson.
		PHOTO pic = new PHOTO();
		pic.fromJson(json.optJSONObject("img"));
		img = pic;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("rec_id", rec_id);
		json.put("username", username);
		json.put("shopname", shopname);
		json.put("yjhl", yjhl);
		json.put("mcl", mcl);
		json.put("price", price);
		// Left out when no picture has been set.
		if (img != null) {
			json.put("img", img.toJson());
		}
		return json;
	}
}
