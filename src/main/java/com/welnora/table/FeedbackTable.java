/*
 * Holds a twelve-field record whose values are all kept as strings, and moves it between Java and
 * org.json objects. fromJson sets every field from the key of the same name, toJson writes only
 * the non-null fields, and toString returns that JSON as text. update merges a second record into
 * this one field by field, skipping nulls. A single shared object is created on demand by
 * getInstance and stored in a static field, so all callers work on the same data.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackTable {

    public String add_time;
    public String id;
    public String info;
    public String reply_info;
    public String reply_name;
    public String reply_status;
    public String reply_time;
    public String reply_uid;
    public String title;
    public String type;
    public String uid;
    public String uname;

    /**
     * Backing field for getInstance; null until the first call creates the object.
     */
    public static FeedbackTable instance;
    public FeedbackTable()
    {

    }

    /**
     * With null, fromJson returns at once and every field stays null.
     */
    public FeedbackTable(JSONObject obj)
    {
        fromJson(obj);
    }
    public static FeedbackTable getInstance() {
        if(instance==null)
        {
            instance = new FeedbackTable();
        }
        return instance;
    }

    /**
     * Each key goes through optString, which gives "" for a missing key and the text form of other
     * values. So {"uid":42,"title":"Hi"} sets uid to "42" and title to "Hi", and sets each of the
     * other ten fields to "". Returns this, or null when j is null.
     */
    public FeedbackTable fromJson(JSONObject j)
    {
        if(j==null) return null;
        if(j.optString("add_time")!=null)  this.add_time = j.optString("add_time");
        if(j.optString("id")!=null)  this.id = j.optString("id");
        if(j.optString("info")!=null)  this.info = j.optString("info");
        if(j.optString("reply_info")!=null)  this.reply_info = j.optString("reply_info");
        if(j.optString("reply_name")!=null)  this.reply_name = j.optString("reply_name");
        if(j.optString("reply_status")!=null)  this.reply_status = j.optString("reply_status");
        if(j.optString("reply_time")!=null)  this.reply_time = j.optString("reply_time");
        if(j.optString("reply_uid")!=null)  this.reply_uid = j.optString("reply_uid");
        if(j.optString("title")!=null)  this.title = j.optString("title");
        if(j.optString("type")!=null)  this.type = j.optString("type");
        if(j.optString("uid")!=null)  this.uid = j.optString("uid");
        if(j.optString("uname")!=null)  this.uname = j.optString("uname");
        return this;
    }

    /**
     * Only non-null fields become keys, so a fresh object yields {}. A JSONException is caught and
     * printed, and the keys put before it remain.
     */
    public JSONObject toJson()
    {
        JSONObject j = new JSONObject();
        try {
            if(add_time!=null)  j.put("add_time", this.add_time);
            if(id!=null)  j.put("id", this.id);
            if(info!=null)  j.put("info", this.info);
            if(reply_info!=null)  j.put("reply_info", this.reply_info);
            if(reply_name!=null)  j.put("reply_name", this.reply_name);
            if(reply_status!=null)  j.put("reply_status", this.reply_status);
            if(reply_time!=null)  j.put("reply_time", this.reply_time);
            if(reply_uid!=null)  j.put("reply_uid", this.reply_uid);
            if(title!=null)  j.put("title", this.title);
            if(type!=null)  j.put("type", this.type);
            if(uid!=null)  j.put("uid", this.uid);
            if(uname!=null)  j.put("uname", this.uname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * Builds a new JSONObject on each call, so the text reflects the current field values.
     */
    public String toString()
    {
        return this.toJson().toString();
    }


    /**
     * Field-by-field merge that keeps a current value wherever newone holds null. Given
     * reply_status "0" here and "1" in newone, the result is "1"; given null in newone, "0" is
     * kept. Returns this, and a null newone throws NullPointerException.
     */
    public FeedbackTable update(FeedbackTable newone) {
        if(newone.add_time!=null)  this.add_time = newone.add_time;
        if(newone.id!=null)  this.id = newone.id;
        if(newone.info!=null)  this.info = newone.info;
        if(newone.reply_info!=null)  this.reply_info = newone.reply_info;
        if(newone.reply_name!=null)  this.reply_name = newone.reply_name;
        if(newone.reply_status!=null)  this.reply_status = newone.reply_status;
        if(newone.reply_time!=null)  this.reply_time = newone.reply_time;
        if(newone.reply_uid!=null)  this.reply_uid = newone.reply_uid;
        if(newone.title!=null)  this.title = newone.title;
        if(newone.type!=null)  this.type = newone.type;
        if(newone.uid!=null)  this.uid = newone.uid;
        if(newone.uname!=null)  this.uname = newone.uname;
        return this;
    }
    /**
     * Returns a fixed name, whatever the field values are.
     */
    public String getShortName() {
        return "feedback";
    }

}
