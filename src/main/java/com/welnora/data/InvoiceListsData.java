/*
 * Converts a reply object's "list" array into InvoiceTable rows and back into {"list": [...]}. The
 * constructor calls fromJson once and discards its result. Each further fromJson call adds rows
 * after the existing ones, and toString returns the text of toJson.
 */
package com.welnora.data;

import com.welnora.table.InvoiceTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： InvoiceListsData
 */
public class InvoiceListsData {

    /**
     * Initialised here, so it is an empty list rather than null when the input was null or had no
     * "list".
     */
    public ArrayList<InvoiceTable> list = new ArrayList<>();

    public InvoiceListsData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    public InvoiceListsData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            // Returns null instead of this on null input, with list left as it was.
            return null;
        }
        try {
            JSONArray temp_array_list = jsonObject.optJSONArray("list");
            if( temp_array_list != null){
                for (int i = 0; i < temp_array_list.length(); i++) {
                    // A non-object element makes getJSONObject throw. The catch stops the loop
                    // there, and earlier rows stay: with three elements and a bad second one, only
                    // one row is kept.
                    JSONObject temp = temp_array_list.getJSONObject(i);
                    InvoiceTable beanItem = new InvoiceTable();
                    beanItem.fromJson(temp);
                    list.add(beanItem);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    //InvoiceListsData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jArray_list = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                jArray_list.put(list.get(i).toJson());
            }
            // An empty list still produces "list": [].
            json.put("list", jArray_list);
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
