/*
 * Holds one user record as public string fields and converts it to and from JSON. fromJson fills
 * the fields from a JSONObject by key, toJson writes the non-null fields back under the same keys,
 * and toString prints that JSON. update merges another instance into this one field by field,
 * skipping fields the source leaves null, so a partial record can be layered onto a fuller one.
 * getInstance lazily creates a shared instance and keeps it in a public static field that any
 * caller can read or replace.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each JSON key is spelled exactly like its field, and fromJson, toJson and update each list every
 * field by hand. A field that is added or renamed must be changed in all three, or it will
 * silently drop out of parsing, output or merging.
 */
public class UserTable {
	
	/**
	 * Every field is a String, even where the JSON value is a number, because optString turns such
	 * values into their text form; for example {"score": 12} gives score "12". Null means the
	 * field was never assigned.
	 */
	public String address;
	public String area;
	public String area_id;
	public String birthday;
	public String cardid;
	public String city;
	public String city_id;
	public String cover;
	public String deviceid;
	public String email;
	public String favs;
	public String history;
	public String id;
	public String img;
	public String info;
	public String invite_name;
	public String invite_u1;
	public String invite_u2;
	public String invite_u3;
	public String invite_uid;
	public String is_auth;
	public String is_qq_bind;
	public String is_vip;
	public String is_weibo_bind;
	public String is_weixin_bind;
	public String is_yi;
	public String jobs;
	public String last_dev;
	public String last_ip;
	public String last_lat;
	public String last_lng;
	public String last_sys;
	public String last_time;
	public String level_id;
	public String likes;
	public String msg_sales;
	public String msg_sys;
	public String openid;
	public String order_dpj;
	public String order_fahuo;
	public String order_fukuan;
	public String order_shouhuo;
	public String order_tuikuan;
	public String orders;
	/**
	 * Held like any other field, so toJson and toString include it whenever it is non-null.
	 */
	public String password;
	public String province;
	public String province_id;
	public String qq;
	public String quans;
	public String realname;
	public String reg_dev;
	public String reg_ip;
	public String reg_time;
	public String score;
	public String sex;
	public String status;
	public String tags;
	public String tele;
	public String token;
	public String total_month;
	public String total_season;
	public String total_year;
	public String user_img;
	public String username;
	public String weibo;
	public String weixin;
	
	/**
	 * Returns the fixed string "user" whatever the field values are; User_addressTable returns its
	 * own constant.
	 */
	public String getShortName() {
		return "user";
	}
	
	/**
	 * Public and mutable, so any code can replace or clear the shared record that getInstance
	 * hands out.
	 */
	public static UserTable instance;
	
	/**
	 * The first call creates an empty record with every field null. Later calls return that same
	 * object until the static field is reassigned, so changes made through one caller are seen by
	 * all.
	 */
	public static UserTable getInstance() {
		if (instance == null) {
			instance = new UserTable();
		}
		return instance;
	}
	
	/**
	 * The result of fromJson is ignored here, so a null argument does not yield null; it leaves an
	 * object whose fields are all null.
	 */
	public UserTable(JSONObject json) {
		fromJson(json);
	}

	/**
	 * Leaves every field null, so toJson on a fresh instance gives an empty JSON object.
	 */
	public UserTable() {
	}

