/*
 * Carries one brand record as eighteen public String fields and moves it between those fields and
 * an org.json JSONObject. fromJson overwrites every field from optString, giving an empty string
 * for any absent key. toJson emits only non-null fields, update merges a second object in by
 * copying its non-null fields, and toString returns the JSON text. getInstance lazily creates one
 * shared object held in a public static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_brandTable{
	/**
	 * Returned by getInstance. It is public, so code that reassigns it changes what every later
	 * getInstance call returns.
	 */
	public static Item_brandTable instance;

	public static Item_brandTable getInstance() {
		if (null == instance)
			instance = new Item_brandTable();
		return instance;
	}
	
	//属性
	public String abst;
	public String add_time;
	public String address;
	public String hits;
	public String id;
	public String img;
	public String info;
	public String is_hots;
	public String mid;
	public String mname;
	public String ordid;
	public String pinyin;
	public String seo_desc;
	public String seo_keys;
	public String seo_title;
	public String status;
	public String tele;
	public String title;


	public Item_brandTable(){
		
	}
	
	/**
	 * Ignores the result of fromJson, so passing null leaves every field null.
	 */
	public Item_brandTable(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * Reads all eighteen keys in a fixed order and returns this, or returns null with no change
	 * when json is null. Non-string values come back as text, e.g. {"hits":12} sets hits to "12",
	 * and absent keys set their fields to "".
	 */
	public Item_brandTable fromJson(JSONObject json) {
		if (json == null) return null;


		// optString returns an empty string rather than null, so this check passes and every call
		// overwrites the field.
		if(json.optString("abst") != null) {
			abst = json.optString("abst");
		}
		if(json.optString("add_time") != null) {
			add_time = json.optString("add_time");
		}
		if(json.optString("address") != null) {
			address = json.optString("address");
		}
		if(json.optString("hits") != null) {
			hits = json.optString("hits");
		}
		if(json.optString("id") != null) {
			id = json.optString("id");
		}
		if(json.optString("img") != null) {
			img = json.optString("img");
		}
		if(json.optString("info") != null) {
			info = json.optString("info");
		}
		if(json.optString("is_hots") != null) {
			is_hots = json.optString("is_hots");
		}
		if(json.optString("mid") != null) {
			mid = json.optString("mid");
		}
		if(json.optString("mname") != null) {
			mname = json.optString("mname");
		}
		if(json.optString("ordid") != null) {
			ordid = json.optString("ordid");
		}
		if(json.optString("pinyin") != null) {
			pinyin = json.optString("pinyin");
		}
		if(json.optString("seo_desc") != null) {
			seo_desc = json.optString("seo_desc");
		}
		if(json.optString("seo_keys") != null) {
			seo_keys = json.optString("seo_keys");
		}
		if(json.optString("seo_title") != null) {
			seo_title = json.optString("seo_title");
		}
		if(json.optString("status") != null) {
			status = json.optString("status");
		}
		if(json.optString("tele") != null) {
			tele = json.optString("tele");
		}
		if(json.optString("title") != null) {
			title = json.optString("title");
		}
		
		return this;
	}		
	
	/**
	 * Builds a new JSONObject on each call, holding only non-null fields. An object from the
	 * no-argument constructor serializes to {}, while one filled by fromJson includes every key,
	 * some possibly "". A JSONException is printed and the partial object is returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
					if(abst != null) {
						json.put("abst", abst);
					}
					if(add_time != null) {
						json.put("add_time", add_time);
					}
					if(address != null) {
						json.put("address", address);
					}
					if(hits != null) {
						json.put("hits", hits);
					}
					if(id != null) {
						json.put("id", id);
					}
					if(img != null) {
						json.put("img", img);
					}
					if(info != null) {
						json.put("info", info);
					}
					if(is_hots != null) {
						json.put("is_hots", is_hots);
					}
					if(mid != null) {
						json.put("mid", mid);
					}
					if(mname != null) {
						json.put("mname", mname);
					}
					if(ordid != null) {
						json.put("ordid", ordid);
					}
					if(pinyin != null) {
						json.put("pinyin", pinyin);
					}
					if(seo_desc != null) {
						json.put("seo_desc", seo_desc);
					}
					if(seo_keys != null) {
						json.put("seo_keys", seo_keys);
					}
					if(seo_title != null) {
						json.put("seo_title", seo_title);
					}
					if(status != null) {
						json.put("status", status);
					}
					if(tele != null) {
						json.put("tele", tele);
					}
					if(title != null) {
						json.put("title", title);
					}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	
	public String toString(){
		return toJson().toString();
	}
	/**
	 * Copies the non-null fields of another and returns this. A null another throws
	 * NullPointerException at the first field access. Empty strings count as values, so they
	 * overwrite existing text.
	 */
	public Item_brandTable update(Item_brandTable another) {

				if(another.abst != null) {
					this.abst = another.abst;
				}
				if(another.add_time != null) {
					this.add_time = another.add_time;
				}
				if(another.address != null) {
					this.address = another.address;
				}
				if(another.hits != null) {
					this.hits = another.hits;
				}
				if(another.id != null) {
					this.id = another.id;
				}
				if(another.img != null) {
					this.img = another.img;
				}
				if(another.info != null) {
					this.info = another.info;
				}
				if(another.is_hots != null) {
					this.is_hots = another.is_hots;
				}
				if(another.mid != null) {
					this.mid = another.mid;
				}
				if(another.mname != null) {
					this.mname = another.mname;
				}
				if(another.ordid != null) {
					this.ordid = another.ordid;
				}
				if(another.pinyin != null) {
					this.pinyin = another.pinyin;
				}
				if(another.seo_desc != null) {
					this.seo_desc = another.seo_desc;
				}
				if(another.seo_keys != null) {
					this.seo_keys = another.seo_keys;
				}
				if(another.seo_title != null) {
					this.seo_title = another.seo_title;
				}
				if(another.status != null) {
					this.status = another.status;
				}
				if(another.tele != null) {
					this.tele = another.tele;
				}
				if(another.title != null) {
					this.title = another.title;
				}
		return this;
	}
	
	/**
	 * Returns the fixed label "item_brand", independent of any field.
	 */
	public String getShortName() {
		return "item_brand";
	}
}
