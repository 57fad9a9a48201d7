/*
 * Carries only the nested paging values of a topic list query, read and written under the
 * pageParams key through PageParamsData, with a lazily created shared instance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class News_topicListsRequest {
    public static News_topicListsRequest instance = null;
    public com.welnora.data.PageParamsData pageParams;

    public static News_topicListsRequest getInstance() {
        if (News_topicListsRequest.instance == null) {
            News_topicListsRequest.instance = new News_topicListsRequest();
        }
        return News_topicListsRequest.instance;
    }

    public News_topicListsRequest() {
    }

    public News_topicListsRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * Returns null for a null argument; otherwise a new PageParamsData replaces any earlier one,
     * built from null when the key is missing.
     */
    public News_topicListsRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        this.pageParams = new com.welnora.data.PageParamsData( json.optJSONObject( "pageParams" ) );
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Skipped only when pageParams is null, as on a fresh instance that has not gone
            // through fromJson or update.
            if ( this.pageParams != null ) {
                json.put( "pageParams", this.pageParams.toJson() );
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
     * A null pageParams in b keeps the current one; otherwise both requests share the same object.
     */
    public News_topicListsRequest update( News_topicListsRequest b ) {
        if ( b.pageParams != null ) {
            this.pageParams = b.pageParams;
        }
        return this;
    }

}
