/*
 * Carries one item id for a follow call, read from and written to a JSONObject under the key "id".
 * update copies it across only when the other request has one, and getInstance returns a lazily
 * created shared object kept in a public field.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemFollowRequest {
    public static ItemFollowRequest instance;

    public static ItemFollowRequest getInstance() {
        if (instance == null) {
            instance = new ItemFollowRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String id;  //商品id


    //-------------- 函数 --------------

    public ItemFollowRequest() {
    }

    public ItemFollowRequest(JSONObject json) {
        fromJson(json);
    }

    public ItemFollowRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_id = "id";
        if (json.optString(key_id) != null) {
            this.id = json.optString(key_id);
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.id != null) json.put("id", this.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public ItemFollowRequest update(ItemFollowRequest object) {
        // A null argument throws NullPointerException here, while a null id inside it keeps the
        // current value.
        if (object.id != null) this.id = object.id;

        return this;
    }
}
