/*
 * Holds a news_topic_re record in five string fields and converts it to and from org.json objects.
 * fromJson fills the fields, toJson emits the non-null ones, and update merges another instance's
 * non-null values into this one. getInstance returns a shared object created on first use.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表News_topic_re
 * */
public class News_topic_reTable{
	public String add_time;
	public String id;
	public String news_id;
	public String ordid;
	public String topic_id;
	
	public static News_topic_reTable instance;
	public static News_topic_reTable getInstance(){
		if(instance==null)instance = new News_topic_reTable();
		return instance;
	}
	
	public News_topic_reTable(JSONObject jsonObj){
		super();
		fromJson(jsonObj);
	}
	
	/**
	 * A null jsonObj returns null with no change. Otherwise all five fields are assigned, with
	 * absent keys given optString's default rather than null.
	 */
	public News_topic_reTable fromJson(JSONObject jsonObj){
		if(jsonObj ==null){
			return null;
		}
		if (jsonObj.optString("add_time") != null)add_time = jsonObj.optString("add_time");
		if (jsonObj.optString("id") != null)id = jsonObj.optString("id");
		if (jsonObj.optString("news_id") != null)news_id = jsonObj.optString("news_id");
		if (jsonObj.optString("ordid") != null)ordid = jsonObj.optString("ordid");
		if (jsonObj.optString("topic_id") != null)topic_id = jsonObj.optString("topic_id");
		return this;
	}
	
	public News_topic_reTable(){
		
	}
	/**
	 * A key is added only when its field is non-null. After fromJson, all five keys appear.
	 */
	public JSONObject toJson(){
		JSONObject jsonObj = new JSONObject();
		try{
		if(add_time != null)jsonObj.put("add_time", add_time);
		if(id != null)jsonObj.put("id", id);
		if(news_id != null)jsonObj.put("news_id", news_id);
		if(ordid != null)jsonObj.put("ordid", ordid);
		if(topic_id != null)jsonObj.put("topic_id", topic_id);
		}catch(JSONException e){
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
	 * For example, topic_id "3" with updateTo.topic_id "4" and a null updateTo.ordid gives
	 * topic_id "4" and leaves ordid unchanged. Returns this.
	 */
	public News_topic_reTable update(News_topic_reTable updateTo){
		if(updateTo.add_time != null) add_time = updateTo.add_time;
		if(updateTo.id != null) id = updateTo.id;
		if(updateTo.news_id != null) news_id = updateTo.news_id;
		if(updateTo.ordid != null) ordid = updateTo.ordid;
		if(updateTo.topic_id != null) topic_id = updateTo.topic_id;
		return this;
	}
	
	public String getShortName() {
		return "news_topic_re";
	}
	

}
