/*
 * Holds one record of the "quan" table as 22 public string fields, with no typed values: prices,
 * times and flags all stay as text. Data comes in through fromJson or the JSON constructor and
 * goes out through toJson and toString. The update method merges a second instance into this one,
 * field by field. A null field means "no value" throughout: toJson leaves it out and update does
 * not copy it. getInstance hands out one shared object, but the public constructors still allow
 * any number of separate ones.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class QuanTable {

    public String abst;
    public String add_time;
    public String code;
    public String etime;
    public String id;
    public String img;
    public String is_open;
    public String item_id;
    public String man_price;
    public String man_sale;
    public String max;
    public String price;
    public String quan_id;
    public String status;
    public String stime;
    public String title;
    public String type;
    public String uid;
    public String uname;
    public String used_status;
    public String used_time;
    public String used_uid;
    /**
     * Shared object returned by getInstance. It is public and not final, so other code can also
     * read or replace it directly.
     */
    public static QuanTable instance;

    /**
     * Creates the shared object on the first call, while instance is still null, and returns that
     * same object on every later call. Changes made through it are therefore seen by every caller.
     */
    public static QuanTable getInstance() {
        if (instance == null){
            instance = new QuanTable();
        }
        return instance;
    }

    public QuanTable() {
    }

    /**
     * Fills the new object from the JSON. When the argument is null, fromJson returns early and
     * the object keeps all 22 fields null.
     */
    public QuanTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Reads each known key into its field and returns this, so calls can be chained. Unknown keys
     * are ignored, and the result is null only when the argument is null.
     */
    public QuanTable fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // optString gives the value as text, turning a number such as 12.5 into "12.5". It gives
        // an empty string when the key is absent, so an absent key still passes this check and
        // sets the field to "" rather than leaving it null.
        if (jsonObject.optString("abst") != null) {
            this.abst = jsonObject.optString("abst");
        }
        if (jsonObject.optString("add_time") != null) {
            this.add_time = jsonObject.optString("add_time");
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
        if (jsonObject.optString("img") != null) {
            this.img = jsonObject.optString("img");
        }
        if (jsonObject.optString("is_open") != null) {
            this.is_open = jsonObject.optString("is_open");
        }
        if (jsonObject.optString("item_id") != null) {
            this.item_id = jsonObject.optString("item_id");
        }
        if (jsonObject.optString("man_price") != null) {
            this.man_price = jsonObject.optString("man_price");
        }
        if (jsonObject.optString("man_sale") != null) {
            this.man_sale = jsonObject.optString("man_sale");
        }
        if (jsonObject.optString("max") != null) {
            this.max = jsonObject.optString("max");
        }
        if (jsonObject.optString("price") != null) {
            this.price = jsonObject.optString("price");
        }
        if (jsonObject.optString("quan_id") != null) {
            this.quan_id = jsonObject.optString("quan_id");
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
        if (jsonObject.optString("uid") != null) {
            this.uid = jsonObject.optString("uid");
        }
        if (jsonObject.optString("uname") != null) {
            this.uname = jsonObject.optString("uname");
        }
        if (jsonObject.optString("used_status") != null) {
            this.used_status = jsonObject.optString("used_status");
        }
        if (jsonObject.optString("used_time") != null) {
            this.used_time = jsonObject.optString("used_time");
        }
        if (jsonObject.optString("used_uid") != null) {
            this.used_uid = jsonObject.optString("used_uid");
        }
        // Returns this rather than a copy, so a second call overwrites each field in place with
        // the new JSON's value, or with "" where the key is missing.
        return this;
    }

    /**
     * Builds a fresh JSONObject holding only the non-null fields. An object from the no-argument
     * constructor yields {}, and one with only title = "A" yields {"title":"A"}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.abst != null) {
                json.put("abst", this.abst);
            }
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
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
            if (this.img != null) {
                json.put("img", this.img);
            }
            if (this.is_open != null) {
                json.put("is_open", this.is_open);
            }
            if (this.item_id != null) {
                json.put("item_id", this.item_id);
            }
            if (this.man_price != null) {
                json.put("man_price", this.man_price);
            }
            if (this.man_sale != null) {
                json.put("man_sale", this.man_sale);
            }
            if (this.max != null) {
                json.put("max", this.max);
            }
            if (this.price != null) {
                json.put("price", this.price);
            }
            if (this.quan_id != null) {
                json.put("quan_id", this.quan_id);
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
            if (this.uid != null) {
                json.put("uid", this.uid);
            }
            if (this.uname != null) {
                json.put("uname", this.uname);
            }
            if (this.used_status != null) {
                json.put("used_status", this.used_status);
            }
            if (this.used_time != null) {
                json.put("used_time", this.used_time);
            }
            if (this.used_uid != null) {
                json.put("used_uid", this.used_uid);
            }
        } catch (JSONException e) {
            // A JSONException from put is printed and swallowed, and the object is still returned
            // with whatever keys were added before the failure.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Shows the non-null fields as JSON text, which is what printing or logging this object
     * produces.
     */
    public String toString() {
        return toJson().toString();
    }

    /**
     * Each non-null field of the argument replaces the matching field here, and null fields leave
     * the current value alone. With this.price = "10" and this.title = "A", an argument with price
     * = "8" and title = null gives price "8" and title "A". An empty string counts as a value and
     * does overwrite. The argument is read without a null check, so passing null throws a
     * NullPointerException.
     */
    public QuanTable update(QuanTable jiecaoTable) {
        if (jiecaoTable.abst != null) {
            this.abst = jiecaoTable.abst;
        }
        if (jiecaoTable.add_time != null) {
            this.add_time = jiecaoTable.add_time;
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
        if (jiecaoTable.img != null) {
            this.img = jiecaoTable.img;
        }
        if (jiecaoTable.is_open != null) {
            this.is_open = jiecaoTable.is_open;
        }
        if (jiecaoTable.item_id != null) {
            this.item_id = jiecaoTable.item_id;
        }
        if (jiecaoTable.man_price != null) {
            this.man_price = jiecaoTable.man_price;
        }
        if (jiecaoTable.man_sale != null) {
            this.man_sale = jiecaoTable.man_sale;
        }
        if (jiecaoTable.max != null) {
            this.max = jiecaoTable.max;
        }
        if (jiecaoTable.price != null) {
            this.price = jiecaoTable.price;
        }
        if (jiecaoTable.quan_id != null) {
            this.quan_id = jiecaoTable.quan_id;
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
        if (jiecaoTable.uid != null) {
            this.uid = jiecaoTable.uid;
        }
        if (jiecaoTable.uname != null) {
            this.uname = jiecaoTable.uname;
        }
        if (jiecaoTable.used_status != null) {
            this.used_status = jiecaoTable.used_status;
        }
        if (jiecaoTable.used_time != null) {
            this.used_time = jiecaoTable.used_time;
        }
        if (jiecaoTable.used_uid != null) {
            this.used_uid = jiecaoTable.used_uid;
        }
        // The merged object is this same instance, so the caller's reference and the result are
        // identical.
        return this;
    }

    /**
     * Fixed short name for this record type.
     */
    public String getShortName() {
        return "quan";
    }

}
