package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 * page and perPage are sent as numbers, perPage under the key "pageSize" like the other
 * int-paged requests.
 */
public class CommentListRequest {
    public String item_id;
    public String is_type;
    public int page;
    public int perPage;

    public CommentListRequest() {
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.item_id != null) {
                json.put("item_id", this.item_id);
            }
            if (this.is_type != null) {
                json.put("is_type", this.is_type);
            }
            json.put("page", this.page);
            json.put("pageSize", this.perPage);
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
