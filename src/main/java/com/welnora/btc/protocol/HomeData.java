/*
 * Parses six ad lists from a home response. The keys ad_list, ad_list2 through ad_list5 and
 * hot_item are mapped by position onto the six fields; toJson writes nothing back.
 */
package com.welnora.btc.protocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeData
{
	public List<AdItem> adList1;
	public List<AdItem> adList2;
	public List<AdItem> adList3;
	public List<AdItem> adList4;
	public List<AdItem> adList5;
	public List<AdItem> hot_item;

	public void fromJson(JSONObject json)
	{
		if (json == null)
			return;

		// The key order must match the assignments below: index 0 fills adList1 and index 5 fills
		// hot_item.
		String keyValues[] = { "ad_list", "ad_list2", "ad_list3", "ad_list4", "ad_list5", "hot_item" };
		List[] adList = new List[keyValues.length];
		for (int i = 0; i < adList.length; i++)
		{
			JSONArray adJson = json.optJSONArray(keyValues[i]);
			List<AdItem> ads = new ArrayList<AdItem>();
			// A missing or empty array yields an empty list, so after a parse with non-null json
			// no field is null.
			if (adJson == null || adJson.length() <= 0)
			{
				adList[i] = ads;
				continue;
			}
			for (int j = 0; j < adJson.length(); j++)
			{
				AdItem item = new AdItem();
				try
				{
					// If an element is not an object, the error is printed and a blank AdItem is
					// still added, keeping the list as long as the array.
					item.fromJson(adJson.getJSONObject(j));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				ads.add(item);
			}
			adList[i] = ads;
		}
		adList1 = adList[0];
		adList2 = adList[1];
		adList3 = adList[2];
		adList4 = adList[3];
		adList5 = adList[4];
		hot_item = adList[5];
	}

	public JSONObject toJson()
	{
		JSONObject result = new JSONObject();
		return result;
	}
}
