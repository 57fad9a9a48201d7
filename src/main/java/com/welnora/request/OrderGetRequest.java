/*
 * Carries the id of an order to fetch, mapped to and from the JSON key id, with one lazily created
 * shared instance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGetRequest {
    public static OrderGetRequest instance = null;
    public String id;//订单id

    public static OrderGetRequest getInstance() {
        if (OrderGetRequest.instance == null) {
            OrderGetRequest.instance = new OrderGetRequest();
        }
        return OrderGetRequest.instance;
    }

    public OrderGetRequest() {
    }

    public OrderGetRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * optString yields an empty string for a missing key, so id is set after any non-null input.
     */
    public OrderGetRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        if ( json.optString( "id" ) != null ) {
            this.id = json.optString( "id" );
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if ( this.id != null ) {
                json.put( "id", this.id );
            }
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
     * Only a non-null id in b replaces the current value.
     */
    public OrderGetRequest update( OrderGetRequest b ) {
        if ( b.id != null ) {
            this.id = b.id;
        }
        return this;
    }

}
