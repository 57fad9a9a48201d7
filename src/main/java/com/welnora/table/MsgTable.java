/*
 * Stores one msg record (uid, title, img, type, status, ordid and add_time) as strings and copies
 * it between a JSONObject and its fields. Reading goes through fromJson, merging through update,
 * and writing through toJson, which toString turns into text. getInstance keeps one shared record
 * in a static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgTable {
    public static MsgTable instance = null;

    public String add_time;
    //图片
    public String img;
    //排序
    public String ordid;
    public String title;
    public String uid;

    public MsgTable() {

    }

    public MsgTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Returns the same object on every call once it exists, so its fields are shared by all
     * callers.
     */
    public static MsgTable getInstance() {
        if (instance == null) {
            instance = new MsgTable();
        }
        return instance;
    }

    /**
     * Null input returns null with no change. Each of the eight keys is copied via optString, so a
     * missing key becomes "" and {"ordid":2} gives ordid "2".
     */
    public MsgTable fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }
        if (json.optString("ordid") != null) {
            this.ordid = json.optString("ordid");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        if (json.optString("title") != null) {
            this.title = json.optString("title");
        }
        if (json.optString("type") != null) {
            this.type = json.optString("type");
        }
        if (json.optString("uid") != null) {
            this.uid = json.optString("uid");
        }
        return this;
    }

    /**
     * Builds a new object on every call and leaves out null fields. A JSONException is printed,
     * and whatever was built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.img != null) {
                json.put("img", this.img);
            }
            if (this.ordid != null) {
                json.put("ordid", this.ordid);
            }
            if (this.status != null) {
                json.put("status", this.status);
            }
            if (this.title != null) {
                json.put("title", this.title);
            }
            if (this.type != null) {
                json.put("type", this.type);
            }
            if (this.uid != null) {
                json.put("uid", this.uid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Copies only the non-null fields of item, so a partly filled MsgTable can patch this one; for
     * example, an item with only status set changes status alone. Returns this.
     */
    public MsgTable update(MsgTable item) {
        if (item.add_time != null) {
            this.add_time = item.add_time;
        }
        if (item.id != null) {
            this.id = item.id;
        }
        if (item.img != null) {
            this.img = item.img;
        }
        if (item.ordid != null) {
            this.ordid = item.ordid;
        }
        if (item.status != null) {
            this.status = item.status;
        }
        if (item.title != null) {
            this.title = item.title;
        }
        if (item.type != null) {
            this.type = item.type;
        }
        if (item.uid != null) {
            this.uid = item.uid;
        }
        return this;
    }

    public String id;
    public String status;
    //类型
    public String type;

    public String getShortName() {
        return "msg";
    }
}
