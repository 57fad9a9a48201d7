package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payment method picked on the payment screen. The checkout screens only keep it; nothing
 * reads its fields.
 */
@Table(name = "PAYMENT")
public class PAYMENT extends Model {

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
	}
}
