package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /user/login and /user/register: status from the reply itself, the user from "data".
 * The token that "data" carries becomes the app's session token.
 */
@Table(name = "usersigninResponse")
public class usersigninResponse extends Model {

	@Column(name = "status")
	public STATUS status;

	@Column(name = "data")
	public SIGNIN_DATA data;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		STATUS sta = new STATUS();
		sta.fromJson(json);
		status = sta;
		SIGNIN_DATA signinData = new SIGNIN_DATA();
		signinData.fromJson(json.optJSONObject("data"));
		data = signinData;
	}

	@Table(name = "SIGNIN_DATA")
	public static class SIGNIN_DATA extends Model {

		@Column(name = "user")
		public USER user;

		/**
		 * Without a "data" object the user stays null and the session token is left as it was. The
		 * token is taken only once the user has been read without a JSONException.
		 */
		public void fromJson(JSONObject json) throws JSONException {
			if (json == null) {
				return;
			}
			USER u = new USER();
			u.fromJson(json);
			user = u;
			SESSION.getInstance().fromJson(json);
		}
	}
}
