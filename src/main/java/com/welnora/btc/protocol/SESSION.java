package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in session. getInstance holds the app's current token, which every request sends; a
 * null token means nobody is signed in. Requests may also carry their own SESSION.
 */
@Table(name = "SESSION")
public class SESSION extends Model {

	private static SESSION instance;

	@Column(name = "token")
	public String token;

	public static SESSION getInstance() {
		if (instance == null) {
			instance = new SESSION();
		}
		return instance;
	}

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		token = json.optString("token");
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("token", token);
		return json;
	}
}
