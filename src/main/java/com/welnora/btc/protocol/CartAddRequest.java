/*
 * Body of an add-to-cart request: product id, quantity and variant name, written out by toJson
 * under the same names.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "CartAddRequest")
public class CartAddRequest extends Model {

	@Column(name = "goods_id")
	public int goods_id;

	@Column(name = "number")
	public int number;

	@Column(name = "variant_name")
	public String variant_name;

	/**
	 * A JSONException is printed, and the object built so far is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("goods_id", goods_id);
			json.put("number", number);
			// A null variant_name leaves the key out, because JSONObject.put with null removes the
			// mapping.
			json.put("variant_name", variant_name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
