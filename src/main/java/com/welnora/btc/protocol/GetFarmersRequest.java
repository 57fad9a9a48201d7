/*
 * Builds the body of a farmer list request by copying every pagination key into one flat JSON
 * object; fromJson reads nothing back.
 */
package com.welnora.btc.protocol;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFarmersRequest
{
	public PAGINATION pagination; // 分页信息

	public JSONObject toJson()
	{
		JSONObject result = new JSONObject();

		try
		{
			// With no pagination the result is an empty object; otherwise each key is copied one
			// by one, so the keys sit at the top level rather than nested.
			if (pagination != null)
			{
				JSONObject requests = pagination.toJson();
				Iterator<String> iter = requests.keys();

				while (iter.hasNext())
				{
					String key = iter.next();
					result.put(key, requests.get(key));
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return result;
	}

	public void fromJson(JSONObject result) throws JSONException
	{
		if (result == null)
			return;
	}

}
