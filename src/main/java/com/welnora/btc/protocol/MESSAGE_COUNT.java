/*
 * Carries an unread-message count together with succeed and error fields, read from JSON and
 * written back under the same four keys.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "MESSAGE_COUNT")
public class MESSAGE_COUNT extends Model
{
	@Column(name = "succeed")
	public int succeed;
	
	@Column(name = "unread")
	public int unread;
	
	@Column(name = "error_code")
	public int error_code;
	
	@Column(name = "error_desc")
	public String error_desc;

	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;
		
		
		// Absent keys give 0 for the numbers and an empty string for error_desc, so a response
		// without unread yields an unread count of 0.
		succeed = json.optInt("succeed");
		unread = json.optInt("unread");
		error_code = json.optInt("error_code");
		error_desc = json.optString("error_desc");

	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject result = new JSONObject();

		JSONArray content = new JSONArray();

		result.put("succeed", this.succeed);
		result.put("unread", this.unread);
		result.put("error_code", this.error_code);
		result.put("error_desc", this.error_desc);
		

		return result;
	}
}
