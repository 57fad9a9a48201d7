/*
 * Stand-in shop server for tests and the launcher: cart, checkout, orders, payment parameters
 * (never marked paid), logistics, refunds, reviews and uploads. Not the real server.
 */
package com.welnora.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnora.stubserver.ShopServer.Call;
import com.welnora.stubserver.ShopServer.Fault;
import com.welnora.stubserver.ShopServer.Handler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welnora.stubserver.ShopServer.ok;
import static com.welnora.stubserver.Store.arr;
import static com.welnora.stubserver.Store.num;
import static com.welnora.stubserver.Store.s;

/**
 * Registers handlers for the cart, checkout, order, after-sales and review paths into the given
 * map; each one takes a Call and either returns a reply object or throws a Fault carrying a
 * user-facing message. All state lives in the Store reached through c.st, and cart rows, orders,
 * order items and refunds are JsonObjects changed in place there. Placing an order first checks
 * points, address and stock and then calls Store.newOrder; cart checkout afterwards removes the
 * rows it used. Order status strings decide which step is allowed: pay and close need "0" (close
 * sets "9"), confirm needs "2" and sets "3", evaluate needs "3" and sets "4", refunds need "1" to
 * "4", and deletion only marks is_del.
 */
class OrderApi {
	static void register(Map<String, Handler> h) {
		h.put("/cart/lists", OrderApi::cartLists);
		h.put("/cart/add", OrderApi::cartAdd);
		h.put("/cart/update", OrderApi::cartUpdate);
		h.put("/cart/delete", OrderApi::cartDelete);
		h.put("/order/get_order_fee", OrderApi::orderFee);
		h.put("/order/add", OrderApi::orderAdd);
		h.put("/order/payment", OrderApi::orderBuyNow);
		h.put("/order/pay", OrderApi::pay);
		h.put("/order/get", c -> ok("", c.st.orderView(order(c, c.need("id", "缺少订单id")))));
		h.put("/order/lists", OrderApi::orderLists);
		h.put("/order/orderClose", OrderApi::close);
		h.put("/order/orderConfirm", OrderApi::confirm);
		h.put("/order/delete", OrderApi::delete);
		h.put("/order_item/lists", OrderApi::boughtItems);
		h.put("/Spicy/logistics", OrderApi::logistics);
		h.put("/order_refund/refundReason", OrderApi::refundReason);
		h.put("/order_refund/add", OrderApi::refundAdd);
		h.put("/order_refund/get", OrderApi::refundGet);
		h.put("/item_evaluate/upload_file", OrderApi::upload);
		h.put("/item_evaluate/add", OrderApi::evaluate);
	}

	// ---- cart ----

	private static List<JsonObject> cartOf(Call c, String uid) {
		return Store.mine(c.st.carts, uid);
	}

	private static JsonObject cartLists(Call c) {
		JsonArray list = new JsonArray();
		List<JsonObject> rows = cartOf(c, c.uid());
		Collections.reverse(rows);
		for (JsonObject r : rows) {
			JsonObject o = r.deepCopy();
			o.add("item", Store.brief(c.st.item(s(r, "item_id"))));
			list.add(o);
		}
		JsonObject d = new JsonObject();
		d.add("item_list", list);
		return ok("", d);
	}

	private static JsonObject itemOf(Call c, JsonObject row) {
		JsonObject it = c.st.item(Store.s(row, "item_id"));
		if (it == null) throw new Fault("商品不存在");
		return it;
	}

	/** The spec text a row names, checked against the item's SKUs. */
	private static String attrOf(Call c, JsonObject it, String attr, String alt) {
		if (arr(it, "skus").size() == 0) return "";
		JsonObject k = c.st.sku(it, attr);
		if (k == null && alt != null) k = c.st.sku(it, alt);
		if (k == null) throw new Fault("请选择商品规格");
		return s(k, "sku_name");
	}

	private static int nums(String v) {
		int n = (int) num(v);
		if (n < 1) throw new Fault("购买数量不正确");
		return n;
	}

	private static JsonObject cartAdd(Call c) {
		String uid = c.uid();
		JsonArray items = c.array("items");
		if (items.size() == 0) throw new Fault("请选择商品");
		for (JsonElement e : items) {
			JsonObject r = e.getAsJsonObject();
			JsonObject it = itemOf(c, r);
			String attr = attrOf(c, it, s(r, "attr"), null);
			String type = c.st.activityType(s(it, "id"), s(r, "is_type"), false);
			int n = nums(s(r, "nums"));
			JsonObject row = c.st.cartRow(uid, s(it, "id"), attr, type);
			if ((row == null ? 0 : row.get("nums").getAsInt()) + n > c.st.available(it, attr, type)) throw new Fault("库存不足");
			c.st.addToCart(uid, s(it, "id"), attr, type, n);
		}
		return ok("加入购物车成功", "");
	}

