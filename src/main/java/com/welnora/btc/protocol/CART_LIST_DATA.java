/*
 * Writes the cart out: toJson puts each group's own toJson, in list order, under
 * "goods_grouped_lists", and adds "total" only when it is set.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cart: its goods grouped by shop, and the cart's totals.
 */
@Table(name = "CART_LIST_DATA")
public class CART_LIST_DATA extends Model {

	public ArrayList<GOODS_GROUPED_LIST> goods_grouped_lists = new ArrayList<GOODS_GROUPED_LIST>();

	@Column(name = "total")
	public TOTAL total;

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < goods_grouped_lists.size(); i++) {
			jsonArray.put(goods_grouped_lists.get(i).toJson());
		}
		json.put("goods_grouped_lists", jsonArray);
		if (total != null) {
			json.put("total", total.toJson());
		}
		return json;
	}
}
