/*
 * Wraps a PageParamsData under the key pageParams for a system message list call. fromJson builds
 * it from the nested object, toJson writes it through its own toJson, and update takes the other
 * request's object when it has one.
 */
package com.welnora.request;

import com.welnora.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystem_message_listRequest {
    public static MessageSystem_message_listRequest instance;

    /**
     * Returns one lazily created shared request, kept in a public static field, so paging set
     * through it persists across callers.
     */
    public static MessageSystem_message_listRequest getInstance() {
        if (instance == null) {
            instance = new MessageSystem_message_listRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public PageParamsData pageParams;  //分页参数（参考 pageParams 各字段说明）


    //-------------- 函数 --------------

    public MessageSystem_message_listRequest() {
    }

    public MessageSystem_message_listRequest(JSONObject json) {
        fromJson(json);
    }

    public MessageSystem_message_listRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_pageParams = "pageParams";
        this.pageParams = new PageParamsData(json.optJSONObject(key_pageParams));

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.pageParams != null) json.put("pageParams", this.pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return this.toJson().toString();
    }

    public MessageSystem_message_listRequest update(MessageSystem_message_listRequest object) {
        // Assignment copies the reference, so after update both requests point at the same
        // PageParamsData.
        if (object.pageParams != null) this.pageParams = object.pageParams;

        return this;
    }
}
