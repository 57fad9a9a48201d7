/*
 * Holds one article_img record as public String fields and converts it to and from org.json
 * objects. fromJson fills every field, toJson emits only the non-null ones, and update merges
 * non-null fields from another instance. getInstance returns one shared object that is created on
 * first use.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Article_imgTable {

    public String add_time;			/*时间*/
    public String admin_id;			/*用户id*/
    public String admin_name;			/*用户名*/
    /**
     * The article id is kept as text; {"article_id":12} is stored as "12" and written back quoted.
     */
    public String article_id;			/*文章id*/
    public String id;			/*主键id*/
    public String img;			/*图标*/
    public String type;			/*类型*/


    public Article_imgTable() {}

    /**
     * The null returned by fromJson is ignored, so a null argument leaves all fields null.
     */
    public Article_imgTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Because optString returns empty text for a missing key, each field is set to a non-null
     * value; an input with only img leaves the other six fields as empty text.
     */
    public Article_imgTable fromJson(JSONObject json) {
        if (json == null) return null;
        if (json.optString("add_time") != null) add_time = json.optString("add_time");//时间
        if (json.optString("admin_id") != null) admin_id = json.optString("admin_id");//用户id
        if (json.optString("admin_name") != null) admin_name = json.optString("admin_name");//用户名
        if (json.optString("article_id") != null) article_id = json.optString("article_id");//文章id
        if (json.optString("id") != null) id = json.optString("id");//主键id
        if (json.optString("img") != null) img = json.optString("img");//图标
        if (json.optString("type") != null) type = json.optString("type");//类型
        return this;
    }

    /**
     * Only non-null fields are written into the new object; empty strings are still included.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (add_time != null) json.put("add_time", add_time);//时间
            if (admin_id != null) json.put("admin_id", admin_id);//用户id
            if (admin_name != null) json.put("admin_name", admin_name);//用户名
            if (article_id != null) json.put("article_id", article_id);//文章id
            if (id != null) json.put("id", id);//主键id
            if (img != null) json.put("img", img);//图标
            if (type != null) json.put("type", type);//类型
        } catch (JSONException e) {
            // A failed put is printed instead of thrown, and the object built so far is returned.
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Copies each non-null field of the argument over this one and returns this. Example: this has
     * type="1", img="a"; the argument has img="b" only; the result is type="1", img="b". A null
     * argument throws NullPointerException.
     */
    public Article_imgTable update(Article_imgTable article_imgTable) {
        if (article_imgTable.add_time != null) this.add_time = article_imgTable.add_time;//时间
        if (article_imgTable.admin_id != null) this.admin_id = article_imgTable.admin_id;//用户id
        if (article_imgTable.admin_name != null) this.admin_name = article_imgTable.admin_name;//用户名
        if (article_imgTable.article_id != null) this.article_id = article_imgTable.article_id;//文章id
        if (article_imgTable.id != null) this.id = article_imgTable.id;//主键id
        if (article_imgTable.img != null) this.img = article_imgTable.img;//图标
        if (article_imgTable.type != null) this.type = article_imgTable.type;//类型
        return this;
    }
    
    public static Article_imgTable instance;
    public static Article_imgTable getInstance() {
        // The first call creates the shared object, and later calls return the same one.
        if (instance == null) instance = new Article_imgTable();
        return instance;
    }
    /**
     * Returns the same fixed table name for every instance.
     */
    public String getShortName() {
        return "article_img";
    }
}
