package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "usercollectdeleteRequest")
public class usercollectdeleteRequest extends Model {

	@Column(name = "rec_id")
	public String rec_id;

	/**
	 * A JSONException is printed, and the object built so far is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("rec_id", rec_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
