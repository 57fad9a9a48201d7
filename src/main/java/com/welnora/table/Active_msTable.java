/*
 * Maps one row with the string fields id, img, mprice, price, sn, stock and title to and from a
 * JSONObject. fromJson copies each key into its field, and toJson writes back only the fields that
 * are not null. update overwrites fields with the non-null values of another instance, so a
 * partial object can patch a full one. toString returns the JSON text that toJson builds.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Active_msTable {
    /**
     * Lazily created shared instance; the public constructors still make independent objects.
     */
    public static Active_msTable instance;

    /**
     * Every value is kept as text, including price, mprice and stock; nothing here parses them as
     * numbers.
     */
    public String id,img,mprice,price,sn,stock,title;

    public static Active_msTable getInstance() {
        if (instance == null) {
            instance = new Active_msTable();
        }
        return instance;
    }

    public Active_msTable() {
    }

    public Active_msTable(JSONObject response) {
        fromJson(response);
    }

    public Active_msTable fromJson(JSONObject response) {

        // A null input changes nothing and returns null; the JSONObject constructor ignores that
        // return, so new Active_msTable(null) has all fields null.
        if (response == null) {
            return null;
        }

        // optString gives an empty string for an absent key, so each call resets all seven fields.
        // For example, {"id":"5"} leaves img and the rest as empty strings, not null.
        if (response.optString("id") != null) {
            id = response.optString("id");
        }
        if (response.optString("img") != null) {
            img = response.optString("img");
        }
        if (response.optString("mprice") != null) {
            mprice = response.optString("mprice");
        }
        if (response.optString("price") != null) {
            price = response.optString("price");
        }
        if (response.optString("sn") != null) {
            sn = response.optString("sn");
        }
        if (response.optString("stock") != null) {
            stock = response.optString("stock");
        }
        if (response.optString("title") != null) {
            title = response.optString("title");
        }

        return this;
    }

    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        // A JSONException from put is printed, and the keys added before it are still returned.
        try {

            if (id != null) {
                json.put("id", id);
            }
            if (img != null) {
                json.put("img", img);
            }
            if (mprice != null) {
                json.put("mprice", mprice);
            }
            if (price != null) {
                json.put("price", price);
            }
            if (sn != null) {
                json.put("sn", sn);
            }
            if (stock != null) {
                json.put("stock", stock);
            }
            if (title != null) {
                json.put("title", title);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {

        return toJson().toString();
    }

    public Active_msTable update(Active_msTable response) {

        // response must not be null. Any field that is null in response keeps its current value
        // here, so update can set fields but never clear them.
        if (response.id != null) {
            id = response.id;
        }
        if (response.img != null) {
            img = response.img;
        }
        if (response.mprice != null) {
            mprice = response.mprice;
        }
        if (response.price != null) {
            price = response.price;
        }
        if (response.sn != null) {
            sn = response.sn;
        }
        if (response.stock != null) {
            stock = response.stock;
        }
        if (response.title != null) {
            title = response.title;
        }

        return this;
    }

}
