/*
 * Represents a news_img record as seven public strings and converts between that form and org.json
 * objects. Input arrives through fromJson, either directly or via the JSONObject constructor.
 * update overlays another instance's non-null values, and toJson, which toString also uses, emits
 * only the set fields. getInstance returns a single shared object stored in a static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表News_img
 * */
public class News_imgTable{
	public String add_time;
	public String admin_id;
	public String admin_name;
	public String id;
	public String img;
	public String news_id;
	public String type;
	
	public static News_imgTable instance;
	public static News_imgTable getInstance(){
		if(instance==null)instance = new News_imgTable();
		return instance;
	}
	
	/**
	 * A null jsonObj leaves all seven fields null, since the null returned by fromJson is ignored.
	 */
	public News_imgTable(JSONObject jsonObj){
		super();
		fromJson(jsonObj);
	}
	
	/**
	 * With a non-null object, every field is replaced. A key missing from the JSON gives
	 * optString's default rather than keeping the old value.
	 */
	public News_imgTable fromJson(JSONObject jsonObj){
		if(jsonObj ==null){
			return null;
		}
		if (jsonObj.optString("add_time") != null)add_time = jsonObj.optString("add_time");
		if (jsonObj.optString("admin_id") != null)admin_id = jsonObj.optString("admin_id");
		if (jsonObj.optString("admin_name") != null)admin_name = jsonObj.optString("admin_name");
		if (jsonObj.optString("id") != null)id = jsonObj.optString("id");
		if (jsonObj.optString("img") != null)img = jsonObj.optString("img");
		if (jsonObj.optString("news_id") != null)news_id = jsonObj.optString("news_id");
		if (jsonObj.optString("type") != null)type = jsonObj.optString("type");
		return this;
	}
	
	public News_imgTable(){
		
	}
	/**
	 * A field left null produces no key. For example, an object with only id and img set yields
	 * exactly those two keys.
	 */
	public JSONObject toJson(){
		JSONObject jsonObj = new JSONObject();
		try{
		if(add_time != null)jsonObj.put("add_time", add_time);
		if(admin_id != null)jsonObj.put("admin_id", admin_id);
		if(admin_name != null)jsonObj.put("admin_name", admin_name);
		if(id != null)jsonObj.put("id", id);
		if(img != null)jsonObj.put("img", img);
		if(news_id != null)jsonObj.put("news_id", news_id);
		if(type != null)jsonObj.put("type", type);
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
	 * Overlay merge in which admin_name "a" stays "a" when updateTo.admin_name is null but becomes
	 * "b" when it is "b". The result is this same object.
	 */
	public News_imgTable update(News_imgTable updateTo){
		if(updateTo.add_time != null) add_time = updateTo.add_time;
		if(updateTo.admin_id != null) admin_id = updateTo.admin_id;
		if(updateTo.admin_name != null) admin_name = updateTo.admin_name;
		if(updateTo.id != null) id = updateTo.id;
		if(updateTo.img != null) img = updateTo.img;
		if(updateTo.news_id != null) news_id = updateTo.news_id;
		if(updateTo.type != null) type = updateTo.type;
		return this;
	}
	
	public String getShortName() {
		return "news_img";
	}
	

}
