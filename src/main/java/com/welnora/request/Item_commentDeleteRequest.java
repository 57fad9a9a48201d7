/*
 * Carries the id of a comment to delete, read from and written to a JSONObject under the key id.
 * update copies a non-null id from another request, and getInstance serves a lazily created shared
 * object.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentDeleteRequest {
    public static Item_commentDeleteRequest instance;

    public static Item_commentDeleteRequest getInstance() {
        if (instance == null) {
            instance = new Item_commentDeleteRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String id;  //评论id


    //-------------- 函数 --------------

    public Item_commentDeleteRequest() {
    }

    public Item_commentDeleteRequest(JSONObject json) {
        fromJson(json);
    }

    public Item_commentDeleteRequest fromJson(JSONObject json) {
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
            // Only a non-null id is written, so a request built with the no-argument constructor
            // and never filled serializes as an empty object {}.
            if (this.id != null) json.put("id", this.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public Item_commentDeleteRequest update(Item_commentDeleteRequest object) {
        if (object.id != null) this.id = object.id;

        return this;
    }
}
