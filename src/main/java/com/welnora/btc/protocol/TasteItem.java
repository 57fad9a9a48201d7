package com.welnora.btc.protocol;

import org.json.JSONObject;

/**
 * One taste a user can pick: its id (sent to /user_taste/add and /user_taste/delete) and name.
 */
public class TasteItem {

	public int id;

	public String name;

	public void fromJson(JSONObject json) {
		if (json == null) {
			return;
		}
		id = json.optInt("id");
		name = json.optString("name");
	}
}
