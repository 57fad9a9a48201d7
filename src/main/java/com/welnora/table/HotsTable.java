/*
 * Keeps a five-field string record and converts it to and from org.json objects. Fields are loaded
 * by fromJson or the JSONObject constructor, merged with update, and written out by toJson and
 * toString, which skip null fields. getInstance returns one static object, created on first use
 * and shared by every caller.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class HotsTable {

    public String add_time;
    public String hits;
    public String id;
    public String last_time;
    public String name;

    /**
     * Lazily set by getInstance and returned on every later call.
     */
    public static HotsTable instance;
    public HotsTable()
    {

    }

    public HotsTable(JSONObject obj)
    {
        fromJson(obj);
    }
    public static HotsTable getInstance() {
        if(instance==null)
        {
            instance = new HotsTable();
        }
        return instance;
    }

    /**
     * Numbers arrive as text through optString, so {"hits":120} gives hits "120", and an absent
     * key gives "". Returns null for a null j.
     */
    public HotsTable fromJson(JSONObject j)
    {
        if(j==null) return null;
        if(j.optString("add_time")!=null)  this.add_time = j.optString("add_time");
        if(j.optString("hits")!=null)  this.hits = j.optString("hits");
        if(j.optString("id")!=null)  this.id = j.optString("id");
        if(j.optString("last_time")!=null)  this.last_time = j.optString("last_time");
        if(j.optString("name")!=null)  this.name = j.optString("name");
        return this;
    }

    /**
     * Only non-null fields are put. A JSONException is printed and the partial object returned.
     */
    public JSONObject toJson()
    {
        JSONObject j = new JSONObject();
        try {
            if(add_time!=null)  j.put("add_time", this.add_time);
            if(hits!=null)  j.put("hits", this.hits);
            if(id!=null)  j.put("id", this.id);
            if(last_time!=null)  j.put("last_time", this.last_time);
            if(name!=null)  j.put("name", this.name);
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
     * Replaces only the fields that newone has set. With hits "5" and newone.hits "6", hits
     * becomes "6". Returns this.
     */
    public HotsTable update(HotsTable newone) {
        if(newone.add_time!=null)  this.add_time = newone.add_time;
        if(newone.hits!=null)  this.hits = newone.hits;
        if(newone.id!=null)  this.id = newone.id;
        if(newone.last_time!=null)  this.last_time = newone.last_time;
        if(newone.name!=null)  this.name = newone.name;
        return this;
    }
    public String getShortName() {
        return "hots";
    }

}
