package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "cartdeleteRequest")
public class cartdeleteRequest extends Model {

	@Column(name = "product_ids")
	public String product_ids;

	/**
	 * A JSONException is printed, and the object built so far is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("product_ids", product_ids);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
