/*
 * Holds the six string fields of a payment result read from JSON. fromJson copies appid, noncestr,
 * partnerid, prepayid, sign and timestamp under the same key names. toJson writes back each field
 * that is not null, so a parsed object round-trips to the same keys. toString is that JSON as
 * text.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： Wx_pay_resultData
 */
public class Wx_pay_resultData {

    public String appid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

    public Wx_pay_resultData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null when given null and leaves every field unset. The constructor ignores the
     * returned value.
     */
    public Wx_pay_resultData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        // optString gives an empty string for a missing key, so after parsing each field holds
        // either that key's text or "".
        if(jsonObject.optString("appid") != null){
            appid = jsonObject.optString("appid");
        }
        if(jsonObject.optString("noncestr") != null){
            noncestr = jsonObject.optString("noncestr");
        }
        if(jsonObject.optString("partnerid") != null){
            partnerid = jsonObject.optString("partnerid");
        }
        if(jsonObject.optString("prepayid") != null){
            prepayid = jsonObject.optString("prepayid");
        }
        if(jsonObject.optString("sign") != null){
            sign = jsonObject.optString("sign");
        }
        if(jsonObject.optString("timestamp") != null){
            timestamp = jsonObject.optString("timestamp");
        }

        return this;
    }

    //Wx_pay_resultData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A parsed object therefore writes all six keys. Only the fields of an object built
            // from null input are skipped here.
            if (appid != null) {
            json.put("appid", appid);
            }
            if (noncestr != null) {
            json.put("noncestr", noncestr);
            }
            if (partnerid != null) {
            json.put("partnerid", partnerid);
            }
            if (prepayid != null) {
            json.put("prepayid", prepayid);
            }
            if (sign != null) {
            json.put("sign", sign);
            }
            if (timestamp != null) {
            json.put("timestamp", timestamp);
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
}
