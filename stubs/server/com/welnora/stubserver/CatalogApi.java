/*
 * Stand-in shop server for tests and the launcher: the catalogue endpoints (home tabs,
 * categories, product lists and filters, flash sale, new-person, rankings, topics, product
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
import static com.welnora.stubserver.ShopServer.paged;
import static com.welnora.stubserver.Store.arr;
import static com.welnora.stubserver.Store.num;
import static com.welnora.stubserver.Store.s;
import static com.welnora.stubserver.UserApi.toList;

class CatalogApi {
	static void register(Map<String, Handler> h) {
		h.put("/hot/get", c -> ok("", c.st.hot.deepCopy()));
		h.put("/index/get", CatalogApi::indexGet);
		h.put("/category/index", CatalogApi::categoryIndex);
		h.put("/item_cate/lists", CatalogApi::itemCateLists);
		h.put("/item_brand/get", CatalogApi::brandFilter);
		h.put("/Seckill/lists", CatalogApi::productList);
		h.put("/item/lists", CatalogApi::itemLists);
		h.put("/item/filter", CatalogApi::itemFilter);
		h.put("/Seckill/index", CatalogApi::seckillIndex);
		h.put("/activity/get", CatalogApi::newPerson);
		h.put("/activity/getRanking", CatalogApi::ranking);
		h.put("/activity/getNavRanking", CatalogApi::navRanking);
		h.put("/topic_cate/get", CatalogApi::topicCate);
		h.put("/topic/lists", CatalogApi::topicLists);
		h.put("/item/get", CatalogApi::itemGet);
		h.put("/item_evaluate/lists", CatalogApi::reviews);
	}

	private static JsonObject idTitle(String id, String title) {
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("title", title);
		return o;
	}

	private static List<JsonObject> subCategories(Store st) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement top : st.categories)
			for (JsonElement g : arr(top.getAsJsonObject(), "groups"))
				for (JsonElement sub : arr(g.getAsJsonObject(), "list")) l.add(sub.getAsJsonObject());
		return l;
	}

	/** Root-level reply: title (left menu) and parentList {banner, list of groups} of the chosen top category. */
	private static JsonObject idImg(String id, String img) {
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("img", img);
		return o;
	}

	/**
	 * The home feed: category banners (ad_list) and menu (ad_list2), the running flash sale (article.active_ms,
	 * its window active_ms_time, seckillTitle), new-person and ranking pictures, topics, and the best sellers as "guess you like" (paged by perPage).
	 */
	private static JsonObject indexGet(Call c) {
		JsonArray ads = new JsonArray(), menu = new JsonArray();
		for (JsonElement e : c.st.categories) {
			JsonObject top = e.getAsJsonObject();
			String img = arr(top, "banner").size() > 0 ? c.st.img(arr(top, "banner").get(0).getAsString()) : "";
			JsonObject ad = idImg(s(top, "id"), img);
			ad.addProperty("cateid", s(top, "id"));
			ads.add(ad);
			JsonObject m = ad.deepCopy();
			m.addProperty("name", s(top, "title"));
			menu.add(m);
		}
		long now = Store.now();
		List<JsonObject> running = new ArrayList<>();
		for (JsonElement e : c.st.seckill) {
			JsonObject k = e.getAsJsonObject();
			if (Long.parseLong(s(k, "starttime")) <= now && now < Long.parseLong(s(k, "endtime"))) running.add(k);
		}
		running.sort(Comparator.comparingLong(k -> Long.parseLong(s(k, "endtime"))));
		JsonArray ms = new JsonArray(), xr = new JsonArray(), ph = new JsonArray();
		for (JsonObject k : running) {
			JsonObject it = c.st.item(s(k, "item_id"));
			JsonObject o = idImg(s(it, "id"), s(it, "img"));
			o.addProperty("title", s(it, "title"));
			o.addProperty("price", s(k, "one_prom_price"));
			o.addProperty("mprice", s(it, "price"));
			ms.add(o);
		}
		for (JsonElement e : c.st.newPerson) {
			JsonObject it = c.st.item(s(e.getAsJsonObject(), "item_id"));
			xr.add(idImg(s(it, "id"), s(it, "img")));
		}
		for (JsonElement e : c.st.rankings) ph.add(idImg(s(e.getAsJsonObject(), "id"), c.st.img(s(e.getAsJsonObject(), "img"))));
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
		for (JsonElement e : c.st.topics) {
			JsonObject t = e.getAsJsonObject();
			double min = -1;
			for (JsonElement i : arr(t, "hot_items")) {
				double p = num(s(c.st.item(i.getAsString()), "price"));
				if (min < 0 || p < min) min = p;
			}
			JsonObject o = idImg(s(t, "id"), c.st.img(s(t, "img")));
			o.addProperty("title", s(t, "title"));
			o.addProperty("adv", s(t, "info"));
			o.addProperty("prices", min < 0 ? "" : "¥" + Store.money(min) + "起");
			topics.add(o);
		}
		List<JsonObject> best = new ArrayList<>(c.st.items.values());
		best.sort(BY_SALES.reversed());
		JsonArray like = new JsonArray();
		for (JsonObject it : slice(best, c.page(), c.perPage(20))) {
			JsonObject o = c.st.brief(it);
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

	private static JsonObject categoryIndex(Call c) {
		String id = c.str("id");
		JsonArray menu = new JsonArray();
		JsonObject chosen = null;
		for (JsonElement e : c.st.categories) {
			JsonObject top = e.getAsJsonObject();
			menu.add(idTitle(s(top, "id"), s(top, "title")));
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
		for (JsonElement g : arr(chosen, "groups")) {
			JsonObject group = new JsonObject();
			group.addProperty("title", s(g.getAsJsonObject(), "title"));
			JsonArray list = new JsonArray();
			for (JsonElement sub : arr(g.getAsJsonObject(), "list")) {
				JsonObject o = idTitle(s(sub.getAsJsonObject(), "id"), s(sub.getAsJsonObject(), "title"));
				o.addProperty("img", c.st.img(s(sub.getAsJsonObject(), "img")));
				list.add(o);
			}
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

	private static JsonObject itemCateLists(Call c) {
		String pid = c.str("pid");
		JsonArray list = new JsonArray(), types = new JsonArray();
		for (JsonElement e : c.st.categories) {
			JsonObject top = e.getAsJsonObject();
			if (pid.isEmpty() || pid.equals(s(top, "id"))) {
				JsonObject o = new JsonObject();
				o.addProperty("id", s(top, "id"));
				o.addProperty("name", s(top, "title"));
				o.addProperty("img", arr(top, "banner").size() > 0 ? c.st.img(arr(top, "banner").get(0).getAsString()) : "");
				list.add(o);
				for (JsonElement g : arr(top, "groups"))
					for (JsonElement sub : arr(g.getAsJsonObject(), "list")) {
						JsonObject t = new JsonObject();
						t.addProperty("id", s(sub.getAsJsonObject(), "id"));
						t.addProperty("name", s(sub.getAsJsonObject(), "title"));
						t.addProperty("img", c.st.img(s(sub.getAsJsonObject(), "img")));
						types.add(t);
					}
			}
		}
		JsonObject d = new JsonObject();
		d.add("list", list);
		d.add("item_type_list", types);
		return ok("", d);
	}

	private static JsonObject group(String title, List<JsonObject> rows) {
		JsonObject g = new JsonObject();
		g.addProperty("title", title);
		JsonArray list = new JsonArray();
		for (JsonObject r : rows) list.add(idTitle(s(r, "id"), s(r, "title")));
		g.add("list", list);
		return g;
	}

	private static JsonObject brandFilter(Call c) {
		JsonObject d = new JsonObject();
		d.add("brand", group("品牌", toList(c.st.brands)));
		d.add("title", group("分类", subCategories(c.st)));
		d.add("country", group("国家/地区", toList(c.st.countries)));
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

	private static JsonObject row(JsonObject it, String... keys) {
		JsonObject o = new JsonObject();
		o.addProperty("item_id", s(it, "id"));
		for (String k : keys) o.addProperty(k, s(it, k));
		return o;
	}

	private static List<JsonObject> slice(List<JsonObject> l, int page, int per) {
		return l.subList(Math.min(l.size(), (page - 1) * per), Math.min(l.size(), page * per));
	}

	private static JsonObject productList(Call c) {
		List<JsonObject> l = find(c.st, c.str("nav_id"), c.str("keyword"), c.str("brand"), c.str("ids"), c.str("country_id"), c.str("minPrice"), c.str("maxPrice"));
		sort(l, c.str("sort_time"), c.str("sort_sales"), c.str("sort_price"));
		int page = c.page(), per = c.perPage(20);
		JsonArray out = new JsonArray();
		for (JsonObject it : slice(l, page, per)) out.add(row(it, "img", "title", "label", "price", "sales"));
		JsonObject d = new JsonObject();
		d.add("item", out);
		d.add("pageInfo", paged(new ArrayList<>(l), page, per).get("pageInfo"));
		return ok("", d);
	}

	private static JsonObject itemLists(Call c) {
		List<JsonObject> l = find(c.st, c.str("cate_id").isEmpty() ? c.str("type_id") : c.str("cate_id"), c.str("keyword"), c.str("brand_id"), "", "", "", "");
		JsonObject pp = c.data.has("pageParams") && c.data.get("pageParams").isJsonObject() ? c.data.getAsJsonObject("pageParams") : new JsonObject();
		boolean asc = "asc".equals(s(pp, "order_by"));
		String key = c.str("filter_key");
		if ("sales".equals(key)) sort(l, "", asc ? "2" : "1", "");
		else if ("price".equals(key)) sort(l, "", "", asc ? "2" : "1");
		else if ("new".equals(key)) sort(l, "1", "", "");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject it : l) {
			JsonObject o = c.st.brief(it);
			o.addProperty("sales", s(it, "sales"));
			rows.add(o);
		}
		return ok("", paged(rows, c.page(), c.perPage(50)));
	}

	private static JsonObject itemFilter(Call c) {
		JsonArray types = new JsonArray(), cates = new JsonArray(), brands = new JsonArray(), sorts = new JsonArray();
		for (JsonElement e : c.st.categories) types.add(idName(e.getAsJsonObject()));
		for (JsonObject sub : subCategories(c.st)) cates.add(idName(sub));
		for (JsonElement e : c.st.brands) brands.add(idName(e.getAsJsonObject()));
		String[][] keys = {{"default", "综合"}, {"sales", "销量"}, {"price", "价格"}, {"new", "新品"}};
		for (String[] k : keys) {
			JsonObject o = new JsonObject();
			o.addProperty("key", k[0]);
			o.addProperty("title", k[1]);
			sorts.add(o);
		}
		JsonObject d = new JsonObject();
		d.add("type_list", types);
		d.add("cate_list", cates);
		d.add("brand_list", brands);
		d.add("sort_list", sorts);
		d.add("topic_filter_list", new JsonArray());
		return ok("", d);
	}

	private static JsonObject idName(JsonObject o) {
		JsonObject r = new JsonObject();
		r.addProperty("id", s(o, "id"));
		r.addProperty("name", s(o, "title"));
		return r;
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
		List<JsonObject> running = new ArrayList<>(), upcoming = new ArrayList<>();
		for (JsonElement e : c.st.seckill) {
			JsonObject k = e.getAsJsonObject();
			long start = Long.parseLong(s(k, "starttime")), end = Long.parseLong(s(k, "endtime"));
			if (start <= now && now < end) running.add(k);
			else if (start > now) upcoming.add(k);
		}
		String type = "2".equals(c.str("is_type")) ? "2" : "1";
		List<JsonObject> list = "1".equals(type) ? running : upcoming;
		list.sort(Comparator.comparingLong(k -> Long.parseLong(s(k, "1".equals(type) ? "endtime" : "starttime"))));
		JsonArray out = new JsonArray();
		for (JsonObject k : slice(list, c.page(), c.perPage(20))) {
			JsonObject it = c.st.item(s(k, "item_id"));
			JsonObject o = row(it, "img", "title", "price");
			int total = k.get("total").getAsInt(), sold = k.get("sold").getAsInt();
			o.addProperty("one_prom_price", s(k, "one_prom_price"));
			o.addProperty("sales", String.valueOf(sold));
			o.addProperty("stock_act", String.valueOf(total));
			o.addProperty("surplus", String.valueOf(total - sold));
			o.addProperty("is_type", type);
			o.addProperty("starttime", s(k, "starttime"));
			o.addProperty("endtime", s(k, "endtime"));
			out.add(o);
		}
		JsonObject actives = new JsonObject();
		actives.addProperty("itemNum1", String.valueOf(running.size()));
		actives.addProperty("itemNum2", String.valueOf(upcoming.size()));
		JsonObject conduct = new JsonObject(), start = new JsonObject();
		running.sort(Comparator.comparingLong(k -> Long.parseLong(s(k, "endtime"))));
		upcoming.sort(Comparator.comparingLong(k -> Long.parseLong(s(k, "starttime"))));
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
		for (JsonObject k : slice(toList(c.st.newPerson), c.page(), c.perPage(20))) {
			JsonObject it = c.st.item(s(k, "item_id"));
			JsonObject o = row(it, "img", "title", "price", "sales");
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
		int page = c.page();
		List<JsonObject> l = new ArrayList<>(c.st.items.values());
		l.sort(BY_SALES.reversed());
		JsonArray out = new JsonArray(), nav = new JsonArray();
		for (JsonObject it : slice(l, page, c.perPage(50))) out.add(row(it, "img", "title", "label", "price"));
		if (page == 1)
			for (JsonElement e : c.st.rankings) {
				JsonObject n = idTitle(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "title"));
				n.addProperty("img", c.st.img(s(e.getAsJsonObject(), "img")));
				nav.add(n);
			}
		JsonObject r = ShopServer.reply(1, "");
		r.add("navList", nav);
		r.add("item", out);
		return r;
	}

	private static JsonObject navRanking(Call c) {
		String id = c.need("nav_id", "缺少榜单id");
		JsonObject nav = null;
		for (JsonElement e : c.st.rankings) if (s(e.getAsJsonObject(), "id").equals(id)) nav = e.getAsJsonObject();
		if (nav == null) throw new Fault("榜单不存在");
		List<JsonObject> l = find(c.st, s(nav, "cate_id"), "", "", "", "", "", "");
		l.sort(BY_SALES.reversed());
		sort(l, c.str("sort_comp"), c.str("sort_sales"), c.str("sort_price"));
		JsonArray out = new JsonArray();
		for (JsonObject it : slice(l, c.page(), c.perPage(50))) out.add(row(it, "img", "title", "label", "price", "mprice"));
		JsonObject b = new JsonObject();
		b.addProperty("imgs", c.st.img(s(nav, "banner")));
		JsonObject r = ShopServer.reply(1, "");
		r.add("banner", b);
		r.add("item", out);
		return r;
	}

	private static JsonObject topicItem(Store st, String id, boolean label) {
		JsonObject it = st.item(id);
		JsonObject o = new JsonObject();
		for (String k : label ? new String[]{"id", "img", "title", "label", "price", "mprice"} : new String[]{"id", "img", "title", "price", "mprice"})
			o.addProperty(k, s(it, k));
		return o;
	}

	private static JsonObject topicCate(Call c) {
		String id = c.str("content");
		JsonObject t = null;
		for (JsonElement e : c.st.topics)
			if (t == null && (id.isEmpty() || s(e.getAsJsonObject(), "id").equals(id))) t = e.getAsJsonObject();
		if (t == null) throw new Fault("专题不存在");
		JsonObject d = new JsonObject();
		d.addProperty("endTitle", s(t, "endTitle"));
		JsonArray banner = new JsonArray(), hot = new JsonArray(), groups = new JsonArray();
		for (JsonElement b : arr(t, "banner")) {
			JsonObject o = new JsonObject();
			o.addProperty("imgs", c.st.img(b.getAsString()));
			banner.add(o);
		}
		for (JsonElement i : arr(t, "hot_items")) hot.add(topicItem(c.st, i.getAsString(), true));
		for (JsonElement g : arr(t, "groups")) {
			JsonObject go = new JsonObject();
			go.addProperty("id", s(g.getAsJsonObject(), "id"));
			go.addProperty("endtitle", s(g.getAsJsonObject(), "endtitle"));
			JsonArray list = new JsonArray();
			for (JsonElement i : arr(g.getAsJsonObject(), "items")) list.add(topicItem(c.st, i.getAsString(), false));
			go.add("item", list);
			groups.add(go);
		}
		d.add("banner", banner);
		d.add("hot_item", hot);
		d.add("item", groups);
		return ok("", d);
	}

	private static JsonObject topicLists(Call c) {
		List<JsonObject> rows = new ArrayList<>();
		String title = c.str("title");
		for (JsonObject t : toList(c.st.topics)) {
			if (!title.isEmpty() && !s(t, "title").contains(title)) continue;
			JsonObject o = new JsonObject();
			for (String k : new String[]{"id", "title", "url", "info"}) o.addProperty(k, s(t, k));
			o.addProperty("img", c.st.img(s(t, "img")));
			rows.add(o);
		}
		return ok("", paged(rows, c.page(), c.perPage(10)));
	}

	/** Product detail; is_type "1" (flash sale) or "2" (new person) gives that activity's price and stock. */
	private static JsonObject itemGet(Call c) {
		JsonObject it = c.st.item(c.need("id", "缺少商品id"));
		if (it == null) throw new Fault("商品不存在");
		String id = s(it, "id");
		JsonObject sk = "1".equals(c.str("is_type")) ? c.st.seckillOf(id) : null;
		JsonObject np = "2".equals(c.str("is_type")) ? c.st.newPersonOf(id) : null;
		String isType = sk != null ? "1" : np != null ? "2" : "";
		JsonObject info = new JsonObject();
		for (String k : new String[]{"id", "title", "label", "price", "mprice", "img", "info", "cate_id", "brand_id", "country_id", "units"})
			info.addProperty(k, s(it, k));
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
		boolean liked = false;
		if (u != null) for (JsonObject f : c.st.favs) liked |= s(f, "uid").equals(s(u, "id")) && s(f, "item_id").equals(id);
		info.addProperty("is_like", liked ? "1" : "0");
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
		for (JsonObject o : others.subList(0, Math.min(6, others.size()))) like.add(c.st.brief(o));
		JsonObject d = new JsonObject();
		d.add("info", info);
		d.add("like_list", like);
		d.add("item_sku", sku);
		d.addProperty("is_type", isType);
		d.addProperty("purchase_notice_url", s(c.st.settings, "purchase_notice_url"));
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
		int page = c.page(), per = c.perPage(20);
		JsonObject pg = paged(rows, page, per);
		JsonArray list = new JsonArray();
		for (JsonElement e : pg.getAsJsonArray("list")) {
			JsonObject r = e.getAsJsonObject();
			JsonObject o = new JsonObject();
			o.addProperty("headimg", r.has("headimg") && !s(r, "headimg").isEmpty() ? c.st.img(s(r, "headimg")) : "");
			for (String k : new String[]{"username", "created_at", "comment", "branch"}) o.addProperty(k, s(r, k));
			JsonArray imgs = new JsonArray();
			for (JsonElement i : arr(r, "img")) imgs.add(c.st.img(i.getAsString()));
			o.add("img", imgs);
			list.add(o);
		}
		JsonObject d = new JsonObject();
		d.add("pageInfo", pg.get("pageInfo"));
		d.addProperty("degreeCount", rows.isEmpty() ? 100 : Math.round(100f * good / rows.size()));
		d.add("dateAct", list);
		return ok("", d);
	}
}
