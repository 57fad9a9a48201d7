package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "userEditInfoRequest")
public class userEditInfoRequest extends Model {

	@Column(name = "user")
	public USER user;

	/**
	 * The user goes out in USER's public form, without id, tele and address.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		if (user != null) {
			json.put("user", user.toJson());
		}
		return json;
	}
}
