/*
 * Stand-in for the worker app's own backend (HttpApis, under /svc/api/): routing, the
 * {code,msg,data} envelope RxUtil reads (200 = success, 500 + msg = business error), query and
 * form parameters, and the token the app sends in the "Authorization" header (HTTP 777 when it is
 * missing or unknown, 888 when the account has logged in again since).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Api implements HttpHandler {

    static final String PREFIX = "/svc/api/";
    static final Gson GSON = new Gson();

    interface Route {
        Object handle(Call c);
    }

    /** A refused call: http 200 with code 500 and the message, or a bare HTTP status (777, 888). */
    static class Fail extends RuntimeException {
        final int http;

        Fail(String msg) {
            this(200, msg);
        }

        Fail(int http, String msg) {
            super(msg);
            this.http = http;
        }
    }

    static class Call {
        final State state;
        final Map<String, String> params;
        final String token;

        Call(State state, Map<String, String> params, String token) {
            this.state = state;
            this.params = params;
            this.token = token;
        }

        /** The parameter, or "" when it was not sent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        int num(String name) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误：" + name);
            }
        }

        /** The parameter as a positive amount, else the refusal msg. */
        double amount(String name, String msg) {
            try {
                double v = Double.parseDouble(p(name));
                if (v > 0) {
                    return v;
                }
            } catch (NumberFormatException e) {
                // refused below
            }
            throw new Fail(msg);
        }

        State.User user() {
            Integer id = token == null ? null : state.tokens.get(token);
            State.User u = id == null ? null : state.userById(id);
            if (u == null) {
                throw new Fail(777, "token失效，请重新登录！");
            }
            if (!token.equals(u.token)) {
                throw new Fail(888, "您的账号在其他设备登录");
            }
            return u;
        }

        /** Checks and uses up the SMS code last sent to this phone. */
        void useSmsCode(String phone, String code) {
            String sent = state.smsCodes.get(phone);
            if (sent == null || !sent.equals(code)) {
                throw new Fail("验证码错误");
            }
            state.smsCodes.remove(phone);
        }
    }

    private final State state;
    private final Map<String, Route> routes = new HashMap<>();

    Api(State state) {
        this.state = state;
        Accounts.register(this);
        Orders.register(this);
        Wallet.register(this);
        Mall.register(this);
    }

    void get(String path, Route r) {
        routes.put("GET " + path, r);
    }

    void post(String path, Route r) {
        routes.put("POST " + path, r);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                send(ex, 404, envelope(404, "接口不存在", null));
                return;
            }
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            Call call = new Call(state, params, ex.getRequestHeaders().getFirst("Authorization"));
            int http = 200;
            JsonObject body;
            try {
                synchronized (state) {
                    body = envelope(200, "操作成功", route.handle(call));
                }
            } catch (Fail f) {
                http = f.http;
                body = envelope(f.http == 200 ? 500 : f.http, f.getMessage(), null);
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + params + " -> " + body.get("code") + " " + body.get("msg").getAsString());
            send(ex, http, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "服务器错误", null));
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    static void send(HttpExchange ex, int http, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The page pageNum (from 1) of size pageSize of a list. */
    static <T> List<T> page(List<T> all, Call c) {
        int size = c.p("pageSize").isEmpty() ? 20 : Math.max(1, c.num("pageSize"));
        int from = (Math.max(1, c.p("pageNum").isEmpty() ? 1 : c.num("pageNum")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** {"list": items}, the shape of OrderListRes, GoodsListRes, MsgRes and the like. */
    static JsonObject list(Object items) {
        JsonObject o = new JsonObject();
        o.add("list", GSON.toJsonTree(items));
        return o;
    }
}
