/*
 * Only writes a help section: toJson turns each ARTICLE into JSON through its own toJson and
 * collects them in an "article" array.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One section of the shop help: a name and its articles.
 */
@Table(name = "SHOPHELP")
public class SHOPHELP extends Model {

	@Column(name = "name")
	public String name;

	/**
	 * It is not a column, so it is not stored with the row. It starts non-null, so toJson loops
	 * without a check and sends an empty array when nothing was added.
	 */
	public ArrayList<ARTICLE> article = new ArrayList<ARTICLE>();

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name", name);
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < article.size(); i++) {
			jsonArray.put(article.get(i).toJson());
		}
		json.put("article", jsonArray);
		return json;
	}
}
