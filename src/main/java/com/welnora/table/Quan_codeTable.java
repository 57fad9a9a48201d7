/*
 * Maps one "quan_code" record to 15 public string fields and back, with fromJson filling them,
 * toJson and toString writing them out, and update merging another instance into this one. A null
 * field stands for "not set": it is skipped on output and ignored during a merge. Values such as
 * num, max and price stay as text, so any arithmetic on them is left to the caller.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Quan_codeTable {

    public String addtime;
    public String bills;
    public String cate_id;
    public String code;
    public String etime;
    public String id;
    public String item_id;
    public String max;
    public String num;
    public String price;
    public String receive;
    public String status;
    public String stime;
    public String title;
    public String type;
    /**
     * Object returned by getInstance. Because it is public and mutable, it can also be set from
     * outside.
     */
    public static Quan_codeTable instance;

    /**
     * Creates the shared object lazily on the first call and returns that same object on every
     * later call.
     */
    public static Quan_codeTable getInstance() {
        if (instance == null){
            instance = new Quan_codeTable();
        }
        return instance;
    }

    public Quan_codeTable() {
    }

    /**
     * Delegates to fromJson. A null argument leaves every field null instead of failing.
     */
    public Quan_codeTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Copies each of the 15 keys from the JSON into its field and returns this. A null argument
     * returns null and changes nothing.
     */
    public Quan_codeTable fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // A missing key comes back from optString as "", not null, so after a call every field is
        // non-null. A numeric num of 3 is stored as "3".
        if (jsonObject.optString("addtime") != null) {
            this.addtime = jsonObject.optString("addtime");
        }
        if (jsonObject.optString("bills") != null) {
            this.bills = jsonObject.optString("bills");
        }
        if (jsonObject.optString("cate_id") != null) {
            this.cate_id = jsonObject.optString("cate_id");
        }
        if (jsonObject.optString("code") != null) {
            this.code = jsonObject.optString("code");
        }
        if (jsonObject.optString("etime") != null) {
            this.etime = jsonObject.optString("etime");
        }
        if (jsonObject.optString("id") != null) {
            this.id = jsonObject.optString("id");
        }
        if (jsonObject.optString("item_id") != null) {
            this.item_id = jsonObject.optString("item_id");
        }
        if (jsonObject.optString("max") != null) {
            this.max = jsonObject.optString("max");
        }
        if (jsonObject.optString("num") != null) {
            this.num = jsonObject.optString("num");
        }
        if (jsonObject.optString("price") != null) {
            this.price = jsonObject.optString("price");
        }
        if (jsonObject.optString("receive") != null) {
            this.receive = jsonObject.optString("receive");
        }
        if (jsonObject.optString("status") != null) {
            this.status = jsonObject.optString("status");
        }
        if (jsonObject.optString("stime") != null) {
            this.stime = jsonObject.optString("stime");
        }
        if (jsonObject.optString("title") != null) {
            this.title = jsonObject.optString("title");
        }
        if (jsonObject.optString("type") != null) {
            this.type = jsonObject.optString("type");
        }
        // The result is this same object, so reusing one instance for a second JSON replaces each
        // value in place.
        return this;
    }

    /**
     * Writes only the non-null fields into a new JSONObject. An object filled by fromJson has no
     * null fields, so it writes all 15 keys, some possibly as "".
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.addtime != null) {
                json.put("addtime", this.addtime);
            }
            if (this.bills != null) {
                json.put("bills", this.bills);
            }
            if (this.cate_id != null) {
                json.put("cate_id", this.cate_id);
            }
            if (this.code != null) {
                json.put("code", this.code);
            }
            if (this.etime != null) {
                json.put("etime", this.etime);
            }
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.item_id != null) {
                json.put("item_id", this.item_id);
            }
            if (this.max != null) {
                json.put("max", this.max);
            }
            if (this.num != null) {
                json.put("num", this.num);
            }
            if (this.price != null) {
                json.put("price", this.price);
            }
            if (this.receive != null) {
                json.put("receive", this.receive);
            }
            if (this.status != null) {
                json.put("status", this.status);
            }
            if (this.stime != null) {
                json.put("stime", this.stime);
            }
            if (this.title != null) {
                json.put("title", this.title);
            }
            if (this.type != null) {
                json.put("type", this.type);
            }
        } catch (JSONException e) {
            // A JSONException is printed rather than thrown, and the object built up to that point
            // is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Gives the JSON text of the non-null fields.
     */
    public String toString() {
        return toJson().toString();
    }

    /**
     * Overwrites a field here only where the argument's field is non-null. With this.num = "5" and
     * an argument whose num is null and whose status is "1", num stays "5" and status becomes "1".
     * The argument is used without a null check.
     */
    public Quan_codeTable update(Quan_codeTable jiecaoTable) {
        if (jiecaoTable.addtime != null) {
            this.addtime = jiecaoTable.addtime;
        }
        if (jiecaoTable.bills != null) {
            this.bills = jiecaoTable.bills;
        }
        if (jiecaoTable.cate_id != null) {
            this.cate_id = jiecaoTable.cate_id;
        }
        if (jiecaoTable.code != null) {
            this.code = jiecaoTable.code;
        }
        if (jiecaoTable.etime != null) {
            this.etime = jiecaoTable.etime;
        }
        if (jiecaoTable.id != null) {
            this.id = jiecaoTable.id;
        }
        if (jiecaoTable.item_id != null) {
            this.item_id = jiecaoTable.item_id;
        }
        if (jiecaoTable.max != null) {
            this.max = jiecaoTable.max;
        }
        if (jiecaoTable.num != null) {
            this.num = jiecaoTable.num;
        }
        if (jiecaoTable.price != null) {
            this.price = jiecaoTable.price;
        }
        if (jiecaoTable.receive != null) {
            this.receive = jiecaoTable.receive;
        }
        if (jiecaoTable.status != null) {
            this.status = jiecaoTable.status;
        }
        if (jiecaoTable.stime != null) {
            this.stime = jiecaoTable.stime;
        }
        if (jiecaoTable.title != null) {
            this.title = jiecaoTable.title;
        }
        if (jiecaoTable.type != null) {
            this.type = jiecaoTable.type;
        }
        // Returns this instance, now holding the merged values.
        return this;
    }

    /**
     * Fixed short name for this record type.
     */
    public String getShortName() {
        return "quan_code";
    }

}
