/*
 * Request for the address list. fromJson reads only the session, while toJson writes country plus
 * the pagination fields and no session at all.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "addresslistRequest")
public class addresslistRequest extends Model {
//    session    list    用户session
	
	@Column(name = "session")
	public SESSION session;
	
	@Column(name = "country")
	public String country;
	
	@Column(name = "pagination")
	public PAGINATION pagination;
	

	public void fromJson(JSONObject json) throws JSONException {
		if(json == null){
			return;
		}
		SESSION ses = new SESSION();
		ses.fromJson(json.optJSONObject("session"));
		session = ses;
	}

	
	public JSONObject toJson()  {
		JSONObject json = new JSONObject();
		try {
			json.put("country", country);
			if(pagination!= null){
				// pagination fields are flattened into the request
				JSONObject p = pagination.toJson();
				// Each pagination key becomes a top-level sibling of "country", and a pagination
				// key also named "country" would overwrite it.
				Iterator<String> it = p.keys();
				while(it.hasNext()){
					String key = it.next();
					json.put(key, p.get(key));
				}
			}
		} catch (JSONException e) {
			// The error is printed and the partly built object is still returned.
			e.printStackTrace();
		}
		return json;
	}


}
