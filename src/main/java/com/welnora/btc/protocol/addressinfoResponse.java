/*
 * Response carrying a STATUS under "status" and one ADDRESS under "data". Parsing delegates to
 * each type's fromJson, and writing delegates to each type's toJson.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "addressinfoResponse")
public class addressinfoResponse extends Model {
    //    status    list    基本信息
    @Column(name = "status")
    public STATUS status;

    @Column(name = "data")
    public ADDRESS data;

    public void fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        // Both members are always created, so after a non-null parse callers can read status and
        // data even when the reply omits them. Their contents then depend on how STATUS and
        // ADDRESS handle null.
        STATUS adr = new STATUS();
        adr.fromJson(json.optJSONObject("status"));
        status = adr;
        ADDRESS dta = new ADDRESS();
        dta.fromJson(json.optJSONObject("data"));
        data = dta;
    }


    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        if (status != null) {
            json.put("status", status.toJson());
        }
        if (data != null) {
            json.put("data", data.toJson());
        }
        return json;
    }
}
