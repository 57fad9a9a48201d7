package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "usercollectcreateRequest")
public class usercollectcreateRequest extends Model {

	@Column(name = "goods_id")
	public int goods_id;

	/**
	 * A JSONException is printed, and the object built so far is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("goods_id", goods_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
