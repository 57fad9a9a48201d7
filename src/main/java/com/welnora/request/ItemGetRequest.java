/*
 * Carries the id, is_type and version strings for fetching one item and maps them to a JSONObject
 * under the same key names. fromJson and update set fields one by one, and toJson skips any that
 * are null.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGetRequest {
    public static ItemGetRequest instance;

    /**
     * Lazily creates one shared request on the first call and returns that same object afterwards,
     * so values set through it stay visible to every later caller until replaced.
     */
    public static ItemGetRequest getInstance() {
        if (instance == null) {
            instance = new ItemGetRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String id;  //商品id
    public String is_type;  //类型
    public String version;


    //-------------- 函数 --------------

    public ItemGetRequest() {
    }

    public ItemGetRequest(JSONObject json) {
        fromJson(json);
    }

    public ItemGetRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_id = "id";
        // An absent key comes back from optString as "", not null, so after fromJson all three
        // fields are non-null and toJson emits all three keys.
        if (json.optString(key_id) != null) {
            this.id = json.optString(key_id);
        }
        final String key_is_type = "is_type";
        if (json.optString(key_is_type) != null) {
            this.is_type = json.optString(key_is_type);
        }
        final String key_version = "version";
        if (json.optString(key_version) != null) {
            this.version = json.optString(key_version);
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.id != null) json.put("id", this.id);
            if (this.is_type != null) json.put("is_type", this.is_type);
            if (this.version != null) json.put("version", this.version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public ItemGetRequest update(ItemGetRequest object) {
        if (object.id != null) this.id = object.id;
        if (object.is_type != null) this.is_type = object.is_type;
        if (object.version != null) this.version = object.version;

        return this;
    }
}
