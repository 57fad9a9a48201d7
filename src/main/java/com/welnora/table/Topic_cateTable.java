/*
 * Holds one topic category record as eleven string fields and converts it between a JSONObject and
 * this object. fromJson or the JSONObject constructor fills the fields, update merges in the
 * non-null fields of another record, and toJson and toString write out only the fields that are
 * non-null. No field is parsed or validated; pid and spid are stored like any other string.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"AccessStaticViaInstance"})
public class Topic_cateTable { 

    // Lazily created by getInstance and then reused; it is separate from instances built with the
    // constructors.
    public static Topic_cateTable instance;

    public String add_time;  //创建时间
    public String id;  //表id
    public String img;  //图片
    public String is_hots;  //是否热门
    public String name;
    public String ordid;  //排序
    public String pid;
    public String remark;
    public String spid;
    public String status;  //状态
    public String update_time;  //更新时间


    public Topic_cateTable() {
    }


    public static Topic_cateTable getInstance() {
        if (instance == null) {
            instance = new Topic_cateTable();
        }
        return instance;
    }


    // A null jo leaves all eleven fields null, because fromJson's return value is ignored.
    public Topic_cateTable(JSONObject jo) {
        fromJson( jo );
    }

    // optString returns "" for a missing key, so after this call no field is null. For example,
    // {"id":"4","name":"Spring"} sets id to "4", name to "Spring" and the other nine fields to "".
    // A null jo returns null and changes nothing.
    public Topic_cateTable fromJson(JSONObject jo) {
       if ( jo == null ) return null;
        if (jo.optString("add_time") != null) {
            add_time = jo.optString("add_time");
        }
        if (jo.optString("id") != null) {
            id = jo.optString("id");
        }
        if (jo.optString("img") != null) {
            img = jo.optString("img");
        }
        if (jo.optString("is_hots") != null) {
            is_hots = jo.optString("is_hots");
        }
        if (jo.optString("name") != null) {
            name = jo.optString("name");
        }
        if (jo.optString("ordid") != null) {
            ordid = jo.optString("ordid");
        }
        if (jo.optString("pid") != null) {
            pid = jo.optString("pid");
        }
        if (jo.optString("remark") != null) {
            remark = jo.optString("remark");
        }
        if (jo.optString("spid") != null) {
            spid = jo.optString("spid");
        }
        if (jo.optString("status") != null) {
            status = jo.optString("status");
        }
        if (jo.optString("update_time") != null) {
            update_time = jo.optString("update_time");
        }

        return this;
    }


//封成JSON
    public JSONObject toJson() {
        // Omits null fields, so only a record from the no-argument constructor, or one never
        // passed through fromJson, can produce fewer than eleven keys.
        JSONObject jo = new JSONObject();
        try {
            if (add_time != null) {
                jo.put("add_time", add_time);
            }   
            if (id != null) {
                jo.put("id", id);
            }   
            if (img != null) {
                jo.put("img", img);
            }   
            if (is_hots != null) {
                jo.put("is_hots", is_hots);
            }   
            if (name != null) {
                jo.put("name", name);
            }   
            if (ordid != null) {
                jo.put("ordid", ordid);
            }   
            if (pid != null) {
                jo.put("pid", pid);
            }   
            if (remark != null) {
                jo.put("remark", remark);
            }   
            if (spid != null) {
                jo.put("spid", spid);
            }   
            if (status != null) {
                jo.put("status", status);
            }   
            if (update_time != null) {
                jo.put("update_time", update_time);
            }
        } catch (JSONException e) {
            // If put throws, the stack trace is printed and the partly built object is returned.
            e.printStackTrace();
        }

        return jo;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }


    // Copies each non-null field of me into this and returns this. A value of "" counts as
    // non-null and overwrites, which is what a record parsed from JSON without that key carries. A
    // null me throws NullPointerException.
    public Topic_cateTable update(Topic_cateTable me) {
        if (me.add_time != null) {
            this.add_time = me.add_time;
        }   
        if (me.id != null) {
            this.id = me.id;
        }   
        if (me.img != null) {
            this.img = me.img;
        }   
        if (me.is_hots != null) {
            this.is_hots = me.is_hots;
        }   
        if (me.name != null) {
            this.name = me.name;
        }   
        if (me.ordid != null) {
            this.ordid = me.ordid;
        }   
        if (me.pid != null) {
            this.pid = me.pid;
        }   
        if (me.remark != null) {
            this.remark = me.remark;
        }   
        if (me.spid != null) {
            this.spid = me.spid;
        }   
        if (me.status != null) {
            this.status = me.status;
        }   
        if (me.update_time != null) {
            this.update_time = me.update_time;
        }   

        return this;
    }

    public String getShortName() {
        // Fixed identifier for this record type; it does not depend on field values.
        return "topic_cate";
    }
}
