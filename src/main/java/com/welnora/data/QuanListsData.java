/*
 * Turns a reply object into QuanTable rows from "list" and paging from "pageInfo", and back into
 * JSON. The constructor calls fromJson once. Additional calls append rows and replace pageInfo.
 * toString prints toJson, whose "pageInfo" key appears only after non-null input was parsed.
 */
package com.welnora.data;

import com.welnora.table.QuanTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： QuanListsData
 */
public class QuanListsData {

    public ArrayList<QuanTable> list = new ArrayList<>();
    /**
     * Null until a non-null object has been parsed.
     */
    public PageInfoData pageInfo;

    public QuanListsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    public QuanListsData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            // Returns null, not this, leaving list empty and pageInfo null.
            return null;
        }
        try {
            JSONArray temp_array_list = jsonObject.optJSONArray("list");
            if( temp_array_list != null){
                for (int i = 0; i < temp_array_list.length(); i++) {
                    // getJSONObject throws for a non-object element, so the catch stops the loop
                    // and keeps the earlier rows: [{..},{..},"a",{..}] gives two rows.
                    JSONObject temp = temp_array_list.getJSONObject(i);
                    QuanTable beanItem = new QuanTable();
                    beanItem.fromJson(temp);
                    list.add(beanItem);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After the catch, so paging is read even if rows failed. optJSONObject supplies null to
        // PageInfoData for a missing or non-object "pageInfo".
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));

        return this;
    }

    //QuanListsData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jArray_list = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                jArray_list.put(list.get(i).toJson());
            }
            // Written as [] when there are no rows.
            json.put("list", jArray_list);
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
