/*
 * Wraps a PageParamsData under the key pageParams for a message list call, converting it to and
 * from a JSONObject and merging it from another request when it is non-null.
 */
package com.welnora.request;

import com.welnora.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListsRequest {
    public static MessageListsRequest instance;

    public static MessageListsRequest getInstance() {
        if (instance == null) {
            instance = new MessageListsRequest();
        }
        return instance;
    }

    //-------------- 属性 --------------
    public PageParamsData pageParams;  //分页参数（参考 pageParams 各字段说明）


    //-------------- 函数 --------------

    public MessageListsRequest() {
    }

    public MessageListsRequest(JSONObject json) {
        fromJson(json);
    }

    public MessageListsRequest fromJson(JSONObject json) {
        if (json == null) return null;

        final String key_pageParams = "pageParams";
        // A PageParamsData is always created here, from null if the key is absent or not an
        // object, so toJson afterwards always emits pageParams.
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

    public MessageListsRequest update(MessageListsRequest object) {
        // The other request's paging object is shared by reference, not copied.
        if (object.pageParams != null) this.pageParams = object.pageParams;

        return this;
    }
}
