/*
 * Holds nine string settings (about_url, app_download_url, app_share_url, app_version,
 * hybrid_scheme, news_url, ping_item_detail, ping_order_submit and topic_url) mapped one to one
 * onto JSON keys of the same names. fromJson fills them, toJson writes the non-null ones back in
 * the order they are declared, and update merges another instance. getInstance keeps a single
 * lazily created object that callers can share once it has been filled. Nothing is validated or
 * parsed: each value, version string included, is kept exactly as received.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： PublicSettingsData
 */
public class PublicSettingsData {

    /**
     * 单例：PublicSettingsData
     */
    public static PublicSettingsData instance;
    public String about_url;
    public String app_download_url;
    public String app_share_url;
    public String app_version;
    public String hybrid_scheme;
    public String news_url;
    public String ping_item_detail;
    public String ping_order_submit;
    public String topic_url;

    /**
     * Creates the shared object on the first call, with all nine fields null until something
     * parses or merges into it.
     */
    public static PublicSettingsData getInstance(){
        if(instance == null){
            instance = new PublicSettingsData();
        }

        return instance;
    }

    public PublicSettingsData() {

    }

    public PublicSettingsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input and changes nothing. Otherwise each of the nine keys is read
     * separately with optString, so a key missing from the payload sets its field to "", not null.
     * A partial payload therefore clears earlier values instead of keeping them: if about_url was
     * set and the new object lacks it, about_url becomes "".
     */
    public PublicSettingsData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        if(jsonObject.optString("about_url") != null){
            about_url = jsonObject.optString("about_url");
        }
        if(jsonObject.optString("app_download_url") != null){
            app_download_url = jsonObject.optString("app_download_url");
        }
        if(jsonObject.optString("app_share_url") != null){
            app_share_url = jsonObject.optString("app_share_url");
        }
        if(jsonObject.optString("app_version") != null){
            app_version = jsonObject.optString("app_version");
        }
        if(jsonObject.optString("hybrid_scheme") != null){
            hybrid_scheme = jsonObject.optString("hybrid_scheme");
        }
        if(jsonObject.optString("news_url") != null){
            news_url = jsonObject.optString("news_url");
        }
        if(jsonObject.optString("ping_item_detail") != null){
            ping_item_detail = jsonObject.optString("ping_item_detail");
        }
        if(jsonObject.optString("ping_order_submit") != null){
            ping_order_submit = jsonObject.optString("ping_order_submit");
        }
        if(jsonObject.optString("topic_url") != null){
            topic_url = jsonObject.optString("topic_url");
        }

        return this;
    }

    //PublicSettingsData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (about_url != null) {
            json.put("about_url", about_url);
            }
            if (app_download_url != null) {
            json.put("app_download_url", app_download_url);
            }
            if (app_share_url != null) {
            json.put("app_share_url", app_share_url);
            }
            if (app_version != null) {
            json.put("app_version", app_version);
            }
            if (hybrid_scheme != null) {
            json.put("hybrid_scheme", hybrid_scheme);
            }
            if (news_url != null) {
            json.put("news_url", news_url);
            }
            if (ping_item_detail != null) {
            json.put("ping_item_detail", ping_item_detail);
            }
            if (ping_order_submit != null) {
            json.put("ping_order_submit", ping_order_submit);
            }
            if (topic_url != null) {
            json.put("topic_url", topic_url);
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
    /**
     * Null in other means keep the current value; any string, even "", replaces it. For example,
     * app_version "2" merged with an other whose app_version is null stays "2", but with "" it
     * becomes "".
     */
    public PublicSettingsData update(PublicSettingsData other){
        if(other.about_url != null){
            this.about_url = other.about_url;
        }
        if(other.app_download_url != null){
            this.app_download_url = other.app_download_url;
        }
        if(other.app_share_url != null){
            this.app_share_url = other.app_share_url;
        }
        if(other.app_version != null){
            this.app_version = other.app_version;
        }
        if(other.hybrid_scheme != null){
            this.hybrid_scheme = other.hybrid_scheme;
        }
        if(other.news_url != null){
            this.news_url = other.news_url;
        }
        if(other.ping_item_detail != null){
            this.ping_item_detail = other.ping_item_detail;
        }
        if(other.ping_order_submit != null){
            this.ping_order_submit = other.ping_order_submit;
        }
        if(other.topic_url != null){
            this.topic_url = other.topic_url;
        }

        return this;
    }
}
