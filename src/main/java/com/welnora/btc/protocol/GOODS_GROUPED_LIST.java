/*
 * Holds one named group of goods, its totals and a list of GOODS_LIST entries, and converts them
 * to and from JSON with matching keys. fromJson builds a TOTAL and one GOODS_LIST per array
 * element, and toJson reverses this through each child's toJson.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "GOODS_GROUPED_LIST")
public class GOODS_GROUPED_LIST extends Model {

    @Column(name = "total")
    public TOTAL total;

    public ArrayList<GOODS_LIST> goods_list = new ArrayList<>();

    @Column(name = "name")
    public String name;

    @Column(name = "rec_id")
    public String rec_id;

    public void fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        TOTAL total = new TOTAL();
        total.fromJson(json.optJSONObject("total"));
        this.total = total;

        JSONArray goodsList = json.optJSONArray("goods_list");
        if (goodsList != null) {
            // Items are appended to the existing list, so calling fromJson twice on one object
            // keeps the first call's entries as well.
            for (int i = 0; i < goodsList.length(); i++) {
                // A non-object element makes getJSONObject throw JSONException, which propagates
                // before name and rec_id are set.
                JSONObject goods = goodsList.getJSONObject(i);

                GOODS_LIST item = new GOODS_LIST();
                item.fromJson(goods);

                this.goods_list.add(item);
            }
        }

        this.name = json.optString("name");
        this.rec_id = json.optString("rec_id");

        return;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray jsonArr = new JSONArray();

        if (this.total != null) {
            json.put("total", this.total.toJson());
        }

        for (int i = 0; i < this.goods_list.size(); i++) {
            jsonArr.put(this.goods_list.get(i).toJson());
        }
        // goods_list is always written, as an empty array when there are no items.
        json.put("goods_list", jsonArr);

        json.put("name", this.name);
        json.put("rec_id", this.rec_id);

        return json;
    }
}
