package com.welnora.request;

import com.welnora.data.CartUpdateParamsData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class CartUpdateRequest {
    public ArrayList<CartUpdateParamsData> items = new ArrayList<>();

    public CartUpdateRequest() {
    }

    public CartUpdateRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray jsonArray = json.optJSONArray("items");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.items.add(new CartUpdateParamsData(jsonArray.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.items.size(); i++) {
                jsonArray.put(this.items.get(i).toJson());
            }
            json.put("items", jsonArray);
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
