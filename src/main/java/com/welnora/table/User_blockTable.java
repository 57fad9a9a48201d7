/*
 * Moves one user_block record between public string fields and an org.json object. fromJson fills
 * the fields from JSON, toJson emits only the non-null ones, and update overlays a second record's
 * non-null fields. Each of the three returns a value that lets them be chained to parse, patch and
 * re-serialize; getInstance supplies a lazily created shared object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class User_blockTable{
    public static User_blockTable instance;

    public String add_time; // 添加时间
    public String block_uid; // 被屏蔽用户
    public String id; // id
    public String uid;

    public static User_blockTable getInstance() {
        if (instance == null) {
            instance = new User_blockTable();
        }
        return instance;
    }

    public User_blockTable() {

    }

    public User_blockTable(JSONObject jo) {
        fromJson(jo);
    }

    public User_blockTable fromJson(JSONObject jo) {
        // Returns null before touching any field, so values already held are kept.
        if (jo == null) {
            return null;
        }

        // With org.json an absent key yields "", so after fromJson all four fields are non-null
        // and toJson writes all four keys.
        if (jo.optString("add_time") != null) {
            this.add_time = jo.optString("add_time");
        }
        if (jo.optString("block_uid") != null) {
            this.block_uid = jo.optString("block_uid");
        }
        if (jo.optString("id") != null) {
            this.id = jo.optString("id");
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
            if (this.block_uid != null) {
                jo.put("block_uid", this.block_uid);
            }
            if (this.id != null) {
                jo.put("id", this.id);
            }
            if (this.uid != null) {
                jo.put("uid", this.uid);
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
     * Returns this after the merge; passing null for data throws a NullPointerException at the
     * first field read.
     */
    public User_blockTable update(User_blockTable data) {
        if (data.add_time != null) {
            this.add_time = data.add_time;
        }
        if (data.block_uid != null) {
            this.block_uid = data.block_uid;
        }
        if (data.id != null) {
            this.id = data.id;
        }
        if (data.uid != null) {
            this.uid = data.uid;
        }
        return this;
    }

    public String getShortName() {
        return "user_block";
    }
}
