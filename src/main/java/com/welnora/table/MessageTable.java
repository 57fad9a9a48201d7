/*
 * Holds one message record as strings (sender and recipient ids and names, title, info, status and
 * arrival time) and converts it to and from org.json objects. fromJson fills the fields from a
 * JSONObject, update merges another record's non-null fields, toJson writes the non-null fields,
 * and toString returns that JSON as text. getInstance hands out one lazily created shared record.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageTable {
    public static MessageTable instance = null;

    //到达时间
    public String add_time;
    //发件人id
    public String from_uid;
    public String from_uname;
    public String info;
    public String to_uid;
    //收件人name
    public String to_uname;

    public MessageTable() {

    }

    /**
     * Same as calling fromJson on a new object. With null, the object stays all-null rather than
     * becoming null.
     */
    public MessageTable(JSONObject json) {
        fromJson(json);
    }

    public static MessageTable getInstance() {
        if (instance == null) {
            instance = new MessageTable();
        }
        return instance;
    }

    /**
     * Values are stored as optString returns them: a missing key gives "", and a non-string value
     * becomes its text, so {"to_uid":12} sets to_uid to "12". Time values such as add_time are
     * copied without parsing.
     */
    public MessageTable fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }
        if (json.optString("from_uid") != null) {
            this.from_uid = json.optString("from_uid");
        }
        if (json.optString("from_uname") != null) {
            this.from_uname = json.optString("from_uname");
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("info") != null) {
            this.info = json.optString("info");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        if (json.optString("title") != null) {
            this.title = json.optString("title");
        }
        if (json.optString("to_uid") != null) {
            this.to_uid = json.optString("to_uid");
        }
        if (json.optString("to_uname") != null) {
            this.to_uname = json.optString("to_uname");
        }
        return this;
    }

    /**
     * Null fields are skipped, so a record built with the no-argument constructor serializes to {}
     * until fields are set.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }
            if (this.from_uid != null) {
                json.put("from_uid", this.from_uid);
            }
            if (this.from_uname != null) {
                json.put("from_uname", this.from_uname);
            }
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.info != null) {
                json.put("info", this.info);
            }
            if (this.status != null) {
                json.put("status", this.status);
            }
            if (this.title != null) {
                json.put("title", this.title);
            }
            if (this.to_uid != null) {
                json.put("to_uid", this.to_uid);
            }
            if (this.to_uname != null) {
                json.put("to_uname", this.to_uname);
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
     * Merges field by field and returns this, so calls can chain. Fields that are null in item are
     * kept, and a null item throws NullPointerException.
     */
    public MessageTable update(MessageTable item) {
        if (item.add_time != null) {
            this.add_time = item.add_time;
        }
        if (item.from_uid != null) {
            this.from_uid = item.from_uid;
        }
        if (item.from_uname != null) {
            this.from_uname = item.from_uname;
        }
        if (item.id != null) {
            this.id = item.id;
        }
        if (item.info != null) {
            this.info = item.info;
        }
        if (item.status != null) {
            this.status = item.status;
        }
        if (item.title != null) {
            this.title = item.title;
        }
        if (item.to_uid != null) {
            this.to_uid = item.to_uid;
        }
        if (item.to_uname != null) {
            this.to_uname = item.to_uname;
        }
        return this;
    }

    /**
     * Declared here, after the methods, but they read and write it like the other fields.
     */
    public String id;
    public String status;
    //标题
    public String title;

    public String getShortName() {
        return "message";
    }
}
