/*
 * Collects the fields of a single-item order submitted with payment: address, item, chosen
 * attributes and spec name, quantity, payment method, remark, type, version and score, all kept as
 * strings. fromJson fills them from a JSON object, toJson writes back only the non-null ones under
 * the same key names, and toString returns that text. update merges in the non-null fields of
 * another request, so it can complete a partly built request without erasing values already set.
 * getInstance returns one lazily created shared instance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAddPayRequest {
    /**
     * Shared instance held from the first getInstance call onward.
     */
    public static OrderAddPayRequest instance = null;
    public String address_id;//地址id
    public String item_id;//商品id
    public String attr;//所选参数
    public String nums;//商品数量
    public String pays;//支付方式
    public String sku_name;//所选规格名称
    public String remark;//请求备注
    public String is_type;//是否海淘
    public String version;
    /**
     * Stored and sent as a string, not a number.
     */
    public String score;

    public static OrderAddPayRequest getInstance() {
        if (OrderAddPayRequest.instance == null) {
            OrderAddPayRequest.instance = new OrderAddPayRequest();
        }
        return OrderAddPayRequest.instance;
    }

    public OrderAddPayRequest() {
    }

    /**
     * Delegates to fromJson; a null argument leaves every field null.
     */
    public OrderAddPayRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * All ten keys are read with optString, so absent ones become empty strings and are sent that
     * way.
     */
    public OrderAddPayRequest fromJson( JSONObject json ) {
        // A null argument returns null, which the JSON constructor ignores.
        if ( json == null ) {
            return null;
        }
        if ( json.optString( "address_id" ) != null ) {
            this.address_id = json.optString( "address_id" );
        }
        if ( json.optString( "item_id" ) != null ) {
            this.item_id = json.optString( "item_id" );
        }
        if ( json.optString( "attr" ) != null ) {
            this.attr = json.optString( "attr" );
        }
        if ( json.optString( "nums" ) != null ) {
            this.nums = json.optString( "nums" );
        }
        if ( json.optString( "pays" ) != null ) {
            this.pays = json.optString( "pays" );
        }
        if ( json.optString( "sku_name" ) != null ) {
            this.sku_name = json.optString( "sku_name" );
        }
        if ( json.optString( "remark" ) != null ) {
            this.remark = json.optString( "remark" );
        }
        if ( json.optString( "is_type" ) != null ) {
            this.is_type = json.optString( "is_type" );
        }
        if ( json.optString( "version" ) != null ) {
            this.version = json.optString( "version" );
        }
        if ( json.optString( "score" ) != null ) {
            this.score = json.optString( "score" );
        }
        return this;
    }

    /**
     * Only non-null fields are written, so a fresh request gives an empty object, while one filled
     * by fromJson sends every key, empty where the input lacked it.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if ( this.address_id != null ) {
                json.put( "address_id", this.address_id );
            }
            if ( this.item_id != null ) {
                json.put( "item_id", this.item_id );
            }
            if ( this.nums != null ) {
                json.put( "nums", this.nums );
            }
            if ( this.attr != null ) {
                json.put( "attr", this.attr );
            }
            if ( this.pays != null ) {
                json.put( "pays", this.pays );
            }
            if ( this.sku_name != null ) {
                json.put( "sku_name", this.sku_name );
            }
            if ( this.remark != null ) {
                json.put( "remark", this.remark );
            }
            if ( this.is_type != null ) {
                json.put( "is_type", this.is_type );
            }
            if ( this.version != null ) {
                json.put( "version", this.version );
            }
            if ( this.score != null ) {
                json.put( "score", this.score );
            }
        } catch ( JSONException e ) {
            // The exception is only printed; the caller receives whatever was added before it.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Each of the ten fields is copied only when non-null in b, so an empty string in b still
     * overwrites the current value. b must not be null.
     */
    public OrderAddPayRequest update( OrderAddPayRequest b ) {
        if ( b.address_id != null ) {
            this.address_id = b.address_id;
        }
        if ( b.item_id != null ) {
            this.item_id = b.item_id;
        }
        if ( b.attr != null ) {
            this.attr = b.attr;
        }
        if ( b.nums != null ) {
            this.nums = b.nums;
        }
        if ( b.sku_name != null ) {
            this.sku_name = b.sku_name;
        }
        if ( b.pays != null ) {
            this.pays = b.pays;
        }
        if ( b.remark != null ) {
            this.remark = b.remark;
        }
        if ( b.is_type != null ) {
            this.is_type = b.is_type;
        }
        if ( b.version != null ) {
            this.version = b.version;
        }
        if ( b.score != null ) {
            this.score = b.score;
        }
        return this;
    }

}
