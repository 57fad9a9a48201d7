/*
 * Holds one news_topic record in twelve public string fields and converts it to and from org.json
 * objects. Values are read by fromJson or the JSONObject constructor and merged from another
 * instance by update. They are written out by toJson, and toString returns that JSON as text. A
 * single shared object is created lazily and kept in a public static field by getInstance.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表News_topic
 * */
public class News_topicTable{
	public String abst;
	public String add_time;
	public String etime;
	public String hits;
	public String id;
	public String img;
	public String info;
	public String ordid;
	public String status;
	public String stime;
	public String tags;
	public String title;
	
	/**
	 * Shared across all getInstance callers. Because it is public, code can also set it directly,
	 * and getInstance then returns that object.
	 */
	public static News_topicTable instance;
	public static News_topicTable getInstance(){
		if(instance==null)instance = new News_topicTable();
		return instance;
	}
	
	/**
	 * Ignores fromJson's result, so passing null produces an object with every field null.
	 */
	public News_topicTable(JSONObject jsonObj){
		super();
		fromJson(jsonObj);
	}
	
	/**
	 * Returns null for a null argument without touching fields. Otherwise it returns this after
	 * assigning all twelve fields.
	 */
	public News_topicTable fromJson(JSONObject jsonObj){
		if(jsonObj ==null){
			return null;
		}
		// The checks never skip an assignment, because optString returns a default for an absent
		// key instead of null. A partial JSON therefore overwrites existing values.
		if (jsonObj.optString("abst") != null)abst = jsonObj.optString("abst");
		if (jsonObj.optString("add_time") != null)add_time = jsonObj.optString("add_time");
		if (jsonObj.optString("etime") != null)etime = jsonObj.optString("etime");
		if (jsonObj.optString("hits") != null)hits = jsonObj.optString("hits");
		if (jsonObj.optString("id") != null)id = jsonObj.optString("id");
		if (jsonObj.optString("img") != null)img = jsonObj.optString("img");
		if (jsonObj.optString("info") != null)info = jsonObj.optString("info");
		if (jsonObj.optString("ordid") != null)ordid = jsonObj.optString("ordid");
		if (jsonObj.optString("status") != null)status = jsonObj.optString("status");
		if (jsonObj.optString("stime") != null)stime = jsonObj.optString("stime");
		if (jsonObj.optString("tags") != null)tags = jsonObj.optString("tags");
		if (jsonObj.optString("title") != null)title = jsonObj.optString("title");
		return this;
	}
	
	public News_topicTable(){
		
	}
	/**
	 * Puts only non-null fields. After fromJson has run, all twelve keys are present, whereas a
	 * new object yields none.
	 */
	public JSONObject toJson(){
		JSONObject jsonObj = new JSONObject();
		try{
		if(abst != null)jsonObj.put("abst", abst);
		if(add_time != null)jsonObj.put("add_time", add_time);
		if(etime != null)jsonObj.put("etime", etime);
		if(hits != null)jsonObj.put("hits", hits);
		if(id != null)jsonObj.put("id", id);
		if(img != null)jsonObj.put("img", img);
		if(info != null)jsonObj.put("info", info);
		if(ordid != null)jsonObj.put("ordid", ordid);
		if(status != null)jsonObj.put("status", status);
		if(stime != null)jsonObj.put("stime", stime);
		if(tags != null)jsonObj.put("tags", tags);
		if(title != null)jsonObj.put("title", title);
		}catch(JSONException e){
			// The caller receives whatever keys were put before the exception.
			e.printStackTrace();
			return jsonObj;
		}
		return jsonObj;
	}
	
	@Override
	public String toString(){
		return this.toJson().toString();
	}
	
	/**
	 * Takes each non-null field of updateTo and keeps the current value where updateTo holds null.
	 * For example, hits "10" and updateTo.hits "11" becomes "11", while a null updateTo.title
	 * keeps the current title.
	 */
	public News_topicTable update(News_topicTable updateTo){
		if(updateTo.abst != null) abst = updateTo.abst;
		if(updateTo.add_time != null) add_time = updateTo.add_time;
		if(updateTo.etime != null) etime = updateTo.etime;
		if(updateTo.hits != null) hits = updateTo.hits;
		if(updateTo.id != null) id = updateTo.id;
		if(updateTo.img != null) img = updateTo.img;
		if(updateTo.info != null) info = updateTo.info;
		if(updateTo.ordid != null) ordid = updateTo.ordid;
		if(updateTo.status != null) status = updateTo.status;
		if(updateTo.stime != null) stime = updateTo.stime;
		if(updateTo.tags != null) tags = updateTo.tags;
		if(updateTo.title != null) title = updateTo.title;
		return this;
	}
	
	/**
	 * Constant lowercase key for this record kind, unaffected by field values.
	 */
	public String getShortName() {
		return "news_topic";
	}
	

}
