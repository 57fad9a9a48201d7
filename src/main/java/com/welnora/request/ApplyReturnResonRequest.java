/*
 * Builds the JSON body for a return-reason query from order_id and order_it, adding each only when
 * it is set. toString gives that JSON as text.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class ApplyReturnResonRequest {
    public String order_id;
    public String order_it;

    public ApplyReturnResonRequest() {
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // An unset field leaves its key out entirely rather than sending a JSON null.
            if (this.order_id != null) {
                json.put("order_id", this.order_id);
            }
            if (this.order_it != null) {
                json.put("order_it", this.order_it);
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
}
