/*
 * Carries one optional id for a category query. toJson writes "id" only when it is set and
 * otherwise yields an empty object.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class CateListRequest {
    public String id;

    public CateListRequest() {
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
}
