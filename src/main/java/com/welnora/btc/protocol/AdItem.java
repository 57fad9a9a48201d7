package com.welnora.btc.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a home ad list. HomeData keeps one per array element; nothing reads its fields.
 */
public class AdItem {

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
	}
}
