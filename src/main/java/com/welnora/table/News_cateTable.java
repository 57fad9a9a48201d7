/*
 * Holds one news_cate record as twelve public string fields and converts it to and from org.json
 * objects. Data comes in through the JSONObject constructor or fromJson. It can be merged from
 * another instance with update and goes out through toJson, which toString also uses. getInstance
 * hands out one shared object kept in a static field, separate from any object built with new.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表News_cate
 * */
public class News_cateTable{
	public String alias;
	public String id;
	public String img;
	public String name;
	public String ordid;
	public String pid;
	public String seo_desc;
	public String seo_keys;
	public String seo_title;
	public String spid;
	public String status;
	public String type;
	
	/**
	 * Created on the first getInstance call. It is public and mutable, so a field change made by
	 * one caller is seen by every later caller.
	 */
	public static News_cateTable instance;
	public static News_cateTable getInstance(){
		if(instance==null)instance = new News_cateTable();
		return instance;
	}
	
	/**
	 * The return value of fromJson is dropped here, so a null argument yields an object whose
	 * fields all stay null instead of failing.
	 */
	public News_cateTable(JSONObject jsonObj){
		super();
		fromJson(jsonObj);
	}
	
	/**
	 * Returns this for chaining. When jsonObj is null it returns null and leaves every field
	 * untouched.
	 */
	public News_cateTable fromJson(JSONObject jsonObj){
		if(jsonObj ==null){
			return null;
		}
		// optString gives a non-null default for an absent key, so each assignment runs and
		// overwrites the field even when the key is missing.
		if (jsonObj.optString("alias") != null)alias = jsonObj.optString("alias");
		if (jsonObj.optString("id") != null)id = jsonObj.optString("id");
		if (jsonObj.optString("img") != null)img = jsonObj.optString("img");
		if (jsonObj.optString("name") != null)name = jsonObj.optString("name");
		if (jsonObj.optString("ordid") != null)ordid = jsonObj.optString("ordid");
		if (jsonObj.optString("pid") != null)pid = jsonObj.optString("pid");
		if (jsonObj.optString("seo_desc") != null)seo_desc = jsonObj.optString("seo_desc");
		if (jsonObj.optString("seo_keys") != null)seo_keys = jsonObj.optString("seo_keys");
		if (jsonObj.optString("seo_title") != null)seo_title = jsonObj.optString("seo_title");
		if (jsonObj.optString("spid") != null)spid = jsonObj.optString("spid");
		if (jsonObj.optString("status") != null)status = jsonObj.optString("status");
		if (jsonObj.optString("type") != null)type = jsonObj.optString("type");
		return this;
	}
	
	public News_cateTable(){
		
	}
	/**
	 * Only non-null fields become keys. A freshly built object gives an empty object, while one
	 * filled by fromJson gives all twelve keys.
	 */
	public JSONObject toJson(){
		JSONObject jsonObj = new JSONObject();
		try{
		if(alias != null)jsonObj.put("alias", alias);
		if(id != null)jsonObj.put("id", id);
		if(img != null)jsonObj.put("img", img);
		if(name != null)jsonObj.put("name", name);
		if(ordid != null)jsonObj.put("ordid", ordid);
		if(pid != null)jsonObj.put("pid", pid);
		if(seo_desc != null)jsonObj.put("seo_desc", seo_desc);
		if(seo_keys != null)jsonObj.put("seo_keys", seo_keys);
		if(seo_title != null)jsonObj.put("seo_title", seo_title);
		if(spid != null)jsonObj.put("spid", spid);
		if(status != null)jsonObj.put("status", status);
		if(type != null)jsonObj.put("type", type);
		}catch(JSONException e){
			// If a put fails, the object is returned holding only the keys added before the
			// failure.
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
	 * Copies only the non-null fields of updateTo. For example, name "A" with updateTo.name null
	 * and updateTo.status "1" keeps name "A" and sets status to "1". A null updateTo throws
	 * NullPointerException.
	 */
	public News_cateTable update(News_cateTable updateTo){
		if(updateTo.alias != null) alias = updateTo.alias;
		if(updateTo.id != null) id = updateTo.id;
		if(updateTo.img != null) img = updateTo.img;
		if(updateTo.name != null) name = updateTo.name;
		if(updateTo.ordid != null) ordid = updateTo.ordid;
		if(updateTo.pid != null) pid = updateTo.pid;
		if(updateTo.seo_desc != null) seo_desc = updateTo.seo_desc;
		if(updateTo.seo_keys != null) seo_keys = updateTo.seo_keys;
		if(updateTo.seo_title != null) seo_title = updateTo.seo_title;
		if(updateTo.spid != null) spid = updateTo.spid;
		if(updateTo.status != null) status = updateTo.status;
		if(updateTo.type != null) type = updateTo.type;
		return this;
	}
	
	/**
	 * Fixed lowercase key for this record kind, independent of any field value.
	 */
	public String getShortName() {
		return "news_cate";
	}
	

}
