/*
 * Holds a shipment's carrier name and its list of EXPRESS entries, parsed from JSON and written
 * back under the keys content and shipping_name.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "ORDER_EXPRESS_DATA")
public class ORDER_EXPRESS_DATA extends Model
{
	@Column(name = "shipping_name")
	public String shipping_name; // 配送公司名称

	public ArrayList<EXPRESS> content = new ArrayList<EXPRESS>();

	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;

		// Entries are appended without clearing the list; a non-object element throws before
		// shipping_name is read, which leaves shipping_name unset.
		JSONArray group = json.optJSONArray("content");
		if (group != null)
		{
			for (int i = 0; i < group.length(); i++)
			{
				JSONObject g = group.getJSONObject(i);
				EXPRESS tmpExpress = new EXPRESS();
				tmpExpress.fromJson(g);
				content.add(tmpExpress);
			}
		}
		shipping_name = json.optString("shipping_name");
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject result = new JSONObject();

		// This local array shadows the content field, and this.content is the list it is built
		// from.
		JSONArray content = new JSONArray();
		int i;
		for (i = 0; i < this.content.size(); i++)
		{
			content.put(this.content.get(i).toJson());
		}
		result.put("content", content);
		result.put("shipping_name", this.shipping_name);
		return result;
	}
}
