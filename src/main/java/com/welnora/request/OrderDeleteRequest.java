/*
 * Carries the id of an order to delete, converted to and from a JSON object with one id key, with
 * a lazily created shared instance from getInstance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDeleteRequest {
    public static OrderDeleteRequest instance = null;
    public String id;//订单id

    public static OrderDeleteRequest getInstance() {
        if (OrderDeleteRequest.instance == null) {
            OrderDeleteRequest.instance = new OrderDeleteRequest();
        }
        return OrderDeleteRequest.instance;
    }

    public OrderDeleteRequest() {
    }

    public OrderDeleteRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * Returns null for a null argument; a missing id becomes an empty string, so toJson then sends
     * it.
     */
    public OrderDeleteRequest fromJson( JSONObject json ) {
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
     * Keeps the current id when b.id is null; b itself must not be null.
     */
    public OrderDeleteRequest update( OrderDeleteRequest b ) {
        if ( b.id != null ) {
            this.id = b.id;
        }
        return this;
    }

}
