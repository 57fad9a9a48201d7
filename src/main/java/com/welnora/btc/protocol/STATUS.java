package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outcome of a request, read from the reply envelope {"status":1|0|2,"result":"..."}: succeed
 * takes "status" (1 = ok) and error_desc takes "result", as StartActivity maps them. MESSAGE_COUNT
 * keeps the same three members under its own keys.
 */
@Table(name = "STATUS")
public class STATUS extends Model {

	@Column(name = "succeed")
	public int succeed;

	@Column(name = "error_code")
	public int error_code;

	@Column(name = "error_desc")
	public String error_desc;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		succeed = json.optInt("status");
		error_code = json.optInt("error_code");
		error_desc = json.optString("result");
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("status", succeed);
		json.put("error_code", error_code);
		json.put("result", error_desc);
		return json;
	}

	public boolean getIsSuccess() {
		return succeed == 1;
	}

	public String getErrorMessage() {
		return error_desc;
	}
}
