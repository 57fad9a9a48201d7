/*
 * Holds the item_id, result and type strings of an add call and converts them to and from
 * org.json. fromJson reads all three, toJson writes those that are not null, update merges the
 * non-null fields of another request, and getInstance returns one shared object.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class PingAddRequest {
    public static PingAddRequest instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static PingAddRequest getInstance() {
        if (instance == null) {
            instance = new PingAddRequest();
        }
        return instance;
    }

    public String item_id;
    public String result;
    public String type;

    public PingAddRequest() {
    }

    public PingAddRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    /**
     * Returns null when json is null. Otherwise all three fields are assigned, since optString
     * yields an empty string for a missing key; {"result":"1"} gives result "1" and empty item_id
     * and type.
     */
    public PingAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("item_id") != null) {
            this.item_id = json.optString("item_id");
        }
        if (json.optString("result") != null) {
            this.result = json.optString("result");
        }
        if (json.optString("type") != null) {
            this.type = json.optString("type");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.item_id != null) {
                json.put("item_id", this.item_id);
            }
            if (this.result != null) {
                json.put("result", this.result);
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
     * Copies item_id, result and type separately, each only when it is non-null in info; info must
     * not be null.
     */
    public PingAddRequest update(PingAddRequest info) {
        if (info.item_id != null) {
            this.item_id = info.item_id;
        }
        if (info.result != null) {
            this.result = info.result;
        }
        if (info.type != null) {
            this.type = info.type;
        }
        return this;
    }
}
