/*
 * Holds the filter, sort and paging values of a category goods list query and converts them to and
 * from org.json objects. fromJson fills the fields from a JSON object, toJson builds the outgoing
 * object from them, and toString returns that object's text. getInstance keeps one lazily created
 * shared instance in the static field, but the public constructors still allow separate objects.
 * Unlike the sibling request classes, update overwrites every field from another request, nulls
 * included.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCateListRequest {
    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    public static NewCateListRequest instance = null;
    public String sort_time;//时间排序
    public String sort_sales;//销量排序
    public String sort_price;//价格排序
    public String brand;//品牌名称
    public String ids;//商品ID
    public String is_type;//海淘类型
    public String country_id;//国别码
    public String keyword;//关键词
    public String maxPrice;//最高金额
    public String minPrice;//最低金额
    public String nav_id;//分类
    public int page;//起始页数
    public int perPage;//每页显示数

    public static NewCateListRequest getInstance() {
        if (NewCateListRequest.instance == null) {
            NewCateListRequest.instance = new NewCateListRequest();
        }
        return NewCateListRequest.instance;
    }

    public NewCateListRequest() {
    }

    /**
     * Delegates to fromJson; with a null argument every string stays null and both ints stay 0.
     */
    public NewCateListRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * Returns this for chaining, or null for a null argument. optString gives an empty string for
     * a missing key, so each string field is overwritten with empty text rather than kept, and a
     * second call replaces every earlier value.
     */
    public NewCateListRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        if ( json.optString( "sort_time" ) != null ) {
            this.sort_time = json.optString( "sort_time" );
        }
        if ( json.optString( "sort_sales" ) != null ) {
            this.sort_sales = json.optString( "sort_sales" );
        }
        if ( json.optString( "sort_price" ) != null ) {
            this.sort_price = json.optString( "sort_price" );
        }
        if ( json.optString( "brand" ) != null ) {
            this.brand = json.optString( "brand" );
        }
        if ( json.optString( "ids" ) != null ) {
            this.ids = json.optString( "ids" );
        }
        if ( json.optString( "is_type" ) != null ) {
            this.is_type = json.optString( "is_type" );
        }
        if ( json.optString( "country_id" ) != null ) {
            this.country_id = json.optString( "country_id" );
        }
        if ( json.optString( "keyword" ) != null ) {
            this.keyword = json.optString( "keyword" );
        }
        if ( json.optString( "maxPrice" ) != null ) {
            this.maxPrice = json.optString( "maxPrice" );
        }
        if ( json.optString( "minPrice" ) != null ) {
            this.minPrice = json.optString( "minPrice" );
        }
        if ( json.optString( "nav_id" ) != null ) {
            this.nav_id = json.optString( "nav_id" );
        }
        // optInt yields 0 when a key is missing or not numeric. The page size is read from the key
        // pageSize, not perPage, which matches what toJson writes.
        this.page = json.optInt( "page" );
        this.perPage = json.optInt( "pageSize" );
        return this;
    }

    /**
     * Only non-null strings are written, but page and pageSize are always written, as 0 when
     * unset. Example: a fresh instance with only keyword set to shoes gives
     * {"keyword":"shoes","page":0,"pageSize":0}. On a JSONException the stack trace is printed and
     * the object built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if ( this.sort_time != null ) {
                json.put( "sort_time", this.sort_time );
            }
            if ( this.sort_sales != null ) {
                json.put( "sort_sales", this.sort_sales );
            }
            if ( this.sort_price != null ) {
                json.put( "sort_price", this.sort_price );
            }
            if ( this.brand != null ) {
                json.put( "brand", this.brand );
            }
            if ( this.ids != null ) {
                json.put( "ids", this.ids );
            }
            if ( this.country_id != null ) {
                json.put( "country_id", this.country_id );
            }
            if ( this.is_type != null ) {
                json.put( "is_type", this.is_type );
            }
            if ( this.keyword != null ) {
                json.put( "keyword", this.keyword );
            }
            if ( this.maxPrice != null ) {
                json.put( "maxPrice", this.maxPrice );
            }
            if ( this.minPrice != null ) {
                json.put( "minPrice", this.minPrice );
            }
            if ( this.nav_id != null ) {
                json.put( "nav_id", this.nav_id );
            }
            json.put( "page", this.page );
            json.put( "pageSize", this.perPage );
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Copies all thirteen fields from b without null checks, so a null field in b clears the
     * matching field here; b itself must not be null.
     */
    public NewCateListRequest update( NewCateListRequest b ) {
        this.sort_time = b.sort_time;
        this.sort_sales = b.sort_sales;
        this.sort_price = b.sort_price;
        this.brand = b.brand;
        this.ids = b.ids;
        this.country_id = b.country_id;
        this.is_type = b.is_type;
        this.keyword = b.keyword;
        this.maxPrice = b.maxPrice;
        this.minPrice = b.minPrice;
        this.nav_id = b.nav_id;
        this.page = b.page;
        this.perPage = b.perPage;
        return this;
    }

}
