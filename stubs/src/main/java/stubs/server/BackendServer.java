// Stands in for the app's backend (BasicApp.baseUrl, the paths of CommonRequestConstant) and for
// WeChat's OAuth endpoints (WechatRequest's fixed URLs): a small working server on 127.0.0.1 that
// keeps users, tokens, config, versions, prices, orders and feedback in memory. It also stands in for
// the IP-location service (CommonConfigUtil's fixed URL), answering the location it holds, with no
// lookup table.
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** The app's path prefix (RequestPlex.PLEX). */
    public static final String PLEX = "/api/app/p/";

    private static final long DAY = 24L * 60 * 60 * 1000;

    static class User {
        String id, source, openId, nickname, avatarUrl;
        int memberType;
        long expireTime;
    }

    static class Price {
        int id, memberType, validDay, oriPrice, realPrice;
        String name, title, angleInfo;

        Price(int id, int memberType, int validDay, String name, String title, String angleInfo, int oriPrice, int realPrice) {
            this.id = id; this.memberType = memberType; this.validDay = validDay; this.name = name;
            this.title = title; this.angleInfo = angleInfo; this.oriPrice = oriPrice; this.realPrice = realPrice;
        }
    }

    static class Order {
        String id, userId;
        int priceId;
        boolean paid;
    }

    private final Gson gson = new Gson();
    private HttpServer server;
    private int counter;

    private final Map<String, User> users = new HashMap<>();
    /** token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    /** WeChat access_token -> openid */
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Map<String, String> config = new LinkedHashMap<>();
    private int onlineStatus = 2;
    private int writeList = 0;
    private Map<String, Object> version;
    private final List<Price> prices = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private String province = "广东省", city = "深圳市";
    private int cityId = 440300;

    public BackendServer() {
        // online (not audit), ads on; hot start after 30 s in the background
        config.put("ad_close", "0");
        config.put("ad_native", "1");
        config.put("is_prepare_insert", "1");
        config.put("is_prepare_reward", "1");
        config.put("ad_insert_main", "1");
        config.put("ad_insert_hot", "1");
        config.put("ad_insert_back", "1");
        config.put("time_out", "30000");
        prices.add(new Price(1, 2, 30, "月度会员", "1个月", "", 3000, 1800));
        prices.add(new Price(2, 2, 365, "年度会员", "12个月", "推荐", 19800, 9800));
        prices.add(new Price(3, 1, 36500, "永久会员", "永久", "超值", 39800, 19800));
    }

    /** Starts on 127.0.0.1 (port 0: a free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- settings (for a run or a test) ----

    /** Publishes a newer version; the version path answers it from now on. */
    public synchronized void publishVersion(String versionName, boolean force, String descInfo, String url) {
        version = new LinkedHashMap<>();
        version.put("versionName", versionName);
        version.put("force", force ? 1 : 0);
        version.put("descInfo", descInfo);
        version.put("url", url);
    }

    /** Withdraws the published version: the version path answers no newer version. */
    public synchronized void unpublishVersion() {
        version = null;
    }

    public synchronized void setConfig(String key, String value) {
        if (value == null) config.remove(key); else config.put(key, value);
    }

    /** The location the IP-location path answers from now on; a null province: no location (code 0). */
    public synchronized void setLocation(String province, String city, int cityId) {
        this.province = province;
        this.city = city;
        this.cityId = cityId;
    }

    /** 0 not online, 1 audit, 2 online */
    public synchronized void setOnlineStatus(int status) {
        onlineStatus = status;
    }

    /** WeChat's pay notification: the order is paid and its membership is granted. */
    public synchronized boolean notifyPaid(String orderId) {
        // WeChat Pay reports a payment as a signed POST to the merchant's notify URL, which must
        // be verified; here a direct call marks the order paid with no signature, amount or
        // transaction check.
        Order order = orders.get(orderId);
        if (order == null || order.paid || !users.containsKey(order.userId)) return false;
        order.paid = true;
        Price price = findPrice(order.priceId);
        User user = users.get(order.userId);
        long from = Math.max(System.currentTimeMillis(), user.expireTime);
        user.memberType = price.memberType;
        user.expireTime = from + price.validDay * DAY;
        return true;
    }

    public synchronized List<String> orderIds() {
        return new ArrayList<>(orders.keySet());
    }

    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized int userCount() {
        return users.size();
    }

    // ---- requests ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        Object result;
        try {
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!body.isEmpty() && !body.startsWith("{")) params.putAll(parse(body));
            result = route(ex.getRequestURI().getPath(), params, token(ex.getRequestHeaders().getFirst("Authorization")));
        } catch (RuntimeException e) {
            result = reply(500, e.toString(), null);
        }
        if (result == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> p, String token) {
        User user = token == null ? null : users.get(tokens.get(token));
        switch (path) {
            case PLEX + "config": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("status", writeList);
                data.put("onlineStatus", onlineStatus);
                List<Map<String, String>> items = new ArrayList<>();
                config.forEach((k, v) -> items.add(Map.of("key", k, "value", v)));
                data.put("configInfo", gson.toJson(items));
                return reply(200, "ok", data);
            }
            case PLEX + "version":
                return reply(200, "ok", version);
            case PLEX + "price":
                return reply(200, "ok", prices);
            case PLEX + "user/login/device":
                if (empty(p.get("random")) || empty(p.get("secret"))) return reply(400, "缺少参数", null);
                return login(newUser("device", null, "游客" + (counter + 1), ""));
            case PLEX + "user/login/wechat": {
                String openId = wxTokens.get(p.get("accessToken"));
                if (openId == null || !openId.equals(p.get("openId"))) return reply(401, "微信授权无效", null);
                User u = findUser("wechat", openId);
                return login(u != null ? u : newUser("wechat", openId, "微信用户" + openId.substring(1, 7), ""));
            }
            case PLEX + "user/login/qq": {
                String openId = p.get("openId");
                if (empty(openId) || empty(p.get("accessToken"))) return reply(400, "缺少参数", null);
                User u = findUser("qq", openId);
                if (u == null) u = newUser("qq", openId, "", "");
                if (!empty(p.get("nickname"))) u.nickname = p.get("nickname");
                if (p.get("avatar") != null) u.avatarUrl = p.get("avatar");
                return login(u);
            }
            case PLEX + "user/token/refresh": {
                if (user == null) return reply(401, "token 无效", null);
                tokens.remove(token);
                return reply(200, "ok", Map.of("token", newToken(user)));
            }
            case PLEX + "user/info":
                if (user == null) return reply(401, "token 无效", null);
                return reply(200, "ok", userJson(user));
            case PLEX + "user/delete":
                if (user == null) return reply(401, "token 无效", null);
                users.remove(user.id);
                tokens.values().removeIf(user.id::equals);
                return reply(200, "ok", null);
            case PLEX + "pay":
                return pay(user, p);
            case PLEX + "feed": {
                if (p.isEmpty()) return reply(400, "反馈内容为空", null);
                Map<String, String> item = new LinkedHashMap<>(p);
                item.put("userId", user == null ? "" : user.id);
                feedback.add(item);
                return reply(200, "ok", null);
            }
            case "/api/ip/self": {
                if (province == null) return Map.of("code", 0, "msg", "无法定位");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("province", province);
                data.put("city", city);
                data.put("cityId", cityId);
                return Map.of("code", 1, "msg", "ok", "data", data);
            }
            // This accepts any code, any number of times, and never reads the secret parameter;
            // WeChat requires appid, secret, code and grant_type and rejects a used or expired
            // code. WeChat also keeps one openid per user and app, whereas here the openid is the
            // MD5 of appid plus code, so each new code yields a new openid.
            case "/sns/oauth2/access_token": {
                String code = p.get("code");
                if (empty(code) || empty(p.get("appid")) || !"authorization_code".equals(p.get("grant_type"))) {
                    return Map.of("errcode", 40029, "errmsg", "invalid code");
                }
                String openId = "o" + md5(p.get("appid") + code).substring(0, 27);
                String accessToken = UUID.randomUUID().toString().replace("-", "");
                // Tokens are kept with no expiry, so the 7200 seconds announced below are never
                // enforced, unlike WeChat, where the access token lapses after that time.
                wxTokens.put(accessToken, openId);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("access_token", accessToken);
                r.put("expires_in", 7200);
                // This refresh token is stored nowhere and no refresh path exists, so a refresh
                // request gets a 404 here, unlike WeChat's refresh endpoint.
                r.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                r.put("openid", openId);
                r.put("scope", "snsapi_userinfo");
                return r;
            }
            case "/sns/userinfo": {
                String openId = wxTokens.get(p.get("access_token"));
                if (openId == null || !openId.equals(p.get("openid"))) return Map.of("errcode", 40014, "errmsg", "invalid access_token");
                // WeChat's userinfo answer also carries sex, province, city, country and
                // privilege; this one gives only openid, a nickname made from the openid, and an
                // empty headimgurl.
                return Map.of("openid", openId, "nickname", "微信用户" + openId.substring(1, 7), "headimgurl", "");
            }
            default:
                return null;
        }
    }

    private Object pay(User user, Map<String, String> p) {
        if (user == null) return reply(401, "token 无效", null);
        Price price;
        try {
            price = findPrice(Integer.parseInt(p.get("memTypeId")));
        } catch (NumberFormatException e) {
            price = null;
        }
        if (price == null) return reply(400, "价格不存在", null);
        Order order = new Order();
        order.id = "order" + (++counter);
        order.userId = user.id;
        order.priceId = price.id;
        orders.put(order.id, order);
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appid", "wx_cad_app");
        pay.put("partnerid", "1900000001");
        // The prepayid is made locally from the order id; WeChat Pay issues it from its unified
        // order call, so WeChat would not recognise this one.
        pay.put("prepayid", "wx" + md5(order.id).substring(0, 26));
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("package", "Sign=WXPay");
        // The sign is the upper-case MD5 of the map's toString text with no merchant key, not
        // WeChat Pay's signature over the sorted key=value pairs plus the key, so WeChat's check
        // would reject it.
        pay.put("sign", md5(pay.toString()).toUpperCase());
        return reply(200, "ok", Map.of("orderId", order.id, "pay", pay));
    }

    private Object login(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", newToken(user));
        data.put("user", userJson(user));
        return reply(200, "ok", data);
    }

    private User newUser(String source, String openId, String nickname, String avatarUrl) {
        User u = new User();
        u.id = "u" + (++counter);
        u.source = source;
        u.openId = openId;
        u.nickname = nickname;
        u.avatarUrl = avatarUrl;
        users.put(u.id, u);
        return u;
    }

    private User findUser(String source, String openId) {
        for (User u : users.values()) {
            if (u.source.equals(source) && openId.equals(u.openId)) return u;
        }
        return null;
    }

    private Price findPrice(int id) {
        for (Price price : prices) {
            if (price.id == id) return price;
        }
        return null;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        return token;
    }

    private Map<String, Object> userJson(User u) {
        boolean valid = u.memberType != 0 && u.expireTime > System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatarUrl", u.avatarUrl);
        m.put("nickname", u.nickname);
        m.put("expireTime", u.expireTime);
        m.put("memberType", valid ? u.memberType : 0);
        m.put("expireStatus", valid ? 0 : 1);
        return m;
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** The app sends "Bearer <token>" (BasicInUtil); any other form carries no token. */
    private static String token(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        String t = header.substring("Bearer ".length()).trim();
        return t.isEmpty() ? null : t;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server: args[0] = port (default 0, a free port); prints the base URL. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend " + s.baseUrl());
    }
}
