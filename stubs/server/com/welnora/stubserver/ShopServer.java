/*
 * Stand-in shop server for tests and the launcher (not the real shop server): an HTTPS server on
 * the loopback address that answers the app's /api/... form POSTs from in-memory state seeded
 * from stubs/server/seed.json, and serves /img/* as small generated PNGs.
 *
 * System properties: shop.port (443), shop.keystore (target/server.p12), shop.keystore.password
 * (changeit), shop.seed (stubs/server/seed.json).
 */
package com.welnora.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {
	private static ShopServer running;
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

	private final HttpsServer server;
	private final String seedFile;
	private final Map<String, Handler> handlers = new HashMap<>();
	private Store store;

	/** One endpoint: computes the whole reply object from the call and the store. */
	interface Handler {
		JsonObject handle(Call c);
	}

	/** A fault the request carries: answered with status 0 and the message in result. */
	static class Fault extends RuntimeException {
		private static final long serialVersionUID = 1L;

		Fault(String message) {
			super(message);
		}
	}

	/** One request: its token and data, and the store it works on. */
	static class Call {
		final String token;
		final JsonObject data;
		final Store st;

		Call(String token, JsonObject data, Store st) {
			this.token = token;
			this.data = data;
			this.st = st;
		}

		String str(String k) {
			return Store.s(data, k).trim();
		}

		/** A field that must be there and not be empty. */
		String need(String k, String message) {
			String v = str(k);
			if (v.isEmpty()) throw new Fault(message);
			return v;
		}

		int integer(String k, int def) {
			String v = str(k);
			try {
				return v.isEmpty() ? def : (int) Double.parseDouble(v);
			} catch (NumberFormatException e) {
				return def;
			}
		}

		JsonArray array(String k) {
			return Store.arr(data, k);
		}

		JsonObject user() {
			return st.userByToken(token);
		}

		/** The signed-in user; a missing or unknown token is a fault. */
		JsonObject needUser() {
			JsonObject u = user();
			if (u == null) throw new Fault(token == null || token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
			return u;
		}

		String uid() {
			return Store.s(needUser(), "id");
		}

		private String pageParam(String k) {
			return data.has("pageParams") && data.get("pageParams").isJsonObject() ? Store.s(data.getAsJsonObject("pageParams"), k) : "";
		}

		/** Page number from pageParams.page or page (1 by default). */
		int page() {
			String v = pageParam("page");
			return Math.max(1, v.isEmpty() ? integer("page", 1) : (int) Store.num(v));
		}

		/** Page size from pageParams.perPage, perPage or pageSize. */
		int perPage(int def) {
			String v = pageParam("perPage");
			int n = v.isEmpty() ? integer("perPage", integer("pageSize", def)) : (int) Store.num(v);
			return n > 0 ? n : def;
		}

		/** The rows of the page asked for; def is the page size when none is given. */
		List<JsonObject> slice(List<JsonObject> rows, int def) {
			int page = page(), per = perPage(def);
			return rows.subList(Math.min(rows.size(), (page - 1) * per), Math.min(rows.size(), page * per));
		}

		/** pageInfo {page, perPage, totalPage >= 1} of size rows, as numeric strings. */
		JsonObject pageInfo(int size, int def) {
			int per = perPage(def);
			JsonObject info = new JsonObject();
			info.addProperty("page", String.valueOf(page()));
			info.addProperty("perPage", String.valueOf(per));
			info.addProperty("totalPage", String.valueOf(Math.max(1, (size + per - 1) / per)));
			return info;
		}

		/** Copies of the page's rows as list, plus pageInfo. */
		JsonObject paged(List<JsonObject> rows, int def) {
			JsonArray list = new JsonArray();
			for (JsonObject r : slice(rows, def)) list.add(r.deepCopy());
			JsonObject d = new JsonObject();
			d.add("list", list);
			d.add("pageInfo", pageInfo(rows.size(), def));
			return d;
		}
	}

	// ---- replies ----

	static JsonObject reply(int status, String result) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("result", result);
		return o;
	}

	static JsonObject ok(String result, JsonElement data) {
		JsonObject o = reply(1, result);
		o.add("data", data);
		return o;
	}

	static JsonObject ok(String result, String data) {
		JsonObject o = reply(1, result);
		o.addProperty("data", data);
		return o;
	}

	// ---- life cycle ----

	private ShopServer(int port, String keystore, char[] password, String seedFile) throws Exception {
		this.seedFile = seedFile;
		this.store = new Store(seedFile);
		UserApi.register(handlers);
		CatalogApi.register(handlers);
		OrderApi.register(handlers);
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			ks.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", this::serve);
		server.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "shop-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	/** Starts the server once per JVM (class loader) and returns the running instance. */
	public static synchronized ShopServer start() {
		if (running == null) {
			try {
				running = new ShopServer(Integer.getInteger("shop.port", 443),
						System.getProperty("shop.keystore", "target/server.p12"),
						System.getProperty("shop.keystore.password", "changeit").toCharArray(),
						System.getProperty("shop.seed", "stubs/server/seed.json"));
			} catch (Exception e) {
				throw new IllegalStateException("shop server did not start: " + e, e);
			}
		}
		return running;
	}

	/** Drops all state and seeds it again from the seed file. */
	public synchronized void reset() {
		try {
			store = new Store(seedFile);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void stop() {
		synchronized (ShopServer.class) {
			server.stop(0);
			if (running == this) running = null;
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public static void main(String[] args) {
		ShopServer s = start();
		System.out.println("shop server on https://127.0.0.1:" + s.port() + "/api (Ctrl-C stops it)");
	}

	// ---- read accessors for tests (copies of what the server now holds) ----

	public synchronized JsonObject userByToken(String token) {
		JsonObject u = store.userByToken(token);
		return u == null ? null : store.userView(u);
	}

	public synchronized JsonObject userByTele(String tele) {
		JsonObject u = store.userByTele(tele);
		return u == null ? null : store.userView(u);
	}

	public synchronized String lastSmsCode(String tele) {
		return store.smsCodes.get(tele);
	}

	public synchronized JsonArray cart(String uid) {
		return rowsOf(store.carts, uid);
	}

	public synchronized JsonArray orders(String uid) {
		return rowsOf(store.orders, uid);
	}

	public synchronized JsonArray addresses(String uid) {
		return rowsOf(store.addresses, uid);
	}

	public synchronized JsonArray favourites(String uid) {
		return rowsOf(store.favs, uid);
	}

	public synchronized JsonArray messages(String uid) {
		return rowsOf(store.messages, uid);
	}

	public synchronized JsonArray feedback(String uid) {
		return rowsOf(store.feedback, uid);
	}

	public synchronized JsonArray reviews(String uid) {
		return rowsOf(store.reviews, uid);
	}

	public synchronized JsonArray refunds(String uid) {
		return rowsOf(store.refunds, uid);
	}

	public synchronized JsonArray tastes(String uid) {
		return rowsOf(store.userTastes, uid);
	}

	private static JsonArray rowsOf(List<JsonObject> rows, String uid) {
		JsonArray a = new JsonArray();
		for (JsonObject r : Store.mine(rows, uid)) a.add(r.deepCopy());
		return a;
	}

	// ---- HTTP ----

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/img/")) {
				byte[] b;
				String type = "image/png";
				synchronized (this) {
					b = store.uploads.get(path.substring(5));
				}
				if (b != null) type = "image/jpeg";
				else b = png(path.hashCode());
				send(ex, 200, type, b);
				return;
			}
			Map<String, String> form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.US_ASCII));
			JsonObject reply;
			int code = 200;
			Handler h = path.startsWith("/api/") ? handlers.get(path.substring(4)) : null;
			if (h == null) {
				code = 404;
				reply = reply(0, "没有这个接口: " + path);
			} else {
				JsonObject data;
				try {
					JsonElement e = JsonParser.parseString(form.getOrDefault("data", "{}"));
					data = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
				} catch (Exception bad) {
					data = new JsonObject();
				}
				synchronized (this) {
					try {
						reply = h.handle(new Call(form.get("token"), data, store));
					} catch (Fault f) {
						reply = reply(0, f.getMessage());
					}
				}
			}
			send(ex, code, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "application/json; charset=utf-8", GSON.toJson(reply(0, "服务器错误")).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
		return b.toByteArray();
	}

	/** application/x-www-form-urlencoded, UTF-8; a key with no "=" (the logged-out token) gets "". */
	private static Map<String, String> parseForm(String text) throws IOException {
		Map<String, String> m = new HashMap<>();
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) continue;
			int i = pair.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
			m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
		return m;
	}

	// ---- uploads and images ----

	/** Keeps a Base64 picture (line breaks allowed) and returns the URL that serves it. */
	static String keepUpload(Store st, String base64) {
		byte[] b;
		try {
			b = java.util.Base64.getMimeDecoder().decode(base64);
		} catch (IllegalArgumentException e) {
			b = new byte[0];
		}
		if (b.length == 0) throw new Fault("图片格式不正确");
		String name = "up" + st.newId() + ".jpg";
		st.uploads.put(name, b);
		return st.img(name);
	}

	/** A 16x16 PNG of one colour taken from the seed number. */
	static byte[] png(int seed) {
		try {
			int w = 16;
			byte[] raw = new byte[w * (1 + w * 3)];
			for (int y = 0; y < w; y++) {
				raw[y * (1 + w * 3)] = 0;
				for (int x = 0; x < w; x++) {
					int p = y * (1 + w * 3) + 1 + x * 3;
					raw[p] = (byte) (seed >> 16);
					raw[p + 1] = (byte) (seed >> 8);
					raw[p + 2] = (byte) seed;
				}
			}
			Deflater d = new Deflater();
			d.setInput(raw);
			d.finish();
			byte[] buf = new byte[4096];
			int n = d.deflate(buf);
			d.end();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0};
			chunk(out, "IHDR", ihdr, ihdr.length);
			chunk(out, "IDAT", buf, n);
			chunk(out, "IEND", new byte[0], 0);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int len) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(new byte[]{(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len});
		out.write(t);
		out.write(data, 0, len);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data, 0, len);
		long c = crc.getValue();
		out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
	}
}
