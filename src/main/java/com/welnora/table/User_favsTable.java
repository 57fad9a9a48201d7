/*
 * Converts one user_favs record, including a nested ItemTable under the item key, to and from
 * org.json objects. fromJson fills the string fields and builds the nested item, and toJson writes
 * the non-null fields with item nested through item.toJson(). update merges non-null fields from
 * another record, and getInstance hands out one lazily created shared object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsTable{
    public static User_favsTable instance;

    public String add_time;
    public String id;
    public ItemTable item;
    public String item_id;
    public String uid;

    public static User_favsTable getInstance() {
        if (instance == null) {
            instance = new User_favsTable();
        }
        return instance;
    }

    public User_favsTable() {

    }

    public User_favsTable(JSONObject jo) {
        fromJson(jo);
    }

    public User_favsTable fromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }

        if (jo.optString("add_time") != null) {
            this.add_time = jo.optString("add_time");
        }
        if (jo.optString("id") != null) {
            this.id = jo.optString("id");
        }
        // Runs on every fromJson call, so item is replaced by a new ItemTable even when the key is
        // absent or not an object; in that case optJSONObject passes null to the constructor.
        item = new ItemTable(jo.optJSONObject("item"));
        if (jo.optString("item_id") != null) {
            this.item_id = jo.optString("item_id");
        }
        if (jo.optString("uid") != null) {
            this.uid = jo.optString("uid");
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            if (this.add_time != null) {
                jo.put("add_time", this.add_time);
            }
            if (this.id != null) {
                jo.put("id", this.id);
            }
            // After any fromJson call item is non-null, so an item key is written whenever the
            // record came from JSON.
            if (this.item != null) {
                jo.put("item", this.item.toJson());
            }
            if (this.item_id != null) {
                jo.put("item_id", this.item_id);
            }
            if (this.uid != null) {
                jo.put("uid", this.uid);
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

    public User_favsTable update(User_favsTable data) {
        if (data.add_time != null) {
            this.add_time = data.add_time;
        }
        if (data.id != null) {
            this.id = data.id;
        }
        // Only the reference is copied, so both records then share one ItemTable and a change made
        // through either is seen by both.
        if (data.item != null) {
            this.item = data.item;
        }
        if (data.item_id != null) {
            this.item_id = data.item_id;
        }
        if (data.uid != null) {
            this.uid = data.uid;
        }
        return this;
    }

    public String getShortName() {
        return "user_favs";
    }
}
