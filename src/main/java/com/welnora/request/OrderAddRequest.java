/*
 * Builds the body of an order for several items: address, an express type kept under the
 * exress_type key, a list of integer item values, payment method, remark and score. Both
 * constructors create the items list before anything else, because fromJson appends to it and
 * toJson iterates over it. fromJson reads the JSON array into the list, toJson writes it back as
 * an array, and update merges another request's non-null fields, list included. getInstance hands
 * out one lazily created shared instance.
 */
package com.welnora.request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAddRequest {
    public static OrderAddRequest instance = null;
    public String address_id;
    public String exress_type;
    /**
     * Created empty by each constructor; fromJson adds to it and never clears it.
     */
    public ArrayList<Integer> items;
    public String pays;
    public String remark;
    public String score;

    public OrderAddRequest() {
        items = new ArrayList<Integer>();
    }

    public OrderAddRequest( JSONObject json ) {
        // Must precede fromJson, which adds to this list.
        items = new ArrayList<Integer>();
        this.fromJson( json );
    }

    public static OrderAddRequest getInstance() {
        if (instance == null) {
            instance = new OrderAddRequest();
        }
        return OrderAddRequest.instance;
    }

    /**
     * Returns null for a null argument. Items are appended, so two calls on one object accumulate
     * both arrays: [3,5] and then [7] leave [3,5,7].
     */
    public OrderAddRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        if ( json.optString( "address_id" ) != null ) {
            this.address_id = json.optString( "address_id" );
        }
        if ( json.optString( "exress_type" ) != null ) {
            this.exress_type = json.optString( "exress_type" );
        }
        try {
            JSONArray jsonItems = json.optJSONArray( "items" );
            if ( jsonItems != null ) {
                for ( int i = 0; i < jsonItems.length(); ++i ) {
                    // getInt throws for an element it cannot turn into an int; the catch then ends
                    // the loop, keeps the items already added and goes on to the remaining string
                    // fields.
                    this.items.add( jsonItems.getInt( i ) );
                }
            }
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        if ( json.optString( "pays" ) != null ) {
            this.pays = json.optString( "pays" );
        }
        if ( json.optString( "remark" ) != null ) {
            this.remark = json.optString( "remark" );
        }
        if ( json.optString( "score" ) != null ) {
            this.score = json.optString( "score" );
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if ( this.address_id != null ) {
                json.put( "address_id", this.address_id );
            }
            if ( this.exress_type != null ) {
                json.put( "exress_type", this.exress_type );
            }
            // The items array is always written, as [] when the list is empty.
            JSONArray jsonItems = new JSONArray();
            for ( int i = 0; i < this.items.size(); ++i ) {
                jsonItems.put( this.items.get( i ) );
            }
            json.put( "items", jsonItems );

            if ( this.pays != null ) {
                json.put( "pays", this.pays );
            }
            if ( this.remark != null ) {
                json.put( "remark", this.remark );
            }
            if ( this.score != null ) {
                json.put( "score", this.score );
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

    public OrderAddRequest update( OrderAddRequest b ) {
        if ( b.address_id != null ) {
            this.address_id = b.address_id;
        }
        if ( b.exress_type != null ) {
            this.exress_type = b.exress_type;
        }
        // The list is taken by reference, so both requests then share and modify the same
        // ArrayList.
        if ( b.items != null ) {
            this.items = b.items;
        }
        if ( b.pays != null ) {
            this.pays = b.pays;
        }
        if ( b.remark != null ) {
            this.remark = b.remark;
        }
        if ( b.score != null ) {
            this.score = b.score;
        }
        return this;
    }
}
