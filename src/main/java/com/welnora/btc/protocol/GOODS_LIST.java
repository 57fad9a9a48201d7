/*
 * Holds one goods row as a row of the GOODS_LIST table, mapped to and from JSON under identical
 * keys, with its picture as a nested PHOTO.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One goods row of a cart group or an order: name, count, prices and picture.
 */
@Table(name = "GOODS_LIST")
public class GOODS_LIST extends Model {

	@Column(name = "rec_id")
	public String rec_id;

	@Column(name = "goods_name")
	public String goods_name;

	@Column(name = "goods_number")
	public int goods_number;

	@Column(name = "goods_price")
	public int goods_price;

	@Column(name = "market_price")
	public int market_price;

	@Column(name = "formated_goods_price")
	public String formated_goods_price;

	@Column(name = "img")
	public PHOTO img;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		rec_id = json.optString("rec_id");
		goods_name = json.optString("goods_name");
		// Counts and prices are ints. optInt gives 0 for a missing key and truncates a decimal, so
		// "goods_price": 12.9 becomes 12. The display string formated_goods_price is kept
		// separately.
		goods_number = json.optInt("goods_number");
		goods_price = json.optInt("goods_price");
		market_price = json.optInt("market_price");
		formated_goods_price = json.optString("formated_goods_price");
		// optJSONObject passes null to PHOTO.fromJson when "img" is missing or is not an object.
		PHOTO pic = new PHOTO();
		pic.fromJson(json.optJSONObject("img"));
		img = pic;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("rec_id", rec_id);
		json.put("goods_name", goods_name);
		json.put("goods_number", goods_number);
		json.put("goods_price", goods_price);
		json.put("market_price", market_price);
		json.put("formated_goods_price", formated_goods_price);
		// Skipped when no picture has been set, so the key is left out.
		if (img != null) {
			json.put("img", img.toJson());
		}
		return json;
	}
}
