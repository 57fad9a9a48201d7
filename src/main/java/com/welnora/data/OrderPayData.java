/*
 * Holds the result of an order payment request: a "pays" string plus two nested result objects,
 * Ali_pay_resultData and Wx_pay_resultData. fromJson builds both nested objects on every call,
 * whether or not their keys are present. toJson writes only the non-null fields, and update
 * overwrites by reference.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： OrderPayData
 */
public class OrderPayData {

    /**
     * 单例：OrderPayData
     */
    public static OrderPayData instance;
    public Ali_pay_resultData ali_pay_result;
    public String pays;
    public Wx_pay_resultData wx_pay_result;

    public static OrderPayData getInstance(){
        if(instance == null){
            instance = new OrderPayData();
        }

        return instance;
    }

    public OrderPayData() {

    }

    public OrderPayData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input. Otherwise both nested results are created from optJSONObject,
     * which passes null for a missing key. A missing "pays" becomes an empty string, because
     * optString never yields null, so pays is non-null after any non-null parse.
     */
    public OrderPayData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        ali_pay_result = new Ali_pay_resultData(jsonObject.optJSONObject("ali_pay_result"));
        if(jsonObject.optString("pays") != null){
            pays = jsonObject.optString("pays");
        }
        wx_pay_result = new Wx_pay_resultData(jsonObject.optJSONObject("wx_pay_result"));

        return this;
    }

    //OrderPayData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (ali_pay_result != null) {
            json.put("ali_pay_result", ali_pay_result.toJson());
            }
            if (pays != null) {
            json.put("pays", pays);
            }
            if (wx_pay_result != null) {
            json.put("wx_pay_result", wx_pay_result.toJson());
            }
        } catch (JSONException e) {

            e.printStackTrace();

        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
    /**
     * Fields that are null in other are kept here; a pays of "" in other still overwrites a set
     * value.
     */
    public OrderPayData update(OrderPayData other){
        if(other.ali_pay_result != null){
            this.ali_pay_result = other.ali_pay_result;
        }
        if(other.pays != null){
            this.pays = other.pays;
        }
        if(other.wx_pay_result != null){
            this.wx_pay_result = other.wx_pay_result;
        }

        return this;
    }
}
