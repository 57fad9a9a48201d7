/*
 * Holds one topic-item record as five string fields and converts it between a JSONObject and this
 * object. fromJson fills the fields, update merges in non-null fields from another record, and
 * toJson and toString write out the non-null ones. topic_id and item_id are kept as plain strings,
 * and nothing here checks that they refer to existing records.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"AccessStaticViaInstance"})
public class Topic_itemTable { 

    // Made on the first getInstance call and shared afterwards; it is public, so it can also be
    // reassigned.
    public static Topic_itemTable instance;

    public String add_time;  //创建时间
    public String id;  //表id
    public String item_id;  //商品id
    public String ordid;  //排序
    public String topic_id;


    public Topic_itemTable() {
    }


    public static Topic_itemTable getInstance() {
        if (instance == null) {
            instance = new Topic_itemTable();
        }
        return instance;
    }


    // With a null jo all fields remain null, since fromJson's result is unused.
    public Topic_itemTable(JSONObject jo) {
        fromJson( jo );
    }

    // An absent key becomes "" through optString, so {"topic_id":"2","item_id":"9"} leaves
    // add_time, id and ordid as "" while setting the two ids.
    public Topic_itemTable fromJson(JSONObject jo) {
       if ( jo == null ) return null;
        if (jo.optString("add_time") != null) {
            add_time = jo.optString("add_time");
        }
        if (jo.optString("id") != null) {
            id = jo.optString("id");
        }
        if (jo.optString("item_id") != null) {
            item_id = jo.optString("item_id");
        }
        if (jo.optString("ordid") != null) {
            ordid = jo.optString("ordid");
        }
        if (jo.optString("topic_id") != null) {
            topic_id = jo.optString("topic_id");
        }

        return this;
    }


//封成JSON
    public JSONObject toJson() {
        // Writes only non-null fields, so "" values from fromJson still appear as keys.
        JSONObject jo = new JSONObject();
        try {
            if (add_time != null) {
                jo.put("add_time", add_time);
            }   
            if (id != null) {
                jo.put("id", id);
            }   
            if (item_id != null) {
                jo.put("item_id", item_id);
            }   
            if (ordid != null) {
                jo.put("ordid", ordid);
            }   
            if (topic_id != null) {
                jo.put("topic_id", topic_id);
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


    // Non-null fields of me, including "", replace those of this; a null me throws
    // NullPointerException.
    public Topic_itemTable update(Topic_itemTable me) {
        if (me.add_time != null) {
            this.add_time = me.add_time;
        }   
        if (me.id != null) {
            this.id = me.id;
        }   
        if (me.item_id != null) {
            this.item_id = me.item_id;
        }   
        if (me.ordid != null) {
            this.ordid = me.ordid;
        }   
        if (me.topic_id != null) {
            this.topic_id = me.topic_id;
        }   

        return this;
    }

    public String getShortName() {
        // Fixed name for this record type.
        return "topic_item";
    }
}
