/*
 * Request pairing an ADDRESS with a SESSION. Each nested object converts itself, and this class
 * only places them under the "address" and "session" keys.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "addressaddRequest")
public class addressaddRequest extends Model {
//    address    list    用户地址信息
//    session    list    用户session
    @Column(name = "address")
    public ADDRESS address;
    @Column(name = "session")
    public SESSION session;
    	
	public void fromJson(JSONObject json) throws JSONException {
		if(json == null){
			return;
		}
		// Both nested objects are always created, even when a key is absent and optJSONObject
		// passes null to their fromJson.
		ADDRESS adr = new ADDRESS();
		adr.fromJson(json.optJSONObject("address"));
		address = adr;
		SESSION ses = new SESSION();
		ses.fromJson(json.optJSONObject("session"));
		session = ses;
	}

	
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		// Null members are skipped rather than written as empty objects.
		if(address != null){
			json.put("address", address.toJson());
		}
		if(session != null){
			json.put("session", session.toJson());
		}
		return json;
	}
	

	

}
