/*
 * Wraps one "session" record of four string fields with conversion to and from an org.json object.
 * Null marks an unset field: toJson skips it and update does not copy it. session_expire stays as
 * text and is not compared with any clock here.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTable {

    public String id;
    public String session_data;
    public String session_expire;
    public String session_id;
    public static SessionTable instance;

    /**
     * Returns one shared object, creating it on the first call while instance is null.
     */
    public static SessionTable getInstance() {
        if (instance == null){
            instance = new SessionTable();
        }
        return instance;
    }

    public SessionTable() {
    }

    public SessionTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Reads the four keys into fields and returns this, or null when the argument is null.
     * optString yields "" for a missing key, so each field is left non-null.
     */
    public SessionTable fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        if (jsonObject.optString("id") != null) {
            this.id = jsonObject.optString("id");
        }
        if (jsonObject.optString("session_data") != null) {
            this.session_data = jsonObject.optString("session_data");
        }
        if (jsonObject.optString("session_expire") != null) {
            this.session_expire = jsonObject.optString("session_expire");
        }
        if (jsonObject.optString("session_id") != null) {
            this.session_id = jsonObject.optString("session_id");
        }
        return this;
    }

    /**
     * Adds each non-null field to a new JSONObject. A printed JSONException does not stop the
     * partly built object from being returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.session_data != null) {
                json.put("session_data", this.session_data);
            }
            if (this.session_expire != null) {
                json.put("session_expire", this.session_expire);
            }
            if (this.session_id != null) {
                json.put("session_id", this.session_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Copies only the non-null fields of the argument. With session_data = null there and "x"
     * here, this keeps "x".
     */
    public SessionTable update(SessionTable jiecaoTable) {
        if (jiecaoTable.id != null) {
            this.id = jiecaoTable.id;
        }
        if (jiecaoTable.session_data != null) {
            this.session_data = jiecaoTable.session_data;
        }
        if (jiecaoTable.session_expire != null) {
            this.session_expire = jiecaoTable.session_expire;
        }
        if (jiecaoTable.session_id != null) {
            this.session_id = jiecaoTable.session_id;
        }
        return this;
    }

    /**
     * Fixed short name for this record type.
     */
    public String getShortName() {
        return "session";
    }

}
