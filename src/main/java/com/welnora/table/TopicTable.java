/*
 * Holds one topic record as seventeen string fields and moves it between a JSONObject and this
 * object. fromJson fills the fields, update merges the non-null fields of another record, toJson
 * writes the non-null fields out, and toString prints that JSON. Every value stays a string, and
 * nothing here parses, checks or compares it.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"AccessStaticViaInstance"})
public class TopicTable { 

    // Built lazily by getInstance and unrelated to records made by the constructors; being public,
    // it can be replaced directly.
    public static TopicTable instance;

    public String add_time;  //添加时间
    public String admin_id;  //添加人id
    public String admin_name;  //添加人
    public String adv;  //广告
    public String cate_id;  //分类id
    public String etime;  //结束时间
    public String id;  //表id
    public String img;
    public String info;
    public String is_hots;  //是否热推
    public String maxs;
    public String ordid;  //排序
    // Stored as text as received: optString turns a numeric JSON value into its string form, and
    // no arithmetic is done here.
    public String prices;
    public String status;  //状态
    // Kept as a raw string, as is etime; nothing here checks that stime comes before etime.
    public String stime;  //开始时间
    public String title;  //活动标题
    public String url;  //跳转地址


    public TopicTable() {
    }


    public static TopicTable getInstance() {
        if (instance == null) {
            instance = new TopicTable();
        }
        return instance;
    }


    // With a null jo every field stays null, since the return value of fromJson is dropped.
    public TopicTable(JSONObject jo) {
        fromJson( jo );
    }

    // Reads every key, each through optString, which yields an empty string when the key is
    // absent, so all seventeen fields become non-null. For example, {"id":"3","title":"Sale"} sets
    // id to "3", title to "Sale" and the other fifteen fields to "". Fields are assigned, never
    // cleared to null, and a null jo returns null without touching them.
    public TopicTable fromJson(JSONObject jo) {
       if ( jo == null ) return null;
        if (jo.optString("add_time") != null) {
            add_time = jo.optString("add_time");
        }
        if (jo.optString("admin_id") != null) {
            admin_id = jo.optString("admin_id");
        }
        if (jo.optString("admin_name") != null) {
            admin_name = jo.optString("admin_name");
        }
        if (jo.optString("adv") != null) {
            adv = jo.optString("adv");
        }
        if (jo.optString("cate_id") != null) {
            cate_id = jo.optString("cate_id");
        }
        if (jo.optString("etime") != null) {
            etime = jo.optString("etime");
        }
        if (jo.optString("id") != null) {
            id = jo.optString("id");
        }
        if (jo.optString("img") != null) {
            img = jo.optString("img");
        }
        if (jo.optString("info") != null) {
            info = jo.optString("info");
        }
        if (jo.optString("is_hots") != null) {
            is_hots = jo.optString("is_hots");
        }
        if (jo.optString("maxs") != null) {
            maxs = jo.optString("maxs");
        }
        if (jo.optString("ordid") != null) {
            ordid = jo.optString("ordid");
        }
        if (jo.optString("prices") != null) {
            prices = jo.optString("prices");
        }
        if (jo.optString("status") != null) {
            status = jo.optString("status");
        }
        if (jo.optString("stime") != null) {
            stime = jo.optString("stime");
        }
        if (jo.optString("title") != null) {
            title = jo.optString("title");
        }
        if (jo.optString("url") != null) {
            url = jo.optString("url");
        }

        return this;
    }


//封成JSON
    public JSONObject toJson() {
        // Skips null fields only, so a record filled by fromJson writes all seventeen keys back,
        // including those holding "".
        JSONObject jo = new JSONObject();
        try {
            if (add_time != null) {
                jo.put("add_time", add_time);
            }   
            if (admin_id != null) {
                jo.put("admin_id", admin_id);
            }   
            if (admin_name != null) {
                jo.put("admin_name", admin_name);
            }   
            if (adv != null) {
                jo.put("adv", adv);
            }   
            if (cate_id != null) {
                jo.put("cate_id", cate_id);
            }   
            if (etime != null) {
                jo.put("etime", etime);
            }   
            if (id != null) {
                jo.put("id", id);
            }   
            if (img != null) {
                jo.put("img", img);
            }   
            if (info != null) {
                jo.put("info", info);
            }   
            if (is_hots != null) {
                jo.put("is_hots", is_hots);
            }   
            if (maxs != null) {
                jo.put("maxs", maxs);
            }   
            if (ordid != null) {
                jo.put("ordid", ordid);
            }   
            if (prices != null) {
                jo.put("prices", prices);
            }   
            if (status != null) {
                jo.put("status", status);
            }   
            if (stime != null) {
                jo.put("stime", stime);
            }   
            if (title != null) {
                jo.put("title", title);
            }   
            if (url != null) {
                jo.put("url", url);
            }
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the keys added so far are still
            // returned.
            e.printStackTrace();
        }

        return jo;
    }

    @Override
    public String toString() {
        // Serializes through toJson, so null fields do not appear in the text.
        return toJson().toString();
    }


    // Overwrites a field of this only when the matching field of me is non-null, then returns this
    // for chaining. Because fromJson leaves "" rather than null for absent keys, merging a record
    // parsed from partial JSON replaces those fields here with "". A null me throws
    // NullPointerException.
    public TopicTable update(TopicTable me) {
        if (me.add_time != null) {
            this.add_time = me.add_time;
        }   
        if (me.admin_id != null) {
            this.admin_id = me.admin_id;
        }   
        if (me.admin_name != null) {
            this.admin_name = me.admin_name;
        }   
        if (me.adv != null) {
            this.adv = me.adv;
        }   
        if (me.cate_id != null) {
            this.cate_id = me.cate_id;
        }   
        if (me.etime != null) {
            this.etime = me.etime;
        }   
        if (me.id != null) {
            this.id = me.id;
        }   
        if (me.img != null) {
            this.img = me.img;
        }   
        if (me.info != null) {
            this.info = me.info;
        }   
        if (me.is_hots != null) {
            this.is_hots = me.is_hots;
        }   
        if (me.maxs != null) {
            this.maxs = me.maxs;
        }   
        if (me.ordid != null) {
            this.ordid = me.ordid;
        }   
        if (me.prices != null) {
            this.prices = me.prices;
        }   
        if (me.status != null) {
            this.status = me.status;
        }   
        if (me.stime != null) {
            this.stime = me.stime;
        }   
        if (me.title != null) {
            this.title = me.title;
        }   
        if (me.url != null) {
            this.url = me.url;
        }   

        return this;
    }

    public String getShortName() {
        // A fixed string naming the record type, independent of any field values.
        return "topic";
    }
}
