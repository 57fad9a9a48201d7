/*
 * Holds a link entry of code, icon, title and url strings and converts it to and from an org.json
 * JSONObject under the same key names. toJson leaves out null fields, so an instance filled by
 * fromJson from a non-null object, where every field is at least an empty string, writes all four
 * keys.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkData {
    public  String    code;
    public  String    icon;
    public  String    title;
    public  String    url;

    public static LinkData instance;

    /**
     * Returns the single shared instance, creating it on first call.
     */
    public static LinkData getInstance() {
        if (instance == null) {
            instance = new LinkData();
        }
        return instance;
    }

    public LinkData() {
    }

    public LinkData(JSONObject obj) {
        this.fromJson(obj);
    }

    /**
     * Fields are set in order code, icon, title, url; a null obj returns null before any is
     * touched.
     */
    public LinkData fromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        if (obj.optString("code") != null) {
            this.code = obj.optString("code");
        }
        if (obj.optString("icon") != null) {
            this.icon = obj.optString("icon");
        }
        if (obj.optString("title") != null) {
            this.title = obj.optString("title");
        }
        if (obj.optString("url") != null) {
            this.url = obj.optString("url");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            if (this.code != null) {
                json.put("code", this.code);
            }
            if (this.icon != null) {
                json.put("icon", this.icon);
            }
            if (this.title != null) {
                json.put("title", this.title);
            }
            if (this.url != null) {
                json.put("url", this.url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    // 对数据进行重赋值
    public LinkData update(LinkData obj) {
        if (obj.code != null) {
            this.code = obj.code;
        }
        if (obj.icon != null) {
            this.icon = obj.icon;
        }
        if (obj.title != null) {
            this.title = obj.title;
        }
        if (obj.url != null) {
            this.url = obj.url;
        }
        return this;
    }
}
