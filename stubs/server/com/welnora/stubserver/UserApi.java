/*
 * Stand-in shop server for tests and the launcher: the account endpoints (settings, SMS codes,
 * sign-in, profile, addresses, favourites, points, messages, news, zones, tastes). Not the real server.
 */
package com.welnora.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnora.stubserver.ShopServer.Call;
import com.welnora.stubserver.ShopServer.Fault;
import com.welnora.stubserver.ShopServer.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.welnora.stubserver.ShopServer.ok;
import static com.welnora.stubserver.Store.s;

class UserApi {
	private static final String[] PROFILE = {"username", "email", "birthday", "jobs", "cardid", "sex", "province", "city", "area", "address", "info"};
	private static final String[] ADDRESS = {"name", "tele", "province", "city", "area", "address", "zipcode"};

	static void register(Map<String, Handler> h) {
		h.put("/public/settings", c -> ok("", c.st.settings.deepCopy()));
		h.put("/sms/send_verify_code", UserApi::sendCode);
		h.put("/user/login", UserApi::login);
		h.put("/user_bind/callback", UserApi::bindCallback);
		h.put("/user/register", UserApi::register);
		h.put("/user/resetPassword", UserApi::resetPassword);
		h.put("/user/get", UserApi::get);
		h.put("/user/update", UserApi::update);
		h.put("/user/avatar", UserApi::avatar);
		h.put("/user/other_set", UserApi::otherSet);
		h.put("/user_address/lists", UserApi::addressLists);
		h.put("/user_address/add", c -> saveAddress(c, null));
		h.put("/user_address/update", c -> saveAddress(c, c.need("id", "缺少地址id")));
		h.put("/user_address/delete", UserApi::addressDelete);
		h.put("/item/like", UserApi::like);
		h.put("/item/unlike", UserApi::unlike);
		h.put("/user_favs/lists", UserApi::favsLists);
		h.put("/user_favs/delete", UserApi::unlike);
		h.put("/score_log/lists", UserApi::scoreLog);
		h.put("/message/system_message_list", UserApi::messages);
		h.put("/message/delete", UserApi::messageDelete);
		h.put("/news/lists", UserApi::news);
		h.put("/zone/lists", c -> ok("", c.paged(Store.rows(c.st.zones), 5)));	// the picker asks 5 a page and sends only the page after that
		h.put("/zone/validate", UserApi::zoneValidate);
		h.put("/user_taste/lists", UserApi::tasteLists);
		h.put("/user_taste/add_lists", UserApi::tasteCandidates);
		h.put("/user_taste/add", UserApi::tasteAdd);
		h.put("/user_taste/delete", UserApi::tasteDelete);
	}

	private static String tele(Call c) {
		String t = c.need("tele", "请输入手机号");
		if (!t.matches("1\\d{10}")) throw new Fault("手机号格式不正确");
		return t;
	}

	/** The logged-in user plus the session token, as the login replies carry it. */
	private static JsonObject signedIn(Call c, JsonObject u, String result) {
		JsonObject v = c.st.userView(u);
		v.addProperty("token", c.st.login(u));
		return ok(result, v);
	}

	private static JsonObject sendCode(Call c) {
		c.st.sendCode(tele(c));
		return ok("验证码已发送", "");
	}

	/** Two shapes: {tele, password} signs in with the password; {tele, code, keyid?, type?} with an SMS code (and binds WeChat). */
	private static JsonObject login(Call c) {
		String tele = tele(c);
		if (c.data.has("password")) {
			String pw = c.need("password", "请输入密码");
			JsonObject u = c.st.userByTele(tele);
			if (u == null || !s(u, "password").equals(pw)) throw new Fault("账号或密码错误");
			return signedIn(c, u, "登录成功");
		}
		String code = c.need("code", "请输入验证码");
		if (!c.st.checkCode(tele, code)) throw new Fault("验证码错误");
		String keyid = c.str("keyid");
		JsonObject bind = keyid.isEmpty() ? null : c.st.pendingBinds.remove(keyid);
		JsonObject u = c.st.userByTele(tele);
		if (u == null) {
			u = c.st.createUser(tele, "", bind != null ? s(bind, "nickname") : "");
			if (bind != null) u.addProperty("img", s(bind, "img"));
		}
		if (!keyid.isEmpty()) u.addProperty("wx_keyid", keyid);
		return signedIn(c, u, "登录成功");
	}

	private static JsonObject bindCallback(Call c) {
		String keyid = c.need("keyid", "授权信息不完整");
		for (JsonObject u : c.st.users)
			if (s(u, "wx_keyid").equals(keyid)) return signedIn(c, u, "登录成功");
		c.st.pendingBinds.put(keyid, c.data.deepCopy());
		return ShopServer.reply(2, "请绑定手机号");
	}

	/** {tele, code, password}. */
	private static JsonObject register(Call c) {
		String tele = tele(c);
		String pw = c.need("password", "请输入密码");
		if (c.st.userByTele(tele) != null) throw new Fault("该手机号已注册");
		if (!c.st.checkCode(tele, c.need("code", "请输入验证码"))) throw new Fault("验证码错误");
		return signedIn(c, c.st.createUser(tele, pw, ""), "注册成功");
	}

