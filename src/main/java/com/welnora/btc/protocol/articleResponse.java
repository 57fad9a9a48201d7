/*
 * Response holding a STATUS and the article content as one string under "data". The string is
 * stored as given and is not parsed further.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "articleResponse")
public class articleResponse extends Model {
    //name    type    effect
    //    status    list    状态码、错误的信息等
//    data    string    文章的json内容返回
    @Column(name = "status")
    public STATUS status;

    @Column(name = "data")
    public String data;

    public void fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        STATUS sta = new STATUS();
        sta.fromJson(json.optJSONObject("status"));
        status = sta;
        // A missing "data" becomes an empty string, so toJson always writes the key after a parse.
        data = json.optString("data");
    }


    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        if (status != null) {
            json.put("status", status.toJson());
        }
        // A null data, as before any parse, leaves the "data" key out.
        json.put("data", data);
        return json;
    }
}
