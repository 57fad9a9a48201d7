/*
 * Holds one tag record as five string fields and converts it to and from a JSONObject. fromJson,
 * or the JSONObject constructor, fills the fields; update merges another record's non-null fields
 * in; toJson and toString write the non-null fields out.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"AccessStaticViaInstance"})
public class TagsTable { 

    // Created on the first getInstance call and returned unchanged by later calls; because it is
    // public it can also be assigned directly.
    public static TagsTable instance;

    public String cate_id;
    public String id;  //唯一字段KEY
    public String name;  //标签名字
    public String ordid;  //排序
    public String status;  //状态


    public TagsTable() {
    }


    public static TagsTable getInstance() {
        if (instance == null) {
            instance = new TagsTable();
        }
        return instance;
    }


    // If jo is null, fromJson returns early and every field stays null, because its return value
    // is ignored here.
    public TagsTable(JSONObject jo) {
        fromJson( jo );
    }

    // optString gives an empty string for an absent key, so each field ends up non-null. For
    // example, {"id":"7"} sets id to "7" and cate_id, name, ordid and status to "". The method
    // returns null only when jo is null.
    public TagsTable fromJson(JSONObject jo) {
       if ( jo == null ) return null;
        if (jo.optString("cate_id") != null) {
            cate_id = jo.optString("cate_id");
        }
        if (jo.optString("id") != null) {
            id = jo.optString("id");
        }
        if (jo.optString("name") != null) {
            name = jo.optString("name");
        }
        if (jo.optString("ordid") != null) {
            ordid = jo.optString("ordid");
        }
        if (jo.optString("status") != null) {
            status = jo.optString("status");
        }

        return this;
    }


//封成JSON
    public JSONObject toJson() {
        // Null fields are left out, but empty strings are written as keys.
        JSONObject jo = new JSONObject();
        try {
            if (cate_id != null) {
                jo.put("cate_id", cate_id);
            }   
            if (id != null) {
                jo.put("id", id);
            }   
            if (name != null) {
                jo.put("name", name);
            }   
            if (ordid != null) {
                jo.put("ordid", ordid);
            }   
            if (status != null) {
                jo.put("status", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }


    // Copies every non-null field of me onto this and returns this. A record filled by fromJson
    // holds "" for absent keys, so merging it overwrites those fields here. A null me throws
    // NullPointerException.
    public TagsTable update(TagsTable me) {
        if (me.cate_id != null) {
            this.cate_id = me.cate_id;
        }   
        if (me.id != null) {
            this.id = me.id;
        }   
        if (me.name != null) {
            this.name = me.name;
        }   
        if (me.ordid != null) {
            this.ordid = me.ordid;
        }   
        if (me.status != null) {
            this.status = me.status;
        }   

        return this;
    }

    public String getShortName() {
        return "tags";
    }
}