	/** Forgotten password {tele, code, password}. */
	private static JsonObject resetPassword(Call c) {
		String tele = tele(c);
		String code = c.need("code", "请输入验证码");
		String pw = c.need("password", "请输入新密码");
		JsonObject u = c.st.userByTele(tele);
		if (u == null) throw new Fault("该手机号未注册");
		if (!c.st.checkCode(tele, code)) throw new Fault("验证码错误");
		u.addProperty("password", pw);
		return ok("密码已重置，请重新登录", "");
	}

	/** The user of the session, with its token (the web pages send it back as a cookie). */
	private static JsonObject get(Call c) {
		JsonObject v = c.st.userView(c.needUser());
		v.addProperty("token", c.token);
		return ok("", v);
	}

	private static JsonObject update(Call c) {
		JsonObject u = c.needUser();
		JsonObject in = c.data.has("user") && c.data.get("user").isJsonObject() ? c.data.getAsJsonObject("user") : c.data;
		if (in.has("username") && s(in, "username").trim().isEmpty()) throw new Fault("昵称不能为空");
		for (String k : PROFILE)
			if (in.has(k) && !in.get(k).isJsonNull()) u.addProperty(k, s(in, k));
		return ok("保存成功", c.st.userView(u));
	}

	private static JsonObject avatar(Call c) {
		JsonObject u = c.needUser();
		String url = ShopServer.keepUpload(c.st, c.need("file", "请选择头像"));
		u.addProperty("img", url);
		return ok("头像已更新", url);
	}

	/** Feedback {type: 4, info}, the only setting the app sends. */
	private static JsonObject otherSet(Call c) {
		JsonObject u = c.needUser();
		JsonObject f = new JsonObject();
		f.addProperty("id", c.st.newId());
		f.addProperty("uid", s(u, "id"));
		f.addProperty("info", c.need("info", "请输入反馈内容"));
		f.addProperty("add_time", Store.fmt(Store.now()));
		c.st.feedback.add(f);
		return ok("感谢您的反馈", s(f, "id"));
	}

	// ---- addresses ----

