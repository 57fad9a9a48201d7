/*
 * Represents one user_level record whose values, including min, max, rates and is_default, are all
 * kept as strings. fromJson copies them in from an org.json object, toJson copies the non-null
 * ones out, and update overlays another record's non-null values. No numbers are parsed and no
 * range between min and max is checked anywhere in the class; getInstance returns one lazily
 * created shared object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class User_levelTable{
    public static User_levelTable instance;

    public String id;
    public String is_default;
    /**
     * Stored exactly as received, for example "100" stays the text "100"; any numeric use must
     * parse it first.
     */
    public String max;
    public String min;
    public String rates;
    public String title;

    public static User_levelTable getInstance() {
        if (instance == null) {
            instance = new User_levelTable();
        }
        return instance;
    }

    public User_levelTable() {

    }

    public User_levelTable(JSONObject jo) {
        fromJson(jo);
    }

    public User_levelTable fromJson(JSONObject jo) {
        // Returns null without touching any field; the JSON constructor ignores this result and
        // leaves all fields null.
        if (jo == null) {
            return null;
        }

        if (jo.optString("id") != null) {
            this.id = jo.optString("id");
        }
        // A missing is_default key gives "", not null, so the field is always set after this call.
        if (jo.optString("is_default") != null) {
            this.is_default = jo.optString("is_default");
        }
        if (jo.optString("max") != null) {
            this.max = jo.optString("max");
        }
        if (jo.optString("min") != null) {
            this.min = jo.optString("min");
        }
        if (jo.optString("rates") != null) {
            this.rates = jo.optString("rates");
        }
        if (jo.optString("title") != null) {
            this.title = jo.optString("title");
        }

        return this;
    }

    /**
     * Writes values back as strings, so a min read as "0" is emitted as "0" rather than the number
     * 0.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            if (this.id != null) {
                jo.put("id", this.id);
            }
            if (this.is_default != null) {
                jo.put("is_default", this.is_default);
            }
            if (this.max != null) {
                jo.put("max", this.max);
            }
            if (this.min != null) {
                jo.put("min", this.min);
            }
            if (this.rates != null) {
                jo.put("rates", this.rates);
            }
            if (this.title != null) {
                jo.put("title", this.title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Unlike fromJson, this skips null values, so a partial record changes only the levels it
     * actually carries.
     */
    public User_levelTable update(User_levelTable data) {
        if (data.id != null) {
            this.id = data.id;
        }
        if (data.is_default != null) {
            this.is_default = data.is_default;
        }
        if (data.max != null) {
            this.max = data.max;
        }
        if (data.min != null) {
            this.min = data.min;
        }
        if (data.rates != null) {
            this.rates = data.rates;
        }
        if (data.title != null) {
            this.title = data.title;
        }
        return this;
    }

    public String getShortName() {
        return "user_level";
    }
}
