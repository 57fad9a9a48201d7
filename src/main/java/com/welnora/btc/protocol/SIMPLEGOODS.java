/*
 * Converts a listed product to and from JSON, and delegates the nested "img" object to PHOTO.
 * searchResponse builds one of these for each row of its list.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as a list shows it: name, price text and picture.
 */
@Table(name = "SIMPLEGOODS")
public class SIMPLEGOODS extends Model {

	@Column(name = "name")
	public String name;

	@Column(name = "shop_price")
	public String shop_price;

	@Column(name = "img")
	public PHOTO img;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		name = json.optString("name");
		// The price is read with optString, so a numeric price arrives as its text, for example
		// 9.9 becomes "9.9"; it is never parsed to a number here.
		shop_price = json.optString("shop_price");
		// img is always replaced with a new PHOTO, so it is non-null after fromJson even when the
		// reply has no "img".
		PHOTO pic = new PHOTO();
		pic.fromJson(json.optJSONObject("img"));
		img = pic;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name", name);
		json.put("shop_price", shop_price);
		if (img != null) {
			json.put("img", img.toJson());
		}
		return json;
	}
}
