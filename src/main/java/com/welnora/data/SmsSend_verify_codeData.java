/*
 * Holds two strings from a verification code send response, code and tele_token, and maps them to
 * and from JSON keys of the same names. It keeps one lazily created shared instance.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： SmsSend_verify_codeData
 */
public class SmsSend_verify_codeData {

    /**
     * 单例：SmsSend_verify_codeData
     */
    public static SmsSend_verify_codeData instance;
    public String code;
    public String tele_token;

    public static SmsSend_verify_codeData getInstance(){
        if(instance == null){
            instance = new SmsSend_verify_codeData();
        }

        return instance;
    }

    public SmsSend_verify_codeData() {

    }

    public SmsSend_verify_codeData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input. Otherwise both fields are set, and a key missing from the
     * payload becomes "" instead of null.
     */
    public SmsSend_verify_codeData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        if(jsonObject.optString("code") != null){
            code = jsonObject.optString("code");
        }
        if(jsonObject.optString("tele_token") != null){
            tele_token = jsonObject.optString("tele_token");
        }

        return this;
    }

    //SmsSend_verify_codeData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (code != null) {
            json.put("code", code);
            }
            if (tele_token != null) {
            json.put("tele_token", tele_token);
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
     * Overwrites code and tele_token only where other's value is non-null.
     */
    public SmsSend_verify_codeData update(SmsSend_verify_codeData other){
        if(other.code != null){
            this.code = other.code;
        }
        if(other.tele_token != null){
            this.tele_token = other.tele_token;
        }

        return this;
    }
}
