/*
 * Body for the order-fee query. Each Get_order_fee_paramsData in info is converted by its own
 * toJson, and the results go, in order, into a JSON array under "info".
 */
package com.welnora.request;

import com.welnora.data.Get_order_fee_paramsData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class OrderGet_order_feeRequest {
    public ArrayList<Get_order_fee_paramsData> info = new ArrayList<>();

    public OrderGet_order_feeRequest() {
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.info.size(); i++) {
                jsonArray.put(this.info.get(i).toJson());
            }
            // Put even when info is empty, so the body is then {"info":[]}.
            json.put("info", jsonArray);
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
