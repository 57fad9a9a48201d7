/*
 * Parses a cart response JSON into a status object and a cart list, then stores both on this
 * persisted model. STATUS reads from the top-level object itself, while CartList reads the "data"
 * array. toJson builds an empty object, so nothing is written back.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "CartFillResponse")
public class CartFillResponse extends Model {

    @Column(name = "status")
    public STATUS status;

    @Column(name = "data")
    public CartList data;

    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }


        STATUS status = new STATUS();
        CartList data = new CartList();
        try {
            // STATUS is handed the whole response rather than a nested key, so its fields sit at
            // the top level beside "data".
            status.fromJson(json);
            data.fromJson(json.optJSONArray("data"));
        } catch (JSONException e) {
            // The exception is only logged, and the caller gets no signal that parsing stopped
            // early.
            e.printStackTrace();
            return;
        }

        // These are assigned only when parsing completed without a JSONException.
        this.status = status;
        this.data = data;

        return;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        return json;
    }
}
