/*
 * Reads the reply to a message delete into a STATUS object, which is the only thing this response
 * keeps.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "usermessagedeleteResponse")
public class usermessagedeleteResponse extends Model {

	@Column(name = "status")
	public STATUS status;

	/**
	 * status is read from the reply itself.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		// A null reply leaves status as it was.
		if (json == null) {
			return;
		}
		STATUS sta = new STATUS();
		sta.fromJson(json);
		// Assigned only after parsing, so a JSONException from STATUS.fromJson leaves the earlier
		// status in place.
		status = sta;
	}
}
