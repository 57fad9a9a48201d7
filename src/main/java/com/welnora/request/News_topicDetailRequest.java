/*
 * Holds a topic id and nested paging values for a topic detail query. fromJson reads them from the
 * keys pageParams and topic_id, handing the paging part to PageParamsData, and toJson writes them
 * back. update merges in the non-null fields of another request.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class News_topicDetailRequest {
    public static News_topicDetailRequest instance = null;
    public com.welnora.data.PageParamsData pageParams;
    public String topic_id;

    public static News_topicDetailRequest getInstance() {
        if (News_topicDetailRequest.instance == null) {
            News_topicDetailRequest.instance = new News_topicDetailRequest();
        }
        return News_topicDetailRequest.instance;
    }

    public News_topicDetailRequest() {
    }

    public News_topicDetailRequest( JSONObject json ) {
        this.fromJson( json );
    }

    public News_topicDetailRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        // A new PageParamsData is made on every call, from null when the key is missing or not an
        // object, so pageParams is not null afterward.
        this.pageParams = new com.welnora.data.PageParamsData( json.optJSONObject( "pageParams" ) );
        if ( json.optString( "topic_id" ) != null ) {
            this.topic_id = json.optString( "topic_id" );
        }
        return this;
    }

    /**
     * Writes pageParams through its own toJson, so the nested object has whatever shape
     * PageParamsData produces.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if ( this.pageParams != null ) {
                json.put( "pageParams", this.pageParams.toJson() );
            }
            if ( this.topic_id != null ) {
                json.put( "topic_id", this.topic_id );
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
     * pageParams is taken by reference, not copied, so later changes made through b show here as
     * well.
     */
    public News_topicDetailRequest update( News_topicDetailRequest b ) {
        if ( b.pageParams != null ) {
            this.pageParams = b.pageParams;
        }
        if ( b.topic_id != null ) {
            this.topic_id = b.topic_id;
        }
        return this;
    }

}
