package com.welnora.table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One SKU option group of "SkuName": its title and its options, each a SkuNameListTable
 * {dataid, datatext}. toJson gives the shape SpecBean.SkuNameBean reads.
 */
public class SkuNameTable {

    public String title;
    public ArrayList<SkuNameListTable> list;

    public SkuNameTable() {
        this.list = new ArrayList<>();
    }

    /**
     * Returns null only for null input. Options are appended, so a second call repeats them; a
     * non-object option stops the list there and keeps the ones read before it.
     */
    public SkuNameTable fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        this.title = jsonObject.optString("title");
        try {
            JSONArray list_jsonList = jsonObject.optJSONArray("list");
            if (list_jsonList != null) {
                for (int i = 0; i < list_jsonList.length(); i++) {
                    SkuNameListTable listTable = new SkuNameListTable();
                    listTable.fromJson(list_jsonList.getJSONObject(i));
                    this.list.add(listTable);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.title != null) {
                json.put("title", this.title);
            }
            JSONArray array_list = new JSONArray();
            for (int i = 0; i < this.list.size(); i++) {
                array_list.put(this.list.get(i).toJson());
            }
            json.put("list", array_list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
