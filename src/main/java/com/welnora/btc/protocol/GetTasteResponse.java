/*
 * Parses a taste response whose layout depends on resultType, which the caller must set before
 * calling fromJson.
 */
package com.welnora.btc.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTasteResponse
{
	public STATUS    status; //返回状态信息
	public TasteResult data;
	public int resultType;

	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;
		// Status parse errors propagate to the caller.
		STATUS tmpStatu = new STATUS();
		tmpStatu.fromJson(json);
		this.status = tmpStatu;
		TasteResult taste_status = new TasteResult();

		// Type 1 parses the nested data object and type 2 the whole response; any other value
		// stores an unparsed TasteResult.
		switch(resultType)
		{
		case 1:
			JSONObject recommedObj=json.optJSONObject("data");
			taste_status.fromJson(recommedObj,resultType);
			break;
		case 2:
			taste_status.fromJson(json,resultType);
			break;
		}

		data = taste_status;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject result = new JSONObject();
		
		return result;
	}
}
