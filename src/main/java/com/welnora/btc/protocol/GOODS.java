/*
 * Holds a product's picture list. It is parsed from a JSON "pictures" array and written back as
 * one, with each element going through PHOTO's own fromJson and toJson.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product details; here only its pictures.
 */
@Table(name = "GOODS")
public class GOODS extends Model {

	public ArrayList<PHOTO> pictures = new ArrayList<PHOTO>();

	/**
	 * Pictures are appended, so parsing twice into one object repeats them.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		// optJSONArray gives null for a missing or non-array key, which leaves the list unchanged.
		// A non-object element makes getJSONObject throw, and the pictures already added are kept.
		JSONArray jsonArray = json.optJSONArray("pictures");
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				PHOTO photo = new PHOTO();
				photo.fromJson(jsonArray.getJSONObject(i));
				pictures.add(photo);
			}
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < pictures.size(); i++) {
			jsonArray.put(pictures.get(i).toJson());
		}
		json.put("pictures", jsonArray);
		return json;
	}
}
