/*
 * Holds one admin_role record as public String fields and converts it to and from org.json
 * objects. fromJson fills every field from a JSONObject, toJson writes back only the non-null
 * fields, and update merges the non-null fields of another instance into this one, so a typical
 * path is parse, merge, then serialize. getInstance hands out one lazily created object that every
 * caller shares and can overwrite, and getShortName gives the fixed table name.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Admin_roleTable {

    public String add_time;			/*创建时间*/
    public String add_uid;			/*创建用户*/
    public String add_uname;			/*创建用户*/
    /**
     * Every column is kept as text, numeric ones included; a JSON number 3 under "id" is stored by
     * fromJson as "3" and written back by toJson as the string "3".
     */
    public String id;			/*主键id*/
    /**
     * These three fields have no label, but fromJson, toJson and update treat them exactly like
     * the others.
     */
    public String last_time;
    public String last_uid;
    public String last_uname;
    public String name;			/*名称*/
    public String ordid;			/*排序*/
    public String remark;			/*备注*/
    public String status;			/*状态*/


    public Admin_roleTable() {}

    /**
     * The result of fromJson is ignored here, so a null argument leaves every field null instead
     * of failing.
     */
    public Admin_roleTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * optString returns an empty string for an absent key and the text form of a non-string value,
     * so its result is never null and each assignment runs: afterwards every field is non-null,
     * and a key missing from the input sets its field to empty text.
     */
    public Admin_roleTable fromJson(JSONObject json) {
        // Returns null and leaves the fields untouched when there is no object to read.
        if (json == null) return null;
        if (json.optString("add_time") != null) add_time = json.optString("add_time");//创建时间
        if (json.optString("add_uid") != null) add_uid = json.optString("add_uid");//创建用户
        if (json.optString("add_uname") != null) add_uname = json.optString("add_uname");//创建用户
        if (json.optString("id") != null) id = json.optString("id");//主键id
        if (json.optString("last_time") != null) last_time = json.optString("last_time");
        if (json.optString("last_uid") != null) last_uid = json.optString("last_uid");
        if (json.optString("last_uname") != null) last_uname = json.optString("last_uname");
        if (json.optString("name") != null) name = json.optString("name");//名称
        if (json.optString("ordid") != null) ordid = json.optString("ordid");//排序
        if (json.optString("remark") != null) remark = json.optString("remark");//备注
        if (json.optString("status") != null) status = json.optString("status");//状态
        return this;
    }

    /**
     * Builds a new object with only the non-null fields; empty text still counts and is written.
     * With only name="admin" set, the result is {"name":"admin"}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (add_time != null) json.put("add_time", add_time);//创建时间
            if (add_uid != null) json.put("add_uid", add_uid);//创建用户
            if (add_uname != null) json.put("add_uname", add_uname);//创建用户
            if (id != null) json.put("id", id);//主键id
            if (last_time != null) json.put("last_time", last_time);
            if (last_uid != null) json.put("last_uid", last_uid);
            if (last_uname != null) json.put("last_uname", last_uname);
            if (name != null) json.put("name", name);//名称
            if (ordid != null) json.put("ordid", ordid);//排序
            if (remark != null) json.put("remark", remark);//备注
            if (status != null) json.put("status", status);//状态
        } catch (JSONException e) {
            // A failed put is only printed, and the object built so far is still returned.
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Merges in place and returns this. Each non-null field of the argument overwrites the current
     * one, and null fields keep the current value: this has name="a", status="0", the argument has
     * status="1" and name null, giving name="a", status="1". A null argument throws
     * NullPointerException.
     */
    public Admin_roleTable update(Admin_roleTable admin_roleTable) {
        if (admin_roleTable.add_time != null) this.add_time = admin_roleTable.add_time;//创建时间
        if (admin_roleTable.add_uid != null) this.add_uid = admin_roleTable.add_uid;//创建用户
        if (admin_roleTable.add_uname != null) this.add_uname = admin_roleTable.add_uname;//创建用户
        if (admin_roleTable.id != null) this.id = admin_roleTable.id;//主键id
        if (admin_roleTable.last_time != null) this.last_time = admin_roleTable.last_time;
        if (admin_roleTable.last_uid != null) this.last_uid = admin_roleTable.last_uid;
        if (admin_roleTable.last_uname != null) this.last_uname = admin_roleTable.last_uname;
        if (admin_roleTable.name != null) this.name = admin_roleTable.name;//名称
        if (admin_roleTable.ordid != null) this.ordid = admin_roleTable.ordid;//排序
        if (admin_roleTable.remark != null) this.remark = admin_roleTable.remark;//备注
        if (admin_roleTable.status != null) this.status = admin_roleTable.status;//状态
        return this;
    }
    
    public static Admin_roleTable instance;
    /**
     * Creates the shared object on the first call and returns that same object afterwards, so
     * every caller sees the others' field changes; the public field can also be reassigned
     * directly.
     */
    public static Admin_roleTable getInstance() {
        if (instance == null) instance = new Admin_roleTable();
        return instance;
    }
    /**
     * Returns a fixed table name, identical for every instance.
     */
    public String getShortName() {
        return "admin_role";
    }
}
