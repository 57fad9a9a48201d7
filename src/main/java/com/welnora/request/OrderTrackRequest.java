/*
 * Holds the order_id parameter of an order tracking call and converts it to and from org.json.
 * fromJson reads it, toJson writes it when non-null, update copies it over, and getInstance
 * returns one shared object.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class OrderTrackRequest {
    public static OrderTrackRequest instance;

    /**
     * Creates the shared instance on the first call; every later call returns the same object.
     */
    public static OrderTrackRequest getInstance() {
        if (instance == null) {
            instance = new OrderTrackRequest();
        }
        return instance;
    }

    public String order_id;

    public OrderTrackRequest() {
    }

    public OrderTrackRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    public OrderTrackRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString gives an empty string for a missing key, so order_id becomes "" instead of
        // staying null.
        if (json.optString("order_id") != null) {
            this.order_id = json.optString("order_id");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.order_id != null) {
                json.put("order_id", this.order_id);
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
     * Overwrites order_id only with a non-null value; a null info throws NullPointerException.
     */
    public OrderTrackRequest update(OrderTrackRequest info) {
        if (info.order_id != null) {
            this.order_id = info.order_id;
        }
        return this;
    }
}
