/*
 * Represents a reply that nests an OrderTable under "data" and adds "result" and "status" strings.
 * Parsing goes through the JSONObject constructor or fromJson, and output through toJson and
 * toString. update copies in another instance's non-null fields, and getInstance returns one
 * lazily created object stored in the public static instance field.
 */
package com.welnora.response;

import com.welnora.table.OrderTable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGetResponse {
    public static OrderGetResponse instance;
    /**
     * 单列
     */
    public OrderTable data;
    public String result;
    public String status;

    public OrderGetResponse() {}

    /**
     * Delegates to fromJson; a null json leaves every field null.
     */
    public OrderGetResponse(JSONObject json) {
        fromJson(json);
    }

    public static OrderGetResponse getInstance() {
        if (instance == null) {
            instance = new OrderGetResponse();
        }
        return instance;
    }

    public OrderGetResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Replaced on every parse; optJSONObject returns null for an absent or non-object "data",
        // and OrderTable receives that null.
        this.data = new OrderTable(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            this.result = json.optString("result");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        return this;
    }

    /**
     * Null fields are left out, so a default-constructed instance serializes to {}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            OrderTable orderTable = this.data;
            if (orderTable != null) {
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
     * Copies only the non-null fields from the argument; the OrderTable is shared by reference,
     * not copied.
     */
    public OrderGetResponse update(OrderGetResponse orderGetResponse) {
        OrderTable orderTable = orderGetResponse.data;
        if (orderTable != null) {
            this.data = orderTable;
        }
        String result = orderGetResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = orderGetResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
