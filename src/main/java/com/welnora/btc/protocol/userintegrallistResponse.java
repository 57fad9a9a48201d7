package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "userintegrallistResponse")
public class userintegrallistResponse extends Model {

	@Column(name = "status")
	public STATUS status;

	@Column(name = "paginated")
	public PAGINATED paginated;

	public ArrayList<INTEGRAL> data;

	/**
	 * status is read from the reply itself; the rows from data.list and the paging from
	 * data.pageInfo. data and paginated are always replaced, empty when the reply has none.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		STATUS sta = new STATUS();
		sta.fromJson(json);
		status = sta;
		JSONObject dataJson = json.optJSONObject("data");
		data = new ArrayList<INTEGRAL>();
		PAGINATED page = new PAGINATED();
		if (dataJson != null) {
			JSONArray jsonArray = dataJson.optJSONArray("list");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					INTEGRAL item = new INTEGRAL();
					item.fromJson(jsonArray.getJSONObject(i));
					data.add(item);
				}
			}
			page.fromJson(dataJson.optJSONObject("pageInfo"));
		}
		paginated = page;
	}
}
