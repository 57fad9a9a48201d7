/*
 * Holds the parameters of an order list query (a page setting plus status and uid strings) and
 * converts them to and from org.json objects. fromJson fills the fields from JSON, toJson writes
 * back only the non-null ones, and update merges another request into this one. getInstance
 * returns one shared object, so every caller that uses it sees the others' changes.
 */
package com.welnora.request;

import com.welnora.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class OrderListsRequest {
    public static OrderListsRequest instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; the
     * public field can also be replaced directly.
     */
    public static OrderListsRequest getInstance() {
        if (instance == null) {
            instance = new OrderListsRequest();
        }
        return instance;
    }

    public PageParamsData pageParams;
    public String status;
    public String uid;

    public OrderListsRequest() {
    }

    public OrderListsRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    /**
     * Returns null and leaves the fields untouched when json is null; the constructor ignores that
     * return value.
     */
    public OrderListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Always replaces pageParams with a new object, passing null to its constructor when the
        // key is missing or is not a JSON object.
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        // optString yields an empty string, not null, for a missing key, so this check passes and
        // status becomes empty rather than staying unset.
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        if (json.optString("uid") != null) {
            this.uid = json.optString("uid");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.pageParams != null) {
                json.put("pageParams", this.pageParams.toJson());
            }
            if (this.status != null) {
                json.put("status", this.status);
            }
            if (this.uid != null) {
                json.put("uid", this.uid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Copies only the non-null fields of info; pageParams is shared by reference, not copied, and
     * a null info throws NullPointerException.
     */
    public OrderListsRequest update(OrderListsRequest info) {
        if (info.pageParams != null) {
            this.pageParams = info.pageParams;
        }
        if (info.status != null) {
            this.status = info.status;
        }
        if (info.uid != null) {
            this.uid = info.uid;
        }
        return this;
    }
}
