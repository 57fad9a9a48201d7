/*
 * Parses a category reply, building one CATEGORY from each element of data.list. Unlike the paged
 * replies, it reads no pageInfo.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "categoryResponse")
public class categoryResponse extends Model {

	public List<CATEGORY> data;

	/**
	 * The categories come from data.list; data is always replaced, empty when the reply has none.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		// The list is set before the data check, so a reply without "data" leaves an empty list
		// rather than the old one.
		data = new ArrayList<CATEGORY>();
		JSONObject dataJson = json.optJSONObject("data");
		if (dataJson != null) {
			JSONArray jsonArray = dataJson.optJSONArray("list");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					CATEGORY item = new CATEGORY();
					// getJSONObject throws when an element is not an object, and parsing stops
					// with data holding only the items before it.
					item.fromJson(jsonArray.getJSONObject(i));
					data.add(item);
				}
			}
		}
	}
}
