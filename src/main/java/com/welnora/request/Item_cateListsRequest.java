/*
 * Carries the pid used to request a category list and converts it to and from a JSONObject under
 * the key pid; update merges in a non-null pid from another request.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_cateListsRequest {
    public static Item_cateListsRequest instance;

    public static Item_cateListsRequest getInstance() {
        if (instance == null) {
            instance = new Item_cateListsRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public String pid;  //产品分类pid


    //-------------- 函数 --------------

    public Item_cateListsRequest() {
    }

    /**
     * Whatever fromJson returns is discarded, so new Item_cateListsRequest(null) yields an object
     * whose pid is still null.
     */
    public Item_cateListsRequest(JSONObject json) {
        fromJson(json);
    }

    public Item_cateListsRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_pid = "pid";
        // Because optString never gives null, a JSON object without pid sets the field to "", and
        // toJson then sends "pid":"" instead of leaving the key out.
        if (json.optString(key_pid) != null) {
            this.pid = json.optString(key_pid);
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.pid != null) json.put("pid", this.pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public Item_cateListsRequest update(Item_cateListsRequest object) {
        if (object.pid != null) this.pid = object.pid;

        return this;
    }
}
