/*
 * Response for the address list, made of a STATUS, the ADDRESS entries and a PAGINATED page
 * descriptor. All three come from one reply in which the entries and the paging data sit inside
 * the "data" object.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "addresslistResponse")
public class addresslistResponse  extends Model {
//    status_array    list    基本信息
//    result_array    list    结果信息
	@Column(name = "status")
	public STATUS status;
	
	@Column(name = "paginated")
	public PAGINATED paginated;

	public List<ADDRESS> data;

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		STATUS sta = new STATUS();
		// STATUS is parsed from the whole reply, not from a "status" sub-object as in the other
		// responses here.
		sta.fromJson(json);
		status = sta;
		// Reads "list" and "pageInfo" from the "data" object when it is present.
		// A list element that is not an object makes getJSONObject throw.
		JSONObject dataJson = json.optJSONObject("data");
		JSONArray jsonArray = dataJson != null ? dataJson.optJSONArray("list") : null;
		// A new list is made on every parse, so data is never null afterwards and is empty when
		// "data" or "list" is missing.
		data = new ArrayList<ADDRESS>();
		if (jsonArray != null && jsonArray.length() > 0) {
			for (int index = 0; index < jsonArray.length(); index++) {
				JSONObject j = jsonArray.getJSONObject(index);
				ADDRESS taste = new ADDRESS();
				taste.fromJson(j);
				data.add(taste);
			}
		}
		PAGINATED page = new PAGINATED();
		if (dataJson != null) {
			page.fromJson(dataJson.optJSONObject("pageInfo"));
		}
		paginated = page;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		if (status != null) {
			json.put("status", status.toJson());
		}
		// Entries are written as a flat "data" array, not in the list/pageInfo shape that fromJson
		// reads, and paginated is left out; data must be non-null here.
		for (int i = 0; i < data.size(); i++) {
			jsonArray.put(data.get(i).toJson());
		}
		json.put("data", jsonArray);
		return json;
	}
    
}
