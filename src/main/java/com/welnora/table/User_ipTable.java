/*
 * Keeps one user_ip record as public strings and moves it between those fields and org.json
 * objects. fromJson and the JSON constructor read the four keys, toJson writes back the ones that
 * are not null, and update merges another record's non-null values into this one. getInstance
 * supplies a single lazily created shared object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class User_ipTable{
    public static User_ipTable instance;

    public String add_time;
    public String id;
    public String invite_uid;
    public String ip;

    public static User_ipTable getInstance() {
        if (instance == null) {
            instance = new User_ipTable();
        }
        return instance;
    }

    public User_ipTable() {

    }

    public User_ipTable(JSONObject jo) {
        fromJson(jo);
    }

    public User_ipTable fromJson(JSONObject jo) {
        // A null object returns null before any field is touched, leaving existing values intact.
        if (jo == null) {
            return null;
        }

        // Every key is read with optString, so a missing ip becomes "" and overwrites any earlier
        // value.
        if (jo.optString("add_time") != null) {
            this.add_time = jo.optString("add_time");
        }
        if (jo.optString("id") != null) {
            this.id = jo.optString("id");
        }
        if (jo.optString("invite_uid") != null) {
            this.invite_uid = jo.optString("invite_uid");
        }
        if (jo.optString("ip") != null) {
            this.ip = jo.optString("ip");
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            if (this.add_time != null) {
                jo.put("add_time", this.add_time);
            }
            if (this.id != null) {
                jo.put("id", this.id);
            }
            if (this.invite_uid != null) {
                jo.put("invite_uid", this.invite_uid);
            }
            if (this.ip != null) {
                jo.put("ip", this.ip);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * If data has only ip set, only ip changes here, and the other three fields keep their values.
     */
    public User_ipTable update(User_ipTable data) {
        if (data.add_time != null) {
            this.add_time = data.add_time;
        }
        if (data.id != null) {
            this.id = data.id;
        }
        if (data.invite_uid != null) {
            this.invite_uid = data.invite_uid;
        }
        if (data.ip != null) {
            this.ip = data.ip;
        }
        return this;
    }

    public String getShortName() {
        return "user_ip";
    }
}
