/*
 * Reads and writes cart totals as JSON, with the same keys in both directions. goods_price and the
 * two counts are ints read with optInt, so a missing or non-numeric value becomes 0. The other
 * amounts are text read with optString, so a missing one becomes an empty string.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Totals of a cart or of one of its groups.
 */
@Table(name = "TOTAL")
public class TOTAL extends Model {

	/**
	 * Unlike the other amounts this is an int, so optInt cuts a fractional value such as 12.5 down
	 * to 12.
	 */
	@Column(name = "goods_price")
	public int goods_price;

	@Column(name = "market_price")
	public String market_price;

	@Column(name = "saving")
	public String saving;

	@Column(name = "save_rate")
	public String save_rate;

	@Column(name = "goods_amount")
	public String goods_amount;

	@Column(name = "real_goods_count")
	public int real_goods_count;

	@Column(name = "virtual_goods_count")
	public int virtual_goods_count;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		goods_price = json.optInt("goods_price");
		market_price = json.optString("market_price");
		saving = json.optString("saving");
		save_rate = json.optString("save_rate");
		goods_amount = json.optString("goods_amount");
		real_goods_count = json.optInt("real_goods_count");
		virtual_goods_count = json.optInt("virtual_goods_count");
	}

	/**
	 * A null string is not written, because put with a null value removes the key; a TOTAL that
	 * was never read sends only its three ints.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("goods_price", goods_price);
		json.put("market_price", market_price);
		json.put("saving", saving);
		json.put("save_rate", save_rate);
		json.put("goods_amount", goods_amount);
		json.put("real_goods_count", real_goods_count);
		json.put("virtual_goods_count", virtual_goods_count);
		return json;
	}
}
