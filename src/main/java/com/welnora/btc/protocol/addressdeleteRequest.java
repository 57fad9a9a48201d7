/*
 * Request naming an address to delete, together with a SESSION. fromJson reads "address_id" and
 * "session", but toJson writes only the id, under the key "id".
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "addressdeleteRequest")
public class addressdeleteRequest extends Model {
//    num    int    用户地址ID
//    session    list    用户session
	
	@Column(name = "address_id")
	public String address_id;
	
	@Column(name = "session")
	public SESSION session;

	public void fromJson(JSONObject json) throws JSONException {
		if(json == null){
			return;
		}
		address_id = json.optString("address_id");
		SESSION ses = new SESSION();
		ses.fromJson(json.optJSONObject("session"));
		session = ses;
	}

	
	public JSONObject toJson()  {
		JSONObject json = new JSONObject();
		// A JSONException is printed and swallowed, so the method declares no checked exception; a
		// null address_id simply leaves "id" out.
		try {
			json.put("id", address_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}


}
