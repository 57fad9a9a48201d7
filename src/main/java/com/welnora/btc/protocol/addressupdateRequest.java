/*
 * Request carrying new ADDRESS values, the address_id text and the SESSION, each under its own key
 * and with the same keys for reading and writing.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "addressupdateRequest")
public class addressupdateRequest extends Model {
//    address    list    用户地址信息
//    address_id    num    用户地址ID
//    session    list    用户session
	
	@Column(name = "address")
	public ADDRESS address;
	
	@Column(name = "address_id")
	public String address_id;
	
	@Column(name = "session")
	public SESSION session;

	public void fromJson(JSONObject json) throws JSONException {
		if(json == null){
			return;
		}
		// The nested objects are created even when their keys are missing, so all three fields are
		// set after a non-null parse.
		ADDRESS adr = new ADDRESS();
		adr.fromJson(json.optJSONObject("address"));
		address = adr;
		address_id = json.optString("address_id");
		SESSION ses = new SESSION();
		ses.fromJson(json.optJSONObject("session"));
		session = ses;
	}

	
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		// address and session are skipped when null, while address_id is put directly and drops
		// out only when it is null.
		if(address != null){
			json.put("address", address.toJson());
		}
		json.put("address_id", address_id);
		if(session != null){
			json.put("session", session.toJson());
		}
		return json;
	}
}
