/*
 * Holds an ad item's three string fields and converts them to and from org.json objects. The
 * JSONObject constructor hands its argument to fromJson, toString renders toJson's output, and
 * update merges another instance's non-null fields into this one. getInstance hands out one lazily
 * created shared instance.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Ad_itemData
{
   public String adclicktype;
    public String add_time;
    public String app_type;
    public static Ad_itemData instance;
    /**
     * Creates the shared instance on the first call, and every later call returns that same
     * object.
     */
    public static Ad_itemData getInstance(){
        if(instance == null){
            instance = new Ad_itemData();
        }
        return instance;
    }
    public Ad_itemData(){
    
    }
    /**
     * A null argument returns at once and leaves every field null, without reaching fromJson.
     */
    public Ad_itemData(JSONObject jobj){
       if(jobj == null){
          return;
       }
       fromJson(jobj);
     }
    /**
     * Returns null for null input and this otherwise. optString gives a default string for an
     * absent key instead of throwing, so each field is assigned on every call.
     */
    public Ad_itemData fromJson(JSONObject jobj){
        if(jobj==null)
              return null;
          if(jobj.optString("adclicktype") != null){
            adclicktype = jobj.optString("adclicktype");
          }
        if(jobj.optString("add_time") != null){
           add_time = jobj.optString("add_time");
         }
       if(jobj.optString("app_type") != null){
           app_type = jobj.optString("app_type");
         }
        return this;
     }
    /**
     * A key is written only for a non-null field, so a freshly built object yields {}.
     */
    public JSONObject toJson(){
        JSONObject jobj = new JSONObject();
        try {
            if(adclicktype != null){
               jobj.put("adclicktype",adclicktype);
             }
            if(add_time != null){
               jobj.put("add_time",add_time);
             }
            if(app_type != null){
               jobj.put("app_type",app_type);
             }
        } catch (JSONException e) {
            e.printStackTrace();
        }
         return jobj;
     }
    public String toString(){
        return toJson().toString();
     }
    /**
     * Only obj's non-null fields are copied, so a null in obj never erases a value here. obj
     * itself must not be null.
     */
    public Ad_itemData update(Ad_itemData obj){

       if(obj.adclicktype != null){
            adclicktype = obj.adclicktype;
         }
       if(obj.add_time != null){
            add_time = obj.add_time;
         }
       if(obj.app_type != null){
            app_type = obj.app_type;
         }
        return this;
     }
 }
