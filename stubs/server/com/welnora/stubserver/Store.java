/*
 * Stand-in shop server for tests and the launcher: its state (catalogue, users, sessions, carts,
 * orders, ...), held in memory and seeded from stubs/server/seed.json. Not the real shop server.
 */
package com.welnora.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Store {
	final SecureRandom random = new SecureRandom();
	final long seededAt = now();

	// catalogue (read only)
	JsonObject settings, freight, pay;
	JsonArray hot, categories, brands, countries, seckill, newPerson, rankings, topics, news, reasons, zones, tastes;
	JsonArray seckillBanner, newPersonBanner;
	final Map<String, JsonObject> items = new LinkedHashMap<>();

	// held and changed by the requests
	final List<JsonObject> users = new ArrayList<>();
	final Map<String, String> sessions = new HashMap<>();		// token -> user id
	final Map<String, String> smsCodes = new HashMap<>();		// tele -> last code sent
	final Map<String, JsonObject> pendingBinds = new HashMap<>();	// keyid -> {keyid,type,img,nickname}
	final List<JsonObject> carts = new ArrayList<>();
	final List<JsonObject> orders = new ArrayList<>();
	final List<JsonObject> addresses = new ArrayList<>();
	final List<JsonObject> favs = new ArrayList<>();
	final List<JsonObject> scoreLog = new ArrayList<>();
	final List<JsonObject> messages = new ArrayList<>();
	final List<JsonObject> broadcasts = new ArrayList<>();
	final List<JsonObject> reviews = new ArrayList<>();
	final List<JsonObject> refunds = new ArrayList<>();
	final List<JsonObject> feedback = new ArrayList<>();
	final List<JsonObject> userTastes = new ArrayList<>();	// {uid, taste_id}
	final Map<String, byte[]> uploads = new HashMap<>();
	final String imgBase;
	private int nextId = 1000;

	Store(String seedFile) throws Exception {
		JsonObject seed;
		try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(seedFile)), StandardCharsets.UTF_8)) {
			seed = JsonParser.parseReader(in).getAsJsonObject();
		}
		imgBase = s(seed, "img_base");
		settings = seed.getAsJsonObject("settings");
		freight = seed.getAsJsonObject("freight");
		pay = seed.getAsJsonObject("pay");
		hot = arr(seed, "hot");
		categories = arr(seed, "categories");
		brands = arr(seed, "brands");
		countries = arr(seed, "countries");
		reasons = arr(seed, "refund_reasons");
		rankings = arr(seed, "rankings");
		topics = arr(seed, "topics");
		zones = arr(seed, "zones");
		tastes = arr(seed, "tastes");
		userTastes.addAll(rows(arr(seed, "user_tastes")));
		for (JsonElement e : arr(seed, "items")) addItem(e.getAsJsonObject());
		JsonObject sk = seed.getAsJsonObject("seckill");
		seckillBanner = arr(sk, "banner");
		seckill = arr(sk, "items");
		for (JsonElement e : seckill) {
			JsonObject o = e.getAsJsonObject();
			o.addProperty("starttime", String.valueOf(seededAt + o.get("starts_in").getAsLong()));
			o.addProperty("endtime", String.valueOf(seededAt + o.get("ends_in").getAsLong()));
		}
		JsonObject np = seed.getAsJsonObject("new_person");
		newPersonBanner = arr(np, "banner");
		newPerson = arr(np, "items");
		news = arr(seed, "news");
		for (JsonElement e : news) ago(e.getAsJsonObject(), "add_time", true);
		for (JsonElement e : arr(seed, "users")) {
			JsonObject u = e.getAsJsonObject();
			users.add(u);
			bump(s(u, "id"));
			if (u.has("token")) sessions.put(s(u, "token"), s(u, "id"));
			u.remove("token");
		}
		for (JsonElement e : arr(seed, "messages")) {
			JsonObject m = e.getAsJsonObject();
			ago(m, "add_time", true);
			if ("*".equals(s(m, "uid"))) broadcasts.add(m);
			else addMessage(s(m, "uid"), s(m, "title"), s(m, "info"), s(m, "add_time"));
		}
		for (JsonObject u : users) giveBroadcasts(s(u, "id"));
		for (JsonElement e : arr(seed, "addresses")) {
			JsonObject a = e.getAsJsonObject();
			bump(s(a, "id"));
			addresses.add(a);
		}
		for (JsonElement e : arr(seed, "favs")) {
			JsonObject f = e.getAsJsonObject();
			f.addProperty("id", newId());
			ago(f, "add_time", false);
			favs.add(f);
		}
		for (JsonElement e : arr(seed, "score_log")) {
			JsonObject l = e.getAsJsonObject();
			l.addProperty("id", newId());
			ago(l, "add_time", false);
			scoreLog.add(l);
		}
		for (JsonElement e : arr(seed, "reviews")) {
			JsonObject r = e.getAsJsonObject();
			ago(r, "created_at", false);
			reviews.add(r);
		}
		for (JsonElement e : arr(seed, "carts")) {
			JsonObject c = e.getAsJsonObject();
			addToCart(s(c, "uid"), s(c, "item_id"), s(c, "attr"), "", c.get("nums").getAsInt());
		}
		for (JsonElement e : arr(seed, "orders")) seedOrder(e.getAsJsonObject());
	}

	// ---- helpers on JSON records ----

	static String s(JsonObject o, String k) {
		if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
		JsonElement e = o.get(k);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static JsonArray arr(JsonObject o, String k) {
		return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
	}

	/** The objects of a JSON array, as a list. */
	static List<JsonObject> rows(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a) l.add(e.getAsJsonObject());
		return l;
	}

	/** The rows of one user. */
	static List<JsonObject> mine(List<JsonObject> rows, String uid) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject r : rows) if (s(r, "uid").equals(uid)) l.add(r);
		return l;
	}

	/** The first object of an array whose key has the value, or null. */
	static JsonObject byKey(JsonArray a, String k, String v) {
		for (JsonElement e : a) if (s(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
		return null;
	}

	/** A new object with the given keys of o, as text. */
	static JsonObject pick(JsonObject o, String... keys) {
		JsonObject r = new JsonObject();
		for (String k : keys) r.addProperty(k, s(o, k));
		return r;
	}

	static long now() {
		return System.currentTimeMillis() / 1000L;
	}

	static String fmt(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
	}

	static String money(double v) {
		return String.format("%.2f", v);
	}

	static double num(String v) {
		try {
			return Double.parseDouble(v);
		} catch (Exception e) {
			return 0;
		}
	}

	static String md5(String v) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A number in the seed under a time key is an offset in seconds from now (negative = ago). */
	private void ago(JsonObject o, String k, boolean epoch) {
		if (o.has(k) && o.get(k).getAsJsonPrimitive().isNumber()) {
			long t = seededAt + o.get(k).getAsLong();
			o.addProperty(k, epoch ? String.valueOf(t) : fmt(t));
		}
	}

	String newId() {
		return String.valueOf(++nextId);
	}

	private void bump(String id) {
		try {
			nextId = Math.max(nextId, Integer.parseInt(id));
		} catch (NumberFormatException ignored) {
		}
	}

	String img(String name) {
		return name.startsWith("http") ? name : imgBase + name;
	}

	// ---- catalogue ----

	/** Builds SkuName/SkuList of an item from its "spec" groups and "skus"; stock is their sum. */
	private void addItem(JsonObject it) {
		it.addProperty("img", img(s(it, "img")));
		JsonArray pics = new JsonArray();
		for (JsonElement p : arr(it, "imgs")) pics.add(img(p.getAsString()));
		if (pics.size() == 0) pics.add(s(it, "img"));
		it.add("imgs", pics);
		Map<String, String> ids = new HashMap<>();
		JsonArray names = new JsonArray();
		int n = 0;
		for (JsonElement g : arr(it, "spec")) {
			JsonObject group = new JsonObject();
			group.addProperty("title", s(g.getAsJsonObject(), "title"));
			JsonArray list = new JsonArray();
			for (JsonElement t : arr(g.getAsJsonObject(), "list")) {
				JsonObject o = new JsonObject();
				o.addProperty("dataid", String.valueOf(++n));
				o.addProperty("datatext", t.getAsString());
				ids.put(t.getAsString(), String.valueOf(n));
				list.add(o);
			}
			group.add("list", list);
			names.add(group);
		}
		int stock = 0;
		double min = -1;
		for (JsonElement e : arr(it, "skus")) {
			JsonObject k = e.getAsJsonObject();
			StringBuilder name = new StringBuilder();
			for (String t : s(k, "sku_name").split(",")) name.append(name.length() > 0 ? "," : "").append(ids.get(t));
			k.addProperty("name", name.toString());
			k.addProperty("skuImg", k.has("skuImg") ? img(s(k, "skuImg")) : "");
			if (!k.has("price_sc")) k.addProperty("price_sc", s(it, "mprice"));
			if (!k.has("price_jh")) k.addProperty("price_jh", s(k, "price"));
			if (!k.has("safe_stock")) k.addProperty("safe_stock", "0");
			stock += k.get("stock").getAsInt();
			double p = num(s(k, "price"));
			if (min < 0 || p < min) min = p;
		}
		it.add("spec_names", names);
		if (!it.has("price")) it.addProperty("price", money(Math.max(min, 0)));
		if (arr(it, "skus").size() > 0) it.addProperty("stock", stock);
		if (!it.has("sales")) it.addProperty("sales", 0);
		items.put(s(it, "id"), it);
	}

	JsonObject item(String id) {
		return items.get(id);
	}

	/** The SKU of an item whose sku_name (the spec text) or name (the id combination) is the given text. */
	JsonObject sku(JsonObject item, String attr) {
		for (JsonElement e : arr(item, "skus")) {
			JsonObject k = e.getAsJsonObject();
			if (s(k, "sku_name").equals(attr) || s(k, "name").equals(attr)) return k;
		}
		return null;
	}

	int stockOf(JsonObject item, String attr) {
		JsonObject k = sku(item, attr);
		return k != null ? k.get("stock").getAsInt() : item.get("stock").getAsInt();
	}

	void changeStock(JsonObject item, String attr, int delta) {
		JsonObject k = sku(item, attr);
		if (k != null) k.addProperty("stock", k.get("stock").getAsInt() + delta);
		item.addProperty("stock", item.get("stock").getAsInt() + delta);
	}

	/** Flash-sale entry of an item, or null. */
	JsonObject seckillOf(String itemId) {
		return byKey(seckill, "item_id", itemId);
	}

	JsonObject newPersonOf(String itemId) {
		return byKey(newPerson, "item_id", itemId);
	}

	/** The flash sales running now, the one ending first first. */
	List<JsonObject> runningSeckill() {
		long now = now();
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject k : rows(seckill))
			if (Long.parseLong(s(k, "starttime")) <= now && now < Long.parseLong(s(k, "endtime"))) l.add(k);
		l.sort(Comparator.comparingLong(k -> Long.parseLong(s(k, "endtime"))));
		return l;
	}

	/** The unit price of an item for a spec and an activity type ("1" flash sale, "2" new person). */
	String unitPrice(JsonObject item, String attr, String isType) {
		JsonObject sk = "1".equals(isType) ? seckillOf(s(item, "id")) : null;
		if (sk != null) return s(sk, "one_prom_price");
		JsonObject np = "2".equals(isType) ? newPersonOf(s(item, "id")) : null;
		if (np != null) return s(np, "prom_price");
		JsonObject k = sku(item, attr);
		return k != null ? s(k, "price") : s(item, "price");
	}

	/**
	 * The activity type a row keeps: "1" for a flash sale, "2" for a new-person deal, else "". A flash sale
	 * not yet started may be carted (the cart counts down to its start) but not ordered.
	 */
	String activityType(String itemId, String isType, boolean ordering) {
		if ("1".equals(isType)) {
			JsonObject sk = seckillOf(itemId);
			if (sk == null) return "";
			if (ordering && Long.parseLong(s(sk, "starttime")) > now()) throw new ShopServer.Fault("抢购尚未开始");
			if (Long.parseLong(s(sk, "endtime")) <= now()) throw new ShopServer.Fault("抢购已结束");
			return "1";
		}
		return "2".equals(isType) && newPersonOf(itemId) != null ? "2" : "";
	}

	/** How many can still be bought: the spec's stock, capped by the activity's own stock. */
	int available(JsonObject item, String attr, String isType) {
		int n = stockOf(item, attr);
		JsonObject sk = "1".equals(isType) ? seckillOf(s(item, "id")) : null;
		if (sk != null) n = Math.min(n, sk.get("total").getAsInt() - sk.get("sold").getAsInt());
		JsonObject np = "2".equals(isType) ? newPersonOf(s(item, "id")) : null;
		if (np != null) n = Math.min(n, (int) num(s(np, "stock_act")));
		return n;
	}

	/** Takes (delta < 0) or gives back (delta > 0) stock of a spec and of its activity. */
	void reserve(JsonObject item, String attr, String isType, int delta) {
		changeStock(item, attr, delta);
		JsonObject sk = "1".equals(isType) ? seckillOf(s(item, "id")) : null;
		if (sk != null) sk.addProperty("sold", sk.get("sold").getAsInt() - delta);
		JsonObject np = "2".equals(isType) ? newPersonOf(s(item, "id")) : null;
		if (np != null) np.addProperty("stock_act", String.valueOf((int) num(s(np, "stock_act")) + delta));
	}

	/** The small item object that cart, order, favourite and list rows carry. */
	static JsonObject brief(JsonObject it) {
		return pick(it, "id", "title", "img", "price", "mprice");
	}

	/** Top category id of a sub-category id (or itself when it is a top category). */
	String topOf(String cateId) {
		for (JsonElement c : categories) {
			JsonObject top = c.getAsJsonObject();
			if (s(top, "id").equals(cateId)) return cateId;
			for (JsonElement g : arr(top, "groups"))
				for (JsonElement sub : arr(g.getAsJsonObject(), "list"))
					if (s(sub.getAsJsonObject(), "id").equals(cateId)) return s(top, "id");
		}
		return "";
	}

	// ---- users and sessions ----

	JsonObject userById(String id) {
		for (JsonObject u : users) if (s(u, "id").equals(id)) return u;
		return null;
	}

	JsonObject userByTele(String tele) {
		for (JsonObject u : users) if (s(u, "tele").equals(tele)) return u;
		return null;
	}

	JsonObject userByToken(String token) {
		return token == null || token.isEmpty() ? null : userById(sessions.get(token));
	}

	JsonObject createUser(String tele, String password, String username) {
		JsonObject u = new JsonObject();
		u.addProperty("id", newId());
		u.addProperty("tele", tele);
		u.addProperty("password", password);
		u.addProperty("username", username.isEmpty() ? "用户" + tele.substring(Math.max(0, tele.length() - 4)) : username);
		u.addProperty("score", "0");
		u.addProperty("sex", "1");
		users.add(u);
		giveBroadcasts(s(u, "id"));
		return u;
	}

	String login(JsonObject u) {
		byte[] b = new byte[16];
		random.nextBytes(b);
		StringBuilder t = new StringBuilder();
		for (byte x : b) t.append(String.format("%02x", x));
		sessions.put(t.toString(), s(u, "id"));
		return t.toString();
	}

	void sendCode(String tele) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(tele, code);
		System.out.println("[shop server] SMS to " + tele + ": verify code " + code);
	}

	boolean checkCode(String tele, String code) {
		if (code.isEmpty() || !code.equals(smsCodes.get(tele))) return false;
		smsCodes.remove(tele);
		return true;
	}

	void addScore(JsonObject u, int delta, String title) {
		u.addProperty("score", String.valueOf((int) num(s(u, "score")) + delta));
		JsonObject l = new JsonObject();
		l.addProperty("id", newId());
		l.addProperty("uid", s(u, "id"));
		l.addProperty("type", delta < 0 ? "1" : "2");
		l.addProperty("score", String.valueOf(Math.abs(delta)));
		l.addProperty("title", title);
		l.addProperty("add_time", fmt(now()));
		scoreLog.add(l);
	}

	void addMessage(String uid, String title, String info, String time) {
		JsonObject m = new JsonObject();
		m.addProperty("id", newId());
		m.addProperty("uid", uid);
		m.addProperty("title", title);
		m.addProperty("info", info);
		m.addProperty("add_time", time.isEmpty() ? String.valueOf(now()) : time);
		m.addProperty("status", "0");
		messages.add(m);
	}

	private void giveBroadcasts(String uid) {
		for (JsonObject b : broadcasts) addMessage(uid, s(b, "title"), s(b, "info"), s(b, "add_time"));
	}

	// ---- carts and orders ----

	JsonObject cartRow(String uid, String itemId, String attr, String isType) {
		for (JsonObject c : carts)
			if (s(c, "uid").equals(uid) && s(c, "item_id").equals(itemId) && s(c, "attr").equals(attr) && s(c, "is_type").equals(isType))
				return c;
		return null;
	}

	JsonObject addToCart(String uid, String itemId, String attr, String isType, int nums) {
		JsonObject row = cartRow(uid, itemId, attr, isType);
		if (row != null) {
			row.addProperty("nums", String.valueOf(row.get("nums").getAsInt() + nums));
			return row;
		}
		JsonObject it = item(itemId);
		row = new JsonObject();
		row.addProperty("id", newId());
		row.addProperty("uid", uid);
		row.addProperty("item_id", itemId);
		row.addProperty("attr", attr);
		row.addProperty("is_type", isType);
		row.addProperty("nums", String.valueOf(nums));
		row.addProperty("price", unitPrice(it, attr, isType));
		JsonObject sk = "1".equals(isType) ? seckillOf(itemId) : null;
		row.addProperty("active_starttime", sk != null ? s(sk, "starttime") : "");
		row.addProperty("active_endtime", sk != null ? s(sk, "endtime") : "");
		carts.add(row);
		return row;
	}

	String freightFor(double goods) {
		return goods >= num(s(freight, "free_over")) ? "0.00" : s(freight, "fee");
	}

	JsonObject favOf(String uid, String itemId) {
		for (JsonObject f : mine(favs, uid)) if (s(f, "item_id").equals(itemId)) return f;
		return null;
	}

	JsonObject addressOf(String uid, String id) {
		for (JsonObject a : addresses) if (s(a, "uid").equals(uid) && s(a, "id").equals(id)) return a;
		return null;
	}

	/** Creates an unpaid order from rows {item_id, attr, is_type, nums}, copying the address. */
	JsonObject newOrder(JsonObject u, List<JsonObject> rows, JsonObject addr, String pays, String remark, int score, long at) {
		String id = newId();
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("orderid", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(at * 1000L)) + id);
		o.addProperty("uid", s(u, "id"));
		o.addProperty("status", "0");
		JsonArray list = new JsonArray();
		double goods = 0;
		for (JsonObject r : rows) {
			JsonObject it = item(s(r, "item_id"));
			JsonObject oi = new JsonObject();
			oi.addProperty("id", newId());
			oi.addProperty("order_id", id);
			oi.addProperty("orderid", s(o, "orderid"));
			oi.addProperty("item_id", s(it, "id"));
			oi.addProperty("title", s(it, "title"));
			JsonObject sku = sku(it, s(r, "attr"));
			oi.addProperty("img", sku != null && !s(sku, "skuImg").isEmpty() ? s(sku, "skuImg") : s(it, "img"));
			oi.addProperty("attr", s(r, "attr"));
			oi.addProperty("nums", s(r, "nums"));
			String price = r.has("price") ? s(r, "price") : unitPrice(it, s(r, "attr"), s(r, "is_type"));
			oi.addProperty("price", price);
			oi.addProperty("is_type", s(r, "is_type"));
			oi.addProperty("is_refund", "0");
			oi.add("item", brief(it));
			list.add(oi);
			goods += num(price) * num(s(r, "nums"));
			reserve(it, s(r, "attr"), s(r, "is_type"), -(int) num(s(r, "nums")));
		}
		o.add("items", list);
		String express = freightFor(goods);
		score = Math.max(0, Math.min(score, (int) Math.min(num(s(u, "score")), goods * 100)));
		o.addProperty("prices", money(goods));
		o.addProperty("express", express);
		o.addProperty("score", String.valueOf(score));
		o.addProperty("total", money(goods + num(express) - score / 100.0));
		o.addProperty("pays", pays);
		o.addProperty("pays_status", "0");
		o.addProperty("pays_sn", "");
		o.addProperty("pays_time", "");
		o.addProperty("remark", remark);
		o.addProperty("add_time", fmt(at));
		o.addProperty("express_time", "");
		o.addProperty("confirm_time", "");
		o.addProperty("express_name", "");
		o.addProperty("express_sn", "");
		o.addProperty("express_code", "");
		o.addProperty("express_info", "");
		o.add("tracking", new JsonArray());
		o.addProperty("is_del", "0");
		for (String k : new String[]{"name", "tele", "province", "city", "area", "address", "zipcode"})
			o.addProperty("addr_" + k, s(addr, k));
		if (score > 0) addScore(u, -score, "订单" + s(o, "orderid") + "抵扣");
		orders.add(o);
		return o;
	}

	/** A seeded order: built like a new one, then put in its state (paid, shipped, received...). */
	private void seedOrder(JsonObject so) {
		JsonObject u = userById(s(so, "uid"));
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : arr(so, "items")) rows.add(e.getAsJsonObject());
		long at = seededAt + so.get("placed").getAsLong();
		JsonObject o = newOrder(u, rows, addressOf(s(u, "id"), s(so, "address_id")), s(so, "pays"), s(so, "remark"), 0, at);
		String st = s(so, "status");
		o.addProperty("status", st);
		if (!"0".equals(st) && !"9".equals(st)) {
			o.addProperty("pays_status", "1");
			o.addProperty("pays_sn", "SN" + s(o, "orderid"));
			o.addProperty("pays_time", fmt(at + 600));
			for (JsonElement e : o.getAsJsonArray("items")) {
				JsonObject it = item(s(e.getAsJsonObject(), "item_id"));
				it.addProperty("sales", it.get("sales").getAsInt() + (int) num(s(e.getAsJsonObject(), "nums")));
			}
		}
		if (so.has("express_name")) {
			o.addProperty("express_name", s(so, "express_name"));
			o.addProperty("express_code", s(so, "express_code"));
			o.addProperty("express_sn", s(so, "express_sn"));
			o.addProperty("express_time", fmt(at + 86400));
			JsonArray tr = new JsonArray();
			for (JsonElement e : arr(so, "tracking")) {
				JsonObject step = new JsonObject();
				step.addProperty("context", s(e.getAsJsonObject(), "context"));
				step.addProperty("time", fmt(seededAt + e.getAsJsonObject().get("at").getAsLong()));
				tr.add(step);
			}
			o.add("tracking", tr);
			if (tr.size() > 0) o.addProperty("express_info", s(tr.get(0).getAsJsonObject(), "context"));
		}
		if ("3".equals(st) || "4".equals(st) || "5".equals(st)) o.addProperty("confirm_time", fmt(at + 3 * 86400));
	}

	JsonObject orderOf(String uid, String idOrNumber) {
		for (JsonObject o : orders)
			if (s(o, "uid").equals(uid) && !"1".equals(s(o, "is_del")) && (s(o, "id").equals(idOrNumber) || s(o, "orderid").equals(idOrNumber)))
				return o;
		return null;
	}

	JsonObject orderItem(JsonObject order, String orderItemId) {
		for (JsonElement e : order.getAsJsonArray("items"))
			if (s(e.getAsJsonObject(), "id").equals(orderItemId)) return e.getAsJsonObject();
		return null;
	}

	/** An order as the client reads it (the tracking list is served by /Spicy/logistics only). */
	JsonObject orderView(JsonObject o) {
		JsonObject v = o.deepCopy();
		v.remove("tracking");
		return v;
	}

	int countOrders(String uid, String status) {
		int n = 0;
		for (JsonObject o : orders)
			if (s(o, "uid").equals(uid) && !"1".equals(s(o, "is_del")) && s(o, "status").equals(status)) n++;
		return n;
	}

	/** The user as /user/get and the login replies give it: profile, points and per-state counts. */
	JsonObject userView(JsonObject u) {
		JsonObject v = u.deepCopy();
		String uid = s(u, "id");
		v.addProperty("password", md5(s(u, "password")));
		v.addProperty("img", s(u, "img").isEmpty() ? "" : img(s(u, "img")));
		int unread = 0, refunding = 0;
		for (JsonObject m : mine(messages, uid)) if ("0".equals(s(m, "status"))) unread++;
		for (JsonObject r : mine(refunds, uid)) if ("1".equals(s(r, "status"))) refunding++;
		v.addProperty("msg_sys", String.valueOf(unread));
		v.addProperty("order_fukuan", String.valueOf(countOrders(uid, "0")));
		v.addProperty("order_fahuo", String.valueOf(countOrders(uid, "1")));
		v.addProperty("order_shouhuo", String.valueOf(countOrders(uid, "2")));
		v.addProperty("order_dpj", String.valueOf(countOrders(uid, "3")));
		v.addProperty("order_tuikuan", String.valueOf(refunding));
		for (String k : new String[]{"username", "tele", "email", "birthday", "jobs", "cardid", "sex", "province", "city", "area", "address", "info"})
			if (!v.has(k)) v.addProperty(k, "");
		boolean wx = !s(u, "wx_keyid").isEmpty();
		v.addProperty("is_weixin_bind", wx ? "1" : "0");
		v.addProperty("is_qq_bind", "0");
		v.addProperty("is_weibo_bind", "0");
		v.remove("wx_keyid");
		return v;
	}
}
