/*
 * Builds a two-key JSON body from rec_id and new_number. Both are ints, so an unset field goes out
 * as 0 rather than being left out.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "cartupdateRequest")
public class cartupdateRequest extends Model {

	@Column(name = "rec_id")
	public int rec_id;

	@Column(name = "new_number")
	public int new_number;

	/**
	 * A JSONException is printed, and the object built so far is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("rec_id", rec_id);
			// If the first put had failed, this one would be skipped, and the returned object
			// would lack new_number.
			json.put("new_number", new_number);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
