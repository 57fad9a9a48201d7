/*
 * Holds one user_bind record as public string fields and converts it to and from org.json objects.
 * fromJson reads each key into the matching field, toJson writes back only the fields that are not
 * null, and update merges another record's non-null fields into this one. Together they let a
 * record parsed once be patched by partial records and serialized again. getInstance offers one
 * lazily created shared object besides ordinary construction.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class User_bindTable{
    public static User_bindTable instance;

    public String add_time; // 添加时间
    public String id; // id
    public String info;
    public String keyid;
    public String status;
    public String type;
    public String uid;

    /**
     * Creates the shared object on the first call and returns that same object afterwards; its
     * fields stay null until fromJson or update fills them.
     */
    public static User_bindTable getInstance() {
        if (instance == null) {
            instance = new User_bindTable();
        }
        return instance;
    }

    public User_bindTable() {

    }

    /**
     * The result of fromJson is discarded, so a null argument leaves every field null instead of
     * failing.
     */
    public User_bindTable(JSONObject jo) {
        fromJson(jo);
    }

    public User_bindTable fromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }

        // optString returns an empty string for a missing key, so each field is assigned on every
        // call: parsing {"id":"7"} gives id "7" and "" for the other six fields.
        if (jo.optString("add_time") != null) {
            this.add_time = jo.optString("add_time");
        }
        if (jo.optString("id") != null) {
            this.id = jo.optString("id");
        }
        if (jo.optString("info") != null) {
            this.info = jo.optString("info");
        }
        if (jo.optString("keyid") != null) {
            this.keyid = jo.optString("keyid");
        }
        if (jo.optString("status") != null) {
            this.status = jo.optString("status");
        }
        if (jo.optString("type") != null) {
            this.type = jo.optString("type");
        }
        if (jo.optString("uid") != null) {
            this.uid = jo.optString("uid");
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
            if (this.info != null) {
                jo.put("info", this.info);
            }
            if (this.keyid != null) {
                jo.put("keyid", this.keyid);
            }
            if (this.status != null) {
                jo.put("status", this.status);
            }
            if (this.type != null) {
                jo.put("type", this.type);
            }
            if (this.uid != null) {
                jo.put("uid", this.uid);
            }
        } catch (JSONException e) {
            // A failed put is only printed, and the object built up to that point is still
            // returned.
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Keeps the current value wherever data holds null. For example, status "1" stays when
     * data.status is null but becomes "" when data.status is "". Passing null for data throws a
     * NullPointerException.
     */
    public User_bindTable update(User_bindTable data) {
        if (data.add_time != null) {
            this.add_time = data.add_time;
        }
        if (data.id != null) {
            this.id = data.id;
        }
        if (data.info != null) {
            this.info = data.info;
        }
        if (data.keyid != null) {
            this.keyid = data.keyid;
        }
        if (data.status != null) {
            this.status = data.status;
        }
        if (data.type != null) {
            this.type = data.type;
        }
        if (data.uid != null) {
            this.uid = data.uid;
        }
        return this;
    }

    public String getShortName() {
        return "user_bind";
    }
}
