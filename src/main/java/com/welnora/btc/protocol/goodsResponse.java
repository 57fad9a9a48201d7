/*
 * Parses a single-product reply by handing its "data" object to GOODS.fromJson.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "goodsResponse")
public class goodsResponse extends Model {

	@Column(name = "data")
	public GOODS data;

	/**
	 * data is always replaced, even when the "data" key is absent.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		// The object is built in a local and assigned only after parsing, so if GOODS.fromJson
		// throws, data keeps its earlier value.
		GOODS goods = new GOODS();
		goods.fromJson(json.optJSONObject("data"));
		data = goods;
	}
}
