/*
 * Stands for a settings call that takes no parameters: toJson always returns an empty JSON object,
 * so toString gives "{}". getInstance returns one shared object.
 */
package com.welnora.request;

import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class PublicSettingsRequest {
    public static PublicSettingsRequest instance;

    /**
     * Creates the shared instance on the first call and returns it on every later call.
     */
    public static PublicSettingsRequest getInstance() {
        if (instance == null) {
            instance = new PublicSettingsRequest();
        }
        return instance;
    }

    public PublicSettingsRequest() {
    }

    public PublicSettingsRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Reads no keys; it returns null only when json is null.
     */
    public PublicSettingsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return this;
    }

    /**
     * Ignores info entirely, so a null argument is accepted.
     */
    public PublicSettingsRequest update(PublicSettingsRequest info) {
        return this;
    }
}
