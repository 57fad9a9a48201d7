/*
 * Builds the body for removing cart rows, sending the strings in items as a JSON array under
 * "items".
 */
package com.welnora.request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 * items holds cart row ids.
 */
public class CartDeleteRequest {
    public ArrayList<String> items = new ArrayList<>();

    public CartDeleteRequest() {
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.items.size(); i++) {
                // Strings go in as they stand, whereas the add and update requests nest each
                // item's own JSON. An empty list sends [].
                jsonArray.put(this.items.get(i));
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
