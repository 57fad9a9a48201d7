/*
 * Holds list request parameters as four strings: order, order_by, page and perPage. They are read
 * from and written to JSON keys of the same names. No value is checked or converted: paging
 * numbers and sort settings stay as the text they arrived as. fromJson, toJson and update handle
 * every field the same way, and getInstance keeps one shared object.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： PageParamsData
 */
public class PageParamsData {

    /**
     * 单例：PageParamsData
     */
    public static PageParamsData instance;
    public String order;
    public String order_by;
    public String page;
    public String perPage;

    public static PageParamsData getInstance(){
        if(instance == null){
            instance = new PageParamsData();
        }

        return instance;
    }

    public PageParamsData() {

    }

    public PageParamsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input. Otherwise every field ends non-null: a missing key yields "",
     * because optString falls back to an empty string, so toJson will then write all four keys.
     */
    public PageParamsData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        if(jsonObject.optString("order") != null){
            order = jsonObject.optString("order");
        }
        if(jsonObject.optString("order_by") != null){
            order_by = jsonObject.optString("order_by");
        }
        if(jsonObject.optString("page") != null){
            page = jsonObject.optString("page");
        }
        if(jsonObject.optString("perPage") != null){
            perPage = jsonObject.optString("perPage");
        }

        return this;
    }

    //PageParamsData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (order != null) {
            json.put("order", order);
            }
            if (order_by != null) {
            json.put("order_by", order_by);
            }
            if (page != null) {
            json.put("page", page);
            }
            if (perPage != null) {
            json.put("perPage", perPage);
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
     * Copies only non-null fields of other, so calling it with only page set changes the page and
     * keeps order, order_by and perPage.
     */
    public PageParamsData update(PageParamsData other){
        if(other.order != null){
            this.order = other.order;
        }
        if(other.order_by != null){
            this.order_by = other.order_by;
        }
        if(other.page != null){
            this.page = other.page;
        }
        if(other.perPage != null){
            this.perPage = other.perPage;
        }

        return this;
    }
}
