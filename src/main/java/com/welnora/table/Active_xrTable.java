/*
 * Converts a two-field row of id and img between a JSONObject and public string fields. fromJson
 * reads the fields, toJson writes the non-null ones back, and update copies another instance's
 * non-null fields into this one.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Active_xrTable {
    public static Active_xrTable instance;

    public String id,img;

    public static Active_xrTable getInstance() {
        if (instance == null) {
            instance = new Active_xrTable();
        }
        return instance;
    }

    public Active_xrTable() {
    }

    public Active_xrTable(JSONObject response) {
        fromJson(response);
    }

    public Active_xrTable fromJson(JSONObject response) {

        // With a null input, both fields stay as they were and the caller gets null instead of
        // this.
        if (response == null) {
            return null;
        }

        // A missing key becomes an empty string through optString, so both fields are always reset
        // by a parse.
        if (response.optString("id") != null) {
            id = response.optString("id");
        }
        if (response.optString("img") != null) {
            img = response.optString("img");
        }

        return this;
    }

    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        try {

            if (id != null) {
                json.put("id", id);
            }
            if (img != null) {
                json.put("img", img);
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

    public Active_xrTable update(Active_xrTable response) {

        // response must not be null; a null field in it leaves the matching field here untouched.
        if (response.id != null) {
            id = response.id;
        }
        if (response.img != null) {
            img = response.img;
        }

        return this;
    }

}
