/*
 * Holds a news_favs record in four string fields and moves it between org.json objects and those
 * fields. update merges only the non-null fields of another instance, and getInstance returns one
 * shared object created on first use.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表News_favs
 * */
public class News_favsTable{
	public String add_time;
	public String id;
	public String news_id;
	public String uid;
	
	/**
	 * Public and static, so any caller can replace or modify it. getInstance creates a new one
	 * only while the field is null.
	 */
	public static News_favsTable instance;
	public static News_favsTable getInstance(){
		if(instance==null)instance = new News_favsTable();
		return instance;
	}
	
	public News_favsTable(JSONObject jsonObj){
		super();
		fromJson(jsonObj);
	}
	
	public News_favsTable fromJson(JSONObject jsonObj){
		if(jsonObj ==null){
			return null;
		}
		if (jsonObj.optString("add_time") != null)add_time = jsonObj.optString("add_time");
		if (jsonObj.optString("id") != null)id = jsonObj.optString("id");
		if (jsonObj.optString("news_id") != null)news_id = jsonObj.optString("news_id");
		if (jsonObj.optString("uid") != null)uid = jsonObj.optString("uid");
		return this;
	}
	
	public News_favsTable(){
		
	}
	/**
	 * Output keys are limited to non-null fields. On a JSONException, the partly built object is
	 * returned.
	 */
	public JSONObject toJson(){
		JSONObject jsonObj = new JSONObject();
		try{
		if(add_time != null)jsonObj.put("add_time", add_time);
		if(id != null)jsonObj.put("id", id);
		if(news_id != null)jsonObj.put("news_id", news_id);
		if(uid != null)jsonObj.put("uid", uid);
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
	 * Returns this so calls can chain. The argument must not be null, or a NullPointerException is
	 * thrown.
	 */
	public News_favsTable update(News_favsTable updateTo){
		if(updateTo.add_time != null) add_time = updateTo.add_time;
		if(updateTo.id != null) id = updateTo.id;
		if(updateTo.news_id != null) news_id = updateTo.news_id;
		if(updateTo.uid != null) uid = updateTo.uid;
		return this;
	}
	
	public String getShortName() {
		return "news_favs";
	}
	

}
