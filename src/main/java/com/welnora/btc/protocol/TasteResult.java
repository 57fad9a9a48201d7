/*
 * Turns a server reply into TasteItem lists in one of two modes picked by type: RESULT_LISTS reads
 * a "list" array of named sections and routes each section's "items" into myTaste or
 * recommendedTaste by its name, while RESULT_CADIDATE collects a flat "data" array into candidate.
 * Each item is filled by TasteItem.fromJson.
 */
package com.welnora.btc.protocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TasteResult {

	public List<TasteItem> myTaste;
	public List<TasteItem> recommendedTaste;
	public List<TasteItem> candidate;

	/**
	 * Values for fromJson's type argument; any other value leaves every list as it was.
	 */
	public static final int RESULT_LISTS = 1;
	public static final int RESULT_CADIDATE = 2;

    private static final String MY_TASTE = "我的品味";
	private static final String RECOMMENDED_TASTE = "热门推荐";

	public void fromJson(JSONObject json, int type) {

		if(json == null){
			return;
		}
		
		// Both lists are replaced before any check, so a rejected reply leaves them empty rather
		// than holding earlier data.
		if (type == RESULT_LISTS) {
			myTaste = new ArrayList<TasteItem>();
			recommendedTaste = new ArrayList<TasteItem>();
			JSONArray list = json.optJSONArray("list");
			// Exactly two sections are required; any other count stops here with both lists empty.
			if(list == null || list.length() != 2){
				return;
			}
			for(int i=0; i<list.length(); i++){
				JSONObject jsonObject = list.optJSONObject(i);
				String name = jsonObject.optString("name");
				JSONArray items = jsonObject.optJSONArray("items");
				// A blank or unknown section name ends parsing, and sections read before it keep
				// their items.
				if(name == null || name.length() < 1){
					return;
				}
				
				List<TasteItem> list2;
				if (name.equals(MY_TASTE)) {
					list2 = myTaste;
				} else if(name.equals(RECOMMENDED_TASTE)) {
					list2 = recommendedTaste;
				}else{
					//名称不正确
					return;
				}
				if(items != null && items.length() > 0){
					for(int j=0; j<items.length(); j++){
						JSONObject i2 = items.optJSONObject(j);
						TasteItem item = new TasteItem();
						item.fromJson(i2);
						list2.add(item);
					}
				}
			}

		} else if (type == RESULT_CADIDATE) {
			candidate = new ArrayList<TasteItem>();
			JSONArray array = json.optJSONArray("data");
			if(array != null && array.length() > 0){
				
				for(int j=0; j<array.length(); j++){
					JSONObject i2 = array.optJSONObject(j);
					TasteItem item = new TasteItem();
					item.fromJson(i2);
					candidate.add(item);
				}
				
			}
		}

	}
	
	/**
	 * Always returns an empty object; none of the lists are written.
	 */
	public JSONObject toJson(){
		return new JSONObject();
	}

}
