/*
 * Maps a five-field string record to and from org.json objects. Data enters through the JSONObject
 * constructor or fromJson, can be merged with update, and leaves as a JSONObject or JSON text
 * through toJson and toString. getInstance lazily creates a single static object, and every caller
 * then reads and writes the same fields.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Express_tmpTable {

    public String add_time;
    public String express_code;
    public String express_list;
    public String express_sn;
    public String id;

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static Express_tmpTable instance;
    public Express_tmpTable()
    {

    }

    public Express_tmpTable(JSONObject obj)
    {
        fromJson(obj);
    }
    public static Express_tmpTable getInstance() {
        if(instance==null)
        {
            instance = new Express_tmpTable();
        }
        return instance;
    }

    /**
     * Reads every key through optString, so a missing express_sn becomes "" and a numeric id such
     * as 7 becomes "7". Returns null without touching any field when j is null.
     */
    public Express_tmpTable fromJson(JSONObject j)
    {
        if(j==null) return null;
        if(j.optString("add_time")!=null)  this.add_time = j.optString("add_time");
        if(j.optString("express_code")!=null)  this.express_code = j.optString("express_code");
        if(j.optString("express_list")!=null)  this.express_list = j.optString("express_list");
        if(j.optString("express_sn")!=null)  this.express_sn = j.optString("express_sn");
        if(j.optString("id")!=null)  this.id = j.optString("id");
        return this;
    }

    /**
     * Fields still null are omitted, so the JSON holds only the keys that were set. Errors are
     * printed, not thrown.
     */
    public JSONObject toJson()
    {
        JSONObject j = new JSONObject();
        try {
            if(add_time!=null)  j.put("add_time", this.add_time);
            if(express_code!=null)  j.put("express_code", this.express_code);
            if(express_list!=null)  j.put("express_list", this.express_list);
            if(express_sn!=null)  j.put("express_sn", this.express_sn);
            if(id!=null)  j.put("id", this.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public String toString()
    {
        return this.toJson().toString();
    }


    /**
     * Copies each non-null field of newone over this one and returns this for chaining. Fields
     * that are null in newone keep their current value.
     */
    public Express_tmpTable update(Express_tmpTable newone) {
        if(newone.add_time!=null)  this.add_time = newone.add_time;
        if(newone.express_code!=null)  this.express_code = newone.express_code;
        if(newone.express_list!=null)  this.express_list = newone.express_list;
        if(newone.express_sn!=null)  this.express_sn = newone.express_sn;
        if(newone.id!=null)  this.id = newone.id;
        return this;
    }
    /**
     * Constant name, independent of the field values.
     */
    public String getShortName() {
        return "express_tmp";
    }

}
