/*
 * Fills one shop's section of a cart from JSON: the shop id and name, the shop subtotal, and a
 * list of CartItemProduct entries that each parse themselves. toJson returns an empty object.
 */
package com.welnora.btc.protocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartItem {

    public List<CartItemProduct> products;

    public String shop_id;

    public String shop_name;

    public double subtotal;

    public void fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        this.shop_id = json.optString("mid");

        this.shop_name = json.optString("mname");

        this.subtotal = json.optDouble("amount");

        // A fresh list on every call means an absent or empty "item_list" leaves an empty list,
        // not null.
        this.products = new ArrayList<>();

        JSONArray itemList = json.optJSONArray("item_list");
        if (itemList != null && itemList.length() > 0) {
            for (int i = 0; i < itemList.length(); i++) {
                // A non-object element makes getJSONObject throw JSONException, which propagates
                // and leaves products holding only the entries added so far.
                JSONObject product = itemList.getJSONObject(i);
                CartItemProduct item = new CartItemProduct();
                item.fromJson(product);
                this.products.add(item);
            }
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        return json;
    }
}
