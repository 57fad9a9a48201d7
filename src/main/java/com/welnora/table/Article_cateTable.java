/*
 * Holds one article_cate record as public String fields and converts it to and from org.json
 * objects. fromJson fills every field, toJson writes back only the non-null ones, and update
 * merges non-null fields from another instance into this one. Because fromJson leaves absent keys
 * as empty text, an instance parsed from partial JSON overwrites every field when passed to
 * update. getInstance returns one lazily created object shared by all callers.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Article_cateTable {

    public String alias;			/*别名*/
    public String id;			/*主键id*/
    public String img;			/*图标*/
    public String name;			/*名称*/
    public String ordid;			/*排序*/
    /**
     * The parent id is text like every other field; nothing here checks that it refers to an
     * existing record.
     */
    public String pid;			/*父类id*/
    public String seo_desc;			/*seo描述*/
    public String seo_keys;			/*seo关键词*/
    public String seo_title;			/*seo标题*/
    /**
     * No label is given for spid; it is copied, serialized and merged like the other fields.
     */
    public String spid;
    public String status;			/*状态*/
    public String type;			/*类型*/


    public Article_cateTable() {}

    /**
     * A null argument leaves all fields null, because the return value of fromJson is not used.
     */
    public Article_cateTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * optString never returns null, giving empty text for a missing key, so each field is
     * assigned. Example: {"name":"news","pid":0} sets name to "news", pid to "0", and the other
     * ten fields to empty text.
     */
    public Article_cateTable fromJson(JSONObject json) {
        // Returns null and changes nothing when the argument is null.
        if (json == null) return null;
        if (json.optString("alias") != null) alias = json.optString("alias");//别名
        if (json.optString("id") != null) id = json.optString("id");//主键id
        if (json.optString("img") != null) img = json.optString("img");//图标
        if (json.optString("name") != null) name = json.optString("name");//名称
        if (json.optString("ordid") != null) ordid = json.optString("ordid");//排序
        if (json.optString("pid") != null) pid = json.optString("pid");//父类id
        if (json.optString("seo_desc") != null) seo_desc = json.optString("seo_desc");//seo描述
        if (json.optString("seo_keys") != null) seo_keys = json.optString("seo_keys");//seo关键词
        if (json.optString("seo_title") != null) seo_title = json.optString("seo_title");//seo标题
        if (json.optString("spid") != null) spid = json.optString("spid");
        if (json.optString("status") != null) status = json.optString("status");//状态
        if (json.optString("type") != null) type = json.optString("type");//类型
        return this;
    }

    /**
     * Writes only non-null fields into a new object; an instance with just alias set produces one
     * key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (alias != null) json.put("alias", alias);//别名
            if (id != null) json.put("id", id);//主键id
            if (img != null) json.put("img", img);//图标
            if (name != null) json.put("name", name);//名称
            if (ordid != null) json.put("ordid", ordid);//排序
            if (pid != null) json.put("pid", pid);//父类id
            if (seo_desc != null) json.put("seo_desc", seo_desc);//seo描述
            if (seo_keys != null) json.put("seo_keys", seo_keys);//seo关键词
            if (seo_title != null) json.put("seo_title", seo_title);//seo标题
            if (spid != null) json.put("spid", spid);
            if (status != null) json.put("status", status);//状态
            if (type != null) json.put("type", type);//类型
        } catch (JSONException e) {
            // A failed put is printed, and the partial object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Merges in place: a non-null field in the argument replaces the current value, and a null one
     * leaves it. Example: this has pid="1", name="a"; the argument has pid="2" only; the result is
     * pid="2", name="a". A null argument throws NullPointerException.
     */
    public Article_cateTable update(Article_cateTable article_cateTable) {
        if (article_cateTable.alias != null) this.alias = article_cateTable.alias;//别名
        if (article_cateTable.id != null) this.id = article_cateTable.id;//主键id
        if (article_cateTable.img != null) this.img = article_cateTable.img;//图标
        if (article_cateTable.name != null) this.name = article_cateTable.name;//名称
        if (article_cateTable.ordid != null) this.ordid = article_cateTable.ordid;//排序
        if (article_cateTable.pid != null) this.pid = article_cateTable.pid;//父类id
        if (article_cateTable.seo_desc != null) this.seo_desc = article_cateTable.seo_desc;//seo描述
        if (article_cateTable.seo_keys != null) this.seo_keys = article_cateTable.seo_keys;//seo关键词
        if (article_cateTable.seo_title != null) this.seo_title = article_cateTable.seo_title;//seo标题
        if (article_cateTable.spid != null) this.spid = article_cateTable.spid;
        if (article_cateTable.status != null) this.status = article_cateTable.status;//状态
        if (article_cateTable.type != null) this.type = article_cateTable.type;//类型
        return this;
    }
    
    public static Article_cateTable instance;
    /**
     * Creates the shared object on first use and returns that same one afterwards.
     */
    public static Article_cateTable getInstance() {
        if (instance == null) instance = new Article_cateTable();
        return instance;
    }
    /**
     * Returns a fixed table name for every instance.
     */
    public String getShortName() {
        return "article_cate";
    }
}
