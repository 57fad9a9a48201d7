/*
 * Stand-in shop server for tests and the launcher: the catalogue endpoints (home tabs and feed,
 * categories, product list and filter, flash sale, new-person, rankings, topics, product
 * detail and reviews). Not the real server.
 */
package com.welnora.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnora.stubserver.ShopServer.Call;
import com.welnora.stubserver.ShopServer.Fault;
import com.welnora.stubserver.ShopServer.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.welnora.stubserver.ShopServer.ok;
import static com.welnora.stubserver.Store.arr;
import static com.welnora.stubserver.Store.num;
import static com.welnora.stubserver.Store.pick;
import static com.welnora.stubserver.Store.rows;
import static com.welnora.stubserver.Store.s;

class CatalogApi {
	static void register(Map<String, Handler> h) {
		h.put("/hot/get", c -> ok("", c.st.hot.deepCopy()));
		h.put("/index/get", CatalogApi::indexGet);
		h.put("/category/index", CatalogApi::categoryIndex);
		h.put("/item_brand/get", CatalogApi::brandFilter);
		h.put("/Seckill/lists", CatalogApi::productList);
		h.put("/Seckill/index", CatalogApi::seckillIndex);
		h.put("/activity/get", CatalogApi::newPerson);
		h.put("/activity/getRanking", CatalogApi::ranking);
		h.put("/activity/getNavRanking", CatalogApi::navRanking);
		h.put("/topic_cate/get", CatalogApi::topicCate);
		h.put("/topic/lists", CatalogApi::topicLists);
		h.put("/item/get", CatalogApi::itemGet);
		h.put("/item_evaluate/lists", CatalogApi::reviews);
	}

	/** The given keys of a catalogue entry, plus its picture as a full URL. */
	private static JsonObject withImg(Store st, JsonObject o, String... keys) {
		JsonObject r = pick(o, keys);
		r.addProperty("img", st.img(s(o, "img")));
		return r;
	}

	/**
	 * The home feed: category banners (ad_list) and menu (ad_list2), the running flash sale (article.active_ms,
	 * its window active_ms_time, seckillTitle), new-person and ranking pictures, topics, and the best sellers as "guess you like" (paged by perPage).
	 */
	private static JsonObject indexGet(Call c) {
		JsonArray ads = new JsonArray(), menu = new JsonArray();
		for (JsonObject top : rows(c.st.categories)) {
			JsonObject ad = pick(top, "id");
			ad.addProperty("img", arr(top, "banner").size() > 0 ? c.st.img(arr(top, "banner").get(0).getAsString()) : "");
			ad.addProperty("cateid", s(top, "id"));
			ads.add(ad);
			JsonObject m = ad.deepCopy();
			m.addProperty("name", s(top, "title"));
			menu.add(m);
		}
		List<JsonObject> running = c.st.runningSeckill();
		JsonArray ms = new JsonArray(), xr = new JsonArray(), ph = new JsonArray();
		for (JsonObject k : running) {
			JsonObject it = c.st.item(s(k, "item_id"));
			JsonObject o = pick(it, "id", "img", "title");
			o.addProperty("price", s(k, "one_prom_price"));
			o.addProperty("mprice", s(it, "price"));
			ms.add(o);
		}
		for (JsonObject k : rows(c.st.newPerson)) xr.add(pick(c.st.item(s(k, "item_id")), "id", "img"));
		for (JsonObject r : rows(c.st.rankings)) ph.add(withImg(c.st, r, "id"));
		JsonObject article = new JsonObject(), title = new JsonObject();
		article.add("active_ms", ms);
		article.add("active_xr", xr);
		article.add("active_ph", ph);
		title.addProperty("id", running.isEmpty() ? "" : s(running.get(0), "item_id"));
		JsonObject window = new JsonObject();
		window.addProperty("startTime", running.isEmpty() ? "" : s(running.get(0), "starttime"));
		window.addProperty("endTime", running.isEmpty() ? "" : s(running.get(0), "endtime"));
		window.addProperty("start", running.isEmpty() ? "0" : "1");
		article.add("active_ms_time", window);
		JsonArray topics = new JsonArray();
		for (JsonObject t : rows(c.st.topics)) topics.add(topicRow(c.st, t));
		List<JsonObject> best = new ArrayList<>(c.st.items.values());
		best.sort(BY_SALES.reversed());
		JsonArray like = new JsonArray();
		for (JsonObject it : c.slice(best, 20)) {
			JsonObject o = Store.brief(it);
			o.addProperty("sales", s(it, "sales"));
			like.add(o);
		}
		JsonObject d = new JsonObject();
		d.add("ad_list", ads);
		d.add("ad_list2", menu);
		d.add("seckillTitle", title);
		d.add("article", article);
		d.add("topic_list", topics);
		d.add("item_list", like);
		return ok("", d);
	}

