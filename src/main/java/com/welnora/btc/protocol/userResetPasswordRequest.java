/*
 * Builds the body of a password reset from three strings and an int. It only writes JSON and has
 * no fromJson.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "userResetPasswordRequest")
public class userResetPasswordRequest extends Model {

	@Column(name = "uid")
	public String uid;

	@Column(name = "oldpassword")
	public String oldpassword;

	@Column(name = "newpassword")
	public String newpassword;

	@Column(name = "type")
	public int type;

	/**
	 * Errors from put reach the caller. Since put removes the key for a null value, a null uid or
	 * password is left out, while type is always sent, as 0 by default.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("uid", uid);
		json.put("oldpassword", oldpassword);
		json.put("newpassword", newpassword);
		json.put("type", type);
		return json;
	}
}
