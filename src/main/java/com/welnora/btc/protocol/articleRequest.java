/*
 * Request for one article by numeric id together with a SESSION, read and written under
 * "article_id" and "session".
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "articleRequest")
public class articleRequest extends Model {
//    article_id    int    文章id
//    session    list    session变量
	
	@Column(name = "article_id")
	public int article_id;
	
	@Column(name = "session")
	public SESSION session;

	public void fromJson(JSONObject json) throws JSONException {
		if(json == null){
			return;
		}
		// optInt yields 0 when "article_id" is missing or not numeric, and toJson then sends 0.
		article_id = json.optInt("article_id");
		SESSION ses = new SESSION();
		ses.fromJson(json.optJSONObject("session"));
		session = ses;
	}

	
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		json.put("article_id", article_id);
		// session is sent only when it is set.
		if(session != null){
			json.put("session", session.toJson());
		}
		return json;
	}
}