	private static JsonObject addressLists(Call c) {
		List<JsonObject> l = Store.mine(c.st.addresses, c.uid());
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonObject a : l) if ("1".equals(s(a, "is_default"))) sorted.add(a);
		for (JsonObject a : l) if (!"1".equals(s(a, "is_default"))) sorted.add(a);
		return ok("", c.paged(sorted, 100));
	}

	private static JsonObject saveAddress(Call c, String id) {
		String uid = c.uid();
		JsonObject a;
		if (id == null) {
			a = new JsonObject();
			a.addProperty("id", c.st.newId());
			a.addProperty("uid", uid);
			a.addProperty("is_default", Store.mine(c.st.addresses, uid).isEmpty() ? "1" : "0");
		} else {
			a = c.st.addressOf(uid, id);
			if (a == null) throw new Fault("地址不存在");
		}
		JsonObject next = a.deepCopy();
		for (String k : ADDRESS) if (c.data.has(k)) next.addProperty(k, c.str(k));
		if (s(next, "name").isEmpty()) throw new Fault("请输入收货人姓名");
		if (s(next, "tele").isEmpty()) throw new Fault("请输入手机号");
		if (s(next, "province").isEmpty()) throw new Fault("请选择所在地区");
		if (s(next, "address").isEmpty()) throw new Fault("请输入详细地址");
		for (Map.Entry<String, JsonElement> e : next.entrySet()) a.add(e.getKey(), e.getValue());
		if ("1".equals(c.str("is_default"))) {
			for (JsonObject o : Store.mine(c.st.addresses, uid)) o.addProperty("is_default", "0");
			a.addProperty("is_default", "1");
		}
		if (id == null) c.st.addresses.add(a);
		return ok(id == null ? "添加成功" : "修改成功", s(a, "id"));
	}

	private static JsonObject addressDelete(Call c) {
		String uid = c.uid();
		String id = c.need("id", "缺少地址id");
		JsonObject a = c.st.addressOf(uid, id);
		if (a == null) throw new Fault("地址不存在");
		c.st.addresses.remove(a);
		List<JsonObject> rest = Store.mine(c.st.addresses, uid);
		if ("1".equals(s(a, "is_default")) && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
		return ok("删除成功", id);
	}

	// ---- favourites ----

	private static JsonObject like(Call c) {
		String uid = c.uid();
		String itemId = c.need("item_id", "缺少商品id");
		if (c.st.item(itemId) == null) throw new Fault("商品不存在");
		if (c.st.favOf(uid, itemId) == null) {
			JsonObject f = new JsonObject();
			f.addProperty("id", c.st.newId());
			f.addProperty("uid", uid);
			f.addProperty("item_id", itemId);
			f.addProperty("add_time", Store.fmt(Store.now()));
			c.st.favs.add(f);
		}
		return ok("收藏成功", "1");
	}

	private static JsonObject unlike(Call c) {
		String uid = c.uid();
		JsonObject f = c.st.favOf(uid, c.need("item_id", "缺少商品id"));
		if (f != null) c.st.favs.remove(f);
		return ok("已取消收藏", "0");
	}

	private static JsonObject favsLists(Call c) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject f : Store.mine(c.st.favs, c.uid())) {
			JsonObject it = c.st.item(s(f, "item_id"));
			if (it == null) continue;
			JsonObject r = f.deepCopy();
			r.add("item", Store.brief(it));
			rows.add(r);
		}
		Collections.reverse(rows);
		return ok("", c.paged(rows, 10));
	}

	// ---- points, messages, news, zones ----

	private static JsonObject scoreLog(Call c) {
		JsonObject u = c.needUser();
		List<JsonObject> rows = Store.mine(c.st.scoreLog, s(u, "id"));
		Collections.reverse(rows);
		rows.sort((a, b) -> s(b, "add_time").compareTo(s(a, "add_time")));
		JsonObject d = c.paged(rows, 10);
		d.addProperty("score", s(u, "score"));
		return ok("", d);
	}

	private static JsonObject messages(Call c) {
		List<JsonObject> rows = Store.mine(c.st.messages, c.uid());
		rows.sort(NEWEST);
		JsonObject d = c.paged(rows, 10);
		for (JsonObject m : c.slice(rows, 10)) m.addProperty("status", "1");
		return ok("", d);
	}

	private static JsonObject messageDelete(Call c) {
		String id = c.need("rec_id", "缺少消息id");
		for (JsonObject m : Store.mine(c.st.messages, c.uid()))
			if (s(m, "id").equals(id)) {
				c.st.messages.remove(m);
				return ok("删除成功", id);
			}
		throw new Fault("消息不存在");
	}

	private static final Comparator<JsonObject> NEWEST = (a, b) -> Long.compare(Long.parseLong(s(b, "add_time")), Long.parseLong(s(a, "add_time")));

	private static JsonObject news(Call c) {
		List<JsonObject> rows = Store.rows(c.st.news);
		rows.sort(NEWEST);
		return ok("", c.paged(rows, 10));
	}

	/** {name}: the zone of a city that the shop serves; another name is refused. */
	private static JsonObject zoneValidate(Call c) {
		JsonObject z = Store.byKey(c.st.zones, "name", c.need("name", "请选择城市"));
		if (z == null) throw new Fault("该城市暂未开通服务");
		JsonObject d = new JsonObject();
		d.add("zone", z.deepCopy());
		return ok("", d);
	}

	// ---- tastes ----

	private static JsonObject tasteOf(Call c, String uid, String tasteId) {
		for (JsonObject r : Store.mine(c.st.userTastes, uid)) if (s(r, "taste_id").equals(tasteId)) return r;
		return null;
	}

	/** The two sections the taste screen reads: the user's tastes, and the four others most users picked. */
	private static JsonObject tasteLists(Call c) {
		String uid = c.uid();
		JsonArray mine = new JsonArray(), hot = new JsonArray();
		List<JsonObject> others = new ArrayList<>();
		for (JsonObject t : Store.rows(c.st.tastes)) {
			if (tasteOf(c, uid, s(t, "id")) != null) mine.add(t);
			else others.add(t);
		}
		others.sort(Comparator.comparingLong(t -> -c.st.userTastes.stream().filter(r -> s(r, "taste_id").equals(s(t, "id"))).count()));
		for (JsonObject t : others.subList(0, Math.min(4, others.size()))) hot.add(t);
		JsonArray list = new JsonArray();
		list.add(tasteSection("我的品味", mine));
		list.add(tasteSection("热门推荐", hot));
		JsonObject d = new JsonObject();
		d.add("list", list);
		return ok("", d);
	}

	private static JsonObject tasteSection(String name, JsonArray items) {
		JsonObject o = new JsonObject();
		o.addProperty("name", name);
		o.add("items", items);
		return o;
	}

	/** The tastes the user has not picked yet, as the data array. */
	private static JsonObject tasteCandidates(Call c) {
		String uid = c.uid();
		JsonArray a = new JsonArray();
		for (JsonObject t : Store.rows(c.st.tastes)) if (tasteOf(c, uid, s(t, "id")) == null) a.add(t);
		return ok("", a);
	}

	private static JsonObject tasteAdd(Call c) {
		String uid = c.uid(), id = c.need("taste_id", "缺少口味id");
		if (Store.byKey(c.st.tastes, "id", id) == null) throw new Fault("口味不存在");
		if (tasteOf(c, uid, id) == null) {
			JsonObject r = new JsonObject();
			r.addProperty("uid", uid);
			r.addProperty("taste_id", id);
			c.st.userTastes.add(r);
		}
		return ok("添加成功", id);
	}

	private static JsonObject tasteDelete(Call c) {
		String id = c.need("taste_id", "缺少口味id");
		JsonObject r = tasteOf(c, c.uid(), id);
		if (r != null) c.st.userTastes.remove(r);
		return ok("删除成功", id);
	}
}
