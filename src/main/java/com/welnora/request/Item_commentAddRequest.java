/*
 * Wraps one Item_commentTable under the key info for adding a comment. fromJson builds the table
 * from the nested object, toJson nests the table's own JSON, and update swaps in the other
 * request's table when it has one.
 */
package com.welnora.request;

import com.welnora.table.Item_commentTable;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentAddRequest {
    public static Item_commentAddRequest instance;

    public static Item_commentAddRequest getInstance() {
        if (instance == null) {
            instance = new Item_commentAddRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public Item_commentTable info;  //评价信息（参考 info 各字段说明


    //-------------- 函数 --------------

    public Item_commentAddRequest() {
    }

    public Item_commentAddRequest(JSONObject json) {
        fromJson(json);
    }

    public Item_commentAddRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_info = "info";
        // A new table is built even when info is missing, because optJSONObject then hands null to
        // the constructor; the field is therefore never null after fromJson.
        this.info = new Item_commentTable(json.optJSONObject(key_info));

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.info != null) json.put("info", this.info.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public Item_commentAddRequest update(Item_commentAddRequest object) {
        if (object.info != null) this.info = object.info;

        return this;
    }
}
