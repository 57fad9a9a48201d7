/*
 * Holds one article record as public String fields and converts it to and from org.json objects.
 * fromJson reads all twenty-four keys, toJson writes back only the non-null fields, and update
 * copies non-null fields from another instance, which lets a sparse instance act as a patch. The
 * three methods interact: an instance rebuilt from toJson output has every absent field set to
 * empty text, not null, so passing it to update overwrites all of the target's fields. getInstance
 * shares one lazily created object among all callers.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleTable {

    /**
     * Kept under the short key abst in both directions; fromJson and toJson use the field name as
     * the JSON key.
     */
    public String abst;			/*摘要*/
    public String add_time;			/*创建时间*/
    public String add_uid;			/*创建用户*/
    public String add_uname;			/*创建用户*/
    public String author;			/*作者*/
    /**
     * Holds the category id as text, whether the input gave a number or a string.
     */
    public String cate_id;			/*分区*/
    public String colors;			/*颜色*/
    public String comments;			/*评论*/
    /**
     * Counters such as hits and comments are strings too: {"hits":10} is read as "10" and
     * serialized back as "10" in quotes, so arithmetic needs an explicit parse.
     */
    public String hits;			/*人气*/
    public String id;			/*主键id*/
    public String img;			/*图标*/
    public String info;			/*信息*/
    public String intro;			/*简介*/
    /**
     * These unlabelled fields are read, written and merged the same way as the rest.
     */
    public String last_time;
    public String last_uid;
    public String last_uname;
    public String ordid;			/*排序*/
    public String seo_desc;			/*seo描述*/
    public String seo_keys;			/*seo关键词*/
    public String seo_title;			/*seo标题*/
    public String status;			/*状态*/
    public String tags;			/*标签*/
    public String title;			/*标题*/
    public String url;			/*地址*/


    public ArticleTable() {}

    /**
     * The null returned by fromJson for a null argument is discarded, leaving all fields null.
     */
    public ArticleTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * optString returns empty text for an absent key and the text form of any present value, so
     * none of these checks skips and every field becomes non-null. Example: an input holding only
     * {"title":"t"} sets title to "t" and the other twenty-three fields to empty text.
     */
    public ArticleTable fromJson(JSONObject json) {
        // With no object, returns null and keeps the current field values.
        if (json == null) return null;
        if (json.optString("abst") != null) abst = json.optString("abst");//摘要
        if (json.optString("add_time") != null) add_time = json.optString("add_time");//创建时间
        if (json.optString("add_uid") != null) add_uid = json.optString("add_uid");//创建用户
        if (json.optString("add_uname") != null) add_uname = json.optString("add_uname");//创建用户
        if (json.optString("author") != null) author = json.optString("author");//作者
        if (json.optString("cate_id") != null) cate_id = json.optString("cate_id");//分区
        if (json.optString("colors") != null) colors = json.optString("colors");//颜色
        if (json.optString("comments") != null) comments = json.optString("comments");//评论
        if (json.optString("hits") != null) hits = json.optString("hits");//人气
        if (json.optString("id") != null) id = json.optString("id");//主键id
        if (json.optString("img") != null) img = json.optString("img");//图标
        if (json.optString("info") != null) info = json.optString("info");//信息
        if (json.optString("intro") != null) intro = json.optString("intro");//简介
        if (json.optString("last_time") != null) last_time = json.optString("last_time");
        if (json.optString("last_uid") != null) last_uid = json.optString("last_uid");
        if (json.optString("last_uname") != null) last_uname = json.optString("last_uname");
        if (json.optString("ordid") != null) ordid = json.optString("ordid");//排序
        if (json.optString("seo_desc") != null) seo_desc = json.optString("seo_desc");//seo描述
        if (json.optString("seo_keys") != null) seo_keys = json.optString("seo_keys");//seo关键词
        if (json.optString("seo_title") != null) seo_title = json.optString("seo_title");//seo标题
        if (json.optString("status") != null) status = json.optString("status");//状态
        if (json.optString("tags") != null) tags = json.optString("tags");//标签
        if (json.optString("title") != null) title = json.optString("title");//标题
        if (json.optString("url") != null) url = json.optString("url");//地址
        return this;
    }

    /**
     * Builds a new object containing only the non-null fields, in no guaranteed key order; empty
     * strings are written. A fresh instance with only title="t" gives {"title":"t"}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (abst != null) json.put("abst", abst);//摘要
            if (add_time != null) json.put("add_time", add_time);//创建时间
            if (add_uid != null) json.put("add_uid", add_uid);//创建用户
            if (add_uname != null) json.put("add_uname", add_uname);//创建用户
            if (author != null) json.put("author", author);//作者
            if (cate_id != null) json.put("cate_id", cate_id);//分区
            if (colors != null) json.put("colors", colors);//颜色
            if (comments != null) json.put("comments", comments);//评论
            if (hits != null) json.put("hits", hits);//人气
            if (id != null) json.put("id", id);//主键id
            if (img != null) json.put("img", img);//图标
            if (info != null) json.put("info", info);//信息
            if (intro != null) json.put("intro", intro);//简介
            if (last_time != null) json.put("last_time", last_time);
            if (last_uid != null) json.put("last_uid", last_uid);
            if (last_uname != null) json.put("last_uname", last_uname);
            if (ordid != null) json.put("ordid", ordid);//排序
            if (seo_desc != null) json.put("seo_desc", seo_desc);//seo描述
            if (seo_keys != null) json.put("seo_keys", seo_keys);//seo关键词
            if (seo_title != null) json.put("seo_title", seo_title);//seo标题
            if (status != null) json.put("status", status);//状态
            if (tags != null) json.put("tags", tags);//标签
            if (title != null) json.put("title", title);//标题
            if (url != null) json.put("url", url);//地址
        } catch (JSONException e) {
            // Errors from put are printed, not thrown, and the object built so far is returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Serializes through toJson, so null fields do not appear in the text.
     */
    public String toString() {
        return toJson().toString();
    }

    /**
     * Copies each non-null field of the argument over this instance and returns this. Example:
     * this has title="old", hits="5"; the argument has title="new" and hits null; the result is
     * title="new", hits="5". If the argument came from fromJson, every field is non-null and all
     * of them are replaced. A null argument throws NullPointerException.
     */
    public ArticleTable update(ArticleTable articleTable) {
        if (articleTable.abst != null) this.abst = articleTable.abst;//摘要
        if (articleTable.add_time != null) this.add_time = articleTable.add_time;//创建时间
        if (articleTable.add_uid != null) this.add_uid = articleTable.add_uid;//创建用户
        if (articleTable.add_uname != null) this.add_uname = articleTable.add_uname;//创建用户
        if (articleTable.author != null) this.author = articleTable.author;//作者
        if (articleTable.cate_id != null) this.cate_id = articleTable.cate_id;//分区
        if (articleTable.colors != null) this.colors = articleTable.colors;//颜色
        if (articleTable.comments != null) this.comments = articleTable.comments;//评论
        if (articleTable.hits != null) this.hits = articleTable.hits;//人气
        if (articleTable.id != null) this.id = articleTable.id;//主键id
        if (articleTable.img != null) this.img = articleTable.img;//图标
        if (articleTable.info != null) this.info = articleTable.info;//信息
        if (articleTable.intro != null) this.intro = articleTable.intro;//简介
        if (articleTable.last_time != null) this.last_time = articleTable.last_time;
        if (articleTable.last_uid != null) this.last_uid = articleTable.last_uid;
        if (articleTable.last_uname != null) this.last_uname = articleTable.last_uname;
        if (articleTable.ordid != null) this.ordid = articleTable.ordid;//排序
        if (articleTable.seo_desc != null) this.seo_desc = articleTable.seo_desc;//seo描述
        if (articleTable.seo_keys != null) this.seo_keys = articleTable.seo_keys;//seo关键词
        if (articleTable.seo_title != null) this.seo_title = articleTable.seo_title;//seo标题
        if (articleTable.status != null) this.status = articleTable.status;//状态
        if (articleTable.tags != null) this.tags = articleTable.tags;//标签
        if (articleTable.title != null) this.title = articleTable.title;//标题
        if (articleTable.url != null) this.url = articleTable.url;//地址
        return this;
    }
    
    public static ArticleTable instance;
    /**
     * The first call creates the object; every later call returns it, so field changes made
     * through it are visible to all callers.
     */
    public static ArticleTable getInstance() {
        if (instance == null) instance = new ArticleTable();
        return instance;
    }
    /**
     * Returns a fixed table name, the same for every instance.
     */
    public String getShortName() {
        return "article";
    }
}
