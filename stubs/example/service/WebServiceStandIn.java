/*
 * Each call to start() replaces the in-memory tables and resets the id counter to 1000, so rows
 * added or changed by earlier calls are dropped while the one server keeps running. handle()
 * splits the raw query, keeps the text after each parameter's first '@' and URL-decodes it, then
 * passes the method name and values to answer(). answer() reads and changes the shared tables and
 * returns rows, and json() writes them with single-quoted strings. Both start() and answer() lock
 * the class while they touch the tables.
 */
package example.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's web service (http://service.example/<XIANGMU>/MobileCommonServlet), which
 * can't be had here. Plain JDK: it reads "method" and "params" as CurrencyTask writes them
 * (type@URL-encoded value, comma separated, in order), keeps its data in memory, seeded from
 * seed.txt beside it, changes that data on the calls that change things, and answers in the
 * [{'key':M,'values':[...]}] form, with empty values when nothing matches. It also serves the
 * pictures its data names, under /img/, as one-colour PNGs.
 */
public class WebServiceStandIn {
	private static final String[] LEVELS = { "注册用户", "铜牌用户", "银牌用户", "金牌用户", "钻石用户" };
	private static final int[] LEVEL_POINTS = { 0, 100, 500, 2000, 5000 };
	private static HttpServer server;
	private static Map<String, List<Map<String, String>>> tables;
	private static int nextId;

