package com.welnora.btc.protocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFarmersResponse {

	public PAGINATED paginated;

	public List<Farmer> data;

	/**
	 * The rows come from data.list and the paging from data.pageInfo. data and paginated are
	 * always replaced, empty when the reply has none.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		JSONObject dataJson = json.optJSONObject("data");
		data = new ArrayList<Farmer>();
		PAGINATED page = new PAGINATED();
		if (dataJson != null) {
			JSONArray jsonArray = dataJson.optJSONArray("list");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					Farmer item = new Farmer();
					item.fromJson(jsonArray.getJSONObject(i));
					data.add(item);
				}
			}
			page.fromJson(dataJson.optJSONObject("pageInfo"));
		}
		paginated = page;
	}
}
