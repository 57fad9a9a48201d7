/*
 * Carries one user_log entry as strings (data_type, data_id and data_content alongside uid, uname,
 * id and add_time) and converts it to and from org.json objects. fromJson reads every key, toJson
 * writes only the fields that are not null, and update merges another entry's non-null fields into
 * this one. data_content is held as plain text, so structured content must be encoded or decoded
 * by the caller. getInstance gives one lazily created shared object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class User_logTable{
    public static User_logTable instance;

    public String add_time; // 发生时间
    public String data_content; // 数据内容
    /**
     * Kept next to data_type without any link check between the two.
     */
    public String data_id;
    public String data_type; // 数据类型
    public String id;
    public String uid; // 发生人
    public String uname; // 发生人名字

    public static User_logTable getInstance() {
        if (instance == null) {
            instance = new User_logTable();
        }
        return instance;
    }

    public User_logTable() {

    }

    public User_logTable(JSONObject jo) {
        fromJson(jo);
    }

    public User_logTable fromJson(JSONObject jo) {
        // Returns null for a null object; the JSON constructor discards that result, which leaves
        // a blank entry.
        if (jo == null) {
            return null;
        }

        // optString never yields null for an absent key, so each of the seven fields is
        // overwritten, with "" for keys the JSON lacks.
        if (jo.optString("add_time") != null) {
            this.add_time = jo.optString("add_time");
        }
        if (jo.optString("data_content") != null) {
            this.data_content = jo.optString("data_content");
        }
        if (jo.optString("data_id") != null) {
            this.data_id = jo.optString("data_id");
        }
        if (jo.optString("data_type") != null) {
            this.data_type = jo.optString("data_type");
        }
        if (jo.optString("id") != null) {
            this.id = jo.optString("id");
        }
        if (jo.optString("uid") != null) {
            this.uid = jo.optString("uid");
        }
        if (jo.optString("uname") != null) {
            this.uname = jo.optString("uname");
        }

        return this;
    }

    /**
     * Builds a new object on each call; when put throws, the exception is printed and the partly
     * filled object is returned.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            if (this.add_time != null) {
                jo.put("add_time", this.add_time);
            }
            if (this.data_content != null) {
                jo.put("data_content", this.data_content);
            }
            if (this.data_id != null) {
                jo.put("data_id", this.data_id);
            }
            if (this.data_type != null) {
                jo.put("data_type", this.data_type);
            }
            if (this.id != null) {
                jo.put("id", this.id);
            }
            if (this.uid != null) {
                jo.put("uid", this.uid);
            }
            if (this.uname != null) {
                jo.put("uname", this.uname);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public String toString() {
        // Serializes through toJson, so fields that are null are left out of the text.
        return this.toJson().toString();
    }

    /**
     * Copies only the non-null fields of data, so an entry with just uname set renames the actor
     * and leaves the rest. data must not be null.
     */
    public User_logTable update(User_logTable data) {
        if (data.add_time != null) {
            this.add_time = data.add_time;
        }
        if (data.data_content != null) {
            this.data_content = data.data_content;
        }
        if (data.data_id != null) {
            this.data_id = data.data_id;
        }
        if (data.data_type != null) {
            this.data_type = data.data_type;
        }
        if (data.id != null) {
            this.id = data.id;
        }
        if (data.uid != null) {
            this.uid = data.uid;
        }
        if (data.uname != null) {
            this.uname = data.uname;
        }
        return this;
    }

    public String getShortName() {
        return "user_log";
    }
}
