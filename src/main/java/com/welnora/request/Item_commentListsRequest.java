/*
 * Holds the query for listing an item's comments: is_img, item_id, order, order_by, page and
 * perPage, all kept as strings. fromJson reads each key with optString, and toJson writes back
 * each non-null field under the same name. update merges non-null fields from another request, so
 * a page number can be changed on the shared instance without resetting the other values.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentListsRequest {
    public static Item_commentListsRequest instance;

    public static Item_commentListsRequest getInstance() {
        if (instance == null) {
            instance = new Item_commentListsRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String is_img;  //是否显示图片
    public String item_id;  //商品id
    public String order;  //排序
    public String order_by;
    /**
     * Paging values are strings here, so page "2" is sent as the JSON string "2" rather than as a
     * number.
     */
    public String page;  //页数
    public String perPage;  //每页返回条数


    //-------------- 函数 --------------

    public Item_commentListsRequest() {
    }

    public Item_commentListsRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * Every key is read with optString, which converts a numeric value such as 2 to "2" and gives
     * "" for a missing key, so after this call none of the six fields is null.
     */
    public Item_commentListsRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_is_img = "is_img";
        if (json.optString(key_is_img) != null) {
            this.is_img = json.optString(key_is_img);
        }
        final String key_item_id = "item_id";
        if (json.optString(key_item_id) != null) {
            this.item_id = json.optString(key_item_id);
        }
        final String key_order = "order";
        if (json.optString(key_order) != null) {
            this.order = json.optString(key_order);
        }
        final String key_order_by = "order_by";
        if (json.optString(key_order_by) != null) {
            this.order_by = json.optString(key_order_by);
        }
        final String key_page = "page";
        if (json.optString(key_page) != null) {
            this.page = json.optString(key_page);
        }
        final String key_perPage = "perPage";
        if (json.optString(key_perPage) != null) {
            this.perPage = json.optString(key_perPage);
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.is_img != null) json.put("is_img", this.is_img);
            if (this.item_id != null) json.put("item_id", this.item_id);
            if (this.order != null) json.put("order", this.order);
            if (this.order_by != null) json.put("order_by", this.order_by);
            if (this.page != null) json.put("page", this.page);
            if (this.perPage != null) json.put("perPage", this.perPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Passing a request with only page set, say "3", changes just page and leaves the other five
     * fields as they were.
     */
    public Item_commentListsRequest update(Item_commentListsRequest object) {
        if (object.is_img != null) this.is_img = object.is_img;
        if (object.item_id != null) this.item_id = object.item_id;
        if (object.order != null) this.order = object.order;
        if (object.order_by != null) this.order_by = object.order_by;
        if (object.page != null) this.page = object.page;
        if (object.perPage != null) this.perPage = object.perPage;

        return this;
    }
}
