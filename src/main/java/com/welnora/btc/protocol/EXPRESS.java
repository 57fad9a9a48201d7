/*
 * Holds one tracking entry, a time and a context text. It converts to and from JSON with the same
 * two keys, so toJson reproduces what fromJson read.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "EXPRESS")
public class EXPRESS extends Model {

    @Column(name = "time")
    public String time;

    @Column(name = "context")
    public String context;

    public void fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        this.time = json.optString("time");
        this.context = json.optString("context");

        return;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray jsonArr = new JSONArray();

        // JSONObject.put with a null value removes the key, so a field never filled by fromJson is
        // left out of the output.
        json.put("time", this.time);
        json.put("context", this.context);

        return json;
    }
}
