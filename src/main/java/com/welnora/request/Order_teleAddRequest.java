/*
 * Holds the item_id and tele strings of an add call and converts them to and from org.json.
 * fromJson reads both, toJson writes each one that is not null, update merges non-null values from
 * another request, and getInstance returns one shared object.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class Order_teleAddRequest {
    public static Order_teleAddRequest instance;

    /**
     * Creates the shared instance on the first call; later calls return the same object with
     * whatever values it already holds.
     */
    public static Order_teleAddRequest getInstance() {
        if (instance == null) {
            instance = new Order_teleAddRequest();
        }
        return instance;
    }

    public String item_id;
    public String tele;

    public Order_teleAddRequest() {
    }

    public Order_teleAddRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    public Order_teleAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString returns an empty string for a missing key, so both item_id and tele end up
        // non-null after fromJson.
        if (json.optString("item_id") != null) {
            this.item_id = json.optString("item_id");
        }
        if (json.optString("tele") != null) {
            this.tele = json.optString("tele");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.item_id != null) {
                json.put("item_id", this.item_id);
            }
            if (this.tele != null) {
                json.put("tele", this.tele);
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
     * Overwrites each field only with a non-null value from info; for example, merging one that
     * has only tele set keeps the current item_id. A null info throws NullPointerException.
     */
    public Order_teleAddRequest update(Order_teleAddRequest info) {
        if (info.item_id != null) {
            this.item_id = info.item_id;
        }
        if (info.tele != null) {
            this.tele = info.tele;
        }
        return this;
    }
}
