/*
 * Holds one user_sign record, with year, month and day as separate strings plus score, status, uid
 * and uname, and converts it to and from org.json objects. fromJson reads all nine keys, toJson
 * writes the non-null ones back, and update merges the non-null fields of another record. No date
 * is built from the parts and no score is summed; every value stays text. getInstance returns one
 * lazily created shared object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class User_signTable{
    public static User_signTable instance;

    public String add_time; // 添加时间
    /**
     * Kept as text apart from month and year; nothing here checks that the three parts form a
     * valid date.
     */
    public String day;
    public String id;
    public String month;
    /**
     * Held as a string, so adding scores needs parsing by the caller.
     */
    public String score;
    public String status;
    public String uid;
    public String uname;
    public String year;

    public static User_signTable getInstance() {
        if (instance == null) {
            instance = new User_signTable();
        }
        return instance;
    }

    public User_signTable() {

    }

    public User_signTable(JSONObject jo) {
        fromJson(jo);
    }

    public User_signTable fromJson(JSONObject jo) {
        // A null object returns null and leaves the record as it was.
        if (jo == null) {
            return null;
        }

        // An absent key yields "" from optString, so after parsing {"day":"3"} day is "3" and the
        // other eight fields are "".
        if (jo.optString("add_time") != null) {
            this.add_time = jo.optString("add_time");
        }
        if (jo.optString("day") != null) {
            this.day = jo.optString("day");
        }
        if (jo.optString("id") != null) {
            this.id = jo.optString("id");
        }
        if (jo.optString("month") != null) {
            this.month = jo.optString("month");
        }
        if (jo.optString("score") != null) {
            this.score = jo.optString("score");
        }
        if (jo.optString("status") != null) {
            this.status = jo.optString("status");
        }
        if (jo.optString("uid") != null) {
            this.uid = jo.optString("uid");
        }
        if (jo.optString("uname") != null) {
            this.uname = jo.optString("uname");
        }
        if (jo.optString("year") != null) {
            this.year = jo.optString("year");
        }

        return this;
    }

    /**
     * Emits only fields that are not null; a record built by the no-argument constructor therefore
     * serializes to {}.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            if (this.add_time != null) {
                jo.put("add_time", this.add_time);
            }
            if (this.day != null) {
                jo.put("day", this.day);
            }
            if (this.id != null) {
                jo.put("id", this.id);
            }
            if (this.month != null) {
                jo.put("month", this.month);
            }
            if (this.score != null) {
                jo.put("score", this.score);
            }
            if (this.status != null) {
                jo.put("status", this.status);
            }
            if (this.uid != null) {
                jo.put("uid", this.uid);
            }
            if (this.uname != null) {
                jo.put("uname", this.uname);
            }
            if (this.year != null) {
                jo.put("year", this.year);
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
     * Overwrites per field only where data is not null. With this.score "5" and data.score null,
     * score stays "5"; with data.score "" it becomes "".
     */
    public User_signTable update(User_signTable data) {
        if (data.add_time != null) {
            this.add_time = data.add_time;
        }
        if (data.day != null) {
            this.day = data.day;
        }
        if (data.id != null) {
            this.id = data.id;
        }
        if (data.month != null) {
            this.month = data.month;
        }
        if (data.score != null) {
            this.score = data.score;
        }
        if (data.status != null) {
            this.status = data.status;
        }
        if (data.uid != null) {
            this.uid = data.uid;
        }
        if (data.uname != null) {
            this.uname = data.uname;
        }
        if (data.year != null) {
            this.year = data.year;
        }
        return this;
    }

    public String getShortName() {
        return "user_sign";
    }
}
