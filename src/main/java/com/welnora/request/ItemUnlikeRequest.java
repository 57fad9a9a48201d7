/*
 * Carries the item_id of an item to unlike. fromJson reads it, toJson writes it when non-null, and
 * update takes the other request's value unless that value is null.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemUnlikeRequest {
    public static ItemUnlikeRequest instance;

    /**
     * The first call creates the shared object and stores it in the public static field. Later
     * calls return it, and any code that assigns that field replaces it for everyone.
     */
    public static ItemUnlikeRequest getInstance() {
        if (instance == null) {
            instance = new ItemUnlikeRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String item_id;//商品id


    //-------------- 函数 --------------

    public ItemUnlikeRequest() {
    }

    public ItemUnlikeRequest(JSONObject json) {
        fromJson(json);
    }

    public ItemUnlikeRequest fromJson(JSONObject json) {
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

    public ItemUnlikeRequest update(ItemUnlikeRequest object) {
        if (object.item_id != null) this.item_id = object.item_id;

        return this;
    }
}
