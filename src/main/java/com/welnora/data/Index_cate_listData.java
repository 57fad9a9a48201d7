/*
 * Carries one category entry as a text and url string pair and converts it to and from an org.json
 * JSONObject under the same keys; update merges another entry's non-null fields into this one.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Index_cate_listData {
    //分类名
    public String text;
    //分类连接
    public String url;

    public static Index_cate_listData instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static Index_cate_listData getInstance() {
        if (instance == null) {
            instance = new Index_cate_listData();
        }
        return instance;
    }

    public Index_cate_listData() {
    }

    public Index_cate_listData(JSONObject obj) {
        this.fromJson(obj);
    }

    /**
     * A missing key gives optString's empty-string default, so text or url becomes "" rather than
     * staying null; a null obj returns null and changes nothing.
     */
    public Index_cate_listData fromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        if (obj.optString("text") != null) {
            this.text = obj.optString("text");
        }
        if (obj.optString("url") != null) {
            this.url = obj.optString("url");
        }
        return this;

    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            if (this.text != null) {
                json.put("text", this.text);
            }
            if (this.url != null) {
                json.put("url", this.url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;

    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    // 对数据进行重赋值
    public Index_cate_listData update(Index_cate_listData obj) {
        if (obj.text != null) {
            this.text = obj.text;
        }
        if (obj.url != null) {
            this.url = obj.url;
        }
        return this;
    }
}
