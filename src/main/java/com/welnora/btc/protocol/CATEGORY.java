/*
 * Holds a category's id and name as a row of the CATEGORY table, read from JSON with fromJson and
 * written back under the same keys with toJson.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "CATEGORY")
public class CATEGORY extends Model {

	@Column(name = "CATEGORY_id")
	public String id;

	@Column(name = "name")
	public String name;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		// Missing keys become empty strings, so toJson after fromJson writes "" for them instead
		// of leaving them out.
		id = json.optString("id");
		name = json.optString("name");
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("name", name);
		return json;
	}
}
