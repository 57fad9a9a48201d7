/*
 * Holds a single name string that is read from and written to a JSON object under "name". update
 * merges in another request's non-null name, and getInstance returns one lazily created shared
 * instance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoneValidateRequest {

    public static ZoneValidateRequest instance;

    public static ZoneValidateRequest getInstance(){
        if(instance == null){
            instance = new ZoneValidateRequest();
        }
        return instance;
    }

    public String name;

    public ZoneValidateRequest(){
    }

    public ZoneValidateRequest(JSONObject object){
        fromJson(object);
    }

    /**
     * optString gives an empty string for a missing key. So once a non-null object is parsed, name
     * is never null, and a later update from this request always overwrites the target's name.
     */
    public ZoneValidateRequest fromJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return null;
        }
        if(jsonObject.optString("name") != null) name = jsonObject.optString("name");
        return this;
    }

    /**
     * A null name leaves the key out, so a request that was never parsed serializes as an empty
     * object.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if(name != null) jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    public ZoneValidateRequest update(ZoneValidateRequest request){
        if(request.name != null)name = request.name;
        return this;
    }
}
