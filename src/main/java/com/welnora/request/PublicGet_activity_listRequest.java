/*
 * Stands for a call that takes no parameters: toJson always produces an empty JSON object and the
 * other methods carry no data. getInstance returns one shared object.
 */
package com.welnora.request;

import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class PublicGet_activity_listRequest {
    public static PublicGet_activity_listRequest instance;

    /**
     * Creates the shared instance on the first call and returns it afterwards.
     */
    public static PublicGet_activity_listRequest getInstance() {
        if (instance == null) {
            instance = new PublicGet_activity_listRequest();
        }
        return instance;
    }

    public PublicGet_activity_listRequest() {
    }

    public PublicGet_activity_listRequest(JSONObject jsonObj) {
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
     * Reads nothing; it only returns null for a null argument and this object otherwise.
     */
    public PublicGet_activity_listRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return this;
    }

    /**
     * Ignores its argument without dereferencing it, so null is accepted.
     */
    public PublicGet_activity_listRequest update(PublicGet_activity_listRequest info) {
        return this;
    }
}
