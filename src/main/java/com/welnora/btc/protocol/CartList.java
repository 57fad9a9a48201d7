package com.welnora.btc.protocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The cart as a list of shops, each with its products. items is never null; a null array leaves
 * it as it is.
 */
public class CartList {

	public List<CartItem> items = new ArrayList<CartItem>();

	public void fromJson(JSONArray json) throws JSONException {
		if (json == null) {
			return;
		}
		for (int i = 0; i < json.length(); i++) {
			CartItem item = new CartItem();
			item.fromJson(json.getJSONObject(i));
			items.add(item);
		}
	}
}
