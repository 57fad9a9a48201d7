/*
 * Turns a JSON object holding a "list" of NewsTable items, a "news_cate_list" of News_cateTable
 * items and a "pageInfo" object into public fields, and turns them back with toJson. Data comes in
 * through fromJson, either called directly or through the JSONObject constructor. update merges
 * another instance in by reference, and getInstance hands out one shared instance that is created
 * lazily.
 */
package com.welnora.data;

import com.welnora.table.NewsTable;
import com.welnora.table.News_cateTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： NewsListsData
 */
public class NewsListsData {

    /**
     * 单例：NewsListsData
     */
    public static NewsListsData instance;
    /**
     * Both lists start empty rather than null, so toJson always writes both array keys, even when
     * nothing was parsed.
     */
    public ArrayList<NewsTable> list = new ArrayList<>();
    public ArrayList<News_cateTable> news_cate_list = new ArrayList<>();
    public PageInfoData pageInfo;

    public NewsListsData() {

    }

    /**
     * Builds the shared instance on the first call and returns that same object afterwards; it is
     * unrelated to objects made with either constructor.
     */
    public static NewsListsData getInstance(){
        if(instance == null){
            instance = new NewsListsData();
        }

        return instance;
    }

    public NewsListsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input and leaves the fields alone; otherwise it returns this. Parsed
     * items are appended to the existing lists, so parsing twice into one object doubles them.
     * Each array has its own try: an element that is not an object ends that array only, keeps the
     * items already added, and parsing goes on with the next key.
     */
    public NewsListsData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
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
        try {
            JSONArray temp_array_news_cate_list = jsonObject.optJSONArray("news_cate_list");
            if( temp_array_news_cate_list != null){
                for (int i = 0; i < temp_array_news_cate_list.length(); i++) {
                    JSONObject temp = temp_array_news_cate_list.getJSONObject(i);
                    News_cateTable beanItem = new News_cateTable();
                    beanItem.fromJson(temp);
                    news_cate_list.add(beanItem);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If "pageInfo" is absent, optJSONObject gives null and PageInfoData keeps null fields.
        // pageInfo is still non-null, so toJson writes it as {}.
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));

        return this;
    }

    //NewsListsData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jArray_list = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                jArray_list.put(list.get(i).toJson());
            }
            json.put("list", jArray_list);
            JSONArray jArray_news_cate_list = new JSONArray();
            for (int i = 0; i < news_cate_list.size(); ++i) {
                jArray_news_cate_list.put(news_cate_list.get(i).toJson());
            }
            json.put("news_cate_list", jArray_news_cate_list);
            if (pageInfo != null) {
            json.put("pageInfo", pageInfo.toJson());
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
     * Takes only the non-null fields of other. The lists are shared by reference, not copied.
     */
    public NewsListsData update(NewsListsData other){
        if(other.list != null){
            this.list = other.list;
        }
        if(other.news_cate_list != null){
            this.news_cate_list = other.news_cate_list;
        }
        if(other.pageInfo != null){
            this.pageInfo = other.pageInfo;
        }

        return this;
    }
}
