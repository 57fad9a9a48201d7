package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "usermessagelistRequest")
public class usermessagelistRequest extends Model {

	@Column(name = "rec_id")
	public int rec_id;

	@Column(name = "session")
	public SESSION session;

	@Column(name = "pagination")
	public PAGINATION pagination;

	/**
	 * The pagination keys go to the top level of the request; a null session is left out. A
	 * JSONException is printed, and the object built so far is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("rec_id", rec_id);
			if (session != null) {
				json.put("session", session.toJson());
			}
			if (pagination != null) {
				JSONObject p = pagination.toJson();
				Iterator<String> it = p.keys();
				while (it.hasNext()) {
					String key = it.next();
					json.put(key, p.get(key));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
