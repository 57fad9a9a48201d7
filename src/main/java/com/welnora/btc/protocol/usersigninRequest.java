/*
 * Carries the sign-in credentials and writes uid, username and password as three top-level keys of
 * the request object.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "usersigninRequest")
public class usersigninRequest extends Model {

	@Column(name = "uid")
	public String uid;

	@Column(name = "username")
	public String username;

	@Column(name = "password")
	public String password;

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// org.json's put drops the key when the value is null, so an unset field is absent from
		// the request.
		json.put("uid", uid);
		json.put("username", username);
		json.put("password", password);
		return json;
	}
}
