/*
 * Holds one article_comment record as public String fields and converts it to and from org.json
 * objects. fromJson reads every field, toJson writes only the non-null ones, and update copies the
 * non-null fields of another instance over this one. getInstance returns one lazily created object
 * that all callers share.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Article_commentTable {

    public String add_time;			/*时间*/
    /**
     * Links the comment to an article by id, stored as text; a JSON number 7 becomes "7".
     */
    public String article_id;			/*文章id*/
    public String id;			/*主键id*/
    public String info;			/*信息*/
    public String status;			/*状态*/
    public String uid;			/*用户id*/
    public String uname;			/*用户*/


    public Article_commentTable() {}

    /**
     * A null argument leaves every field null, since the null from fromJson is discarded.
     */
    public Article_commentTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Every field becomes non-null: optString gives empty text for an absent key and the text form
     * of any present value.
     */
    public Article_commentTable fromJson(JSONObject json) {
        if (json == null) return null;
        if (json.optString("add_time") != null) add_time = json.optString("add_time");//时间
        if (json.optString("article_id") != null) article_id = json.optString("article_id");//文章id
        if (json.optString("id") != null) id = json.optString("id");//主键id
        if (json.optString("info") != null) info = json.optString("info");//信息
        if (json.optString("status") != null) status = json.optString("status");//状态
        if (json.optString("uid") != null) uid = json.optString("uid");//用户id
        if (json.optString("uname") != null) uname = json.optString("uname");//用户
        return this;
    }

    /**
     * Only non-null fields appear in the result, so a fresh instance with just info set serializes
     * to one key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (add_time != null) json.put("add_time", add_time);//时间
            if (article_id != null) json.put("article_id", article_id);//文章id
            if (id != null) json.put("id", id);//主键id
            if (info != null) json.put("info", info);//信息
            if (status != null) json.put("status", status);//状态
            if (uid != null) json.put("uid", uid);//用户id
            if (uname != null) json.put("uname", uname);//用户
        } catch (JSONException e) {
            // Exceptions from put are printed, and the partly built object is returned.
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * A non-null field in the argument replaces the current value, and null fields keep it; empty
     * strings do replace. A null argument throws NullPointerException.
     */
    public Article_commentTable update(Article_commentTable article_commentTable) {
        if (article_commentTable.add_time != null) this.add_time = article_commentTable.add_time;//时间
        if (article_commentTable.article_id != null) this.article_id = article_commentTable.article_id;//文章id
        if (article_commentTable.id != null) this.id = article_commentTable.id;//主键id
        if (article_commentTable.info != null) this.info = article_commentTable.info;//信息
        if (article_commentTable.status != null) this.status = article_commentTable.status;//状态
        if (article_commentTable.uid != null) this.uid = article_commentTable.uid;//用户id
        if (article_commentTable.uname != null) this.uname = article_commentTable.uname;//用户
        return this;
    }
    
    public static Article_commentTable instance;
    public static Article_commentTable getInstance() {
        // Created on the first call and reused afterwards, so all callers share its fields.
        if (instance == null) instance = new Article_commentTable();
        return instance;
    }
    /**
     * Returns the same fixed table name for every instance.
     */
    public String getShortName() {
        return "article_comment";
    }
}
