/*
 * Body for the index query: last_message_time only when it is set, and perPage always.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class IndexGetRequest {
    public String last_message_time;
    public int perPage;

    public IndexGetRequest() {
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.last_message_time != null) {
                json.put("last_message_time", this.last_message_time);
            }
            // perPage is a primitive int, so it is always sent, as 0 when never assigned.
            json.put("perPage", this.perPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }
}
