/*
 * Parses the index response into seven typed lists of ad, article, item and topic rows, plus a
 * message count, paging numbers and two nested objects, and serializes it all back with org.json.
 * fromJson fills the nested objects first and then each list in its own try block. toJson writes
 * every list even when empty. update swaps in another instance's non-null references and always
 * copies the paging ints.
 */
package com.welnora.data;

import com.welnora.table.Ad_appTable;
import com.welnora.table.ArticleTable;
import com.welnora.table.ItemTable;
import com.welnora.table.TopicTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexGetData
{
    /**
     * The four ad lists share the Ad_appTable type and differ only by JSON key. Every list starts
     * empty, so serializing a new object gives empty arrays, not missing keys.
     */
    public ArrayList<Ad_appTable> ad_list2 = new ArrayList<>();public ArrayList<Ad_appTable> ad_list3 = new ArrayList<>();public ArrayList<Ad_appTable> ad_list4 = new ArrayList<>();public ArrayList<Ad_appTable> ad_list = new ArrayList<>();public ArrayList<ArticleTable> article_list = new ArrayList<>();public ArrayList<ItemTable> item_list = new ArrayList<>();public ArrayList<TopicTable> topic_list = new ArrayList<>();public String unread_message_num;public int page;public int pageCount;public IndexGetTwoData mIndexGetTwoData;public IndexseckillTitleData seckillTitle;public static IndexGetData instance;public static IndexGetData getInstance(){if(instance == null){instance = new IndexGetData();}return instance;}public IndexGetData(){}public IndexGetData(JSONObject jobj){if(jobj == null){return;}fromJson(jobj);}
    /**
     * mIndexGetTwoData is built from the "article" key. When that key is absent, its constructor
     * returns early, so the field is still a non-null, empty object. Each list has its own try
     * block: an element that is not an object stops only that list, and later lists still parse.
     * Rows are appended, so a second parse into the same object keeps earlier rows. optInt yields
     * 0 for a missing page or pageCount.
     */
    public IndexGetData fromJson(JSONObject jobj){if(jobj==null)
              return null;mIndexGetTwoData = new IndexGetTwoData(jobj.optJSONObject("article"));seckillTitle = new IndexseckillTitleData(jobj.optJSONObject("seckillTitle"));try {JSONArray jsonArray = jobj.optJSONArray("ad_list2");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);Ad_appTable cd = new Ad_appTable();cd.fromJson(cl);ad_list2.add(cd);}}} catch (JSONException e) {e.printStackTrace();}try {JSONArray jsonArray = jobj.optJSONArray("ad_list3");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);Ad_appTable cd = new Ad_appTable();cd.fromJson(cl);ad_list3.add(cd);}}} catch (JSONException e) {e.printStackTrace();}try {JSONArray jsonArray = jobj.optJSONArray("ad_list4");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);Ad_appTable cd = new Ad_appTable();cd.fromJson(cl);ad_list4.add(cd);}}} catch (JSONException e) {e.printStackTrace();}try {JSONArray jsonArray = jobj.optJSONArray("ad_list");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);Ad_appTable cd = new Ad_appTable();cd.fromJson(cl);ad_list.add(cd);}}} catch (JSONException e) {e.printStackTrace();}try {JSONArray jsonArray = jobj.optJSONArray("article_list");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);ArticleTable cd = new ArticleTable();cd.fromJson(cl);article_list.add(cd);}}} catch (JSONException e) {e.printStackTrace();}try {JSONArray jsonArray = jobj.optJSONArray("item_list");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);ItemTable cd = new ItemTable();cd.fromJson(cl);item_list.add(cd);}}} catch (JSONException e) {e.printStackTrace();}try {JSONArray jsonArray = jobj.optJSONArray("topic_list");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);TopicTable cd = new TopicTable();cd.fromJson(cl);topic_list.add(cd);}}} catch (JSONException e) {e.printStackTrace();}if(jobj.optString("unread_message_num") != null){unread_message_num = jobj.optString("unread_message_num");}page = jobj.optInt("page");pageCount = jobj.optInt("pageCount");return this;}
    /**
     * page and pageCount are always written, 0 by default. The two nested objects are written only
     * when non-null, under the same keys fromJson reads.
     */
    public JSONObject toJson(){JSONObject jobj = new JSONObject();try {JSONArray ad_list2JA = new JSONArray();for(int i=0;i<ad_list2.size();i++){ad_list2JA.put(ad_list2.get(i).toJson());}jobj.put("ad_list2",ad_list2JA);JSONArray ad_list3JA = new JSONArray();for(int i=0;i<ad_list3.size();i++){ad_list3JA.put(ad_list3.get(i).toJson());}jobj.put("ad_list3",ad_list3JA);JSONArray ad_list4JA = new JSONArray();for(int i=0;i<ad_list4.size();i++){ad_list4JA.put(ad_list4.get(i).toJson());}jobj.put("ad_list4",ad_list4JA);JSONArray ad_listJA = new JSONArray();for(int i=0;i<ad_list.size();i++){ad_listJA.put(ad_list.get(i).toJson());}jobj.put("ad_list",ad_listJA);JSONArray article_listJA = new JSONArray();for(int i=0;i<article_list.size();i++){article_listJA.put(article_list.get(i).toJson());}jobj.put("article_list",article_listJA);JSONArray item_listJA = new JSONArray();for(int i=0;i<item_list.size();i++){item_listJA.put(item_list.get(i).toJson());}jobj.put("item_list",item_listJA);JSONArray topic_listJA = new JSONArray();for(int i=0;i<topic_list.size();i++){topic_listJA.put(topic_list.get(i).toJson());}jobj.put("topic_list",topic_listJA);if(unread_message_num != null){jobj.put("unread_message_num",unread_message_num);}jobj.put("page",page);jobj.put("pageCount",pageCount);if(mIndexGetTwoData != null){jobj.put("article",mIndexGetTwoData.toJson());}if(seckillTitle != null){jobj.put("seckillTitle",seckillTitle.toJson());}} catch (JSONException e) {e.printStackTrace();}return jobj;}
    public String toString(){return toJson().toString();}
    /**
     * Lists and nested objects are assigned by reference when non-null. page and pageCount are
     * copied unconditionally because ints cannot be null, so obj's zeros overwrite current paging
     * values.
     */
    public IndexGetData update(IndexGetData obj){if(obj.ad_list2 != null){ad_list2 = obj.ad_list2;}if(obj.ad_list3 != null){ad_list3 = obj.ad_list3;}if(obj.ad_list4 != null){ad_list4 = obj.ad_list4;}if(obj.ad_list != null){ad_list = obj.ad_list;}if(obj.article_list != null){article_list = obj.article_list;}if(obj.item_list != null){item_list = obj.item_list;}if(obj.topic_list != null){topic_list = obj.topic_list;}if(obj.unread_message_num != null){unread_message_num = obj.unread_message_num;}if(obj.mIndexGetTwoData != null){mIndexGetTwoData = obj.mIndexGetTwoData;}if(obj.seckillTitle != null){seckillTitle = obj.seckillTitle;}page = obj.page;pageCount = obj.pageCount;return this;}
 }
