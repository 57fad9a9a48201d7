/*
 * Wraps the single id of a news detail query, converting it to and from a JSON object with one id
 * key, and offers a lazily created shared instance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsInfoRequest {
    public static NewsInfoRequest instance = null;
    public String id;

    public static NewsInfoRequest getInstance() {
        if (NewsInfoRequest.instance == null) {
            NewsInfoRequest.instance = new NewsInfoRequest();
        }
        return NewsInfoRequest.instance;
    }

    public NewsInfoRequest() {
    }

    public NewsInfoRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * optString returns an empty string for a missing id, so after this call id is not null and
     * toJson will send it.
     */
    public NewsInfoRequest fromJson( JSONObject json ) {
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
     * Only a non-null id in b replaces the current one; b itself must not be null.
     */
    public NewsInfoRequest update( NewsInfoRequest b ) {
        if ( b.id != null ) {
            this.id = b.id;
        }
        return this;
    }

}
