/*
 * Collects the seven string parameters of an order payment call and converts them to and from
 * org.json objects. fromJson reads every field, toJson writes each field that is not null, and
 * update merges the non-null fields of another request. getInstance returns one shared object, so
 * values set through it remain for later callers until they are overwritten.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class OrderPayRequest {
    public static OrderPayRequest instance;

    /**
     * Lazily creates the shared instance and returns that same object on every later call.
     */
    public static OrderPayRequest getInstance() {
        if (instance == null) {
            instance = new OrderPayRequest();
        }
        return instance;
    }

    public String debug;
    public String extra_yi_id;
    public String extra_yi_total;
    public String id;
    public String pays;
    public String pays_id;
    public String type;

    public OrderPayRequest() {
    }

    public OrderPayRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    /**
     * Returns null without touching any field when json is null. Otherwise every field is
     * assigned, because optString gives an empty string rather than null for a missing key; for
     * example {"id":"7"} sets id to "7" and the other six fields to "".
     */
    public OrderPayRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("debug") != null) {
            this.debug = json.optString("debug");
        }
        if (json.optString("extra_yi_id") != null) {
            this.extra_yi_id = json.optString("extra_yi_id");
        }
        if (json.optString("extra_yi_total") != null) {
            this.extra_yi_total = json.optString("extra_yi_total");
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("pays") != null) {
            this.pays = json.optString("pays");
        }
        if (json.optString("pays_id") != null) {
            this.pays_id = json.optString("pays_id");
        }
        if (json.optString("type") != null) {
            this.type = json.optString("type");
        }
        return this;
    }

    /**
     * Emits only the non-null fields, so a request built with the no-argument constructor and
     * given only id and type serializes to a JSON object with those two keys.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.debug != null) {
                json.put("debug", this.debug);
            }
            if (this.extra_yi_id != null) {
                json.put("extra_yi_id", this.extra_yi_id);
            }
            if (this.extra_yi_total != null) {
                json.put("extra_yi_total", this.extra_yi_total);
            }
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.pays != null) {
                json.put("pays", this.pays);
            }
            if (this.pays_id != null) {
                json.put("pays_id", this.pays_id);
            }
            if (this.type != null) {
                json.put("type", this.type);
            }
        } catch (JSONException e) {
            // A failed put is only printed; the object is still returned holding whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Field by field, a non-null value in info overwrites this object's value and a null leaves it
     * as it is; for example, merging {type:"x"} into {id:"7"} yields id "7" and type "x". A null
     * info throws NullPointerException.
     */
    public OrderPayRequest update(OrderPayRequest info) {
        if (info.debug != null) {
            this.debug = info.debug;
        }
        if (info.extra_yi_id != null) {
            this.extra_yi_id = info.extra_yi_id;
        }
        if (info.extra_yi_total != null) {
            this.extra_yi_total = info.extra_yi_total;
        }
        if (info.id != null) {
            this.id = info.id;
        }
        if (info.pays != null) {
            this.pays = info.pays;
        }
        if (info.pays_id != null) {
            this.pays_id = info.pays_id;
        }
        if (info.type != null) {
            this.type = info.type;
        }
        return this;
    }
}
