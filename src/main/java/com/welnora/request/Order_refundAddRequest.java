/*
 * Holds the info, order_id and type strings of a refund request and converts them to and from
 * org.json. fromJson reads all three, toJson writes those that are not null, update merges the
 * non-null values of another request, and getInstance returns one shared object.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class Order_refundAddRequest {
    public static Order_refundAddRequest instance;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static Order_refundAddRequest getInstance() {
        if (instance == null) {
            instance = new Order_refundAddRequest();
        }
        return instance;
    }

    public String info;
    public String order_id;
    public String type;

    public Order_refundAddRequest() {
    }

    public Order_refundAddRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    /**
     * Returns null when json is null. Otherwise each of the three fields is set, because a missing
     * key yields an empty string from optString; for example {"order_id":"9"} gives order_id "9",
     * with info and type "".
     */
    public Order_refundAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("info") != null) {
            this.info = json.optString("info");
        }
        if (json.optString("order_id") != null) {
            this.order_id = json.optString("order_id");
        }
        if (json.optString("type") != null) {
            this.type = json.optString("type");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.info != null) {
                json.put("info", this.info);
            }
            if (this.order_id != null) {
                json.put("order_id", this.order_id);
            }
            if (this.type != null) {
                json.put("type", this.type);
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
     * The parameter is named info, so info.info is the info field of the other request; each field
     * is copied only when it is non-null, and a null argument throws NullPointerException.
     */
    public Order_refundAddRequest update(Order_refundAddRequest info) {
        if (info.info != null) {
            this.info = info.info;
        }
        if (info.order_id != null) {
            this.order_id = info.order_id;
        }
        if (info.type != null) {
            this.type = info.type;
        }
        return this;
    }
}
