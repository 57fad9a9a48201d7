/*
 * Reads User_addressTable rows from a reply's "list" array and paging from "pageInfo", and toJson
 * writes both back out. The constructor invokes fromJson once, discarding its return. Calling
 * fromJson again appends addresses and replaces pageInfo rather than clearing first. toString
 * gives the text of toJson.
 */
package com.welnora.data;

import com.welnora.table.User_addressTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： User_addressListsData
 */
public class User_addressListsData {

    public ArrayList<User_addressTable> list = new ArrayList<>();
    /**
     * Null until fromJson receives a non-null object.
     */
    public PageInfoData pageInfo;

    public User_addressListsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    public User_addressListsData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            // On null input the method returns null instead of this, and list and pageInfo keep
            // their values.
            return null;
        }
        try {
            JSONArray temp_array_list = jsonObject.optJSONArray("list");
            if( temp_array_list != null){
                for (int i = 0; i < temp_array_list.length(); i++) {
                    // getJSONObject throws on an element that is not an object. The catch stops
                    // the loop and earlier rows are kept: with two elements and a bad second one,
                    // one row remains.
                    JSONObject temp = temp_array_list.getJSONObject(i);
                    User_addressTable beanItem = new User_addressTable();
                    beanItem.fromJson(temp);
                    list.add(beanItem);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the catch so paging is read even when the loop stopped early. optJSONObject
        // gives PageInfoData null when "pageInfo" is absent or not an object.
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));

        return this;
    }

    //User_addressListsData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jArray_list = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                jArray_list.put(list.get(i).toJson());
            }
            // Present even with no rows, as [].
            json.put("list", jArray_list);
            // Skipped only for objects built from null input.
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
}
