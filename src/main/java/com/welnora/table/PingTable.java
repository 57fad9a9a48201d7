/*
 * Maps one record of six string fields between a JSON object and this class. fromJson fills the
 * fields, toJson writes back the non-null ones, and update merges non-null fields from another
 * instance. getInstance returns a single shared instance held in a public static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class PingTable {

    public String add_time; //创建时间
    public String id; //id
    public String ip; //IP
    public String item_id;
    public String result;
    public String type;
    public static PingTable instance;

    /**
     * Creates the instance on the first call and reuses it afterwards, so field values are shared
     * by every caller.
     */
    public static PingTable getInstance() {
        if (instance == null) {
            instance = new PingTable();
        }
        return instance;
    }

    public PingTable() {
        super();

    }

    /**
     * Ignores fromJson's return value; a null argument leaves all six fields null.
     */
    public PingTable(JSONObject jobj) {
        super();
        fromJson(jobj);
    }

    //json --> Bean
    public PingTable fromJson(JSONObject jobj) {
        if ( jobj == null ) {
            return null;
        }
        // optString returns "" for an absent key, so each missing key resets its field; numbers
        // come back as text, e.g. {"id":4} gives id "4".
        if ( jobj.optString("add_time") != null) {
            this.add_time = jobj.optString("add_time");
        }
        if ( jobj.optString("id") != null) {
            this.id = jobj.optString("id");
        }
        if ( jobj.optString("ip") != null) {
            this.ip = jobj.optString("ip");
        }

        if ( jobj.optString("item_id") != null) {
            this.item_id = jobj.optString("item_id");
        }
        if ( jobj.optString("result") != null) {
            this.result = jobj.optString("result");
        }
        if ( jobj.optString("type") != null) {
            this.type = jobj.optString("type");
        }

        return this;
    }

    //Bean --> json
    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        try {
            // Null fields are omitted while "" fields are written, so a parsed record emits all
            // six keys.
            if (add_time != null) {
                jobj.put("add_time", this.add_time);
            }
            if (id != null) {
                jobj.put("id", this.id);
            }
            if (ip != null) {
                jobj.put("ip", this.ip);
            }

            if (item_id != null) {
                jobj.put("item_id", this.item_id);
            }
            if (result != null) {
                jobj.put("result", this.result);
            }
            if (type != null) {
                jobj.put("type", this.type);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj;
    }

    public String toString() {
        return toJson().toString();
    }
    /**
     * Only non-null source fields overwrite; null keeps this value and "" clears it. A null
     * argument throws NullPointerException.
     */
    public PingTable update(PingTable pingtable) {

        if (pingtable.add_time != null) {
            this.add_time = pingtable.add_time;
        }
        if (pingtable.id != null) {
            this.id = pingtable.id;
        }
        if (pingtable.ip != null) {
            this.ip = pingtable.ip;
        }

        if (pingtable.item_id != null) {
            this.item_id = pingtable.item_id;
        }
        if (pingtable.result != null) {
            this.result = pingtable.result;
        }
        if (pingtable.type != null) {
            this.type = pingtable.type;
        }

        return this;
    }
    /**
     * Returns a fixed name not used within this class.
     */
    public String getShortName() {
		return "ping";
	}

}
