/*
 * Holds share details as four strings (content, img, title and url), read from and written to JSON
 * keys of the same names. Values are kept as given, with no URL or image check. fromJson, toJson
 * and update treat all four fields alike, and getInstance lazily keeps one shared object.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： Share_infoData
 */
public class Share_infoData {

    /**
     * 单例：Share_infoData
     */
    public static Share_infoData instance;
    public String content;
    public String img;
    public String title;
    public String url;

    public static Share_infoData getInstance(){
        if(instance == null){
            instance = new Share_infoData();
        }

        return instance;
    }

    public Share_infoData() {

    }

    public Share_infoData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input and leaves the fields alone. Otherwise each key is read on its
     * own, and a missing one gives "", so a payload with only "title" sets title and clears the
     * other three to "".
     */
    public Share_infoData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        if(jsonObject.optString("content") != null){
            content = jsonObject.optString("content");
        }
        if(jsonObject.optString("img") != null){
            img = jsonObject.optString("img");
        }
        if(jsonObject.optString("title") != null){
            title = jsonObject.optString("title");
        }
        if(jsonObject.optString("url") != null){
            url = jsonObject.optString("url");
        }

        return this;
    }

    //Share_infoData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (content != null) {
            json.put("content", content);
            }
            if (img != null) {
            json.put("img", img);
            }
            if (title != null) {
            json.put("title", title);
            }
            if (url != null) {
            json.put("url", url);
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
     * Copies a field only when other's value is not null; empty strings still overwrite.
     */
    public Share_infoData update(Share_infoData other){
        if(other.content != null){
            this.content = other.content;
        }
        if(other.img != null){
            this.img = other.img;
        }
        if(other.title != null){
            this.title = other.title;
        }
        if(other.url != null){
            this.url = other.url;
        }

        return this;
    }
}