	/**
	 * A null argument returns null and changes nothing. Otherwise each key is read with optString,
	 * which in org.json returns an empty string for an absent key rather than null, so every field
	 * is assigned. Keys missing from the input overwrite earlier values with "" instead of keeping
	 * them. For example, parsing {"id":"5"} into a record whose city is "A" leaves id "5" and city
	 * "".
	 */
	public UserTable fromJson(JSONObject json) {
		if (json == null) return null;
		if (json.optString("address") != null) address = json.optString("address");
		if (json.optString("area") != null) area = json.optString("area");
		if (json.optString("area_id") != null) area_id = json.optString("area_id");
		if (json.optString("birthday") != null) birthday = json.optString("birthday");
		if (json.optString("cardid") != null) cardid = json.optString("cardid");
		if (json.optString("city") != null) city = json.optString("city");
		if (json.optString("city_id") != null) city_id = json.optString("city_id");
		if (json.optString("cover") != null) cover = json.optString("cover");
		if (json.optString("deviceid") != null) deviceid = json.optString("deviceid");
		if (json.optString("email") != null) email = json.optString("email");
		if (json.optString("favs") != null) favs = json.optString("favs");
		if (json.optString("history") != null) history = json.optString("history");
		if (json.optString("id") != null) id = json.optString("id");
		if (json.optString("img") != null) img = json.optString("img");
		if (json.optString("info") != null) info = json.optString("info");
		if (json.optString("invite_name") != null) invite_name = json.optString("invite_name");
		if (json.optString("invite_u1") != null) invite_u1 = json.optString("invite_u1");
		if (json.optString("invite_u2") != null) invite_u2 = json.optString("invite_u2");
		if (json.optString("invite_u3") != null) invite_u3 = json.optString("invite_u3");
		if (json.optString("invite_uid") != null) invite_uid = json.optString("invite_uid");
		if (json.optString("is_auth") != null) is_auth = json.optString("is_auth");
		if (json.optString("is_qq_bind") != null) is_qq_bind = json.optString("is_qq_bind");
		if (json.optString("is_vip") != null) is_vip = json.optString("is_vip");
		if (json.optString("is_weibo_bind") != null) is_weibo_bind = json.optString("is_weibo_bind");
		if (json.optString("is_weixin_bind") != null) is_weixin_bind = json.optString("is_weixin_bind");
		if (json.optString("is_yi") != null) is_yi = json.optString("is_yi");
		if (json.optString("jobs") != null) jobs = json.optString("jobs");
		if (json.optString("last_dev") != null) last_dev = json.optString("last_dev");
		if (json.optString("last_ip") != null) last_ip = json.optString("last_ip");
		if (json.optString("last_lat") != null) last_lat = json.optString("last_lat");
		if (json.optString("last_lng") != null) last_lng = json.optString("last_lng");
		if (json.optString("last_sys") != null) last_sys = json.optString("last_sys");
		if (json.optString("last_time") != null) last_time = json.optString("last_time");
		if (json.optString("level_id") != null) level_id = json.optString("level_id");
		if (json.optString("likes") != null) likes = json.optString("likes");
		if (json.optString("msg_sales") != null) msg_sales = json.optString("msg_sales");
		if (json.optString("msg_sys") != null) msg_sys = json.optString("msg_sys");
		if (json.optString("openid") != null) openid = json.optString("openid");
		if (json.optString("order_fahuo") != null) order_fahuo = json.optString("order_fahuo");
		if (json.optString("order_fukuan") != null) order_fukuan = json.optString("order_fukuan");
		if (json.optString("order_shouhuo") != null) order_shouhuo = json.optString("order_shouhuo");
		if (json.optString("order_tuikuan") != null) order_tuikuan = json.optString("order_tuikuan");
		if (json.optString("order_dpj") != null) order_dpj = json.optString("order_dpj");
		if (json.optString("orders") != null) orders = json.optString("orders");
		if (json.optString("password") != null) password = json.optString("password");
		if (json.optString("province") != null) province = json.optString("province");
		if (json.optString("province_id") != null) province_id = json.optString("province_id");
		if (json.optString("qq") != null) qq = json.optString("qq");
		if (json.optString("quans") != null) quans = json.optString("quans");
		if (json.optString("realname") != null) realname = json.optString("realname");
		if (json.optString("reg_dev") != null) reg_dev = json.optString("reg_dev");
		if (json.optString("reg_ip") != null) reg_ip = json.optString("reg_ip");
		if (json.optString("reg_time") != null) reg_time = json.optString("reg_time");
		if (json.optString("score") != null) score = json.optString("score");
		if (json.optString("sex") != null) sex = json.optString("sex");
		if (json.optString("status") != null) status = json.optString("status");
		if (json.optString("tags") != null) tags = json.optString("tags");
		if (json.optString("tele") != null) tele = json.optString("tele");
		if (json.optString("token") != null) token = json.optString("token");
		if (json.optString("total_month") != null) total_month = json.optString("total_month");
		if (json.optString("total_season") != null) total_season = json.optString("total_season");
		if (json.optString("total_year") != null) total_year = json.optString("total_year");
		if (json.optString("user_img") != null) user_img = json.optString("user_img");
		if (json.optString("username") != null) username = json.optString("username");
		if (json.optString("weibo") != null) weibo = json.optString("weibo");
		if (json.optString("weixin") != null) weixin = json.optString("weixin");
		// Returns this so that construction and parsing can be chained, as in new
		// UserTable().fromJson(json).
		return this;
	}
	
