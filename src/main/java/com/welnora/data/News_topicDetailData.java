/*
 * Reads a topic detail payload into four fields: an "info" object as News_topicTable, a "list" of
 * NewsTable items, a "pageInfo" object and a "tags_list" of plain strings. It writes them back
 * with toJson in the same key order. fromJson fills the fields in that order, and the two arrays
 * are read under separate try blocks. update swaps in another instance's non-null fields, and
 * getInstance lazily keeps one shared object.
 */
package com.welnora.data;

import com.welnora.table.NewsTable;
import com.welnora.table.News_topicTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： News_topicDetailData
 */
public class News_topicDetailData {

    /**
     * 单例：News_topicDetailData
     */
    public static News_topicDetailData instance;
    public News_topicTable info;
    public ArrayList<NewsTable> list = new ArrayList<>();
    public PageInfoData pageInfo;
    /**
     * Holds raw strings rather than table objects, so toJson puts each entry into the array as it
     * is.
     */
    public ArrayList<String> tags_list = new ArrayList<>();

    public News_topicDetailData() {

    }

    public static News_topicDetailData getInstance(){
        if(instance == null){
            instance = new News_topicDetailData();
        }

        return instance;
    }

    public News_topicDetailData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input, and this otherwise. info and pageInfo are replaced by new
     * objects on every call, while list and tags_list are appended to. A second parse therefore
     * keeps the old entries and adds the new ones after them. A failing element in "list" does not
     * stop pageInfo or tags_list from being read.
     */
    public News_topicDetailData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        // Always constructs an object, passing null when "info" is missing or is not a JSON
        // object.
        info = new News_topicTable(jsonObject.optJSONObject("info"));
        try {
            JSONArray temp_array_list = jsonObject.optJSONArray("list");
            if( temp_array_list != null){
                for (int i = 0; i < temp_array_list.length(); i++) {
                    JSONObject temp = temp_array_list.getJSONObject(i);
                    NewsTable beanItem = new NewsTable();
                    beanItem.fromJson(temp);
                    list.add(beanItem);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));
        try {
            JSONArray temp_array_tags_list = jsonObject.optJSONArray("tags_list");
            if( temp_array_tags_list != null){
                for (int i = 0; i < temp_array_tags_list.length(); i++) {
                    // A JSONException here stops reading tags at that index; the tags read before
                    // it stay in the list.
                    String beanItem = temp_array_tags_list.getString(i);
                    tags_list.add(beanItem);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    //News_topicDetailData to JSONObject
    public JSONObject toJson() {
        // info and pageInfo are written only when set, but both arrays are always written, [] when
        // empty. If any put throws, the object built so far is returned.
        JSONObject json = new JSONObject();
        try {
            if (info != null) {
            json.put("info", info.toJson());
            }
            JSONArray jArray_list = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                jArray_list.put(list.get(i).toJson());
            }
            json.put("list", jArray_list);
            if (pageInfo != null) {
            json.put("pageInfo", pageInfo.toJson());
            }
            JSONArray jArray_tags_list = new JSONArray();
            for (int i = 0; i < tags_list.size(); ++i) {
                jArray_tags_list.put(tags_list.get(i));
            }
            json.put("tags_list", jArray_tags_list);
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
     * Null fields of other leave the current values in place; all others replace them by
     * reference.
     */
    public News_topicDetailData update(News_topicDetailData other){
        if(other.info != null){
            this.info = other.info;
        }
        if(other.list != null){
            this.list = other.list;
        }
        if(other.pageInfo != null){
            this.pageInfo = other.pageInfo;
        }
        if(other.tags_list != null){
            this.tags_list = other.tags_list;
        }

        return this;
    }
}
