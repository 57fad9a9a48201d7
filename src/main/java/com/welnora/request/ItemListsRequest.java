/*
 * Gathers the query fields for an item list: brand_id, cate_id, filter_key, is_vip, keyword,
 * type_id, zone_id, is_type and a nested PageParamsData for paging. fromJson reads each string
 * with optString and builds pageParams from the nested object. toJson writes back every non-null
 * field, serializing pageParams through its own toJson. update merges non-null fields from another
 * request. getInstance keeps one lazily created shared copy, so values set on it carry over
 * between callers.
 */
package com.welnora.request;

import com.welnora.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemListsRequest {
    public static ItemListsRequest instance;

    public static ItemListsRequest getInstance() {
        if (instance == null) {
            instance = new ItemListsRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String brand_id;  //品牌id
    public String cate_id;  //分类id
    public String filter_key;  //筛选参数key
    public String is_vip;  //是否筛选会员专享
    public String keyword;  //搜索关键词
    /**
     * Nested paging parameters; fromJson always replaces this with a new object, even when the
     * input has no pageParams key.
     */
    public PageParamsData pageParams;  //分页参数（参考 pageParams 各字段说明）
    public String type_id;  //商品类型id
    public String zone_id;  //区域id
    public String is_type;


    //-------------- 函数 --------------

    public ItemListsRequest() {
    }

    public ItemListsRequest(JSONObject json) {
        fromJson(json);
    }

    public ItemListsRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_brand_id = "brand_id";
        // optString returns "" for an absent key, so each string field ends up non-null after
        // fromJson and appears in toJson output as an empty string.
        if (json.optString(key_brand_id) != null) {
            this.brand_id = json.optString(key_brand_id);
        }
        final String key_cate_id = "cate_id";
        if (json.optString(key_cate_id) != null) {
            this.cate_id = json.optString(key_cate_id);
        }
        final String key_filter_key = "filter_key";
        if (json.optString(key_filter_key) != null) {
            this.filter_key = json.optString(key_filter_key);
        }
        final String key_is_vip = "is_vip";
        if (json.optString(key_is_vip) != null) {
            this.is_vip = json.optString(key_is_vip);
        }
        final String key_keyword = "keyword";
        if (json.optString(key_keyword) != null) {
            this.keyword = json.optString(key_keyword);
        }
        final String key_pageParams = "pageParams";
        // optJSONObject gives null when the key is missing or not an object, and that null is
        // passed on to the PageParamsData constructor.
        this.pageParams = new PageParamsData(json.optJSONObject(key_pageParams));
        final String key_type_id = "type_id";
        if (json.optString(key_type_id) != null) {
            this.type_id = json.optString(key_type_id);
        }
        final String key_zone_id = "zone_id";
        if (json.optString(key_zone_id) != null) {
            this.zone_id = json.optString(key_zone_id);
        }
        final String key_is_type = "is_type";
        if (json.optString(key_is_type) != null) {
            this.is_type = json.optString(key_is_type);
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.brand_id != null) json.put("brand_id", this.brand_id);
            if (this.cate_id != null) json.put("cate_id", this.cate_id);
            if (this.filter_key != null) json.put("filter_key", this.filter_key);
            if (this.is_vip != null) json.put("is_vip", this.is_vip);
            if (this.keyword != null) json.put("keyword", this.keyword);
            // The nested object is written as its own JSONObject, so the output keeps the same
            // shape that fromJson reads.
            if (this.pageParams != null) json.put("pageParams", this.pageParams.toJson());
            if (this.type_id != null) json.put("type_id", this.type_id);
            if (this.zone_id != null) json.put("zone_id", this.zone_id);
            if (this.is_type != null) json.put("is_type", this.is_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public ItemListsRequest update(ItemListsRequest object) {
        if (object.brand_id != null) this.brand_id = object.brand_id;
        if (object.cate_id != null) this.cate_id = object.cate_id;
        if (object.filter_key != null) this.filter_key = object.filter_key;
        if (object.is_vip != null) this.is_vip = object.is_vip;
        if (object.keyword != null) this.keyword = object.keyword;
        // Only the reference is copied, so both requests then share one PageParamsData, and
        // changes made through either are seen by the other.
        if (object.pageParams != null) this.pageParams = object.pageParams;
        if (object.type_id != null) this.type_id = object.type_id;
        if (object.zone_id != null) this.zone_id = object.zone_id;
        if (object.is_type != null) this.is_type = object.is_type;

        return this;
    }
}
