/*
 * Represents one record of seven string fields and translates it to and from org.json objects.
 * fromJson and the JSONObject constructor load fields from keys of the same name, toJson and
 * toString emit the non-null ones, and update copies non-null values in from another record.
 * getInstance keeps one lazily built object in a static field and returns it to every caller.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class FlinkTable {

    public String cate_id;
    public String id;
    public String img;
    public String name;
    public String ordid;
    public String status;
    public String url;

    /**
     * Null until getInstance first runs; it then holds the object shared by all callers.
     */
    public static FlinkTable instance;
    public FlinkTable()
    {

    }

    /**
     * A null object leaves all seven fields null.
     */
    public FlinkTable(JSONObject obj)
    {
        fromJson(obj);
    }
    public static FlinkTable getInstance() {
        if(instance==null)
        {
            instance = new FlinkTable();
        }
        return instance;
    }

    /**
     * optString yields "" for an absent key and text for numbers, so {"ordid":3} sets ordid to "3"
     * and sets every other field to "". Returns null for a null j, and this otherwise.
     */
    public FlinkTable fromJson(JSONObject j)
    {
        if(j==null) return null;
        if(j.optString("cate_id")!=null)  this.cate_id = j.optString("cate_id");
        if(j.optString("id")!=null)  this.id = j.optString("id");
        if(j.optString("img")!=null)  this.img = j.optString("img");
        if(j.optString("name")!=null)  this.name = j.optString("name");
        if(j.optString("ordid")!=null)  this.ordid = j.optString("ordid");
        if(j.optString("status")!=null)  this.status = j.optString("status");
        if(j.optString("url")!=null)  this.url = j.optString("url");
        return this;
    }

    /**
     * Writes only the fields that are set. Any JSONException is printed, and the object built so
     * far is returned.
     */
    public JSONObject toJson()
    {
        JSONObject j = new JSONObject();
        try {
            if(cate_id!=null)  j.put("cate_id", this.cate_id);
            if(id!=null)  j.put("id", this.id);
            if(img!=null)  j.put("img", this.img);
            if(name!=null)  j.put("name", this.name);
            if(ordid!=null)  j.put("ordid", this.ordid);
            if(status!=null)  j.put("status", this.status);
            if(url!=null)  j.put("url", this.url);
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
     * Overwrites a field only when newone's value is non-null. With url "a" and newone.url null,
     * url stays "a". Returns this.
     */
    public FlinkTable update(FlinkTable newone) {
        if(newone.cate_id!=null)  this.cate_id = newone.cate_id;
        if(newone.id!=null)  this.id = newone.id;
        if(newone.img!=null)  this.img = newone.img;
        if(newone.name!=null)  this.name = newone.name;
        if(newone.ordid!=null)  this.ordid = newone.ordid;
        if(newone.status!=null)  this.status = newone.status;
        if(newone.url!=null)  this.url = newone.url;
        return this;
    }
    public String getShortName() {
        return "flink";
    }

}
