/*
 * Moves one row of actions, admin_id, admin_name, admin_time, id, ip and remark between a
 * JSONObject and public string fields. fromJson assigns all seven fields, and toJson writes back
 * only the non-null ones. update merges another instance's non-null fields into this one. toString
 * prints the JSON, and getShortName returns a fixed name.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Admin_logTable {
    /**
     * Lazily created shared instance; the constructors make separate objects.
     */
    public static Admin_logTable instance;

    /**
     * admin_time and ip are stored as text with no parsing or format check.
     */
    public String actions,admin_id,admin_name,admin_time,id,ip,remark;

    public static Admin_logTable getInstance() {
        if (instance == null) {
            instance = new Admin_logTable();
        }
        return instance;
    }

    public Admin_logTable() {
    }

    public Admin_logTable(JSONObject response) {
        fromJson(response);
    }

    public Admin_logTable fromJson(JSONObject response) {

        // Null input returns null and leaves every field unchanged; the constructor ignores that
        // null.
        if (response == null) {
            return null;
        }

        // optString returns an empty string for absent keys, so each call sets all seven fields.
        // Parsing {"actions":"x"} gives remark, ip and the others empty strings.
        if (response.optString("actions") != null) {
            actions = response.optString("actions");
        }
        if (response.optString("admin_id") != null) {
            admin_id = response.optString("admin_id");
        }
        if (response.optString("admin_name") != null) {
            admin_name = response.optString("admin_name");
        }
        if (response.optString("admin_time") != null) {
            admin_time = response.optString("admin_time");
        }
        if (response.optString("id") != null) {
            id = response.optString("id");
        }
        if (response.optString("ip") != null) {
            ip = response.optString("ip");
        }
        if (response.optString("remark") != null) {
            remark = response.optString("remark");
        }

        return this;
    }

    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        // Values are all Strings; a JSONException is printed, and the keys put before it remain in
        // the result.
        try {

            if (actions != null) {
                json.put("actions", actions);
            }
            if (admin_id != null) {
                json.put("admin_id", admin_id);
            }
            if (admin_name != null) {
                json.put("admin_name", admin_name);
            }
            if (admin_time != null) {
                json.put("admin_time", admin_time);
            }
            if (id != null) {
                json.put("id", id);
            }
            if (ip != null) {
                json.put("ip", ip);
            }
            if (remark != null) {
                json.put("remark", remark);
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

    public Admin_logTable update(Admin_logTable response) {

        // response must not be null. A null field in it leaves this object's value in place, so
        // update adds or replaces values but never removes one.
        if (response.actions != null) {
            actions = response.actions;
        }
        if (response.admin_id != null) {
            admin_id = response.admin_id;
        }
        if (response.admin_name != null) {
            admin_name = response.admin_name;
        }
        if (response.admin_time != null) {
            admin_time = response.admin_time;
        }
        if (response.id != null) {
            id = response.id;
        }
        if (response.ip != null) {
            ip = response.ip;
        }
        if (response.remark != null) {
            remark = response.remark;
        }

        return this;
    }

    public String getShortName() {
        // Constant name matching the class prefix.
        return "admin_log";
    }

}
