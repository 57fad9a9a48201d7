/*
 * Holds the eleven string parameters of an add call (code, the stime and etime strings, img,
 * item_id, man_price, man_sale, max, price, title and type) and converts them to and from org.json
 * objects. fromJson assigns every field from JSON, toJson writes back each one that is not null,
 * and update merges the non-null fields of another request. getInstance returns one shared object,
 * so values left on it stay there for later callers until they are overwritten.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class QuanAddRequest {
    public static QuanAddRequest instance;

    /**
     * Builds the shared instance on the first call and returns the same object on every later
     * call.
     */
    public static QuanAddRequest getInstance() {
        if (instance == null) {
            instance = new QuanAddRequest();
        }
        return instance;
    }

    public String code;
    public String etime;
    public String img;
    public String item_id;
    public String man_price;
    public String man_sale;
    public String max;
    public String price;
    public String stime;
    public String title;
    public String type;

    public QuanAddRequest() {
    }

    public QuanAddRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    /**
     * Returns null without changing anything when json is null. Otherwise all eleven fields are
     * assigned, because optString returns an empty string rather than null for a missing key; for
     * example {"code":"A1","price":"5"} sets code to "A1" and price to "5", and leaves the other
     * nine as "".
     */
    public QuanAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("code") != null) {
            this.code = json.optString("code");
        }
        if (json.optString("etime") != null) {
            this.etime = json.optString("etime");
        }
        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }
        if (json.optString("item_id") != null) {
            this.item_id = json.optString("item_id");
        }
        if (json.optString("man_price") != null) {
            this.man_price = json.optString("man_price");
        }
        if (json.optString("man_sale") != null) {
            this.man_sale = json.optString("man_sale");
        }
        if (json.optString("max") != null) {
            this.max = json.optString("max");
        }
        if (json.optString("price") != null) {
            this.price = json.optString("price");
        }
        if (json.optString("stime") != null) {
            this.stime = json.optString("stime");
        }
        if (json.optString("title") != null) {
            this.title = json.optString("title");
        }
        if (json.optString("type") != null) {
            this.type = json.optString("type");
        }
        return this;
    }

    /**
     * Writes only the non-null fields, so its output depends on how the object was filled: after
     * fromJson all eleven keys appear, while an object built empty with only title set gives a
     * single title key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.code != null) {
                json.put("code", this.code);
            }
            if (this.etime != null) {
                json.put("etime", this.etime);
            }
            if (this.img != null) {
                json.put("img", this.img);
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
            // A failed put is only printed; the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Each non-null field of info replaces the matching field here and each null leaves it alone;
     * merging {price:"8"} into {code:"A1",price:"5"} gives code "A1" and price "8". A null info
     * throws NullPointerException.
     */
    public QuanAddRequest update(QuanAddRequest info) {
        if (info.code != null) {
            this.code = info.code;
        }
        if (info.etime != null) {
            this.etime = info.etime;
        }
        if (info.img != null) {
            this.img = info.img;
        }
        if (info.item_id != null) {
            this.item_id = info.item_id;
        }
        if (info.man_price != null) {
            this.man_price = info.man_price;
        }
        if (info.man_sale != null) {
            this.man_sale = info.man_sale;
        }
        if (info.max != null) {
            this.max = info.max;
        }
        if (info.price != null) {
            this.price = info.price;
        }
        if (info.stime != null) {
            this.stime = info.stime;
        }
        if (info.title != null) {
            this.title = info.title;
        }
        if (info.type != null) {
            this.type = info.type;
        }
        return this;
    }
}
