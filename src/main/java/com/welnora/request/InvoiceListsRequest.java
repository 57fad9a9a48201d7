/*
 * Carries the status filter for an invoice list call and maps it to and from a JSONObject. update
 * merges non-null fields from another request, and getInstance hands out one lazily created shared
 * copy.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceListsRequest {
    public static InvoiceListsRequest instance;

    public static InvoiceListsRequest getInstance() {
        if (instance == null) {
            instance = new InvoiceListsRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String status;  //发票状态


    //-------------- 函数 --------------

    public InvoiceListsRequest() {
    }

    public InvoiceListsRequest(JSONObject json) {
        fromJson(json);
    }

    public InvoiceListsRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_status = "status";
        // optString yields an empty string rather than null for an absent key, so this test always
        // passes and a missing status becomes "", which toJson then writes back.
        if (json.optString(key_status) != null) {
            this.status = json.optString(key_status);
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.status != null) json.put("status", this.status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public InvoiceListsRequest update(InvoiceListsRequest object) {
        if (object.status != null) this.status = object.status;

        return this;
    }
}
