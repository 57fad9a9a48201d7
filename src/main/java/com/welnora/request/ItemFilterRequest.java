/*
 * Empty request with no fields: toJson always produces an empty object, fromJson only checks its
 * input for null, and update ignores its argument, so even null is accepted there.
 */
package com.welnora.request;

import org.json.JSONObject;

public class ItemFilterRequest {
    public static ItemFilterRequest instance;

    public static ItemFilterRequest getInstance() {
        if (instance == null) {
            instance = new ItemFilterRequest();
        }
        return instance;
    }

    //-------------- 函数 --------------

    public ItemFilterRequest() {
    }

    public ItemFilterRequest(JSONObject json) {
        fromJson(json);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public ItemFilterRequest fromJson(JSONObject json) {
        // The null result reaches only direct callers; the constructor drops it, leaving an
        // ordinary instance.
        if (json == null) return null;

        return this;
    }

    public ItemFilterRequest update(ItemFilterRequest object) {


        return this;
    }
}
