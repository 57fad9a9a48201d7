/*
 * Holds one news record, made of scalar string fields plus img_list, a list of News_imgTable
 * entries, and converts the whole record to and from org.json objects. fromJson copies each scalar
 * key with optString and builds img_list from the JSON array of the same name. toJson writes the
 * non-null scalars and always writes img_list as an array built from each entry's toJson. update
 * merges another record's non-null fields, and getInstance keeps a lazily created shared record.
 * Numeric-looking values such as hits stay text.
 */
package com.welnora.table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsTable {
    /**
     * Created on the first getInstance call and returned from then on.
     */
    public static NewsTable instance = null;

    public String abst;
    public String add_time;
    public String author;
    public String cate_id;
    public String check_time;
    public String check_uid;
    public String check_uname;
    public String colors;
    public String comments;
    public String hits;
    //编号
    public String id;
    public String img;
    /**
     * Starts as an empty list. fromJson appends to it, and update may replace it with another
     * record's list.
     */
    public ArrayList<News_imgTable> img_list = new ArrayList<News_imgTable>();
    public String info;
    public String is_ad;
    public String is_best;
    public String is_hots;
    public String item_id;
    public String last_time;
    public String ordid;
    public String seo_desc;
    public String seo_keys;
    public String seo_title;
    public String status;
    public String tags;

    public String title;
    public String type;
    public String url;
    /**
     * Leaves every scalar field null and img_list empty.
     */
    public NewsTable() {

    }

    /**
     * fromJson's return value is ignored here, so null input yields an object with null fields and
     * an empty img_list.
     */
    public NewsTable(JSONObject json) {
        fromJson(json);
    }

    public static NewsTable getInstance() {
        if (instance == null) {
            instance = new NewsTable();
        }
        return instance;
    }

    /**
     * Null input returns null with nothing changed. Scalar keys are read with optString, so a
     * missing key gives "" and {"hits":42} sets hits to "42".
     */
    public NewsTable fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("abst") != null) {
            this.abst = json.optString("abst");
        }
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }
        if (json.optString("author") != null) {
            this.author = json.optString("author");
        }
        if (json.optString("cate_id") != null) {
            this.cate_id = json.optString("cate_id");
        }
        if (json.optString("check_time") != null) {
            this.check_time = json.optString("check_time");
        }
        if (json.optString("check_uid") != null) {
            this.check_uid = json.optString("check_uid");
        }
        if (json.optString("check_uname") != null) {
            this.check_uname = json.optString("check_uname");
        }
        if (json.optString("colors") != null) {
            this.colors = json.optString("colors");
        }
        if (json.optString("comments") != null) {
            this.comments = json.optString("comments");
        }
        if (json.optString("hits") != null) {
            this.hits = json.optString("hits");
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }
        // The image loop sits between the img and info keys. Any failure inside it is caught, so
        // info and every later key are still read.
        try {
            // optJSONArray returns null when the key is missing or is not an array, and img_list
            // is then left as it was.
            JSONArray img_list = json.optJSONArray("img_list");
            if (img_list != null) {
                // Entries are appended rather than replacing earlier ones, so calling fromJson
                // twice with a two-entry array leaves four entries.
                for (int i = 0; i < img_list.length(); i++) {
                    // getJSONObject throws JSONException if element i is not an object. The loop
                    // then stops and keeps entries 0 to i-1, so [{...},5,{...}] keeps only the
                    // first entry.
                    JSONObject item = img_list.getJSONObject(i);
                    // Each element gets its own News_imgTable, filled by that object's fromJson.
                    News_imgTable node = new News_imgTable();
                    node.fromJson(item);
                    this.img_list.add(node);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json.optString("info") != null) {
            this.info = json.optString("info");
        }
        if (json.optString("is_ad") != null) {
            this.is_ad = json.optString("is_ad");
        }
        if (json.optString("is_best") != null) {
            this.is_best = json.optString("is_best");
        }
        if (json.optString("is_hots") != null) {
            this.is_hots = json.optString("is_hots");
        }
        if (json.optString("item_id") != null) {
            this.item_id = json.optString("item_id");
        }
        if (json.optString("last_time") != null) {
            this.last_time = json.optString("last_time");
        }
        if (json.optString("ordid") != null) {
            this.ordid = json.optString("ordid");
        }
        if (json.optString("seo_desc") != null) {
            this.seo_desc = json.optString("seo_desc");
        }
        if (json.optString("seo_keys") != null) {
            this.seo_keys = json.optString("seo_keys");
        }
        if (json.optString("seo_title") != null) {
            this.seo_title = json.optString("seo_title");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        if (json.optString("tags") != null) {
            this.tags = json.optString("tags");
        }
        if (json.optString("title") != null) {
            this.title = json.optString("title");
        }
        if (json.optString("type") != null) {
            this.type = json.optString("type");
        }
        if (json.optString("url") != null) {
            this.url = json.optString("url");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.abst != null) {
                json.put("abst", this.abst);
            }
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }
            if (this.author != null) {
                json.put("author", this.author);
            }
            if (this.cate_id != null) {
                json.put("cate_id", this.cate_id);
            }
            if (this.check_time != null) {
                json.put("check_time", this.check_time);
            }
            if (this.check_uid != null) {
                json.put("check_uid", this.check_uid);
            }
            if (this.check_uname != null) {
                json.put("check_uname", this.check_uname);
            }
            if (this.colors != null) {
                json.put("colors", this.colors);
            }
            if (this.comments != null) {
                json.put("comments", this.comments);
            }
            if (this.hits != null) {
                json.put("hits", this.hits);
            }
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.img != null) {
                json.put("img", this.img);
            }
            // img_list is written on every call, even when it is empty, so the output always has
            // an img_list key ([] when there are no images). Each entry is converted by its own
            // toJson.
            JSONArray imgTable = new JSONArray();
            for (int i = 0; i < this.img_list.size(); i++) {
                imgTable.put(this.img_list.get(i).toJson());
            }
            json.put("img_list", imgTable);
            if (this.info != null) {
                json.put("info", this.info);
            }
            if (this.is_ad != null) {
                json.put("is_ad", this.is_ad);
            }
            if (this.is_best != null) {
                json.put("is_best", this.is_best);
            }
            if (this.is_hots != null) {
                json.put("is_hots", this.is_hots);
            }
            if (this.item_id != null) {
                json.put("item_id", this.item_id);
            }
            if (this.last_time != null) {
                json.put("last_time", this.last_time);
            }
            if (this.ordid != null) {
                json.put("ordid", this.ordid);
            }
            if (this.seo_desc != null) {
                json.put("seo_desc", this.seo_desc);
            }
            if (this.seo_keys != null) {
                json.put("seo_keys", this.seo_keys);
            }
            if (this.seo_title != null) {
                json.put("seo_title", this.seo_title);
            }
            if (this.status != null) {
                json.put("status", this.status);
            }
            if (this.tags != null) {
                json.put("tags", this.tags);
            }
            if (this.title != null) {
                json.put("title", this.title);
            }
            if (this.type != null) {
                json.put("type", this.type);
            }
            if (this.url != null) {
                json.put("url", this.url);
            }
        } catch (JSONException e) {
            // A JSONException stops the remaining puts, but the object built so far is still
            // returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Serializes through toJson on each call, so the text includes the img_list entries as nested
     * objects.
     */
    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Scalar fields are merged only where item has a non-null value. A null item throws
     * NullPointerException. Returns this.
     */
    public NewsTable update(NewsTable item) {
        if (item.abst != null) {
            this.abst = item.abst;
        }
        if (item.add_time != null) {
            this.add_time = item.add_time;
        }
        if (item.author != null) {
            this.author = item.author;
        }
        if (item.cate_id != null) {
            this.cate_id = item.cate_id;
        }
        if (item.check_time != null) {
            this.check_time = item.check_time;
        }
        if (item.check_uid != null) {
            this.check_uid = item.check_uid;
        }
        if (item.check_uname != null) {
            this.check_uname = item.check_uname;
        }
        if (item.colors != null) {
            this.colors = item.colors;
        }
        if (item.comments != null) {
            this.comments = item.comments;
        }
        if (item.hits != null) {
            this.hits = item.hits;
        }
        if (item.id != null) {
            this.id = item.id;
        }
        if (item.img != null) {
            this.img = item.img;
        }
        // img_list is null only if someone assigned null, so this normally replaces the list with
        // item's own ArrayList. Both records then share one list, and an entry added through
        // either shows in the other.
        if (item.img_list != null) {
            this.img_list = item.img_list;
        }
        if (item.info != null) {
            this.info = item.info;
        }
        if (item.is_ad != null) {
            this.is_ad = item.is_ad;
        }
        if (item.is_best != null) {
            this.is_best = item.is_best;
        }
        if (item.is_hots != null) {
            this.is_hots = item.is_hots;
        }
        if (item.item_id != null) {
            this.item_id = item.item_id;
        }
        if (item.last_time != null) {
            this.last_time = item.last_time;
        }
        if (item.ordid != null) {
            this.ordid = item.ordid;
        }
        if (item.seo_desc != null) {
            this.seo_desc = item.seo_desc;
        }
        if (item.seo_keys != null) {
            this.seo_keys = item.seo_keys;
        }
        if (item.seo_title != null) {
            this.seo_title = item.seo_title;
        }
        if (item.status != null) {
            this.status = item.status;
        }
        if (item.tags != null) {
            this.tags = item.tags;
        }
        if (item.title != null) {
            this.title = item.title;
        }
        if (item.type != null) {
            this.type = item.type;
        }
        if (item.url != null) {
            this.url = item.url;
        }
        return this;
    }

    /**
     * Returns the same fixed label for every instance, independent of field values.
     */
    public String getShortName() {
        return "news";
    }
}
