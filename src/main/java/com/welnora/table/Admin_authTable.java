/*
 * Pairs a menu_id with a role_id, both strings, and converts the pair to and from a JSONObject.
 * update copies the other instance's non-null values, and getShortName returns a fixed name.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Admin_authTable {
    public static Admin_authTable instance;

    /**
     * Kept as strings as received; nothing here checks that either id refers to an existing row.
     */
    public String menu_id,role_id;

    public static Admin_authTable getInstance() {
        if (instance == null) {
            instance = new Admin_authTable();
        }
        return instance;
    }

    public Admin_authTable() {
    }

    public Admin_authTable(JSONObject response) {
        fromJson(response);
    }

    public Admin_authTable fromJson(JSONObject response) {

        // A null input returns null without touching either field.
        if (response == null) {
            return null;
        }

        // A missing key becomes an empty string, so both ids are set on every parse.
        if (response.optString("menu_id") != null) {
            menu_id = response.optString("menu_id");
        }
        if (response.optString("role_id") != null) {
            role_id = response.optString("role_id");
        }

        return this;
    }

    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        try {

            if (menu_id != null) {
                json.put("menu_id", menu_id);
            }
            if (role_id != null) {
                json.put("role_id", role_id);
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

    public Admin_authTable update(Admin_authTable response) {

        // response must not be null; null values in it are skipped.
        if (response.menu_id != null) {
            menu_id = response.menu_id;
        }
        if (response.role_id != null) {
            role_id = response.role_id;
        }

        return this;
    }

    public String getShortName() {
        return "admin_auth";
    }

}
