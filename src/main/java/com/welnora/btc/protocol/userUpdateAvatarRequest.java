/*
 * Wraps the string file as the only key of a JSON body. A null file yields an empty object,
 * because put with null removes the key.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "userUpdateAvatarRequest")
public class userUpdateAvatarRequest extends Model {

	@Column(name = "file")
	public String file;

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("file", file);
		return json;
	}
}
