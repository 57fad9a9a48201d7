/*
 * Holds an article's id and titles as a row of the ARTICLE table. toJson only writes them out, and
 * a null field is left out of the object.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "ARTICLE")
public class ARTICLE extends Model {

	@Column(name = "ARTICLE_id")
	public String id;

	@Column(name = "short_title")
	public String short_title;

	@Column(name = "title")
	public String title;

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("short_title", short_title);
		json.put("title", title);
		return json;
	}
}
