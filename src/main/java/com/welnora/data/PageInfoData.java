/*
 * Carries paging details as three strings: page, perPage and totalPage. They are read from and
 * written to a JSON object with the same key names, and the numbers are never parsed. Other
 * payload classes build one of these for their "pageInfo" key.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： PageInfoData
 */
public class PageInfoData {

    /**
     * 单例：PageInfoData
     */
    public static PageInfoData instance;
    public String page;
    public String perPage;
    public String totalPage;

    public static PageInfoData getInstance(){
        if(instance == null){
            instance = new PageInfoData();
        }

        return instance;
    }

    public PageInfoData() {

    }

    public PageInfoData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * For null input it returns null and leaves every field null, which is what the list classes
     * get when "pageInfo" is absent. For a non-null object, each missing key becomes "", since
     * optString does not return null.
     */
    public PageInfoData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        if(jsonObject.optString("page") != null){
            page = jsonObject.optString("page");
        }
        if(jsonObject.optString("perPage") != null){
            perPage = jsonObject.optString("perPage");
        }
        if(jsonObject.optString("totalPage") != null){
            totalPage = jsonObject.optString("totalPage");
        }

        return this;
    }

    //PageInfoData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (page != null) {
            json.put("page", page);
            }
            if (perPage != null) {
            json.put("perPage", perPage);
            }
            if (totalPage != null) {
            json.put("totalPage", totalPage);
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
     * Merges field by field: for this.page "1" and other.page "2", page becomes "2"; if other.page
     * is null, it stays "1".
     */
    public PageInfoData update(PageInfoData other){
        if(other.page != null){
            this.page = other.page;
        }
        if(other.perPage != null){
            this.perPage = other.perPage;
        }
        if(other.totalPage != null){
            this.totalPage = other.totalPage;
        }

        return this;
    }
}
