/*
 * Holds the text of a news comment and the target news id, mapped to and from the JSON keys info
 * and news_id. A lazily created static instance can be shared through getInstance, and update
 * merges another request's non-null values into this one.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class News_commentAddRequest {
    public static News_commentAddRequest instance = null;
    public String info;//评论内容
    public String news_id;//新闻ID

    public static News_commentAddRequest getInstance() {
        if (News_commentAddRequest.instance == null) {
            News_commentAddRequest.instance = new News_commentAddRequest();
        }
        return News_commentAddRequest.instance;
    }

    public News_commentAddRequest() {
    }

    public News_commentAddRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * Returns null for a null argument; otherwise both fields are set, to an empty string for any
     * missing key, since optString does not yield null.
     */
    public News_commentAddRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        if ( json.optString( "info" ) != null ) {
            this.info = json.optString( "info" );
        }
        if ( json.optString( "news_id" ) != null ) {
            this.news_id = json.optString( "news_id" );
        }
        return this;
    }

    /**
     * Writes only non-null fields, so a freshly constructed request yields an empty JSON object.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if ( this.info != null ) {
                json.put( "info", this.info );
            }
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
     * Fields that are null in b leave the current values in place.
     */
    public News_commentAddRequest update( News_commentAddRequest b ) {
        if ( b.info != null ) {
            this.info = b.info;
        }
        if ( b.news_id != null ) {
            this.news_id = b.news_id;
        }
        return this;
    }

}
