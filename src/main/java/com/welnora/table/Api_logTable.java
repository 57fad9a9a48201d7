/*
 * Holds one api_log record as public String fields and converts it to and from org.json objects.
 * fromJson reads every field, toJson emits only the non-null ones, and update copies the non-null
 * fields of another instance over this one. getInstance returns one lazily created object that all
 * callers share.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_logTable {

    public String add_time;			/*时间*/
    public String data;			/*数据*/
    public String error;			/*错误*/
    public String id;			/*主键id*/
    public String ip;			/*ip*/
    /**
     * The user id is kept as text; a JSON number 42 is stored as "42" and written back quoted.
     */
    public String uid;			/*用户id*/
    public String url;			/*地址*/
    public String user_agent;			/*来源*/


    public Api_logTable() {}

    /**
     * A null argument leaves all fields null, since the null returned by fromJson is not used.
     */
    public Api_logTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Every field ends up non-null, because optString yields empty text for a missing key and the
     * text form of any other value.
     */
    public Api_logTable fromJson(JSONObject json) {
        if (json == null) return null;
        if (json.optString("add_time") != null) add_time = json.optString("add_time");//时间
        if (json.optString("data") != null) data = json.optString("data");//数据
        if (json.optString("error") != null) error = json.optString("error");//错误
        if (json.optString("id") != null) id = json.optString("id");//主键id
        if (json.optString("ip") != null) ip = json.optString("ip");//ip
        if (json.optString("uid") != null) uid = json.optString("uid");//用户id
        if (json.optString("url") != null) url = json.optString("url");//地址
        if (json.optString("user_agent") != null) user_agent = json.optString("user_agent");//来源
        return this;
    }

    /**
     * Only non-null fields go into the result; an instance with just url set serializes to a
     * single key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (add_time != null) json.put("add_time", add_time);//时间
            if (data != null) json.put("data", data);//数据
            if (error != null) json.put("error", error);//错误
            if (id != null) json.put("id", id);//主键id
            if (ip != null) json.put("ip", ip);//ip
            if (uid != null) json.put("uid", uid);//用户id
            if (url != null) json.put("url", url);//地址
            if (user_agent != null) json.put("user_agent", user_agent);//来源
        } catch (JSONException e) {
            // An exception during put is printed and the partly filled object is returned.
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Overwrites a field only when the argument's value is non-null, so a sparse instance acts as
     * a patch; empty strings do overwrite. A null argument throws NullPointerException.
     */
    public Api_logTable update(Api_logTable api_logTable) {
        if (api_logTable.add_time != null) this.add_time = api_logTable.add_time;//时间
        if (api_logTable.data != null) this.data = api_logTable.data;//数据
        if (api_logTable.error != null) this.error = api_logTable.error;//错误
        if (api_logTable.id != null) this.id = api_logTable.id;//主键id
        if (api_logTable.ip != null) this.ip = api_logTable.ip;//ip
        if (api_logTable.uid != null) this.uid = api_logTable.uid;//用户id
        if (api_logTable.url != null) this.url = api_logTable.url;//地址
        if (api_logTable.user_agent != null) this.user_agent = api_logTable.user_agent;//来源
        return this;
    }
    
    public static Api_logTable instance;
    /**
     * Built on the first call and reused after it, so all callers read and change the same fields.
     */
    public static Api_logTable getInstance() {
        if (instance == null) instance = new Api_logTable();
        return instance;
    }
    /**
     * The same fixed table name comes back for every instance.
     */
    public String getShortName() {
        return "api_log";
    }
}
