package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "ordercancelRequest")
public class ordercancelRequest extends Model {

	@Column(name = "order_id")
	public int order_id;

	/**
	 * A JSONException is printed, and the object built so far is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("order_id", order_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
