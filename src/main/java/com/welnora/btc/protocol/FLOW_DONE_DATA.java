/*
 * Holds the result of completing an order flow: the order number and id plus a nested ORDER_INFO.
 * These are parsed from and written back to JSON under the same keys.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "FLOW_DONE_DATA")
public class FLOW_DONE_DATA extends Model {

    @Column(name = "order_info")
    public ORDER_INFO order_info;

    @Column(name = "order_sn")
    public String order_sn;

    @Column(name = "order_id")
    public int order_id;

    public void fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        // After non-null input, order_info is always replaced by a new object, even when the
        // "order_info" key is missing.
        ORDER_INFO order_info = new ORDER_INFO();
        order_info.fromJson(json.optJSONObject("order_info"));
        this.order_info = order_info;
        this.order_sn = json.optString("order_sn");
        this.order_id = json.optInt("order_id");

        return;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray jsonArr = new JSONArray();

        // order_info is null only if fromJson never ran or got null input. In that case the guard
        // omits the key rather than failing.
        if (this.order_info != null) {
            json.put("order_info", this.order_info.toJson());
        }
        json.put("order_sn", this.order_sn);
        json.put("order_id", this.order_id);

        return json;
    }
}