	/** Starts the server on 127.0.0.1:80 once, and loads the seed data afresh on every call. */
	public static synchronized HttpServer start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", WebServiceStandIn::handle);
			server.start();
		}
		tables = new HashMap<String, List<Map<String, String>>>();
		nextId = 1000;
		BufferedReader in = new BufferedReader(new InputStreamReader(
				WebServiceStandIn.class.getResourceAsStream("seed.txt"), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.startsWith("#") && !line.trim().isEmpty()) {
				String[] parts = line.split("\\|");
				Map<String, String> row = new LinkedHashMap<String, String>();
				for (int i = 1; i < parts.length; i++) {
					row.put(parts[i].substring(0, parts[i].indexOf('=')), parts[i].substring(parts[i].indexOf('=') + 1));
				}
				rows(parts[0]).add(row);
			}
		}
		in.close();
		return server;
	}

	public static synchronized List<Map<String, String>> rows(String table) {
		if (!tables.containsKey(table)) {
			tables.put(table, new ArrayList<Map<String, String>>());
		}
		return tables.get(table);
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("web-service stand-in listening on 127.0.0.1:80");
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type = "text/plain; charset=UTF-8";
		if (path.contains("/img/")) {
			BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 48; x++) {
				for (int y = 0; y < 48; y++) {
					image.setRGB(x, y, new Color(path.hashCode() | 0x404040).getRGB());
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			body = out.toByteArray();
			type = "image/png";
		} else {
			String method = "";
			List<String> params = new ArrayList<String>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("method=")) {
					method = pair.substring(7);
				} else if (pair.startsWith("params=")) {
					for (String param : pair.substring(7).split(",", -1)) {
						params.add(URLDecoder.decode(param.substring(param.indexOf('@') + 1), "UTF-8"));
					}
				}
			}
			body = ("[{'key':'" + method + "','values':" + json(answer(method, params)) + "}]").getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The rows that answer one call; p holds the parameters' values in order. */
	static synchronized List<Map<String, Object>> answer(String method, List<String> p) {
		List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
		Map<String, String> user = find("user", "USER_ID", p.isEmpty() ? "" : p.get(0));
		if ("myCollections".equals(method)) {
			// OP_ID, page, page size, user id
			int size = Integer.parseInt(p.get(2));
			List<Map<String, String>> follows = follows(p.get(3), p.get(0));
			int from = Integer.parseInt(p.get(1)) * size;
			for (Map<String, String> follow : follows.subList(Math.min(from, follows.size()), Math.min(from + size, follows.size()))) {
				values.add(new HashMap<String, Object>("1".equals(p.get(0))
						? find("shop", "FID", follow.get("FID")) : find("goods", "ID", follow.get("FID"))));
			}
		} else if ("addCollections".equals(method)) {
			// OP_ID, id, user id: follows when not followed yet, else unfollows
			Map<String, String> follow = null;
			for (Map<String, String> f : follows(p.get(2), p.get(0))) {
				follow = p.get(1).equals(f.get("FID")) ? f : follow;
			}
			if (follow != null) {
				rows("follow").remove(follow);
			} else {
				rows("follow").add(row("USER_ID", p.get(2), "OP_ID", p.get(0), "FID", p.get(1)));
			}
			values.add(new HashMap<String, Object>(row("status", follow != null ? "deleteSuccess" : "insertSuccess")));
		} else if ("getDataList_souBao".equals(method)) {
			Map<String, String> shop = find("shop", "data_deptId", p.get(4));
			if (shop != null) {
				values.add(new HashMap<String, Object>(shop));
			}
		} else if ("getTopUpId".equals(method)) {
			// 150, user id, pay kind, amount
			String id = String.valueOf(++nextId);
			rows("recharge").add(row("N_SJCZID", id, "USER_ID", p.get(1), "pay", p.get(2), "amount", p.get(3), "status", "1"));
			values.add(new HashMap<String, Object>(row("N_SJCZID", id)));
		} else if ("updateApplyStutas".equals(method)) {
			// 150, recharge id, new status
			Map<String, String> recharge = find("recharge", "N_SJCZID", p.get(1));
			if (recharge != null) {
				recharge.put("status", p.get(2));
				values.add(new HashMap<String, Object>(row("status", "updateSuccess")));
			}
		} else if ("unionPayNumber".equals(method) || "requestScanPayService".equals(method)) {
			// UnionPay: recharge id first; WeChat: recharge id third
			boolean union = "unionPayNumber".equals(method);
			Map<String, String> recharge = find("recharge", "N_SJCZID", p.get(union ? 0 : 2));
			if (recharge != null) {
				String number = String.format("%s%06d%d", union ? "" : "wx", ++nextId, System.currentTimeMillis() % 1000);
				recharge.put("transaction", number);
				values.add(new HashMap<String, Object>(union ? row("unionPayNumber", number)
						: row("partnerid", find("config", "partnerid", null).get("partnerid"), "prepay_id", number)));
			}
		} else if ("getMyPayInfo".equals(method) && user != null) {
			// user id, 10 for the phone, 11 for the Alipay account
			if ("10".equals(p.get(1)) && user.containsKey("N_TEL")) {
				values.add(new HashMap<String, Object>(row("N_TEL", user.get("N_TEL"))));
			} else if ("11".equals(p.get(1)) && user.containsKey("zhanghao")) {
				values.add(new HashMap<String, Object>(row("username", user.get("username"), "zhanghao", user.get("zhanghao"))));
			}
		} else if ("getApplyWithCashStatus".equals(method)) {
			// 131, user id, amount, kind, phone, name, account
			user = find("user", "USER_ID", p.get(1));
			if (user != null) {
				boolean over = Double.parseDouble(p.get(2)) > Double.parseDouble(user.get("balance"));
				if (!over) {
					rows("cash").add(row("USER_ID", p.get(1), "amount", p.get(2), "kind", p.get(3), "N_TEL", p.get(4),
							"username", p.get(5), "zhanghao", p.get(6)));
				}
				values.add(new HashMap<String, Object>(row("status", over ? "overBalance" : "applySuccess")));
			}
		} else if ("getShzt_SouBao".equals(method) && user != null && user.containsKey("n_yhpf")) {
			values.add(new HashMap<String, Object>(row("n_yhpf", user.get("n_yhpf"))));
		} else if ("getDetailInformation_souBao".equals(method) && user != null) {
			values.add(new HashMap<String, Object>(row("PICNAME", user.get("PICNAME"))));
		} else if ("findIntegralOfTheUser".equals(method) && user != null) {
			int points = Integer.parseInt(user.get("points"));
			int level = 0;
			while (level + 1 < LEVELS.length && points >= LEVEL_POINTS[level + 1]) {
				level++;
			}
			boolean top = level + 1 == LEVELS.length;
			values.add(new HashMap<String, Object>(row("v_yhpj", LEVELS[level], "totalIntegral", String.valueOf(points),
					"next_yhpj", top ? LEVELS[level] : LEVELS[level + 1],
					"next_pjtj", top ? "0" : String.valueOf(LEVEL_POINTS[level + 1] - points))));
		} else if ("myFunctionCounts".equals(method)) {
			// dept id, user id, role id
			user = find("user", "USER_ID", p.get(1));
			if (user != null) {
				Map<String, Object> all = new HashMap<String, Object>();
				all.put("info", Collections.singletonList(row("userName", user.get("userName"),
						"userPicture", user.get("PICNAME").split("#")[0])));
				List<Map<String, String>> counts = new ArrayList<Map<String, String>>();
				counts.add(row("name", "collectionShops", "counts", String.valueOf(follows(p.get(1), "1").size())));
				counts.add(row("name", "collectionGoods", "counts", String.valueOf(follows(p.get(1), "9").size())));
				for (String name : Arrays.asList("shopCart", "YHQ", "INVITE")) {
					counts.add(row("name", name, "counts", user.get(name)));
				}
				all.put("counts", counts);
				values.add(all);
			}
		}
		return values;
	}

	private static List<Map<String, String>> follows(String userId, String opId) {
		List<Map<String, String>> follows = new ArrayList<Map<String, String>>();
		for (Map<String, String> f : rows("follow")) {
			if (f.get("USER_ID").equals(userId) && f.get("OP_ID").equals(opId)) {
				follows.add(f);
			}
		}
		return follows;
	}

	/** The first row of a table whose key holds value (the first row at all for a null value). */
	private static Map<String, String> find(String table, String key, String value) {
		for (Map<String, String> row : rows(table)) {
			if (value == null || value.equals(row.get(key))) {
				return row;
			}
		}
		return null;
	}

	private static Map<String, String> row(String... keyValues) {
		Map<String, String> row = new LinkedHashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			row.put(keyValues[i], keyValues[i + 1]);
		}
		return row;
	}

	private static String json(Object value) {
		StringBuilder sb = new StringBuilder();
		if (value instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				sb.append(sb.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
			}
			return sb.length() == 0 ? "{}" : sb.append('}').toString();
		}
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				sb.append(sb.length() == 0 ? "[" : ",").append(json(item));
			}
			return sb.length() == 0 ? "[]" : sb.append(']').toString();
		}
		return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'") + "'";
	}
}
