package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /order/pay. OrderController only parses it; nothing reads its fields.
 */
@Table(name = "orderpayResponse")
public class orderpayResponse extends Model {

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
	}
}
