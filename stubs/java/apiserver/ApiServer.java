// Replacement for the app's API server (not available here): a small HTTP server on 127.0.0.1 that does the real
// work on its own data (stubs/api-data.json): logins, user info, the daily sign-in, price lists, orders and the
// ranking lists. Every answer is {"code", "msg", "data"}; code 200 is success. Orders it creates stay unpaid.
package apiserver;

import com.app.qwbook.utils.Md5Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    public static final int PAGE_SIZE = 10;
    public static final String[] RANK_KEYS = {"clicks", "collects", "votes", "words", "updated"};
    public final JsonObject data;
    public final Map<String, JsonObject> usersByToken = new HashMap<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public boolean wechatH5;
    private final HttpServer server;

    public ApiServer(String dataFile) throws IOException {
        try (FileReader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        wechatH5 = data.get("wechat_h5").getAsBoolean();
        for (JsonElement user : data.getAsJsonArray("users")) {
            usersByToken.put(user.getAsJsonObject().get("token").getAsString(), user.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            JsonElement result = route(exchange.getRequestURI().getPath(), form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.add("data", result);
        } catch (Refused refused) {
            answer.addProperty("code", refused.code);
            answer.addProperty("msg", refused.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private synchronized JsonElement route(String path, Map<String, String> p) {
        switch (path) {
            case "/user/login":
                return view(login(p.getOrDefault("type", ""), p.getOrDefault("data", "")));
            case "/user/info":
                return view(user(p));
            case "/user/sign":
                return sign(user(p));
            case "/pay/list":
                JsonObject prices = new JsonObject();
                prices.add("currency_name", data.get("currency_name"));
                prices.add("rate", data.get("rate"));
                prices.add("paylist", data.get("paylist"));
                return prices;
            case "/pay/viplist":
                JsonObject vip = new JsonObject();
                vip.add("paylist", data.get("viplist"));
                return vip;
            case "/pay/order":
                return order(user(p), p);
            case "/rank/list":
                return rank(number(p.get("rank_type")), number(p.get("page")));
            default:
                throw new Refused(404, "no such service");
        }
    }

    private JsonObject user(Map<String, String> p) {
        JsonObject user = usersByToken.get(p.getOrDefault("token", ""));
        if (user == null) {
            throw new Refused(401, "请先登录");
        }
        return user;
    }

    // The user as the app sees it: is_sign tells whether today's sign-in is done.
    private static JsonObject view(JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("login");
        shown.remove("sign_date");
        shown.addProperty("is_sign", LocalDate.now().toString().equals(user.get("sign_date").getAsString()));
        return shown;
    }

    // type "qq", "SinaWeibo" or "" with a JSON payload naming an openid; otherwise data is a one-click login token
    private JsonObject login(String type, String loginData) {
        JsonObject payload = null;
        try {
            JsonElement parsed = JsonParser.parseString(loginData);
            payload = parsed.isJsonObject() && parsed.getAsJsonObject().has("openid") ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            // a one-click token
        }
        if (payload == null && loginData.isEmpty()) {
            throw new Refused(400, "登录失败");
        }
        String login = payload != null ? type + ":" + payload.get("openid").getAsString() : "phone:" + loginData;
        for (JsonObject user : usersByToken.values()) {
            if (user.get("login").getAsString().equals(login)) {
                return user;
            }
        }
        JsonObject user = new JsonObject();
        String nickname = payload == null ? "书友" + (usersByToken.size() + 1)
                : payload.has("nickname") ? payload.get("nickname").getAsString() : payload.get("screen_name").getAsString();
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("login", login);
        user.addProperty("nickname", nickname);
        user.addProperty("avatar", "");
        user.addProperty("invite_reg_num", "0");
        user.addProperty("surplus_ticket", "0");
        user.addProperty("balance", 0);
        user.addProperty("identity", 0);
        user.addProperty("expire_time", "");
        user.addProperty("vote_num", 0);
        user.addProperty("comment_num", 0);
        user.addProperty("star_num", 0);
        user.addProperty("sign_date", "");
        usersByToken.put(user.get("token").getAsString(), user);
        return user;
    }

    private JsonObject sign(JsonObject user) {
        String today = LocalDate.now().toString();
        if (today.equals(user.get("sign_date").getAsString())) {
            throw new Refused(400, "今日已签到");
        }
        int reward = data.get("sign_reward").getAsInt();
        user.addProperty("balance", user.get("balance").getAsInt() + reward);
        user.addProperty("sign_date", today);
        JsonObject answer = new JsonObject();
        answer.addProperty("money", reward);
        return answer;
    }

    // pay_type 1 is Alipay, 2 WeChat; type 1 buys from the recharge list, 2 from the VIP list
    private JsonObject order(JsonObject user, Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        String money = p.getOrDefault("money", "");
        JsonArray options = data.getAsJsonArray("1".equals(type) ? "paylist" : "2".equals(type) ? "viplist" : "none");
        boolean offered = false;
        for (int i = 0; options != null && i < options.size(); i++) {
            offered |= options.get(i).getAsJsonObject().get("money").getAsString().equals(money);
        }
        if (!offered) {
            throw new Refused(400, "没有这个价位");
        }
        String id = String.valueOf(100001 + orders.size());
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("token", user.get("token").getAsString());
        order.addProperty("type", type);
        order.addProperty("money", money);
        order.addProperty("pay_type", p.get("pay_type"));
        order.addProperty("status", "unpaid");
        JsonObject answer = new JsonObject();
        if ("1".equals(p.get("pay_type"))) {
            answer.addProperty("orderstr", "app_id=" + data.get("alipay_appid").getAsString() + "&out_trade_no=" + id + "&total_amount=" + money);
        } else if ("2".equals(p.get("pay_type")) && wechatH5) {
            answer.addProperty("is_h5", "1");
            answer.addProperty("url", url() + "h5pay/" + id);
        } else if ("2".equals(p.get("pay_type"))) {
            answer.addProperty("is_h5", "0");
            answer.addProperty("appid", data.get("wechat_appid").getAsString());
            answer.addProperty("partnerid", data.get("wechat_partnerid").getAsString());
            answer.addProperty("prepayid", "wx" + id);
            answer.addProperty("package", "Sign=WXPay");
            answer.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.addProperty("sign", Md5Utils.digest("prepayid=wx" + id + "&noncestr=" + answer.get("noncestr").getAsString()));
        } else {
            throw new Refused(400, "不支持的支付方式");
        }
        orders.add(order);
        return answer;
    }

    private JsonObject rank(int rankType, int page) {
        if (rankType < 1 || rankType > RANK_KEYS.length || page < 1) {
            throw new Refused(400, "参数错误");
        }
        List<JsonObject> books = new ArrayList<>();
        data.getAsJsonArray("books").forEach(b -> books.add(b.getAsJsonObject()));
        String key = RANK_KEYS[rankType - 1];
        books.sort((a, b) -> Long.compare(b.get(key).getAsLong(), a.get(key).getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(books.size(), page * PAGE_SIZE); i++) {
            JsonObject book = new JsonObject();
            book.add("novel_id", books.get(i).get("novel_id"));
            book.add("title", books.get(i).get("title"));
            book.add("author", books.get(i).get("author"));
            list.add(book);
        }
        JsonObject answer = new JsonObject();
        answer.add("booklist", list);
        return answer;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
