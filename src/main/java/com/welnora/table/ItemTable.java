/*
 * Maps one item record between an org.json JSONObject and public String fields, plus a nested
 * Item_cateTable, a list of Item_imgTable entries and a list of service strings. fromJson reads
 * each key with optString, so an absent key still sets its field, to an empty string. toJson
 * writes back only non-null fields but always writes both arrays. update merges another ItemTable
 * into this one by copying each non-null field, and toString prints the toJson result. A lazily
 * created shared instance is held in a public static field.
 */
package com.welnora.table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemTable{
	/**
	 * Shared object handed out by getInstance. It is public and non-final, so any caller may
	 * replace it or set it to null, and getInstance returns whatever it holds, creating a new
	 * object only when it is null.
	 */
	public static ItemTable instance;

	/**
	 * Creates the shared object on the first call and returns that same object afterwards, so
	 * changes made through one caller, such as fromJson or update, are seen by every other caller.
	 */
	public static ItemTable getInstance() {
		if (null == instance)
			instance = new ItemTable();
		return instance;
	}
	
	//属性
	public String abst;
	public String add_time;
	public String admin_id;
	public String admin_name;
	public String after_service_info;
	public String brand_id;
	public String cart_num;
	public String cate_id;
	public String check_time;
	public String comments;
	public String cprice;
	public String days_label;
	public String etime;
	public String express;
	public String favs;
	public String hits;
	public String id;
	public String img;
	public String info;
	public String is_best;
	public String is_check;
	public String is_del;
	public String is_hots;
	public String is_like;
	public String is_new;
	public String is_sales;
	public String is_vip;
	/**
	 * fromJson sets this on every call with a non-null json, even when the JSON has no item_cate
	 * object. toJson nests its toJson output only when this is non-null.
	 */
	public Item_cateTable item_cate;
	/**
	 * Starts empty rather than null, so toJson can loop over it without a check. fromJson appends
	 * to it, and update may replace it with another object's list by reference.
	 */
	public ArrayList<Item_imgTable> item_img = new ArrayList<Item_imgTable>();
	public String last_time;
	public String maxs;
	public String mprice;
	public String ordid;
	public String price;
	public String endTime;
	public String startTime;
	public String rates;
	public String remain_stock;
	public String sales;
	public String sales_base;
	public String score;
	public String seo_desc;
	public String seo_keys;
	public String seo_titile;
	/**
	 * Follows the same rules as item_img: it starts empty, fromJson appends to it, and update may
	 * share another object's list.
	 */
	public ArrayList<String > service_list = new ArrayList<>();
	public String sn;
	public String status;
	public String stime;
	public String stock;
	public String surplus;
	public String storage_label;
	public String tags;
	public String tips;
	public String title;
	public String type_id;
	public String units;
	public String url;
	public String weight;


	/**
	 * Leaves every String field and item_cate null, so toJson of a fresh object emits only the two
	 * empty arrays.
	 */
	public ItemTable(){
		
	}
	
	/**
	 * The result of fromJson is dropped, so a null json gives the same object as the no-argument
	 * constructor.
	 */
	public ItemTable(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * Fills this object from json and returns it, or returns null and changes nothing when json is
	 * null. optString gives an empty string for a missing key and a string form for a non-string
	 * value, so the null checks always pass: parsing {"id":7} sets id to "7" and abst, title and
	 * the rest to "". Calling it twice on one object appends the image and service entries a
	 * second time.
	 */
	public ItemTable fromJson(JSONObject json) {
		if (json == null) return null;


		// Every scalar field below follows this read-and-assign pattern, so a value set earlier is
		// always replaced, either by the JSON value or by an empty string.
		if(json.optString("abst") != null) {
			abst = json.optString("abst");
		}
		if(json.optString("add_time") != null) {
			add_time = json.optString("add_time");
		}
		if(json.optString("admin_id") != null) {
			admin_id = json.optString("admin_id");
		}
		if(json.optString("admin_name") != null) {
			admin_name = json.optString("admin_name");
		}
		if(json.optString("after_service_info") != null) {
			after_service_info = json.optString("after_service_info");
		}
		if(json.optString("brand_id") != null) {
			brand_id = json.optString("brand_id");
		}
		if(json.optString("cart_num") != null) {
			cart_num = json.optString("cart_num");
		}
		if(json.optString("cate_id") != null) {
			cate_id = json.optString("cate_id");
		}
		if(json.optString("check_time") != null) {
			check_time = json.optString("check_time");
		}
		if(json.optString("comments") != null) {
			comments = json.optString("comments");
		}
		if(json.optString("cprice") != null) {
			cprice = json.optString("cprice");
		}
		if(json.optString("days_label") != null) {
			days_label = json.optString("days_label");
		}
		if(json.optString("etime") != null) {
			etime = json.optString("etime");
		}
		if(json.optString("express") != null) {
			express = json.optString("express");
		}
		if(json.optString("favs") != null) {
			favs = json.optString("favs");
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
		if(json.optString("is_best") != null) {
			is_best = json.optString("is_best");
		}
		if(json.optString("is_check") != null) {
			is_check = json.optString("is_check");
		}
		if(json.optString("is_del") != null) {
			is_del = json.optString("is_del");
		}
		if(json.optString("is_hots") != null) {
			is_hots = json.optString("is_hots");
		}
		if(json.optString("is_like") != null) {
			is_like = json.optString("is_like");
		}
		if(json.optString("is_new") != null) {
			is_new = json.optString("is_new");
		}
		if(json.optString("is_sales") != null) {
			is_sales = json.optString("is_sales");
		}
		if(json.optString("is_vip") != null) {
			is_vip = json.optString("is_vip");
		}
		// optJSONObject yields null when the key is missing or does not hold an object, and that
		// null is what the Item_cateTable constructor then receives.
		item_cate = new Item_cateTable(json.optJSONObject("item_cate"));
		try {
			// A missing or non-array item_img leaves the list untouched.
			JSONArray jsons = json.optJSONArray("item_img");
			if (jsons != null) {
				for (int i = 0; i < jsons.length(); i++) {
					// getJSONObject throws when an element is not an object. The catch below then
					// ends the loop, keeping the entries already added and skipping the rest.
					JSONObject object = jsons.getJSONObject(i);
					Item_imgTable type = new Item_imgTable();
					type.fromJson(object);
						item_img.add(type);
				}
			}
		}catch (JSONException e) {
			// The error is only printed, so parsing goes on with last_time and the later keys.
			e.printStackTrace();
		}
		if(json.optString("last_time") != null) {
			last_time = json.optString("last_time");
		}
		if(json.optString("maxs") != null) {
			maxs = json.optString("maxs");
		}
		if(json.optString("mprice") != null) {
			mprice = json.optString("mprice");
		}
		if(json.optString("ordid") != null) {
			ordid = json.optString("ordid");
		}
		if(json.optString("price") != null) {
			price = json.optString("price");
		}
		if(json.optString("rates") != null) {
			rates = json.optString("rates");
		}
		if(json.optString("remain_stock") != null) {
			remain_stock = json.optString("remain_stock");
		}
		if(json.optString("sales") != null) {
			sales = json.optString("sales");
		}
		if(json.optString("endTime") != null) {
			endTime = json.optString("endTime");
		}
		if(json.optString("startTime") != null) {
			startTime = json.optString("startTime");
		}
		if(json.optString("sales_base") != null) {
			sales_base = json.optString("sales_base");
		}
		if(json.optString("score") != null) {
			score = json.optString("score");
		}
		if(json.optString("seo_desc") != null) {
			seo_desc = json.optString("seo_desc");
		}
		if(json.optString("seo_keys") != null) {
			seo_keys = json.optString("seo_keys");
		}
		if(json.optString("seo_titile") != null) {
			seo_titile = json.optString("seo_titile");
		}
		try {
			// Works like the item_img loop: a missing or non-array value is skipped, and an
			// element that getString rejects ends the loop with the earlier strings kept.
			JSONArray jsons = json.optJSONArray("service_list");
			if (jsons != null) {
				for (int i = 0; i < jsons.length(); i++) {
					String type = jsons.getString(i);
			service_list.add(type);
				}
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		if(json.optString("sn") != null) {
			sn = json.optString("sn");
		}
		if(json.optString("status") != null) {
			status = json.optString("status");
		}
		if(json.optString("stime") != null) {
			stime = json.optString("stime");
		}
		if(json.optString("stock") != null) {
			stock = json.optString("stock");
		}
		if(json.optString("surplus") != null) {
			surplus = json.optString("surplus");
		}
		if(json.optString("storage_label") != null) {
			storage_label = json.optString("storage_label");
		}
		if(json.optString("tags") != null) {
			tags = json.optString("tags");
		}
		if(json.optString("tips") != null) {
			tips = json.optString("tips");
		}
		if(json.optString("title") != null) {
			title = json.optString("title");
		}
		if(json.optString("type_id") != null) {
			type_id = json.optString("type_id");
		}
		if(json.optString("units") != null) {
			units = json.optString("units");
		}
		if(json.optString("url") != null) {
			url = json.optString("url");
		}
		if(json.optString("weight") != null) {
			weight = json.optString("weight");
		}
		
		// Returning this lets a caller chain calls, e.g. new ItemTable().fromJson(json).toJson().
		return this;
	}		
	
	/**
	 * Builds a new JSONObject on each call and adds a key only for a non-null field, so empty
	 * strings set by fromJson are still written. item_img becomes an array of each entry's toJson
	 * output and service_list an array of its strings, and both are present even when empty. A
	 * JSONException is printed and the object built so far is returned.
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
					if(admin_id != null) {
						json.put("admin_id", admin_id);
					}
					if(admin_name != null) {
						json.put("admin_name", admin_name);
					}
					if(after_service_info != null) {
						json.put("after_service_info", after_service_info);
					}
					if(brand_id != null) {
						json.put("brand_id", brand_id);
					}
					if(cart_num != null) {
						json.put("cart_num", cart_num);
					}
					if(cate_id != null) {
						json.put("cate_id", cate_id);
					}
					if(check_time != null) {
						json.put("check_time", check_time);
					}
					if(comments != null) {
						json.put("comments", comments);
					}
					if(cprice != null) {
						json.put("cprice", cprice);
					}
					if(days_label != null) {
						json.put("days_label", days_label);
					}
					if(etime != null) {
						json.put("etime", etime);
					}
					if(express != null) {
						json.put("express", express);
					}
					if(favs != null) {
						json.put("favs", favs);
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
					if(is_best != null) {
						json.put("is_best", is_best);
					}
					if(is_check != null) {
						json.put("is_check", is_check);
					}
					if(is_del != null) {
						json.put("is_del", is_del);
					}
					if(is_hots != null) {
						json.put("is_hots", is_hots);
					}
					if(is_like != null) {
						json.put("is_like", is_like);
					}
					if(is_new != null) {
						json.put("is_new", is_new);
					}
					if(is_sales != null) {
						json.put("is_sales", is_sales);
					}
					if(is_vip != null) {
						json.put("is_vip", is_vip);
					}
					if(item_cate != null) {
						json.put("item_cate", item_cate.toJson());
					}
					// Rebuilt from item_img on every call. If update has shared the list with
					// another object, both objects serialize the same entries.
					JSONArray item_imgs = new JSONArray();
					for (int i = 0; i < item_img.size(); i++) {
						Item_imgTable type = item_img.get(i);
						item_imgs.put(type.toJson());
					}
					// Written unconditionally, so the output always has "item_img", e.g. [] for an
					// object with no images.
					json.put("item_img", item_imgs);
					if(last_time != null) {
						json.put("last_time", last_time);
					}
					if(maxs != null) {
						json.put("maxs", maxs);
					}
					if(mprice != null) {
						json.put("mprice", mprice);
					}
					if(ordid != null) {
						json.put("ordid", ordid);
					}
					if(price != null) {
						json.put("price", price);
					}
					if(rates != null) {
						json.put("rates", rates);
					}
					if(remain_stock != null) {
						json.put("remain_stock", remain_stock);
					}
					if(sales != null) {
						json.put("sales", sales);
					}
					if(endTime != null) {
						json.put("endTime", endTime);
					}
					if(startTime != null) {
						json.put("startTime", startTime);
					}
					if(sales_base != null) {
						json.put("sales_base", sales_base);
					}
					if(score != null) {
						json.put("score", score);
					}
					if(seo_desc != null) {
						json.put("seo_desc", seo_desc);
					}
					if(seo_keys != null) {
						json.put("seo_keys", seo_keys);
					}
					if(seo_titile != null) {
						json.put("seo_titile", seo_titile);
					}
					JSONArray service_lists = new JSONArray();
					for (int i = 0; i < service_list.size(); i++) {
						String type = service_list.get(i);
						service_lists.put(type);
					}
					// Always present, like item_img. A service_list holding "a" and "b" becomes
					// the array ["a","b"].
					json.put("service_list", service_lists);
					if(sn != null) {
						json.put("sn", sn);
					}
					if(status != null) {
						json.put("status", status);
					}
					if(status != null) {
						json.put("status", status);
					}
					if(stime != null) {
						json.put("stime", stime);
					}
					if(stock != null) {
						json.put("stock", stock);
					}
					if(surplus != null) {
						json.put("surplus", surplus);
					}
					if(storage_label != null) {
						json.put("storage_label", storage_label);
					}
					if(tags != null) {
						json.put("tags", tags);
					}
					if(tips != null) {
						json.put("tips", tips);
					}
					if(title != null) {
						json.put("title", title);
					}
					if(type_id != null) {
						json.put("type_id", type_id);
					}
					if(units != null) {
						json.put("units", units);
					}
					if(url != null) {
						json.put("url", url);
					}
					if(weight != null) {
						json.put("weight", weight);
					}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	
	/**
	 * Serializes again on each call, so the text reflects the fields as they are at that moment.
	 */
	public String toString(){
		return toJson().toString();
	}
	/**
	 * Copies each non-null field of another onto this and returns this. another must not be null.
	 * Because fromJson turns missing keys into empty strings, merging an object parsed from
	 * {"id":"7"} into one whose title is "A" sets title to "", not "A". item_cate, item_img and
	 * service_list are assigned by reference, so afterwards both objects share them, and later
	 * appends through either object show in both.
	 */
	public ItemTable update(ItemTable another) {

				if(another.abst != null) {
					this.abst = another.abst;
				}
				if(another.add_time != null) {
					this.add_time = another.add_time;
				}
				if(another.admin_id != null) {
					this.admin_id = another.admin_id;
				}
				if(another.admin_name != null) {
					this.admin_name = another.admin_name;
				}
				if(another.after_service_info != null) {
					this.after_service_info = another.after_service_info;
				}
				if(another.brand_id != null) {
					this.brand_id = another.brand_id;
				}
				if(another.cart_num != null) {
					this.cart_num = another.cart_num;
				}
				if(another.cate_id != null) {
					this.cate_id = another.cate_id;
				}
				if(another.check_time != null) {
					this.check_time = another.check_time;
				}
				if(another.comments != null) {
					this.comments = another.comments;
				}
				if(another.cprice != null) {
					this.cprice = another.cprice;
				}
				if(another.days_label != null) {
					this.days_label = another.days_label;
				}
				if(another.etime != null) {
					this.etime = another.etime;
				}
				if(another.express != null) {
					this.express = another.express;
				}
				if(another.favs != null) {
					this.favs = another.favs;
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
				if(another.is_best != null) {
					this.is_best = another.is_best;
				}
				if(another.is_check != null) {
					this.is_check = another.is_check;
				}
				if(another.is_del != null) {
					this.is_del = another.is_del;
				}
				if(another.is_hots != null) {
					this.is_hots = another.is_hots;
				}
				if(another.is_like != null) {
					this.is_like = another.is_like;
				}
				if(another.is_new != null) {
					this.is_new = another.is_new;
				}
				if(another.is_sales != null) {
					this.is_sales = another.is_sales;
				}
				if(another.is_vip != null) {
					this.is_vip = another.is_vip;
				}
				// A constructor never yields null, so after any fromJson call item_cate is
				// non-null, and merging a parsed object always replaces this object's category.
				if(another.item_cate != null) {
					this.item_cate = another.item_cate;
				}
				// The lists start non-null, so this branch runs unless a caller has set
				// another.item_img to null.
				if(another.item_img != null) {
					this.item_img = another.item_img;
				}
				if(another.last_time != null) {
					this.last_time = another.last_time;
				}
				if(another.maxs != null) {
					this.maxs = another.maxs;
				}
				if(another.mprice != null) {
					this.mprice = another.mprice;
				}
				if(another.ordid != null) {
					this.ordid = another.ordid;
				}
				if(another.price != null) {
					this.price = another.price;
				}
				if(another.endTime != null) {
					this.endTime = another.endTime;
				}
				if(another.startTime != null) {
					this.startTime = another.startTime;
				}
				if(another.rates != null) {
					this.rates = another.rates;
				}
				if(another.remain_stock != null) {
					this.remain_stock = another.remain_stock;
				}
				if(another.sales != null) {
					this.sales = another.sales;
				}
				if(another.sales_base != null) {
					this.sales_base = another.sales_base;
				}
				if(another.score != null) {
					this.score = another.score;
				}
				if(another.seo_desc != null) {
					this.seo_desc = another.seo_desc;
				}
				if(another.seo_keys != null) {
					this.seo_keys = another.seo_keys;
				}
				if(another.seo_titile != null) {
					this.seo_titile = another.seo_titile;
				}
				if(another.service_list != null) {
					this.service_list = another.service_list;
				}
				if(another.sn != null) {
					this.sn = another.sn;
				}
				if(another.status != null) {
					this.status = another.status;
				}
				if(another.stime != null) {
					this.stime = another.stime;
				}
				if(another.stock != null) {
					this.stock = another.stock;
				}
				if(another.surplus != null) {
					this.surplus = another.surplus;
				}
				if(another.storage_label != null) {
					this.storage_label = another.storage_label;
				}
				if(another.tags != null) {
					this.tags = another.tags;
				}
				if(another.tips != null) {
					this.tips = another.tips;
				}
				if(another.title != null) {
					this.title = another.title;
				}
				if(another.type_id != null) {
					this.type_id = another.type_id;
				}
				if(another.units != null) {
					this.units = another.units;
				}
				if(another.url != null) {
					this.url = another.url;
				}
				if(another.weight != null) {
					this.weight = another.weight;
				}
		return this;
	}
	
	/**
	 * Returns the fixed label "item", which does not depend on any field.
	 */
	public String getShortName() {
		return "item";
	}
}
