/*
 * Maps a comment record between org.json objects and public string fields, plus a nested UserTable
 * for the commenting user. fromJson reads every scalar key and then wraps the user object. toJson
 * writes the non-null fields and the user's own JSON, and update merges non-null fields from
 * another instance into this one. getInstance keeps one lazily created static instance, declared
 * at the end of the class, and getShortName returns a fixed key string.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentTable {
    public String add_time;
    public String id;
    public String img;
    public String info;
    public String is_img;
    public String is_message;
    public String item_id;
    public String likes;
    public String order_id;
    public String ordid;
    public String reply_id;
    public String reply_info;
    public String reply_name;
    public String reply_time;
    public String status;
    public String uid;
    public String uname;
    /**
     * Nested user record. fromJson always assigns a new UserTable here, replacing any earlier one.
     */
    public UserTable user;

    public Item_commentTable() {
    }

    public Item_commentTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Creates the instance lazily without locking; every call after the first returns the same
     * object held in the static field.
     */
    public static Item_commentTable getInstance() {
        if (instance == null) {
            instance = new Item_commentTable();
        }
        return instance;
    }

    /**
     * Returns null only for a null argument, leaving this unchanged. optString returns an empty
     * string for an absent key, so each scalar field is overwritten with empty rather than kept
     * when its key is missing. Reusing one instance across records therefore carries no earlier
     * scalar values over.
     */
    public Item_commentTable fromJson(JSONObject json) {
        if (json == null) return null;
        if (json.optString("add_time") != null) {
            add_time = json.optString("add_time");
        }
        if (json.optString("id") != null) {
            id = json.optString("id");
        }
        if (json.optString("img") != null) {
            img = json.optString("img");
        }
        if (json.optString("info") != null) {
            info = json.optString("info");
        }
        if (json.optString("is_img") != null) {
            is_img = json.optString("is_img");
        }
        if (json.optString("is_message") != null) {
            is_message = json.optString("is_message");
        }
        if (json.optString("item_id") != null) {
            item_id = json.optString("item_id");
        }
        if (json.optString("likes") != null) {
            likes = json.optString("likes");
        }
        if (json.optString("order_id") != null) {
            order_id = json.optString("order_id");
        }
        if (json.optString("ordid") != null) {
            ordid = json.optString("ordid");
        }
        if (json.optString("reply_id") != null) {
            reply_id = json.optString("reply_id");
        }
        if (json.optString("reply_info") != null) {
            reply_info = json.optString("reply_info");
        }
        if (json.optString("reply_name") != null) {
            reply_name = json.optString("reply_name");
        }
        if (json.optString("reply_time") != null) {
            reply_time = json.optString("reply_time");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }
        if (json.optString("uid") != null) {
            uid = json.optString("uid");
        }
        if (json.optString("uname") != null) {
            uname = json.optString("uname");
        }
        // optJSONObject gives null when user is missing or is not an object, and that null is
        // passed straight to the UserTable constructor, so a UserTable is built in every case.
        JSONObject user = json.optJSONObject("user");
        this.user = new UserTable(user);
        return this;
    }

    /**
     * Only non-null fields are written, so a fresh instance serializes to {}. The user entry is
     * produced by UserTable.toJson.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (add_time != null)
                json.put("add_time", add_time);
            if (id != null)
                json.put("id", id);
            if (img != null)
                json.put("img", img);
            if (info != null)
                json.put("info", info);
            if (is_img != null)
                json.put("is_img", is_img);
            if (is_message != null)
                json.put("is_message", is_message);
            if (item_id != null)
                json.put("item_id", item_id);
            if (likes != null)
                json.put("likes", likes);
            if (order_id != null)
                json.put("order_id", order_id);
            if (ordid != null)
                json.put("ordid", ordid);
            if (reply_id != null)
                json.put("reply_id", reply_id);
            if (reply_info != null)
                json.put("reply_info", reply_info);
            if (reply_name != null)
                json.put("reply_name", reply_name);
            if (reply_time != null)
                json.put("reply_time", reply_time);
            if (status != null)
                json.put("status", status);
            if (uid != null)
                json.put("uid", uid);
            if (uname != null)
                json.put("uname", uname);
            // After fromJson this field is non-null, so a parsed comment always carries a user
            // key.
            if (user != null) {
                json.put("user", user.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Merges field by field: each non-null value of other replaces the value here, and null values
     * leave this untouched. Returns this for chaining. Strings and the user object are copied by
     * reference, so both instances then share one UserTable.
     */
    public Item_commentTable update(Item_commentTable other) {
        if (other.add_time != null) {
            this.add_time = other.add_time;
        }
        if (other.id != null) {
            this.id = other.id;
        }
        if (other.img != null) {
            this.img = other.img;
        }
        if (other.info != null) {
            this.info = other.info;
        }
        if (other.is_img != null) {
            this.is_img = other.is_img;
        }
        if (other.is_message != null) {
            this.is_message = other.is_message;
        }
        if (other.item_id != null) {
            this.item_id = other.item_id;
        }
        if (other.likes != null) {
            this.likes = other.likes;
        }
        if (other.order_id != null) {
            this.order_id = other.order_id;
        }
        if (other.ordid != null) {
            this.ordid = other.ordid;
        }
        if (other.reply_id != null) {
            this.reply_id = other.reply_id;
        }
        if (other.reply_info != null) {
            this.reply_info = other.reply_info;
        }
        if (other.reply_name != null) {
            this.reply_name = other.reply_name;
        }
        if (other.reply_time != null) {
            this.reply_time = other.reply_time;
        }
        if (other.status != null) {
            this.status = other.status;
        }
        if (other.uid != null) {
            this.uid = other.uid;
        }
        if (other.uname != null) {
            this.uname = other.uname;
        }
        if (other.user != null) {
            this.user = other.user;
        }
        return this;
    }

    public String getShortName() {
        return "item_comment";
    }

    /**
     * Shared instance used by getInstance. It is public, so callers can set it to null to force a
     * new one.
     */
    public static Item_commentTable instance;
}
