/*
 * Holds the item_id and nums strings sent to an order-fee request and converts them to and from
 * org.json, using the same shared-instance, parse, serialize and merge pattern as the sibling data
 * classes.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Get_order_fee_paramsData
{
    /**
     * getInstance returns one lazily created shared object, and a null JSONObject leaves both
     * fields null.
     */
    public String item_id;public String nums;public static Get_order_fee_paramsData instance;public static Get_order_fee_paramsData getInstance(){if(instance == null){instance = new Get_order_fee_paramsData();}return instance;}public Get_order_fee_paramsData(){}public Get_order_fee_paramsData(JSONObject jobj){if(jobj == null){return;}fromJson(jobj);}
    /**
     * Returns null for null input. Otherwise both fields take optString's result and the method
     * returns this.
     */
    public Get_order_fee_paramsData fromJson(JSONObject jobj){if(jobj==null)
              return null;if(jobj.optString("item_id") != null){item_id = jobj.optString("item_id");}if(jobj.optString("nums") != null){nums = jobj.optString("nums");}return this;}
    public JSONObject toJson(){JSONObject jobj = new JSONObject();try {if(item_id != null){jobj.put("item_id",item_id);}if(nums != null){jobj.put("nums",nums);}} catch (JSONException e) {e.printStackTrace();}return jobj;}
    public String toString(){return toJson().toString();}
    /**
     * Only non-null values in obj overwrite this object's fields.
     */
    public Get_order_fee_paramsData update(Get_order_fee_paramsData obj){if(obj.item_id != null){item_id = obj.item_id;}if(obj.nums != null){nums = obj.nums;}return this;}
 }