	/** Rows are matched on item_id + attr: the request carries no row id. */
	private static JsonObject cartUpdate(Call c) {
		String uid = c.uid();
		for (JsonElement e : c.array("items")) {
			JsonObject r = e.getAsJsonObject();
			JsonObject row = null;
			for (JsonObject o : cartOf(c, uid))
				if (row == null && s(o, "item_id").equals(s(r, "item_id")) && s(o, "attr").equals(s(r, "attr"))) row = o;
			if (row == null) throw new Fault("购物车中没有该商品");
			int n = nums(s(r, "nums"));
			if (n > c.st.available(itemOf(c, row), s(row, "attr"), s(row, "is_type"))) throw new Fault("库存不足");
			row.addProperty("nums", String.valueOf(n));
		}
		return ok("修改成功", "");
	}

	private static JsonObject cartDelete(Call c) {
		String uid = c.uid();
		Set<String> ids = new HashSet<>();
		for (JsonElement e : c.array("items")) ids.add(e.getAsString());
		if (ids.isEmpty()) throw new Fault("请选择要删除的商品");
		c.st.carts.removeIf(r -> s(r, "uid").equals(uid) && ids.contains(s(r, "id")));
		return ok("删除成功", "");
	}

	// ---- checkout ----

	private static JsonObject cartRowById(Call c, String uid, String id) {
		for (JsonObject r : cartOf(c, uid)) if (s(r, "id").equals(id)) return r;
		return null;
	}

	/** Freight for info [{item_id, nums}]; item_id is a cart-row id (cart checkout) or a product id (buy now). */
	private static JsonObject orderFee(Call c) {
		JsonObject u = c.user();
		JsonArray info = c.array("info");
		if (info.size() == 0) throw new Fault("请选择商品");
		double goods = 0;
		for (JsonElement e : info) {
			JsonObject r = e.getAsJsonObject();
			JsonObject row = u == null ? null : cartRowById(c, s(u, "id"), s(r, "item_id"));
			goods += num(s(row != null ? row : itemOf(c, r), "price")) * num(s(r, "nums"));
		}
		return ok("", c.st.freightFor(goods));
	}

	private static JsonObject address(Call c, JsonObject u) {
		JsonObject a = c.st.addressOf(s(u, "id"), c.str("address_id"));
		if (a == null) throw new Fault("请选择收货地址");
		return a;
	}

	private static void checkStock(Call c, List<JsonObject> rows) {
		for (JsonObject r : rows) {
			JsonObject it = itemOf(c, r);
			c.st.activityType(s(it, "id"), s(r, "is_type"), true);
			if (num(s(r, "nums")) > c.st.available(it, s(r, "attr"), s(r, "is_type"))) throw new Fault(s(it, "title") + " 库存不足");
		}
	}

	/** Checks the points, address and stock, makes the unpaid order from rows and tells the user it is placed. */
	private static JsonObject place(Call c, JsonObject u, List<JsonObject> rows) {
		int score = c.integer("score", 0);
		if (score < 0 || score > (int) num(s(u, "score"))) throw new Fault("积分不足");
		JsonObject a = address(c, u);
		checkStock(c, rows);
		JsonObject o = c.st.newOrder(u, rows, a, c.str("pays").isEmpty() ? "3" : c.str("pays"), c.str("remark"), score, Store.now());
		c.st.addMessage(s(u, "id"), "订单已提交", "您的订单" + s(o, "orderid") + "已提交，应付金额￥" + s(o, "total") + "，请尽快完成支付。", "");
		return o;
	}

