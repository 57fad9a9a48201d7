/*
 * Holds product search filter settings, read from JSON under one set of keys and written under
 * another. fromJson uses keys like "keywords" and "sort_by", while toJson emits "keyword",
 * "order", "order_by" and "cate_id". Its output is therefore not the input fromJson expects.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "FILTER")
public class FILTER extends Model {

    @Column(name = "keywords")
    public String keywords;

    @Column(name = "sort_by")
    public String sort_by;

    @Column(name = "brand_id")
    public String brand_id;

    @Column(name = "category_id")
    public String category_id;

    @Column(name = "price_range")
    public PRICE_RANGE price_range;

    @Column(name = "sort_order")
    public String sort_order;

    @Column(name = "topic_id")
    public String topic_id;

    @Column(name = "type_id")
    public String type_id;

    public void fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        this.keywords = json.optString("keywords");
        this.sort_by = json.optString("sort_by");
        this.brand_id = json.optString("brand_id");
        this.category_id = json.optString("category_id");
        this.topic_id = json.optString("topic_id");
        this.type_id=json.optString("type_id");

        // A PRICE_RANGE is always created and handed the nested object, even when "price_range" is
        // absent and the argument is null.
        PRICE_RANGE price_range = new PRICE_RANGE();
        price_range.fromJson(json.optJSONObject("price_range"));
        this.price_range = price_range;

        return;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // brand_id and price_range are not written. sort_order, which fromJson never sets, becomes
        // "order_by", and it is dropped while null because put removes keys with null values.
        json.put("keyword",keywords);
        json.put("order",sort_by);
        json.put("order_by",sort_order);
        json.put("cate_id",category_id);
        json.put("type_id",type_id);
        json.put("topic_id",topic_id);
        return json;
    }
}
