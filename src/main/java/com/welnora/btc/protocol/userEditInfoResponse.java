package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "userEditInfoResponse")
public class userEditInfoResponse extends Model {

	@Column(name = "data")
	public USER data;

	/**
	 * data is always replaced, even when the "data" key is absent; then its id is 0.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		USER user = new USER();
		user.fromJson(json.optJSONObject("data"));
		data = user;
	}
}
