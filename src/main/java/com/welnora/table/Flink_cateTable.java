/*
 * Holds a four-field string record and converts it to and from org.json objects. fromJson fills
 * the fields, toJson and toString write out the non-null ones, and update merges in another
 * record's non-null values. getInstance lazily creates one static object that all callers share.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Flink_cateTable {

    public String id;
    public String name;
    public String ordid;
    public String status;

    /**
     * Holds the shared object once getInstance has been called.
     */
    public static Flink_cateTable instance;
    public Flink_cateTable()
    {

    }

    public Flink_cateTable(JSONObject obj)
    {
        fromJson(obj);
    }
    public static Flink_cateTable getInstance() {
        if(instance==null)
        {
            instance = new Flink_cateTable();
        }
        return instance;
    }

    /**
     * Missing keys come back from optString as "", so {"name":"x"} leaves id, ordid and status as
     * "" and name as "x". Null j returns null.
     */
    public Flink_cateTable fromJson(JSONObject j)
    {
        if(j==null) return null;
        if(j.optString("id")!=null)  this.id = j.optString("id");
        if(j.optString("name")!=null)  this.name = j.optString("name");
        if(j.optString("ordid")!=null)  this.ordid = j.optString("ordid");
        if(j.optString("status")!=null)  this.status = j.optString("status");
        return this;
    }

    /**
     * Omits null fields. Exceptions are printed, not rethrown.
     */
    public JSONObject toJson()
    {
        JSONObject j = new JSONObject();
        try {
            if(id!=null)  j.put("id", this.id);
            if(name!=null)  j.put("name", this.name);
            if(ordid!=null)  j.put("ordid", this.ordid);
            if(status!=null)  j.put("status", this.status);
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
     * Keeps current values where newone is null. Returns this for chaining.
     */
    public Flink_cateTable update(Flink_cateTable newone) {
        if(newone.id!=null)  this.id = newone.id;
        if(newone.name!=null)  this.name = newone.name;
        if(newone.ordid!=null)  this.ordid = newone.ordid;
        if(newone.status!=null)  this.status = newone.status;
        return this;
    }
    public String getShortName() {
        return "flink_cate";
    }

}
