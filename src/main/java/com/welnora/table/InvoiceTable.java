/*
 * Stores a four-field string record and converts it to and from org.json objects. fromJson loads
 * the fields, toJson and toString output the non-null ones, and update merges in another record's
 * non-null fields. A single object, created on the first getInstance call, is shared through a
 * static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceTable {

    public String id;
    public String name;
    public String ordid;
    public String status;

    /**
     * Null until getInstance first creates the shared object.
     */
    public static InvoiceTable instance;
    public InvoiceTable()
    {

    }

    public InvoiceTable(JSONObject obj)
    {
        fromJson(obj);
    }
    public static InvoiceTable getInstance() {
        if(instance==null)
        {
            instance = new InvoiceTable();
        }
        return instance;
    }

    /**
     * Every field is set through optString, which yields "" for a missing key. Returns this, or
     * null for a null j.
     */
    public InvoiceTable fromJson(JSONObject j)
    {
        if(j==null) return null;
        if(j.optString("id")!=null)  this.id = j.optString("id");
        if(j.optString("name")!=null)  this.name = j.optString("name");
        if(j.optString("ordid")!=null)  this.ordid = j.optString("ordid");
        if(j.optString("status")!=null)  this.status = j.optString("status");
        return this;
    }

    /**
     * Skips null fields. Errors are printed, and the built object is returned.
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
     * Keeps fields for which newone holds null. Returns this.
     */
    public InvoiceTable update(InvoiceTable newone) {
        if(newone.id!=null)  this.id = newone.id;
        if(newone.name!=null)  this.name = newone.name;
        if(newone.ordid!=null)  this.ordid = newone.ordid;
        if(newone.status!=null)  this.status = newone.status;
        return this;
    }
    public String getShortName() {
        return "invoice";
    }

}
