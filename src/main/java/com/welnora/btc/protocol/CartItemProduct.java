/*
 * Maps one cart line item from JSON keys such as "item_title", "num" and "mid" onto public fields.
 * toJson returns an empty object.
 */
package com.welnora.btc.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class CartItemProduct {

    public String attr;

    public String name;

    public String image;

    public int quantity;

    public double price;

    public int id;

    public int item_id;

    public int shop_id;

    public String shop_name;

    public void fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        // A missing numeric key gives 0 for optInt and NaN for optDouble, and a missing string
        // gives an empty string, so a sparse item never throws here.
        this.id = json.optInt("id");
        this.item_id = json.optInt("item_id");
        this.name = json.optString("item_title");
        this.image = json.optString("item_img");
        this.quantity = json.optInt("num");
        this.price = json.optDouble("price");
        this.attr = json.optString("attr");
        this.shop_id = json.optInt("mid");
        this.shop_name = json.optString("mname");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        return json;
    }
}
