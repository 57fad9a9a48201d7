/*
 * Holds one record of nine string fields and converts it to and from org.json objects. fromJson
 * copies each key into the field of the same name, toJson writes back only the fields that are
 * non-null, and update merges another record's non-null fields into this one. getInstance hands
 * out one lazily created object that every caller shares, so a change made through it is seen by
 * all of them.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Express_areaTable {

    public String base;
    public String city;
    public String express_id;
    public String fee;
    public String id;
    public String sets;
    public String status;
    public String step;
    public String type;

    /**
     * Shared object behind getInstance; it stays null until the first call.
     */
    public static Express_areaTable instance;
    public Express_areaTable()
    {

    }

    /**
     * Passing null leaves every field null, because fromJson returns early and its result is
     * ignored here.
     */
    public Express_areaTable(JSONObject obj)
    {
        fromJson(obj);
    }
    public static Express_areaTable getInstance() {
        if(instance==null)
        {
            instance = new Express_areaTable();
        }
        return instance;
    }

    /**
     * optString turns a missing key into an empty string and a number into its text. So {"fee":12}
     * sets fee to "12", and a key absent from j sets its field to "" instead of leaving the old
     * value. Returns this, or null when j is null.
     */
    public Express_areaTable fromJson(JSONObject j)
    {
        if(j==null) return null;
        if(j.optString("base")!=null)  this.base = j.optString("base");
        if(j.optString("city")!=null)  this.city = j.optString("city");
        if(j.optString("express_id")!=null)  this.express_id = j.optString("express_id");
        if(j.optString("fee")!=null)  this.fee = j.optString("fee");
        if(j.optString("id")!=null)  this.id = j.optString("id");
        if(j.optString("sets")!=null)  this.sets = j.optString("sets");
        if(j.optString("status")!=null)  this.status = j.optString("status");
        if(j.optString("step")!=null)  this.step = j.optString("step");
        if(j.optString("type")!=null)  this.type = j.optString("type");
        return this;
    }

    /**
     * Null fields are left out, so an object from the no-argument constructor gives {}. If put
     * throws, the trace is printed and the keys added so far are still returned.
     */
    public JSONObject toJson()
    {
        JSONObject j = new JSONObject();
        try {
            if(base!=null)  j.put("base", this.base);
            if(city!=null)  j.put("city", this.city);
            if(express_id!=null)  j.put("express_id", this.express_id);
            if(fee!=null)  j.put("fee", this.fee);
            if(id!=null)  j.put("id", this.id);
            if(sets!=null)  j.put("sets", this.sets);
            if(status!=null)  j.put("status", this.status);
            if(step!=null)  j.put("step", this.step);
            if(type!=null)  j.put("type", this.type);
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
     * Only non-null fields of newone replace values here. With fee "5", and newone holding fee
     * null and city "X", fee stays "5" and city becomes "X". A null newone throws
     * NullPointerException.
     */
    public Express_areaTable update(Express_areaTable newone) {
        if(newone.base!=null)  this.base = newone.base;
        if(newone.city!=null)  this.city = newone.city;
        if(newone.express_id!=null)  this.express_id = newone.express_id;
        if(newone.fee!=null)  this.fee = newone.fee;
        if(newone.id!=null)  this.id = newone.id;
        if(newone.sets!=null)  this.sets = newone.sets;
        if(newone.status!=null)  this.status = newone.status;
        if(newone.step!=null)  this.step = newone.step;
        if(newone.type!=null)  this.type = newone.type;
        return this;
    }
    public String getShortName() {
        return "express_area";
    }

}
