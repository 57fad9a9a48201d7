/*
 * Holds home-page content in three lists: player items, promoted goods and categories. Each list
 * is parsed from the JSON array of the same name and written back as an array. fromJson fills them
 * in the order player, promote_goods, categories, and toJson emits them in that same order. None
 * of the three lists carries a @Column annotation.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "HOME_DATA")
public class HOME_DATA extends Model
{
	public ArrayList<PLAYER> player = new ArrayList<PLAYER>();
	
	public ArrayList<HOME_CATEGORY> categories = new ArrayList<HOME_CATEGORY>();
	
	public ArrayList<SIMPLEGOODS> promote_goods = new ArrayList<SIMPLEGOODS>();//特别推荐
	
	/**
	 * Appends to the existing lists without clearing them, so it is meant for a freshly built
	 * object; a missing or non-array key leaves that list as it was.
	 */
	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;
		JSONArray playerObj=json.optJSONArray("player");
		if(playerObj!=null)
		{
			for(int i=0;i<playerObj.length();i++)
			{
				// A non-object element throws JSONException out of the method, so promote_goods
				// and categories are then never read.
				JSONObject playerGroup=playerObj.getJSONObject(i);
				PLAYER tmpPlayer=new PLAYER();
				tmpPlayer.fromJson(playerGroup);
				this.player.add(tmpPlayer);
			}
			
		}
		
		JSONArray promote_goodsObj=json.optJSONArray("promote_goods");
		if(promote_goodsObj!=null)
		{
			for(int i=0;i<promote_goodsObj.length();i++)
			{
				// A non-object element here throws as well, and categories is then never read.
				JSONObject promoteGroup=promote_goodsObj.getJSONObject(i);
				SIMPLEGOODS tmpPromote=new SIMPLEGOODS();
				tmpPromote.fromJson(promoteGroup);
				this.promote_goods.add(tmpPromote);
			}
			
		}
		
		JSONArray categoriesObj=json.optJSONArray("categories");
		if(categoriesObj!=null)
		{
			for(int i=0;i<categoriesObj.length();i++)
			{
				JSONObject categories=categoriesObj.getJSONObject(i);
				HOME_CATEGORY tmpCategories=new HOME_CATEGORY();
				tmpCategories.fromJson(categories);
				this.categories.add(tmpCategories);
			}
			
		}
	}

	/**
	 * Writes player, promote_goods and categories, so parsing this output back restores all three lists.
	 */
	public JSONObject toJson() throws JSONException
	{
		// Empty lists are still written as empty arrays, so all three keys are present in every
		// result.
		JSONObject result = new JSONObject();
		int i;
		JSONArray playerObj=new JSONArray();
		for(i=0;i<this.player.size();i++)
		{
			playerObj.put(this.player.get(i).toJson());
		}
		result.put("player", playerObj);
		JSONArray promoteObj=new JSONArray();
		for(i=0;i<this.promote_goods.size();i++)
		{
			promoteObj.put(this.promote_goods.get(i).toJson());
		}
		result.put("promote_goods", promoteObj);
		JSONArray categoriesObj=new JSONArray();
		for(i=0;i<this.categories.size();i++)
		{
			categoriesObj.put(this.categories.get(i).toJson());
		}
		result.put("categories", categoriesObj);
		return result;
	}
	
}
