/*
 * Carries a reply whose "data" object is read into an OrderTable, together with "result" and
 * "status" strings. fromJson parses it from org.json, toJson and toString serialize it back, and
 * update merges in the non-null fields of another instance. getInstance shares one lazily created
 * object through the public static instance field.
 */
package com.welnora.response;

import com.welnora.table.OrderTable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAddResponse {
    public static OrderAddResponse instance;
    /**
     * 单列
     */
    public OrderTable data;
    public String result;
    public String status;

    public OrderAddResponse() {}

    /**
     * Runs fromJson on the new object; its return value is ignored, so a null json simply leaves
     * all fields null.
     */
    public OrderAddResponse(JSONObject json) {
        fromJson(json);
    }

    public static OrderAddResponse getInstance() {
        if (instance == null) {
            instance = new OrderAddResponse();
        }
        return instance;
    }

    public OrderAddResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // data is replaced by a fresh OrderTable on every parse, even when "data" is missing and
        // optJSONObject hands the constructor null.
        this.data = new OrderTable(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            this.result = json.optString("result");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            OrderTable orderTable = this.data;
            if (orderTable != null) {
                // The order is nested as the JSONObject produced by OrderTable.toJson.
                json.put("data", orderTable.toJson());
            }
            String result = this.result;
            if (result != null) {
                json.put("result", result);
            }
            String status = this.status;
            if (status != null) {
                json.put("status", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * A null argument throws NullPointerException; fields that are null in the argument keep this
     * object's values.
     */
    public OrderAddResponse update(OrderAddResponse orderAddResponse) {
        OrderTable orderTable = orderAddResponse.data;
        if (orderTable != null) {
            this.data = orderTable;
        }
        String result = orderAddResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = orderAddResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