	/** Cart checkout: {items:[cart row ids], address_id, exress_type, pays, remark, score?}. */
	private static JsonObject orderAdd(Call c) {
		JsonObject u = c.needUser();
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : c.array("items")) {
			JsonObject row = cartRowById(c, s(u, "id"), e.getAsString());
			if (row == null) throw new Fault("购物车商品已失效，请刷新购物车");
			rows.add(row);
		}
		if (rows.isEmpty()) throw new Fault("请选择要结算的商品");
		JsonObject o = place(c, u, rows);
		c.st.carts.removeAll(rows);
		return ok("下单成功", c.st.orderView(o));
	}

	/** Buy now: {item_id, nums, attr (spec text), sku_name (spec ids), is_type, address_id, remark, pays, score?}. */
	private static JsonObject orderBuyNow(Call c) {
		JsonObject u = c.needUser();
		JsonObject it = itemOf(c, c.data);
		JsonObject row = new JsonObject();
		row.addProperty("item_id", s(it, "id"));
		row.addProperty("attr", attrOf(c, it, c.str("attr"), c.str("sku_name")));
		row.addProperty("is_type", c.st.activityType(s(it, "id"), c.str("is_type"), true));
		row.addProperty("nums", String.valueOf(nums(c.str("nums"))));
		return ok("下单成功", c.st.orderView(place(c, u, Collections.singletonList(row))));
	}

	private static JsonObject order(Call c, String id) {
		JsonObject o = c.st.orderOf(c.uid(), id);
		if (o == null) throw new Fault("订单不存在");
		return o;
	}

	/** Hands back the payment parameters for the method asked; the order stays unpaid. */
	private static JsonObject pay(Call c) {
		JsonObject o = order(c, c.need("id", "缺少订单id"));
		if (!"0".equals(s(o, "status"))) throw new Fault("该订单当前不能支付");
		String pays = c.need("pays", "请选择支付方式");
		JsonObject p = c.st.pay;
		JsonObject d = new JsonObject();
		d.addProperty("pays", pays);
		String nonce = Store.md5(s(o, "orderid") + c.st.random.nextLong()).substring(0, 16);
		if ("3".equals(pays)) {
			String biz = "{\"out_trade_no\":\"" + s(o, "orderid") + "\",\"total_amount\":\"" + s(o, "total") + "\",\"subject\":\"订单" + s(o, "orderid") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
			String q;
			try {
				q = "app_id=" + s(p, "alipay_app_id") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay"
						+ "&notify_url=" + URLEncoder.encode(s(p, "notify_url"), "UTF-8") + "&sign_type=RSA2&timestamp=" + URLEncoder.encode(Store.fmt(Store.now()), "UTF-8") + "&version=1.0";
			} catch (java.io.UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
			JsonObject ali = new JsonObject();
			// The sign added here is an MD5 of the query string plus a random nonce. In Alipay's
			// protocol, sign_type=RSA2 means an RSA signature with SHA-256 made with the
			// merchant's private key, so a real Alipay client would reject this string.
			ali.addProperty("orderString", q + "&sign=" + Store.md5(q + nonce));
			d.add("ali_pay_result", ali);
		} else if ("4".equals(pays)) {
			JsonObject wx = new JsonObject();
			wx.addProperty("appid", s(p, "wx_appid"));
			wx.addProperty("partnerid", s(p, "wx_partnerid"));
			wx.addProperty("prepayid", "wx" + Store.md5(s(o, "orderid") + nonce).substring(0, 30));
			wx.addProperty("noncestr", nonce);
			wx.addProperty("timestamp", String.valueOf(Store.now()));
			wx.addProperty("package", "Sign=WXPay");
			// WeChat Pay's app payment signs the sorted key=value pairs together with the merchant
			// key. This stub instead hashes the JSON text of the object, so the sign does not
			// verify against WeChat.
			wx.addProperty("sign", Store.md5(wx.toString()).toUpperCase());
			d.add("wx_pay_result", wx);
		} else if (!"1".equals(pays)) {
			throw new Fault("不支持的支付方式");
		}
		o.addProperty("pays", pays);
		return ok("1".equals(pays) ? "银联支付暂未开通，请选择其他支付方式" : "请在支付页面完成付款", d);
	}

	// ---- orders ----

	private static boolean hasRefund(JsonObject o) {
		for (JsonElement e : o.getAsJsonArray("items")) if (!"0".equals(s(e.getAsJsonObject(), "is_refund"))) return true;
		return false;
	}

	private static final java.util.Comparator<JsonObject> NEWEST = (a, b) -> {
		int n = s(b, "add_time").compareTo(s(a, "add_time"));
		return n != 0 ? n : Integer.compare(Integer.parseInt(s(b, "id")), Integer.parseInt(s(a, "id")));
	};

	private static JsonObject orderLists(Call c) {
		String uid = c.uid();
		String f = c.str("status");
		String want = "is_no".equals(f) ? "0" : "is_pay".equals(f) ? "1" : "is_express".equals(f) ? "2" : "is_evaluated".equals(f) ? "3" : null;
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject o : c.st.orders) {
			if (!s(o, "uid").equals(uid) || "1".equals(s(o, "is_del"))) continue;
			if (want != null && !want.equals(s(o, "status"))) continue;
			if ("is_refund".equals(f) && !hasRefund(o)) continue;
			rows.add(c.st.orderView(o));
		}
		rows.sort(NEWEST);
		return ok("", c.paged(rows, 10));
	}

	private static JsonObject close(Call c) {
		JsonObject u = c.needUser();
		JsonObject o = order(c, c.need("id", "缺少订单id"));
		if (!"0".equals(s(o, "status"))) throw new Fault("该订单当前不能取消");
		o.addProperty("status", "9");
		for (JsonElement e : o.getAsJsonArray("items")) {
			JsonObject oi = e.getAsJsonObject();
			c.st.reserve(c.st.item(s(oi, "item_id")), s(oi, "attr"), s(oi, "is_type"), (int) num(s(oi, "nums")));
		}
		int score = (int) num(s(o, "score"));
		if (score > 0) c.st.addScore(u, score, "取消订单" + s(o, "orderid") + "退还");
		return ok("订单已取消", s(o, "id"));
	}

	private static JsonObject confirm(Call c) {
		JsonObject o = order(c, c.need("id", "缺少订单id"));
		if (!"2".equals(s(o, "status"))) throw new Fault("该订单当前不能确认收货");
		o.addProperty("status", "3");
		o.addProperty("confirm_time", Store.fmt(Store.now()));
		return ok("已确认收货", s(o, "id"));
	}

	private static JsonObject delete(Call c) {
		JsonObject o = order(c, c.need("id", "缺少订单id"));
		if (!Arrays.asList("3", "4", "5", "8", "9").contains(s(o, "status"))) throw new Fault("该订单当前不能删除");
		o.addProperty("is_del", "1");
		return ok("订单已删除", s(o, "id"));
	}

	/** Goods of the user's paid orders, newest first, each product once. */
	private static JsonObject boughtItems(Call c) {
		String uid = c.uid();
		List<JsonObject> rows = new ArrayList<>();
		Set<String> seen = new HashSet<>();
		List<JsonObject> orders = new ArrayList<>(c.st.orders);
		orders.sort(NEWEST);
		for (JsonObject o : orders) {
			if (!s(o, "uid").equals(uid) || !Arrays.asList("1", "2", "3", "4", "5").contains(s(o, "status"))) continue;
			for (JsonElement e : o.getAsJsonArray("items")) {
				JsonObject oi = e.getAsJsonObject().deepCopy();
				if (!seen.add(s(oi, "item_id"))) continue;
				oi.add("item", Store.brief(c.st.item(s(oi, "item_id"))));
				oi.addProperty("add_time", s(o, "add_time"));
				rows.add(oi);
			}
		}
		return ok("", c.paged(rows, 10));
	}

	/** Root-level reply: order {express_name, express_sn} and the steps, newest first. Takes the order id or number. */
	private static JsonObject logistics(Call c) {
		JsonObject o = order(c, c.need("order_id", "缺少订单号"));
		if (s(o, "express_sn").isEmpty()) throw new Fault("该订单还没有物流信息");
		JsonObject r = ShopServer.reply(1, "");
		r.add("order", Store.pick(o, "express_name", "express_sn"));
		r.add("list", o.get("tracking").deepCopy());
		return r;
	}

	// ---- after-sales ----

	/** The order items a refund request is about: one (order_it) or, with none named, all of them. */
	private static List<JsonObject> refundItems(Call c, JsonObject o) {
		String it = c.str("order_it");
		if (it.isEmpty()) {
			List<JsonObject> all = new ArrayList<>();
			for (JsonElement e : o.getAsJsonArray("items")) all.add(e.getAsJsonObject());
			return all;
		}
		JsonObject oi = c.st.orderItem(o, it);
		if (oi == null) throw new Fault("订单商品不存在");
		return Collections.singletonList(oi);
	}

	private static JsonObject refundable(Call c) {
		JsonObject o = order(c, c.need("order_id", "缺少订单id"));
		if (!Arrays.asList("1", "2", "3", "4").contains(s(o, "status"))) throw new Fault("该订单当前不能申请售后");
		return o;
	}

	private static double refundPrice(List<JsonObject> items) {
		double p = 0;
		for (JsonObject oi : items) p += num(s(oi, "price")) * num(s(oi, "nums"));
		return p;
	}

	private static JsonObject refundReason(Call c) {
		JsonObject o = refundable(c);
		List<JsonObject> items = refundItems(c, o);
		JsonObject d = new JsonObject();
		d.addProperty("is_type", "1".equals(s(o, "status")) ? 2 : 1);
		d.addProperty("price", Store.money(refundPrice(items)));
		d.add("title", c.st.reasons.deepCopy());
		return ok("", d);
	}

	private static JsonObject refundAdd(Call c) {
		JsonObject u = c.needUser();
		JsonObject o = refundable(c);
		List<JsonObject> items = refundItems(c, o);
		String reason = c.need("type", "请选择退款原因");
		for (JsonObject oi : items) if (!"0".equals(s(oi, "is_refund"))) throw new Fault("该商品已申请过售后");
		JsonObject r = new JsonObject();
		r.addProperty("id", c.st.newId());
		r.addProperty("uid", s(u, "id"));
		r.addProperty("order_id", s(o, "id"));
		r.addProperty("order_it", c.str("order_it"));
		r.addProperty("reason", reason);
		r.addProperty("info", c.str("info"));
		r.addProperty("is_mode", c.str("is_mode").isEmpty() ? ("1".equals(s(o, "status")) ? "2" : "1") : c.str("is_mode"));
		r.add("imgs", c.array("imgs").deepCopy());
		r.addProperty("refund_price", Store.money(refundPrice(items)));
		r.addProperty("status", "1");
		r.addProperty("created_at", Store.fmt(Store.now()));
		c.st.refunds.add(r);
		for (JsonObject oi : items) oi.addProperty("is_refund", "1");
		c.st.addMessage(s(u, "id"), "售后申请已提交", "订单" + s(o, "orderid") + "的售后申请已提交，退款金额￥" + s(r, "refund_price") + "，请等待审核。", "");
		return ok("申请已提交，请等待审核", s(r, "id"));
	}

	private static JsonObject refundGet(Call c) {
		JsonObject o = order(c, c.need("order_id", "缺少订单id"));
		String it = c.str("order_it");
		JsonObject found = null;
		for (JsonObject r : c.st.refunds)
			if (s(r, "order_id").equals(s(o, "id")) && (it.isEmpty() || s(r, "order_it").equals(it) || s(r, "order_it").isEmpty())) found = r;
		if (found == null) throw new Fault("没有售后记录");
		String st = s(found, "status");
		JsonObject d = Store.pick(found, "info", "is_mode", "refund_price", "created_at");
		d.addProperty("status", "1".equals(st) ? "审核中" : "2".equals(st) ? "已同意退款" : "已拒绝");
		d.addProperty("type", s(found, "reason"));
		d.add("imgs", found.get("imgs").deepCopy());
		return ok("", d);
	}

	// ---- reviews ----

	private static JsonObject upload(Call c) {
		c.needUser();
		JsonObject d = new JsonObject();
		d.addProperty("filePath", ShopServer.keepUpload(c.st, c.need("file", "请选择图片")));
		return ok("上传成功", d);
	}

	/** {order_id: order number (or id), data:[{item_id, branch 1|2|3, comment, img:[urls]}]}: the order becomes evaluated. */
	private static JsonObject evaluate(Call c) {
		JsonObject u = c.needUser();
		JsonObject o = order(c, c.need("order_id", "缺少订单号"));
		if (!"3".equals(s(o, "status"))) throw new Fault("该订单当前不能评价");
		JsonArray list = c.array("data");
		if (list.size() == 0) throw new Fault("请填写评价内容");
		List<JsonObject> made = new ArrayList<>();
		for (JsonElement e : list) {
			JsonObject in = e.getAsJsonObject();
			boolean inOrder = false;
			for (JsonElement oi : o.getAsJsonArray("items")) inOrder |= s(oi.getAsJsonObject(), "item_id").equals(s(in, "item_id"));
			if (!inOrder) throw new Fault("评价的商品不在该订单中");
			int branch = (int) num(s(in, "branch"));
			JsonObject r = new JsonObject();
			r.addProperty("item_id", s(in, "item_id"));
			r.addProperty("uid", s(u, "id"));
			r.addProperty("order_id", s(o, "id"));
			r.addProperty("username", s(u, "username"));
			r.addProperty("headimg", s(u, "img"));
			r.addProperty("branch", String.valueOf(branch >= 1 && branch <= 3 ? branch : 1));
			r.addProperty("comment", s(in, "comment").isEmpty() ? "用户未填写评价内容" : s(in, "comment"));
			r.add("img", arr(in, "img").deepCopy());
			r.addProperty("created_at", Store.fmt(Store.now()));
			made.add(r);
		}
		c.st.reviews.addAll(made);
		o.addProperty("status", "4");
		return ok("评价成功", String.valueOf(made.size()));
	}
}
