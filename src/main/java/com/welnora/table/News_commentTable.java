/*
 * Maps one news_comment record to seven public string fields and converts it to and from org.json
 * objects. fromJson and the JSONObject constructor fill it, and update merges another instance's
 * non-null fields. toJson builds the output that toString prints, and getInstance keeps one lazily
 * created shared object in a static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表News_comment
 * */
public class News_commentTable{
	public String add_time;
	public String id;
	public String info;
	public String news_id;
	public String status;
	public String uid;
	public String uname;
	
	public static News_commentTable instance;
	public static News_commentTable getInstance(){
		if(instance==null)instance = new News_commentTable();
		return instance;
	}
	
	public News_commentTable(JSONObject jsonObj){
		super();
		fromJson(jsonObj);
	}
	
	/**
	 * A null jsonObj returns null and changes nothing. Otherwise every field is assigned, because
	 * optString returns a default rather than null for an absent key.
	 */
	public News_commentTable fromJson(JSONObject jsonObj){
		if(jsonObj ==null){
			return null;
		}
		if (jsonObj.optString("add_time") != null)add_time = jsonObj.optString("add_time");
		if (jsonObj.optString("id") != null)id = jsonObj.optString("id");
		if (jsonObj.optString("info") != null)info = jsonObj.optString("info");
		if (jsonObj.optString("news_id") != null)news_id = jsonObj.optString("news_id");
		if (jsonObj.optString("status") != null)status = jsonObj.optString("status");
		if (jsonObj.optString("uid") != null)uid = jsonObj.optString("uid");
		if (jsonObj.optString("uname") != null)uname = jsonObj.optString("uname");
		return this;
	}
	
	public News_commentTable(){
		
	}
	/**
	 * Null fields are skipped, so keys appear only for fields that were set. After fromJson, all
	 * seven keys are present.
	 */
	public JSONObject toJson(){
		JSONObject jsonObj = new JSONObject();
		try{
		if(add_time != null)jsonObj.put("add_time", add_time);
		if(id != null)jsonObj.put("id", id);
		if(info != null)jsonObj.put("info", info);
		if(news_id != null)jsonObj.put("news_id", news_id);
		if(status != null)jsonObj.put("status", status);
		if(uid != null)jsonObj.put("uid", uid);
		if(uname != null)jsonObj.put("uname", uname);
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
	 * Non-null fields of updateTo win, and null ones keep this object's value. For example, info
	 * "x" with updateTo.info null stays "x", while uid becomes "7" if updateTo.uid is "7".
	 */
	public News_commentTable update(News_commentTable updateTo){
		if(updateTo.add_time != null) add_time = updateTo.add_time;
		if(updateTo.id != null) id = updateTo.id;
		if(updateTo.info != null) info = updateTo.info;
		if(updateTo.news_id != null) news_id = updateTo.news_id;
		if(updateTo.status != null) status = updateTo.status;
		if(updateTo.uid != null) uid = updateTo.uid;
		if(updateTo.uname != null) uname = updateTo.uname;
		return this;
	}
	
	public String getShortName() {
		return "news_comment";
	}
	

}