	/** A topic as a row of the home feed: picture, title, its note as adv, and the lowest price of its hot items. */
	private static JsonObject topicRow(Store st, JsonObject t) {
		double min = -1;
		for (JsonElement i : arr(t, "hot_items")) {
			double p = num(s(st.item(i.getAsString()), "price"));
			if (min < 0 || p < min) min = p;
		}
		JsonObject o = withImg(st, t, "id", "title");
		o.addProperty("adv", s(t, "info"));
		o.addProperty("prices", min < 0 ? "" : "¥" + Store.money(min) + "起");
		return o;
	}

	/** The brand hall: the topic rows with the page each opens (url), paged. */
	private static JsonObject topicLists(Call c) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject t : rows(c.st.topics)) {
			JsonObject o = topicRow(c.st, t);
			o.addProperty("url", s(t, "url"));
			rows.add(o);
		}
		return ok("", c.paged(rows, 10));
	}

	/** Root-level reply: title (left menu) and parentList {banner, list of groups} of the chosen top category. */
	private static JsonObject categoryIndex(Call c) {
		String id = c.str("id");
		JsonArray menu = new JsonArray();
		JsonObject chosen = null;
		for (JsonObject top : rows(c.st.categories)) {
			menu.add(pick(top, "id", "title"));
			if (chosen == null && (id.isEmpty() || s(top, "id").equals(id))) chosen = top;
		}
		if (chosen == null) throw new Fault("分类不存在");
		JsonObject parent = new JsonObject();
		JsonArray banner = new JsonArray();
		for (JsonElement b : arr(chosen, "banner")) {
			JsonObject o = new JsonObject();
			o.addProperty("img", c.st.img(b.getAsString()));
			banner.add(o);
		}
		parent.add("banner", banner);
		JsonArray groups = new JsonArray();
		for (JsonObject g : rows(arr(chosen, "groups"))) {
			JsonObject group = pick(g, "title");
			JsonArray list = new JsonArray();
			for (JsonObject sub : rows(arr(g, "list"))) list.add(withImg(c.st, sub, "id", "title"));
			group.add("list", list);
			groups.add(group);
		}
		parent.add("list", groups);
		JsonObject r = ShopServer.reply(1, "");
		r.add("title", menu);
		r.add("parentList", parent);
		r.addProperty("id", s(chosen, "id"));
		return r;
	}

	private static JsonObject group(String title, List<JsonObject> rows) {
		JsonObject g = new JsonObject();
		g.addProperty("title", title);
		JsonArray list = new JsonArray();
		for (JsonObject r : rows) list.add(pick(r, "id", "title"));
		g.add("list", list);
		return g;
	}

	private static JsonObject brandFilter(Call c) {
		List<JsonObject> subs = new ArrayList<>();
		for (JsonObject top : rows(c.st.categories))
			for (JsonObject g : rows(arr(top, "groups"))) subs.addAll(rows(arr(g, "list")));
		JsonObject d = new JsonObject();
		d.add("brand", group("品牌", rows(c.st.brands)));
		d.add("title", group("分类", subs));
		d.add("country", group("国家/地区", rows(c.st.countries)));
		return ok("", d);
	}

	private static boolean inList(String csv, String v) {
		return csv.isEmpty() || Arrays.asList(csv.split(",")).contains(v);
	}

	/** Items under a category (top or sub), matching a keyword, brands, categories, countries and a price range. */
	private static List<JsonObject> find(Store st, String cate, String keyword, String brands, String cates, String countries, String min, String max) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject it : st.items.values()) {
			String sub = s(it, "cate_id");
			if (!cate.isEmpty() && !Arrays.asList(cate.split(",")).contains(sub) && !Arrays.asList(cate.split(",")).contains(st.topOf(sub))) continue;
			if (!keyword.isEmpty() && !s(it, "title").contains(keyword) && !s(it, "label").contains(keyword)) continue;
			if (!inList(brands, s(it, "brand_id")) || !inList(countries, s(it, "country_id"))) continue;
			if (!cates.isEmpty() && !inList(cates, sub) && !inList(cates, st.topOf(sub))) continue;
			double p = num(s(it, "price"));
			if (!min.isEmpty() && p < num(min) || !max.isEmpty() && p > num(max)) continue;
			l.add(it);
		}
		return l;
	}

	private static final Comparator<JsonObject> BY_SALES = Comparator.comparingInt(o -> o.get("sales").getAsInt());
	private static final Comparator<JsonObject> BY_PRICE = Comparator.comparingDouble(o -> num(s(o, "price")));
	private static final Comparator<JsonObject> BY_NEW = Comparator.comparingInt(o -> Integer.parseInt(s(o, "id")));

	/** Sorts by the first toggle set: "1" high to low (newest first for time), "2" low to high. */
	private static void sort(List<JsonObject> l, String time, String sales, String price) {
		if ("1".equals(time)) l.sort(BY_NEW.reversed());
		else if ("1".equals(sales)) l.sort(BY_SALES.reversed());
		else if ("2".equals(sales)) l.sort(BY_SALES);
		else if ("1".equals(price)) l.sort(BY_PRICE.reversed());
		else if ("2".equals(price)) l.sort(BY_PRICE);
	}

	/** A list row: item_id and the given keys of the item. */
	private static JsonObject row(JsonObject it, String... keys) {
		JsonObject o = pick(it, keys);
		o.addProperty("item_id", s(it, "id"));
		return o;
	}

	private static JsonObject productList(Call c) {
		List<JsonObject> l = find(c.st, c.str("nav_id"), c.str("keyword"), c.str("brand"), c.str("ids"), c.str("country_id"), c.str("minPrice"), c.str("maxPrice"));
		sort(l, c.str("sort_time"), c.str("sort_sales"), c.str("sort_price"));
		JsonArray out = new JsonArray();
		for (JsonObject it : c.slice(l, 20)) out.add(row(it, "img", "title", "label", "price", "sales"));
		JsonObject d = new JsonObject();
		d.add("item", out);
		return ok("", d);
	}

	private static JsonObject banner(Store st, JsonArray imgs) {
		JsonArray a = new JsonArray();
		for (JsonElement e : imgs) a.add(st.img(e.getAsString()));
		JsonObject b = new JsonObject();
		b.add("imgs", a);
		return b;
	}

	/** Root-level reply: tab counts, session times, banner and the running ("1") or upcoming ("2") list. */
	private static JsonObject seckillIndex(Call c) {
		long now = Store.now();
		List<JsonObject> running = c.st.runningSeckill(), upcoming = new ArrayList<>();
		for (JsonObject k : rows(c.st.seckill)) if (Long.parseLong(s(k, "starttime")) > now) upcoming.add(k);
		upcoming.sort(Comparator.comparingLong(k -> Long.parseLong(s(k, "starttime"))));
		String type = "2".equals(c.str("is_type")) ? "2" : "1";
		JsonArray out = new JsonArray();
		for (JsonObject k : c.slice("1".equals(type) ? running : upcoming, 20)) {
			JsonObject o = row(c.st.item(s(k, "item_id")), "img", "title", "price");
			int total = k.get("total").getAsInt(), sold = k.get("sold").getAsInt();
			o.addProperty("one_prom_price", s(k, "one_prom_price"));
			o.addProperty("sales", String.valueOf(sold));
			o.addProperty("stock_act", String.valueOf(total));
			o.addProperty("surplus", String.valueOf(total - sold));
			o.addProperty("is_type", type);
			out.add(o);
		}
		JsonObject actives = new JsonObject();
		actives.addProperty("itemNum1", String.valueOf(running.size()));
		actives.addProperty("itemNum2", String.valueOf(upcoming.size()));
		JsonObject conduct = new JsonObject(), start = new JsonObject();
		conduct.addProperty("starttime", running.isEmpty() ? "" : s(running.get(0), "starttime"));
		conduct.addProperty("endtime", running.isEmpty() ? "" : s(running.get(0), "endtime"));
		start.addProperty("starttime", upcoming.isEmpty() ? "" : s(upcoming.get(0), "starttime"));
		JsonObject options = new JsonObject();
		options.add("conduct", conduct);
		options.add("start", start);
		JsonObject d = new JsonObject();
		d.add("item", out);
		JsonObject r = ShopServer.reply(1, "");
		r.add("actives", actives);
		r.add("options", options);
		r.add("banner", banner(c.st, c.st.seckillBanner));
		r.add("data", d);
		return r;
	}

	private static JsonObject newPerson(Call c) {
		JsonArray out = new JsonArray();
		for (JsonObject k : c.slice(rows(c.st.newPerson), 20)) {
			JsonObject o = row(c.st.item(s(k, "item_id")), "img", "title", "price", "sales");
			o.addProperty("prom_price", s(k, "prom_price"));
			o.addProperty("stock_act", s(k, "stock_act"));
			out.add(o);
		}
		JsonObject r = ShopServer.reply(1, "");
		r.add("banner", banner(c.st, c.st.newPersonBanner));
		r.add("item", out);
		return r;
	}

	private static JsonObject ranking(Call c) {
		List<JsonObject> l = new ArrayList<>(c.st.items.values());
		l.sort(BY_SALES.reversed());
		JsonArray out = new JsonArray(), nav = new JsonArray();
		for (JsonObject it : c.slice(l, 50)) out.add(row(it, "img", "title", "label", "price"));
		if (c.page() == 1) for (JsonObject n : rows(c.st.rankings)) nav.add(withImg(c.st, n, "id", "title"));
		JsonObject r = ShopServer.reply(1, "");
		r.add("navList", nav);
		r.add("item", out);
		return r;
	}

	private static JsonObject navRanking(Call c) {
		JsonObject nav = Store.byKey(c.st.rankings, "id", c.need("nav_id", "缺少榜单id"));
		if (nav == null) throw new Fault("榜单不存在");
		List<JsonObject> l = find(c.st, s(nav, "cate_id"), "", "", "", "", "", "");
		l.sort(BY_SALES.reversed());
		sort(l, c.str("sort_comp"), c.str("sort_sales"), c.str("sort_price"));
		JsonArray out = new JsonArray();
		for (JsonObject it : c.slice(l, 50)) out.add(row(it, "img", "title", "label", "price", "mprice"));
		JsonObject b = new JsonObject();
		b.addProperty("imgs", c.st.img(s(nav, "banner")));
		JsonObject r = ShopServer.reply(1, "");
		r.add("banner", b);
		r.add("item", out);
		return r;
	}

	private static JsonObject topicCate(Call c) {
		String id = c.str("content");
		JsonObject t = null;
		for (JsonObject o : rows(c.st.topics))
			if (t == null && (id.isEmpty() || s(o, "id").equals(id))) t = o;
		if (t == null) throw new Fault("专题不存在");
		JsonObject d = pick(t, "endTitle");
		JsonArray banner = new JsonArray(), hot = new JsonArray(), groups = new JsonArray();
		for (JsonElement b : arr(t, "banner")) {
			JsonObject o = new JsonObject();
			o.addProperty("imgs", c.st.img(b.getAsString()));
			banner.add(o);
		}
		for (JsonElement i : arr(t, "hot_items")) hot.add(pick(c.st.item(i.getAsString()), "id", "img", "title", "label", "price", "mprice"));
		for (JsonObject g : rows(arr(t, "groups"))) {
			JsonObject go = pick(g, "id", "endtitle");
			JsonArray list = new JsonArray();
			for (JsonElement i : arr(g, "items")) list.add(pick(c.st.item(i.getAsString()), "id", "img", "title", "price", "mprice"));
			go.add("item", list);
			groups.add(go);
		}
		d.add("banner", banner);
		d.add("hot_item", hot);
		d.add("item", groups);
		return ok("", d);
	}

	/** Product detail; is_type "1" (flash sale) or "2" (new person) gives that activity's price and stock. */
	private static JsonObject itemGet(Call c) {
		JsonObject it = c.st.item(c.need("id", "缺少商品id"));
		if (it == null) throw new Fault("商品不存在");
		String id = s(it, "id");
		JsonObject sk = "1".equals(c.str("is_type")) ? c.st.seckillOf(id) : null;
		JsonObject np = "2".equals(c.str("is_type")) ? c.st.newPersonOf(id) : null;
		String isType = sk != null ? "1" : np != null ? "2" : "";
		JsonObject info = pick(it, "id", "title", "price", "mprice", "img", "info");
		JsonArray pics = new JsonArray();
		for (JsonElement p : arr(it, "imgs")) {
			JsonObject o = new JsonObject();
			o.addProperty("img", p.getAsString());
			pics.add(o);
		}
		info.add("item_img", pics);
		int comments = 0;
		for (JsonObject r : c.st.reviews) if (s(r, "item_id").equals(id)) comments++;
		info.addProperty("comments", String.valueOf(comments));
		JsonObject u = c.user();
		info.addProperty("is_like", u != null && c.st.favOf(s(u, "id"), id) != null ? "1" : "0");
		String promo = null;
		if (sk != null) {
			int total = sk.get("total").getAsInt(), sold = sk.get("sold").getAsInt();
			promo = s(sk, "one_prom_price");
			info.addProperty("sales", String.valueOf(sold));
			info.addProperty("stock", String.valueOf(total));
			info.addProperty("surplus", String.valueOf(total - sold));
			info.addProperty("startTime", s(sk, "starttime"));
			info.addProperty("endTime", s(sk, "endtime"));
		} else {
			int stock = it.get("stock").getAsInt();
			if (np != null) {
				promo = s(np, "prom_price");
				stock = Math.min(stock, (int) num(s(np, "stock_act")));
			}
			info.addProperty("sales", s(it, "sales"));
			info.addProperty("stock", String.valueOf(stock));
			info.addProperty("surplus", String.valueOf(stock));
			info.addProperty("startTime", "");
			info.addProperty("endTime", "");
		}
		if (promo != null) info.addProperty("price", promo);
		JsonArray skus = new JsonArray();
		for (JsonElement e : arr(it, "skus")) {
			JsonObject k = new JsonObject();
			for (String f : new String[]{"name", "sku_name", "price", "price_jh", "price_sc", "safe_stock", "skuImg"}) k.addProperty(f, s(e.getAsJsonObject(), f));
			k.addProperty("stock", e.getAsJsonObject().get("stock").getAsInt());
			if (promo != null) k.addProperty("price", promo);
			skus.add(k);
		}
		JsonObject sku = new JsonObject();
		sku.add("SkuList", skus);
		sku.add("SkuName", it.get("spec_names").deepCopy());
		JsonArray like = new JsonArray();
		List<JsonObject> others = new ArrayList<>();
		for (JsonObject o : c.st.items.values())
			if (o != it && c.st.topOf(s(o, "cate_id")).equals(c.st.topOf(s(it, "cate_id")))) others.add(o);
		for (JsonObject o : c.st.items.values()) if (o != it && !others.contains(o)) others.add(o);
		for (JsonObject o : others.subList(0, Math.min(6, others.size()))) like.add(Store.brief(o));
		JsonObject d = new JsonObject();
		d.add("info", info);
		d.add("like_list", like);
		d.add("item_sku", sku);
		d.addProperty("is_type", isType);
		return ok("", d);
	}

	private static JsonObject reviews(Call c) {
		String id = c.need("item_id", "缺少商品id");
		List<JsonObject> rows = new ArrayList<>();
		int good = 0;
		for (JsonObject r : c.st.reviews)
			if (s(r, "item_id").equals(id)) {
				rows.add(r);
				if ("1".equals(s(r, "branch"))) good++;
			}
		Collections.reverse(rows);
		JsonArray list = new JsonArray();
		for (JsonObject r : c.slice(rows, 20)) {
			JsonObject o = pick(r, "username", "created_at", "comment");
			o.addProperty("headimg", s(r, "headimg").isEmpty() ? "" : c.st.img(s(r, "headimg")));
			JsonArray imgs = new JsonArray();
			for (JsonElement i : arr(r, "img")) imgs.add(c.st.img(i.getAsString()));
			o.add("img", imgs);
			list.add(o);
		}
		JsonObject d = new JsonObject();
		d.add("pageInfo", c.pageInfo(rows.size(), 20));
		d.addProperty("degreeCount", rows.isEmpty() ? 100 : Math.round(100f * good / rows.size()));
		d.add("dateAct", list);
		return ok("", d);
	}
}
