package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "usermessagedeleteRequest")
public class usermessagedeleteRequest extends Model {

	@Column(name = "rec_id")
	public String rec_id;

	@Column(name = "session")
	public SESSION session;

	/**
	 * A null session is left out. A JSONException is printed, and the object built so far is
	 * still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("rec_id", rec_id);
			if (session != null) {
				json.put("session", session.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
