/*
 * Builds the body for adding cart items. toJson turns every CartUpdateParamsData in items into its
 * own JSON, in list order, under the key "items".
 */
package com.welnora.request;

import com.welnora.data.CartUpdateParamsData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class CartAddRequest {
    public ArrayList<CartUpdateParamsData> items = new ArrayList<>();

    public CartAddRequest() {
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // An empty list still sends "items" as an empty array; the key is never omitted.
            for (int i = 0; i < this.items.size(); i++) {
                jsonArray.put(this.items.get(i).toJson());
            }
            json.put("items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }
}
