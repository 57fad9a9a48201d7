/*
 * Response wrapper whose only content is a STATUS object under the "status" key, parsed by
 * STATUS.fromJson and written back by STATUS.toJson.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "addressaddResponse")
public class addressaddResponse extends Model {
	//    status    list    基本信息
	@Column(name = "status")
	public STATUS status;

	public void fromJson(JSONObject json) throws JSONException {
		if(json == null){
			return;
		}
		// status is set to a new STATUS even when the reply has no "status" object.
		STATUS adr = new STATUS();
		adr.fromJson(json.optJSONObject("status"));
		status = adr;
	}


	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		if(status != null){
			json.put("status", status.toJson());
		}
		return json;
	}
}
