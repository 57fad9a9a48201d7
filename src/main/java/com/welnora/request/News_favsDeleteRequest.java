/*
 * Carries the news id for removing a favorite, with the same shape as the add request: one news_id
 * field read and written under the same JSON key, plus a lazily created shared instance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class News_favsDeleteRequest {
    public static News_favsDeleteRequest instance = null;
    public String news_id;

    public static News_favsDeleteRequest getInstance() {
        if (News_favsDeleteRequest.instance == null) {
            News_favsDeleteRequest.instance = new News_favsDeleteRequest();
        }
        return News_favsDeleteRequest.instance;
    }

    public News_favsDeleteRequest() {
    }

    public News_favsDeleteRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * Returns null for a null argument; a missing key sets news_id to an empty string.
     */
    public News_favsDeleteRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        if ( json.optString( "news_id" ) != null ) {
            this.news_id = json.optString( "news_id" );
        }
        return this;
    }

    /**
     * An unset news_id produces an empty JSON object; toString returns that object's text.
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
     * Only a non-null id in b replaces the current one.
     */
    public News_favsDeleteRequest update( News_favsDeleteRequest b ) {
        if ( b.news_id != null ) {
            this.news_id = b.news_id;
        }
        return this;
    }

}
