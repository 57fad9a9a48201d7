/*
 * Reads an order from JSON with fromJson and writes it back with toJson under the same keys: four
 * string fields, one nested goods group and an array of goods rows. fromJson overwrites the
 * strings and the group but adds to goods_list. toJson rebuilds the array from goods_list in
 * order.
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

/**
 * One order of the order list, with its goods rows.
 */
@Table(name = "GOODORDER")
public class GOODORDER extends Model {

	@Column(name = "order_id")
	public String order_id;

	@Column(name = "order_sn")
	public String order_sn;

	@Column(name = "order_time")
	public String order_time;

	@Column(name = "total_fee")
	public String total_fee;

	@Column(name = "goods_grouped_list")
	public GOODS_GROUPED_LIST goods_grouped_list;

	public List<ORDER_GOODS_LIST> goods_list = new ArrayList<ORDER_GOODS_LIST>();

	/**
	 * Goods rows are appended, so parsing twice into one object repeats them.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		order_id = json.optString("order_id");
		order_sn = json.optString("order_sn");
		order_time = json.optString("order_time");
		total_fee = json.optString("total_fee");

		// A new group is built from whatever optJSONObject returns, which is null when the key is
		// missing or is not an object.
		GOODS_GROUPED_LIST grouped = new GOODS_GROUPED_LIST();
		grouped.fromJson(json.optJSONObject("goods_grouped_list"));
		goods_grouped_list = grouped;

		// A missing goods_list leaves the rows already held untouched. getJSONObject throws if an
		// element is not an object, which ends the parse and keeps the rows added so far.
		JSONArray jsonArray = json.optJSONArray("goods_list");
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				ORDER_GOODS_LIST goods = new ORDER_GOODS_LIST();
				goods.fromJson(jsonArray.getJSONObject(i));
				goods_list.add(goods);
			}
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("order_id", order_id);
		json.put("order_sn", order_sn);
		json.put("order_time", order_time);
		json.put("total_fee", total_fee);
		if (goods_grouped_list != null) {
			json.put("goods_grouped_list", goods_grouped_list.toJson());
		}
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < goods_list.size(); i++) {
			jsonArray.put(goods_list.get(i).toJson());
		}
		json.put("goods_list", jsonArray);
		return json;
	}
}
