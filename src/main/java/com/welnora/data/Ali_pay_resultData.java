/*
 * Wraps a single orderString value and converts it to and from org.json. It has the same
 * shared-instance, parse, serialize and merge methods as the other data classes.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Ali_pay_resultData
{
    /**
     * getInstance lazily creates one shared object, and the JSONObject constructor skips fromJson
     * when given null.
     */
    public String orderString;public static Ali_pay_resultData instance;public static Ali_pay_resultData getInstance(){if(instance == null){instance = new Ali_pay_resultData();}return instance;}public Ali_pay_resultData(){}public Ali_pay_resultData(JSONObject jobj){if(jobj == null){return;}fromJson(jobj);}
    public Ali_pay_resultData fromJson(JSONObject jobj){if(jobj==null)
              return null;if(jobj.optString("orderString") != null){orderString = jobj.optString("orderString");}return this;}
    public JSONObject toJson(){JSONObject jobj = new JSONObject();try {if(orderString != null){jobj.put("orderString",orderString);}} catch (JSONException e) {e.printStackTrace();}return jobj;}
    public String toString(){return toJson().toString();}
    /**
     * orderString is replaced only when obj's value is non-null. obj must not be null.
     */
    public Ali_pay_resultData update(Ali_pay_resultData obj){if(obj.orderString != null){orderString = obj.orderString;}return this;}
 }
