/*
 * Maps a farmer profile from JSON onto plain fields under renamed keys, for example "uid" to
 * userId, "shop_title" to farmName and "areas" to yield. toJson returns an empty object.
 */
package com.welnora.btc.protocol;

import org.json.JSONObject;

public class Farmer {

    public int id;

    public int userId;

    public int followerId;

    public String image;

    public String name;

    public String farmName;

    public String pname;

    public double organicContent;

    public double yield;

    public String yieldUnit;

    public String address;

    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }

        this.id = json.optInt("id");
        this.userId = json.optInt("uid");
        this.followerId = json.optInt("follow_uid");
        // The null fallback keeps image null when "img" is missing, unlike the other strings,
        // which default to an empty string.
        this.image = json.optString("img", null);
        this.name = json.optString("mname");
        this.farmName = json.optString("shop_title");
        this.organicContent = json.optDouble("organic");
        this.yield = json.optDouble("areas");
        this.yieldUnit = json.optString("unit_areas");
        this.address = json.optString("address");
        this.pname = json.optString("pname");
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        return json;
    }
}
