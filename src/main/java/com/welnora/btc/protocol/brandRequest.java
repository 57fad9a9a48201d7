/*
 * Request carrying a category id as text and a SESSION, using the keys "category_id" and "session"
 * for both reading and writing.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "brandRequest")
public class brandRequest extends Model {

//	 category_id    num    品类id
//    session    list    session变量
	
	@Column(name = "category_id")
	public String category_id;
	
	@Column(name = "session")
	public SESSION session;

	public void fromJson(JSONObject json) throws JSONException {
		if(json == null){
			return;
		}
		// A missing "category_id" gives an empty string, which toJson still writes.
		category_id = json.optString("category_id");
		SESSION ses = new SESSION();
		ses.fromJson(json.optJSONObject("session"));
		session = ses;
	}

	
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		json.put("category_id", category_id);
		// A null session is omitted rather than sent as an empty object.
		if(session != null){
			json.put("session", session.toJson());
		}
		return json;
	}
}
