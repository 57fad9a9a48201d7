/*
 * Carries the news id for adding a favorite, mapping it to and from the news_id JSON key, with a
 * lazily created shared instance from getInstance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class News_favsAddRequest {
    public static News_favsAddRequest instance = null;
    public String news_id;

    public static News_favsAddRequest getInstance() {
        if (News_favsAddRequest.instance == null) {
            News_favsAddRequest.instance = new News_favsAddRequest();
        }
        return News_favsAddRequest.instance;
    }

    public News_favsAddRequest() {
    }

    public News_favsAddRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * A missing news_id becomes an empty string rather than null, so toJson then writes the key.
     */
    public News_favsAddRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        if ( json.optString( "news_id" ) != null ) {
            this.news_id = json.optString( "news_id" );
        }
        return this;
    }

    /**
     * On a JSONException the stack trace is printed and the possibly empty object is still
     * returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if ( this.news_id != null ) {
                json.put( "news_id", this.news_id );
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
     * Keeps the current id when b.news_id is null.
     */
    public News_favsAddRequest update( News_favsAddRequest b ) {
        if ( b.news_id != null ) {
            this.news_id = b.news_id;
        }
        return this;
    }

}
