/*
 * Reads Order_itemTable rows from the "list" array of a reply and paging from its "pageInfo"
 * object, then writes them back on request. The constructor calls fromJson a single time. Later
 * calls append rows and replace pageInfo rather than starting over. toString prints the result of
 * toJson.
 */
package com.welnora.data;

import com.welnora.table.Order_itemTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： Order_itemListsData
 */
public class Order_itemListsData {

    public ArrayList<Order_itemTable> list = new ArrayList<>();
    /**
     * Left null by null input to the constructor.
     */
    public PageInfoData pageInfo;

    public Order_itemListsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    public Order_itemListsData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            // Returns null instead of this and touches neither list nor pageInfo.
            return null;
        }
        try {
            JSONArray temp_array_list = jsonObject.optJSONArray("list");
            if( temp_array_list != null){
                for (int i = 0; i < temp_array_list.length(); i++) {
                    // A non-object element makes getJSONObject throw, and the catch ends the loop
                    // with the rows already added: with five elements and a bad fourth, three rows
                    // remain.
                    JSONObject temp = temp_array_list.getJSONObject(i);
                    Order_itemTable beanItem = new Order_itemTable();
                    beanItem.fromJson(temp);
                    list.add(beanItem);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after the catch, so paging is still read when the rows stopped early. A missing
        // or non-object "pageInfo" means PageInfoData is constructed from null.
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));

        return this;
    }

    //Order_itemListsData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jArray_list = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                jArray_list.put(list.get(i).toJson());
            }
            // Always present, as [] for no rows.
            json.put("list", jArray_list);
            // Skipped only for an object made from null input.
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
