/*
 * Carries the item_id of an item to like, converting it to and from a JSONObject with the key
 * item_id; update overwrites only when the other request supplies a non-null value.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemLikeRequest {
    public static ItemLikeRequest instance;

    public static ItemLikeRequest getInstance() {
        if (instance == null) {
            instance = new ItemLikeRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String item_id;//商品id


    //-------------- 函数 --------------

    public ItemLikeRequest() {
    }

    public ItemLikeRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * With null input nothing is changed and null is returned. Otherwise the field is set, to ""
     * when the key is absent, and this object is returned for chaining.
     */
    public ItemLikeRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_item_id = "item_id";
        if (json.optString(key_item_id) != null) {
            this.item_id = json.optString(key_item_id);
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.item_id != null) json.put("item_id", this.item_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public ItemLikeRequest update(ItemLikeRequest object) {
        if (object.item_id != null) this.item_id = object.item_id;

        return this;
    }
}
