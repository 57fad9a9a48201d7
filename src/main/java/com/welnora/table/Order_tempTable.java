/*
 * Maps one stored record of three string fields between a JSON object and this class, with
 * fromJson, toJson and a null-skipping update, plus a shared instance from getInstance.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_tempTable {

    public String add_time; //更新时间
    /**
     * A nested object under "content" is stored as its JSON text by optString and written back by
     * toJson as a string value.
     */
    public String content; //JSON数据
    public String id; //id
    public static Order_tempTable instance;

    /**
     * Creates one instance lazily and returns it to every caller.
     */
    public static Order_tempTable getInstance() {
        if (instance == null) {
            instance = new Order_tempTable();
        }
        return instance;
    }

    public Order_tempTable() {
        super();

    }

    public Order_tempTable(JSONObject jobj) {
        super();
        fromJson(jobj);
    }

    //json --> Bean
    public Order_tempTable fromJson(JSONObject jobj) {
        // Null input returns null and leaves fields as they were.
        if ( jobj == null ) {
            return null;
        }
        // optString gives "" for a missing key, so an absent key clears the field.
        if ( jobj.optString("add_time") != null) {
            this.add_time = jobj.optString("add_time");
        }
        if ( jobj.optString("content") != null) {
            this.content = jobj.optString("content");
        }
        if ( jobj.optString("id") != null) {
            this.id = jobj.optString("id");
        }

        return this;
    }

    //Bean --> json
    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        try {
            if (add_time != null) {
                jobj.put("add_time", this.add_time);
            }
            if (content != null) {
                jobj.put("content", this.content);
            }
            if (id != null) {
                jobj.put("id", this.id);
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
     * Copies only non-null source fields, so null keeps this value while "" clears it; a null
     * argument throws NullPointerException.
     */
    public Order_tempTable update(Order_tempTable order_temptable) {

        if (order_temptable.add_time != null) {
            this.add_time = order_temptable.add_time;
        }
        if (order_temptable.content != null) {
            this.content = order_temptable.content;
        }
        if (order_temptable.id != null) {
            this.id = order_temptable.id;
        }
        return this;
    }
    public String getShortName() {
		return "order_temp";
	}

}
