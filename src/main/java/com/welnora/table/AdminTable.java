/*
 * Holds one row of seventeen string fields: who added, last touched and updated it, with names,
 * ids and times, plus email, login name, password, role_id and status. The row moves between a
 * JSONObject and public fields. fromJson assigns every field, and toJson outputs the non-null
 * ones. update overlays another instance's non-null fields. toString prints toJson's text, and
 * getShortName returns a fixed name.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminTable {
    /**
     * Shared instance created on the first getInstance call and kept for later calls.
     */
    public static AdminTable instance;

    /**
     * Times, ids and last_ip are all stored as plain strings exactly as received.
     */
    public String add_time,add_uid,add_uname,email,id,last_ip,last_time,last_uid,last_uname,name,password,role_id,status,update_time,update_uid,update_uname,username;

    public static AdminTable getInstance() {
        if (instance == null) {
            instance = new AdminTable();
        }
        return instance;
    }

    public AdminTable() {
    }

    public AdminTable(JSONObject response) {
        fromJson(response);
    }

    public AdminTable fromJson(JSONObject response) {

        // On null input the fields keep their values and null is returned; via the constructor
        // this yields an object with all fields null.
        if (response == null) {
            return null;
        }

        // optString returns an empty string for a missing key, so all seventeen fields are set on
        // each call. For example, {"username":"a"} leaves password and the rest as empty strings.
        if (response.optString("add_time") != null) {
            add_time = response.optString("add_time");
        }
        if (response.optString("add_uid") != null) {
            add_uid = response.optString("add_uid");
        }
        if (response.optString("add_uname") != null) {
            add_uname = response.optString("add_uname");
        }
        if (response.optString("email") != null) {
            email = response.optString("email");
        }
        if (response.optString("id") != null) {
            id = response.optString("id");
        }
        if (response.optString("last_ip") != null) {
            last_ip = response.optString("last_ip");
        }
        if (response.optString("last_time") != null) {
            last_time = response.optString("last_time");
        }
        if (response.optString("last_uid") != null) {
            last_uid = response.optString("last_uid");
        }
        if (response.optString("last_uname") != null) {
            last_uname = response.optString("last_uname");
        }
        if (response.optString("name") != null) {
            name = response.optString("name");
        }
        // password is copied exactly as it appears in the input, with no transformation here.
        if (response.optString("password") != null) {
            password = response.optString("password");
        }
        if (response.optString("role_id") != null) {
            role_id = response.optString("role_id");
        }
        if (response.optString("status") != null) {
            status = response.optString("status");
        }
        if (response.optString("update_time") != null) {
            update_time = response.optString("update_time");
        }
        if (response.optString("update_uid") != null) {
            update_uid = response.optString("update_uid");
        }
        if (response.optString("update_uname") != null) {
            update_uname = response.optString("update_uname");
        }
        if (response.optString("username") != null) {
            username = response.optString("username");
        }

        return this;
    }

    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        // A JSONException from put is printed, and the keys already added are returned.
        try {

            if (add_time != null) {
                json.put("add_time", add_time);
            }
            if (add_uid != null) {
                json.put("add_uid", add_uid);
            }
            if (add_uname != null) {
                json.put("add_uname", add_uname);
            }
            if (email != null) {
                json.put("email", email);
            }
            if (id != null) {
                json.put("id", id);
            }
            if (last_ip != null) {
                json.put("last_ip", last_ip);
            }
            if (last_time != null) {
                json.put("last_time", last_time);
            }
            if (last_uid != null) {
                json.put("last_uid", last_uid);
            }
            if (last_uname != null) {
                json.put("last_uname", last_uname);
            }
            if (name != null) {
                json.put("name", name);
            }
            // password is included whenever it is non-null, so toString output carries it too.
            if (password != null) {
                json.put("password", password);
            }
            if (role_id != null) {
                json.put("role_id", role_id);
            }
            if (status != null) {
                json.put("status", status);
            }
            if (update_time != null) {
                json.put("update_time", update_time);
            }
            if (update_uid != null) {
                json.put("update_uid", update_uid);
            }
            if (update_uname != null) {
                json.put("update_uname", update_uname);
            }
            if (username != null) {
                json.put("username", username);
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

    public AdminTable update(AdminTable response) {

        // response must not be null. Only non-null values are copied, so a partly filled
        // AdminTable can patch this one without erasing the fields it lacks.
        if (response.add_time != null) {
            add_time = response.add_time;
        }
        if (response.add_uid != null) {
            add_uid = response.add_uid;
        }
        if (response.add_uname != null) {
            add_uname = response.add_uname;
        }
        if (response.email != null) {
            email = response.email;
        }
        if (response.id != null) {
            id = response.id;
        }
        if (response.last_ip != null) {
            last_ip = response.last_ip;
        }
        if (response.last_time != null) {
            last_time = response.last_time;
        }
        if (response.last_uid != null) {
            last_uid = response.last_uid;
        }
        if (response.last_uname != null) {
            last_uname = response.last_uname;
        }
        if (response.name != null) {
            name = response.name;
        }
        if (response.password != null) {
            password = response.password;
        }
        if (response.role_id != null) {
            role_id = response.role_id;
        }
        if (response.status != null) {
            status = response.status;
        }
        if (response.update_time != null) {
            update_time = response.update_time;
        }
        if (response.update_uid != null) {
            update_uid = response.update_uid;
        }
        if (response.update_uname != null) {
            update_uname = response.update_uname;
        }
        if (response.username != null) {
            username = response.username;
        }

        return this;
    }

    public String getShortName() {
        // Constant name matching the class prefix.
        return "admin";
    }

}
