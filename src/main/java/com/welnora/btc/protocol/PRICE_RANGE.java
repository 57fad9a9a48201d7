package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Price bounds of a search filter. FILTER reads it but never sends it, and nothing reads its
 * fields.
 */
@Table(name = "PRICE_RANGE")
public class PRICE_RANGE extends Model {

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
	}
}
