/*
 * Holds the status, result and nested data of one zone validation reply, and moves them between a
 * JSONObject and public fields. fromJson fills the fields from a parsed reply. toJson writes back
 * only the fields that are not null, and toString returns that JSON as text. update merges another
 * instance's non-null fields into this one.
 */
package com.welnora.response;

import com.welnora.data.ZoneValidateData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoneValidateResponse {
    /**
     * Shared instance created by the first getInstance call; objects built with the constructors
     * are separate from it.
     */
    public static ZoneValidateResponse instance;

    public String status,result;
    public ZoneValidateData data;

    public static ZoneValidateResponse getInstance() {
        if (instance == null) {
            instance = new ZoneValidateResponse();
        }
        return instance;
    }

    public ZoneValidateResponse() {
    }

    /**
     * A null response leaves every field null, because the null returned by fromJson is dropped
     * here.
     */
    public ZoneValidateResponse(JSONObject response) {
        fromJson(response);
    }

    public ZoneValidateResponse fromJson(JSONObject response) {

        if (response == null) {
            return null;
        }

        // Replaced on every parse, even when the reply has no "data" object; in that case
        // optJSONObject hands null to the ZoneValidateData constructor.
        data = new ZoneValidateData(response.optJSONObject("data"));
        // optString returns an empty string for a missing key, so after parsing these fields are
        // empty strings rather than null, and toJson writes them out.
        if (response.optString("result") != null) {
            result = response.optString("result");
        }
        if (response.optString("status") != null) {
            status = response.optString("status");
        }

        return this;
    }

    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        try {

            if (data != null) {
                json.put("data", data.toJson());
            }
            if (result != null) {
                json.put("result", result);
            }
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

    public ZoneValidateResponse update(ZoneValidateResponse response) {

        if (response.data != null) {
            // The other instance's data object is shared by reference, so later changes to it show
            // in both.
            data = response.data;
        }
        if (response.result != null) {
            result = response.result;
        }
        if (response.status != null) {
            status = response.status;
        }

        return this;
    }

}
