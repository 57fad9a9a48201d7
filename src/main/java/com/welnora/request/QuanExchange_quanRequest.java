/*
 * Holds the single code parameter of an exchange call and moves it between this object and
 * org.json. fromJson reads code, toJson writes it when non-null, update copies a non-null code,
 * and getInstance returns one shared object.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class QuanExchange_quanRequest {
    public static QuanExchange_quanRequest instance;

    /**
     * The first call creates the instance; every later call returns the same object, so a code set
     * earlier remains until it is replaced.
     */
    public static QuanExchange_quanRequest getInstance() {
        if (instance == null) {
            instance = new QuanExchange_quanRequest();
        }
        return instance;
    }

    public String code;

    public QuanExchange_quanRequest() {
    }

    public QuanExchange_quanRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    public QuanExchange_quanRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString returns an empty string for an absent key, so code is never null after
        // fromJson.
        if (json.optString("code") != null) {
            this.code = json.optString("code");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.code != null) {
                json.put("code", this.code);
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
     * Keeps the current code when info.code is null; info itself must not be null.
     */
    public QuanExchange_quanRequest update(QuanExchange_quanRequest info) {
        if (info.code != null) {
            this.code = info.code;
        }
        return this;
    }
}
