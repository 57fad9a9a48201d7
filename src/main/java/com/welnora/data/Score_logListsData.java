/*
 * Reads a paged "list" of Score_logTable entries together with a "pageInfo" object and a "score"
 * string, and writes them back with toJson. fromJson fills these three in order: the list under
 * its own try, then pageInfo, then score. update replaces fields by reference, and getInstance
 * lazily keeps one shared instance.
 */
package com.welnora.data;

import com.welnora.table.Score_logTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： Score_logListsData
 */
public class Score_logListsData {

    /**
     * 单例：Score_logListsData
     */
    public static Score_logListsData instance;
    /**
     * Starts empty, so toJson always writes "list", as [] when nothing was parsed.
     */
    public ArrayList<Score_logTable> list = new ArrayList<>();
    public PageInfoData pageInfo;
    public String score;

    public Score_logListsData() {

    }

    public static Score_logListsData getInstance(){
        if(instance == null){
            instance = new Score_logListsData();
        }

        return instance;
    }

    public Score_logListsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input. Log entries are appended to the current list, so reparsing into
     * the same object keeps the earlier entries. A non-object element stops the loop, but pageInfo
     * and score are still read after it. pageInfo is always rebuilt, and score becomes "" when
     * absent.
     */
    public Score_logListsData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        try {
            JSONArray temp_array_list = jsonObject.optJSONArray("list");
            if( temp_array_list != null){
                for (int i = 0; i < temp_array_list.length(); i++) {
                    JSONObject temp = temp_array_list.getJSONObject(i);
                    Score_logTable beanItem = new Score_logTable();
                    beanItem.fromJson(temp);
                    list.add(beanItem);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));
        if(jsonObject.optString("score") != null){
            score = jsonObject.optString("score");
        }

        return this;
    }

    //Score_logListsData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jArray_list = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                jArray_list.put(list.get(i).toJson());
            }
            json.put("list", jArray_list);
            if (pageInfo != null) {
            json.put("pageInfo", pageInfo.toJson());
            }
            if (score != null) {
            json.put("score", score);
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
     * Only non-null fields of other are taken; list and pageInfo become the same objects other
     * holds, not copies.
     */
    public Score_logListsData update(Score_logListsData other){
        if(other.list != null){
            this.list = other.list;
        }
        if(other.pageInfo != null){
            this.pageInfo = other.pageInfo;
        }
        if(other.score != null){
            this.score = other.score;
        }

        return this;
    }
}
