/*
 * Carries is_type and two int paging values for a limited-time list. The perPage field travels
 * under the JSON key pageSize in both directions, and update copies all three fields outright.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class LimitedTimeListRequest {
    public static LimitedTimeListRequest instance;

    public static LimitedTimeListRequest getInstance() {
        if (instance == null) {
            instance = new LimitedTimeListRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String is_type;
    public int page;
    public int perPage;



    //-------------- 函数 --------------

    public LimitedTimeListRequest() {
    }

    public LimitedTimeListRequest(JSONObject json) {
        fromJson(json);
    }

    public LimitedTimeListRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_is_type = "is_type";
        if (json.optString(key_is_type) != null) {
            this.is_type = json.optString(key_is_type);
        }
        // optInt gives 0 when the key is missing or not a number, and it also parses numeric
        // strings, so "5" becomes 5.
        this.page = json.optInt("page");
        this.perPage = json.optInt("pageSize");


        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.is_type != null) json.put("is_type", this.is_type);
            // The ints are always written, so an unset request sends page 0 and pageSize 0.
            json.put("page", this.page);
            json.put("pageSize", this.perPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public LimitedTimeListRequest update(LimitedTimeListRequest object) {
        // Nulls and zeros are copied too, so updating from a fresh request resets is_type to null
        // and both counts to 0.
        this.page = object.page;
        this.perPage = object.perPage;
        this.is_type = object.is_type;

        return this;
    }
}