	/**
	 * Builds a new JSONObject on each call and adds only non-null fields, so fields never set are
	 * absent from the output. Fields that fromJson set to "" are still written, with "" as their
	 * value. After parsing {"id":"5"}, the result has id "5" and every other key mapped to "".
	 */
	public JSONObject toJson() {
		JSONObject value = new JSONObject();
		try {
			if (address != null) value.put("address", address);
			if (area != null) value.put("area", area);
			if (area_id != null) value.put("area_id", area_id);
			if (birthday != null) value.put("birthday", birthday);
			if (cardid != null) value.put("cardid", cardid);
			if (city != null) value.put("city", city);
			if (city_id != null) value.put("city_id", city_id);
			if (cover != null) value.put("cover", cover);
			if (deviceid != null) value.put("deviceid", deviceid);
			if (email != null) value.put("email", email);
			if (favs != null) value.put("favs", favs);
			if (history != null) value.put("history", history);
			if (id != null) value.put("id", id);
			if (img != null) value.put("img", img);
			if (info != null) value.put("info", info);
			if (invite_name != null) value.put("invite_name", invite_name);
			if (invite_u1 != null) value.put("invite_u1", invite_u1);
			if (invite_u2 != null) value.put("invite_u2", invite_u2);
			if (invite_u3 != null) value.put("invite_u3", invite_u3);
			if (invite_uid != null) value.put("invite_uid", invite_uid);
			if (is_auth != null) value.put("is_auth", is_auth);
			if (is_qq_bind != null) value.put("is_qq_bind", is_qq_bind);
			if (is_vip != null) value.put("is_vip", is_vip);
			if (is_weibo_bind != null) value.put("is_weibo_bind", is_weibo_bind);
			if (is_weixin_bind != null) value.put("is_weixin_bind", is_weixin_bind);
			if (is_yi != null) value.put("is_yi", is_yi);
			if (jobs != null) value.put("jobs", jobs);
			if (last_dev != null) value.put("last_dev", last_dev);
			if (last_ip != null) value.put("last_ip", last_ip);
			if (last_lat != null) value.put("last_lat", last_lat);
			if (last_lng != null) value.put("last_lng", last_lng);
			if (last_sys != null) value.put("last_sys", last_sys);
			if (last_time != null) value.put("last_time", last_time);
			if (level_id != null) value.put("level_id", level_id);
			if (likes != null) value.put("likes", likes);
			if (msg_sales != null) value.put("msg_sales", msg_sales);
			if (msg_sys != null) value.put("msg_sys", msg_sys);
			if (openid != null) value.put("openid", openid);
			if (order_fahuo != null) value.put("order_fahuo", order_fahuo);
			if (order_fukuan != null) value.put("order_fukuan", order_fukuan);
			if (order_shouhuo != null) value.put("order_shouhuo", order_shouhuo);
			if (order_tuikuan != null) value.put("order_tuikuan", order_tuikuan);
			if (order_dpj != null) value.put("order_dpj", order_dpj);
			if (orders != null) value.put("orders", orders);
			if (password != null) value.put("password", password);
			if (province != null) value.put("province", province);
			if (province_id != null) value.put("province_id", province_id);
			if (qq != null) value.put("qq", qq);
			if (quans != null) value.put("quans", quans);
			if (realname != null) value.put("realname", realname);
			if (reg_dev != null) value.put("reg_dev", reg_dev);
			if (reg_ip != null) value.put("reg_ip", reg_ip);
			if (reg_time != null) value.put("reg_time", reg_time);
			if (score != null) value.put("score", score);
			if (sex != null) value.put("sex", sex);
			if (status != null) value.put("status", status);
			if (tags != null) value.put("tags", tags);
			if (tele != null) value.put("tele", tele);
			if (token != null) value.put("token", token);
			if (total_month != null) value.put("total_month", total_month);
			if (total_season != null) value.put("total_season", total_season);
			if (total_year != null) value.put("total_year", total_year);
			if (user_img != null) value.put("user_img", user_img);
			if (username != null) value.put("username", username);
			if (weibo != null) value.put("weibo", weibo);
			if (weixin != null) value.put("weixin", weixin);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	@Override
	public String toString() {
		// Serialises through toJson on every call, so the text reflects the current field values
		// and includes every non-null field, password and token among them.
		return toJson().toString();
	}
	
	/**
	 * Copies each non-null field of src over this one's and keeps the current value wherever src
	 * has null. For example, with city "A" here and src holding city null and email "x", city
	 * stays "A" and email becomes "x". A src filled by fromJson has no null fields, so merging it
	 * overwrites every field, with "" for keys its JSON lacked. A null src throws
	 * NullPointerException on the first access.
	 */
	public UserTable update(UserTable src) {
		if (src.address != null) address = src.address;
		if (src.area != null) area = src.area;
		if (src.area_id != null) area_id = src.area_id;
		if (src.birthday != null) birthday = src.birthday;
		if (src.cardid != null) cardid = src.cardid;
		if (src.city != null) city = src.city;
		if (src.city_id != null) city_id = src.city_id;
		if (src.cover != null) cover = src.cover;
		if (src.deviceid != null) deviceid = src.deviceid;
		if (src.email != null) email = src.email;
		if (src.favs != null) favs = src.favs;
		if (src.history != null) history = src.history;
		if (src.id != null) id = src.id;
		if (src.img != null) img = src.img;
		if (src.info != null) info = src.info;
		if (src.invite_name != null) invite_name = src.invite_name;
		if (src.invite_u1 != null) invite_u1 = src.invite_u1;
		if (src.invite_u2 != null) invite_u2 = src.invite_u2;
		if (src.invite_u3 != null) invite_u3 = src.invite_u3;
		if (src.invite_uid != null) invite_uid = src.invite_uid;
		if (src.is_auth != null) is_auth = src.is_auth;
		if (src.is_qq_bind != null) is_qq_bind = src.is_qq_bind;
		if (src.is_vip != null) is_vip = src.is_vip;
		if (src.is_weibo_bind != null) is_weibo_bind = src.is_weibo_bind;
		if (src.is_weixin_bind != null) is_weixin_bind = src.is_weixin_bind;
		if (src.is_yi != null) is_yi = src.is_yi;
		if (src.jobs != null) jobs = src.jobs;
		if (src.last_dev != null) last_dev = src.last_dev;
		if (src.last_ip != null) last_ip = src.last_ip;
		if (src.last_lat != null) last_lat = src.last_lat;
		if (src.last_lng != null) last_lng = src.last_lng;
		if (src.last_sys != null) last_sys = src.last_sys;
		if (src.last_time != null) last_time = src.last_time;
		if (src.level_id != null) level_id = src.level_id;
		if (src.likes != null) likes = src.likes;
		if (src.msg_sales != null) msg_sales = src.msg_sales;
		if (src.msg_sys != null) msg_sys = src.msg_sys;
		if (src.openid != null) openid = src.openid;
		if (src.order_fahuo != null) order_fahuo = src.order_fahuo;
		if (src.order_fukuan != null) order_fukuan = src.order_fukuan;
		if (src.order_shouhuo != null) order_shouhuo = src.order_shouhuo;
		if (src.order_tuikuan != null) order_tuikuan = src.order_tuikuan;
		if (src.order_dpj != null) order_dpj = src.order_dpj;
		if (src.orders != null) orders = src.orders;
		if (src.password != null) password = src.password;
		if (src.province != null) province = src.province;
		if (src.province_id != null) province_id = src.province_id;
		if (src.qq != null) qq = src.qq;
		if (src.quans != null) quans = src.quans;
		if (src.realname != null) realname = src.realname;
		if (src.reg_dev != null) reg_dev = src.reg_dev;
		if (src.reg_ip != null) reg_ip = src.reg_ip;
		if (src.reg_time != null) reg_time = src.reg_time;
		if (src.score != null) score = src.score;
		if (src.sex != null) sex = src.sex;
		if (src.status != null) status = src.status;
		if (src.tags != null) tags = src.tags;
		if (src.tele != null) tele = src.tele;
		if (src.token != null) token = src.token;
		if (src.total_month != null) total_month = src.total_month;
		if (src.total_season != null) total_season = src.total_season;
		if (src.total_year != null) total_year = src.total_year;
		if (src.user_img != null) user_img = src.user_img;
		if (src.username != null) username = src.username;
		if (src.weibo != null) weibo = src.weibo;
		if (src.weixin != null) weixin = src.weixin;
		// Returns this, the merged target, not src, so further calls can be chained on it.
		return this;
	}
}
