/*
 * Carries one record of five string fields between Java code and org.json objects. fromJson fills
 * the fields from keys of the same name, toJson emits the non-null ones, and update overlays
 * another record's non-null values. One lazily created instance is kept in a static field and
 * returned to every caller of getInstance.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Express_cityTable {

    public String area_id;
    public String city_id;
    public String express_id;
    public String id;
    public String name;

    public static Express_cityTable instance;
    public Express_cityTable()
    {

    }

    /**
     * A null argument leaves all fields null, because fromJson returns before reading anything.
     */
    public Express_cityTable(JSONObject obj)
    {
        fromJson(obj);
    }
    public static Express_cityTable getInstance() {
        if(instance==null)
        {
            instance = new Express_cityTable();
        }
        return instance;
    }

    /**
     * Any key absent from j becomes an empty string through optString, so after this call no field
     * is null. Returns this, or null for a null j.
     */
    public Express_cityTable fromJson(JSONObject j)
    {
        if(j==null) return null;
        if(j.optString("area_id")!=null)  this.area_id = j.optString("area_id");
        if(j.optString("city_id")!=null)  this.city_id = j.optString("city_id");
        if(j.optString("express_id")!=null)  this.express_id = j.optString("express_id");
        if(j.optString("id")!=null)  this.id = j.optString("id");
        if(j.optString("name")!=null)  this.name = j.optString("name");
        return this;
    }

    /**
     * Skips null fields. A JSONException is printed, and the partly filled object is returned.
     */
    public JSONObject toJson()
    {
        JSONObject j = new JSONObject();
        try {
            if(area_id!=null)  j.put("area_id", this.area_id);
            if(city_id!=null)  j.put("city_id", this.city_id);
            if(express_id!=null)  j.put("express_id", this.express_id);
            if(id!=null)  j.put("id", this.id);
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
     * Merges in place and returns this. With name "A" here and newone.name null, name stays "A",
     * while a non-null newone.area_id replaces area_id.
     */
    public Express_cityTable update(Express_cityTable newone) {
        if(newone.area_id!=null)  this.area_id = newone.area_id;
        if(newone.city_id!=null)  this.city_id = newone.city_id;
        if(newone.express_id!=null)  this.express_id = newone.express_id;
        if(newone.id!=null)  this.id = newone.id;
        if(newone.name!=null)  this.name = newone.name;
        return this;
    }
    public String getShortName() {
        return "express_city";
    }

}
