/*
 * Carries a category id and a nested paging object for a news list query. fromJson and toJson map
 * them to the keys cate_id and pageParams, handing the paging part to PageParamsData. update
 * merges in the non-null fields of another request.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListsRequest {
    public static NewsListsRequest instance = null;
    public String cate_id;
    public com.welnora.data.PageParamsData pageParams;

    public static NewsListsRequest getInstance() {
        if (NewsListsRequest.instance == null) {
            NewsListsRequest.instance = new NewsListsRequest();
        }
        return NewsListsRequest.instance;
    }

    public NewsListsRequest() {
    }

    public NewsListsRequest( JSONObject json ) {
        this.fromJson( json );
    }

    public NewsListsRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        if ( json.optString( "cate_id" ) != null ) {
            this.cate_id = json.optString( "cate_id" );
        }
        // Always builds a new PageParamsData, passing null when pageParams is absent or not an
        // object, so pageParams is non-null after this call and toJson will include it.
        this.pageParams = new com.welnora.data.PageParamsData( json.optJSONObject( "pageParams" ) );
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if ( this.cate_id != null ) {
                json.put( "cate_id", this.cate_id );
            }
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
     * Merges only the non-null fields of b; pageParams is assigned by reference, so both requests
     * then share one PageParamsData.
     */
    public NewsListsRequest update( NewsListsRequest b ) {
        if ( b.cate_id != null ) {
            this.cate_id = b.cate_id;
        }
        if ( b.pageParams != null ) {
            this.pageParams = b.pageParams;
        }
        return this;
    }

}
