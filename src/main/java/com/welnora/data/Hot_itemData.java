/*
 * Holds a hot item's id, img, price and title as strings and converts them to and from org.json.
 * fromJson fills the fields, toJson writes back only the non-null ones, and update merges another
 * instance's non-null values.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Hot_itemData
{
    /**
     * getInstance lazily creates one shared object. The JSONObject constructor leaves all four
     * fields null for a null argument.
     */
    public String id;public String img;public String price;public String title;public static Hot_itemData instance;public static Hot_itemData getInstance(){if(instance == null){instance = new Hot_itemData();}return instance;}public Hot_itemData(){}public Hot_itemData(JSONObject jobj){if(jobj == null){return;}fromJson(jobj);}
    /**
     * Every key is read with optString, which returns a default rather than throwing for a missing
     * key, so a partial object still parses.
     */
    public Hot_itemData fromJson(JSONObject jobj){if(jobj==null)
              return null;if(jobj.optString("id") != null){id = jobj.optString("id");}if(jobj.optString("img") != null){img = jobj.optString("img");}if(jobj.optString("price") != null){price = jobj.optString("price");}if(jobj.optString("title") != null){title = jobj.optString("title");}return this;}
    public JSONObject toJson(){JSONObject jobj = new JSONObject();try {if(id != null){jobj.put("id",id);}if(img != null){jobj.put("img",img);}if(price != null){jobj.put("price",price);}if(title != null){jobj.put("title",title);}} catch (JSONException e) {e.printStackTrace();}return jobj;}
    public String toString(){return toJson().toString();}
    /**
     * Fields that are null in obj are skipped, so merging a partly filled object keeps the current
     * values. obj must not be null.
     */
    public Hot_itemData update(Hot_itemData obj){if(obj.id != null){id = obj.id;}if(obj.img != null){img = obj.img;}if(obj.price != null){price = obj.price;}if(obj.title != null){title = obj.title;}return this;}
 }
