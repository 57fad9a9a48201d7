/*
 * Holds the single id parameter of an order close call and moves it between this object and an
 * org.json object. fromJson reads it, toJson writes it when set, update copies it from another
 * request, and getInstance returns one shared object.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class OrderOrderCloseRequest {
    public static OrderOrderCloseRequest instance;

    /**
     * Builds the shared instance on the first call and returns it on every later call.
     */
    public static OrderOrderCloseRequest getInstance() {
        if (instance == null) {
            instance = new OrderOrderCloseRequest();
        }
        return instance;
    }

    public String id;

    public OrderOrderCloseRequest() {
    }

    public OrderOrderCloseRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    public OrderOrderCloseRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A missing key gives an empty string from optString, so id is set to "" rather than left
        // null.
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.id != null) {
                json.put("id", this.id);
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
     * Keeps the current id when info.id is null; a null info throws NullPointerException.
     */
    public OrderOrderCloseRequest update(OrderOrderCloseRequest info) {
        if (info.id != null) {
            this.id = info.id;
        }
        return this;
    }
}
