/*
 * Carries only the paging values of a person list query and maps them to and from JSON under the
 * keys page and pageSize, with a lazily created shared instance from getInstance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPersonListRequest {
    public static NewPersonListRequest instance = null;
    public int page;//起始页数
    public int perPage;//每页显示数

    public static NewPersonListRequest getInstance() {
        if (NewPersonListRequest.instance == null) {
            NewPersonListRequest.instance = new NewPersonListRequest();
        }
        return NewPersonListRequest.instance;
    }

    public NewPersonListRequest() {
    }

    public NewPersonListRequest( JSONObject json ) {
        this.fromJson( json );
    }

    /**
     * Returns null for a null argument; a missing or non-numeric key reads as 0 through optInt.
     */
    public NewPersonListRequest fromJson( JSONObject json ) {
        if ( json == null ) {
            return null;
        }
        this.page = json.optInt( "page" );
        this.perPage = json.optInt( "pageSize" );
        return this;
    }

    /**
     * Both keys are always written, so an unset request sends page 0 and pageSize 0.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put( "page", this.page );
            json.put( "pageSize", this.perPage );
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
     * Copies both ints from b unconditionally; b must not be null.
     */
    public NewPersonListRequest update( NewPersonListRequest b ) {
        this.page = b.page;
        this.perPage = b.perPage;
        return this;
    }

}
