/*
 * Holds one topic-zone record as three string fields, id, topic_id and zone_id, converted between
 * a JSONObject and this object. fromJson fills the fields, update merges non-null fields, and
 * toJson and toString write out the non-null ones.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"AccessStaticViaInstance"})
public class Topic_zoneTable { 

    public static Topic_zoneTable instance;

    public String id;  //表id
    public String topic_id;
    public String zone_id;  //专区id


    public Topic_zoneTable() {
    }


    public static Topic_zoneTable getInstance() {
        if (instance == null) {
            instance = new Topic_zoneTable();
        }
        return instance;
    }


    // A null jo leaves all three fields null.
    public Topic_zoneTable(JSONObject jo) {
        fromJson( jo );
    }

    // Missing keys become "" through optString; {"zone_id":"5"} sets zone_id to "5" and id and
    // topic_id to "".
    public Topic_zoneTable fromJson(JSONObject jo) {
       if ( jo == null ) return null;
        if (jo.optString("id") != null) {
            id = jo.optString("id");
        }
        if (jo.optString("topic_id") != null) {
            topic_id = jo.optString("topic_id");
        }
        if (jo.optString("zone_id") != null) {
            zone_id = jo.optString("zone_id");
        }

        return this;
    }


//封成JSON
    public JSONObject toJson() {
        // Null fields are skipped; "" values are still written.
        JSONObject jo = new JSONObject();
        try {
            if (id != null) {
                jo.put("id", id);
            }   
            if (topic_id != null) {
                jo.put("topic_id", topic_id);
            }   
            if (zone_id != null) {
                jo.put("zone_id", zone_id);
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


    // Any non-null field of me, "" included, overwrites the matching field here; a null me throws
    // NullPointerException.
    public Topic_zoneTable update(Topic_zoneTable me) {
        if (me.id != null) {
            this.id = me.id;
        }   
        if (me.topic_id != null) {
            this.topic_id = me.topic_id;
        }   
        if (me.zone_id != null) {
            this.zone_id = me.zone_id;
        }   

        return this;
    }

    public String getShortName() {
        return "topic_zone";
    }
}
