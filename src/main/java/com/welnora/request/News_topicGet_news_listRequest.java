/*
 * Holds the topic id and paging values for fetching the news list of one topic, converted to and
 * from JSON under the keys topic_id and pageParams. The paging part is read and written by
 * PageParamsData. update merges another request's non-null fields, and getInstance returns one
 * lazily created shared instance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class News_topicGet_news_listRequest {
    public static News_topicGet_news_listRequest instance = null;
    public com.welnora.data.PageParamsData pageParams;
    public String topic_id;

    public static News_topicGet_news_listRequest getInstance() {
        if (News_topicGet_news_listRequest.instance == null) {
            News_topicGet_news_listRequest.instance = new News_topicGet_news_listRequest();
        }
        return News_topicGet_news_listRequest.instance;
    }

    public News_topicGet_news_listRequest() {
    }

    public News_topicGet_news_listRequest( JSONObject json ) {
        this.fromJson( json );
    }

    public News_topicGet_news_listRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        // Builds a fresh PageParamsData even when the key is absent, passing the null that
        // optJSONObject then returns, so toJson will include pageParams.
        this.pageParams = new com.welnora.data.PageParamsData( json.optJSONObject( "pageParams" ) );
        if ( json.optString( "topic_id" ) != null ) {
            this.topic_id = json.optString( "topic_id" );
        }
        return this;
    }

    /**
     * Each field is written only when non-null; pageParams is nested as its own JSON object.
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
     * Non-null fields of b replace the current ones; the PageParamsData object itself is shared,
     * not copied.
     */
    public News_topicGet_news_listRequest update( News_topicGet_news_listRequest b ) {
        if ( b.pageParams != null ) {
            this.pageParams = b.pageParams;
        }
        if ( b.topic_id != null ) {
            this.topic_id = b.topic_id;
        }
        return this;
    }

}
