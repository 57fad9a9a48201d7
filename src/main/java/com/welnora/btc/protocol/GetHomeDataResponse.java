/*
 * Parses a home-screen response by reading both the status and the home data from the same
 * top-level JSON object.
 */
package com.welnora.btc.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class GetHomeDataResponse
{
	public STATUS    status; //返回状态信息
	public HomeData  data;

	public void fromJson(JSONObject json)
	{
		if (json == null)
			return;
		STATUS tmpStatus = new STATUS();
		// A status parse error is only printed, and the partly filled STATUS is still stored.
		try
        {
			tmpStatus.fromJson(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
		this.status = tmpStatus;
		
		HomeData tmpData = new HomeData();
		tmpData.fromJson(json);
		this.data = tmpData;
		
	}

	/**
	 * Returns an empty object; nothing is written.
	 */
	public JSONObject toJson()
	{
		JSONObject result = new JSONObject();
		return result;
	}
}
