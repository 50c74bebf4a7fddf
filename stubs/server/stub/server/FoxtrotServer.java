/*
 * FoxtrotServer: a stand-in replacement of the grocery app's REST server, for local runs and tests.
 *
 * It serves the endpoints of com.welvilor.foxtrot.api.FoxtrotApi from in-memory state seeded by the
 * classpath resource stub/server/seed.json, using only the JDK's com.sun.net.httpserver and Gson.
 * Start it in-process with FoxtrotServer.start(port) (0 = any free port) or from the command line:
 *   java -cp <classes>:stubs/server:gson-2.10.1.jar stub.server.FoxtrotServer [port]
 * It binds to 127.0.0.1 only.
 */
package stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;

public final class FoxtrotServer {

    /** Who may call a route: anyone, or only a caller with a valid bearer token. */
    enum Access { PUBLIC, AUTH }

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method;
        final String[] parts;
        final Access access;
        final Handler handler;

        Route(String method, String pattern, Access access, Handler handler) {
            this.method = method; this.parts = split(pattern); this.access = access; this.handler = handler;
        }
    }

    /** One request: path variables, query, JSON body, caller, and the base URL the caller used. */
    static final class Req {
        final String method, base, rawBody;
        final Map<String, String> vars = new HashMap<>(), query = new HashMap<>();
        Db.User caller;
        private JsonObject body;

        Req(String method, String base, String rawBody) {
            this.method = method;
            this.base = base;
            this.rawBody = rawBody;
        }

        String var(String k) { return vars.get(k); }

        int varInt(String k) { return parseInt(vars.get(k), "Path parameter " + k); }

        String q(String k) { return query.get(k); }

        int qInt(String k, int def) {
            String v = query.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? def : parseInt(v.trim(), "Query parameter " + k);
        }

        private static int parseInt(String v, String what) {
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw Db.bad(what + " must be a number");
            }
        }

        JsonObject body() {
            if (body != null) return body;
            JsonElement e;
            try {
                e = rawBody == null || rawBody.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(rawBody);
            } catch (com.google.gson.JsonParseException ex) {
                throw Db.bad("The request body is not valid JSON");
            }
            if (!e.isJsonObject()) throw Db.bad("The request body must be a JSON object");
            return body = e.getAsJsonObject();
        }

        boolean has(String k) { return body().has(k) && !body().get(k).isJsonNull(); }

        String s(String k) { return has(k) ? body().get(k).getAsString() : null; }

        /** A required, non-blank string field, trimmed. */
        String need(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw Db.bad("Missing required field: " + k);
            return v.trim();
        }

        Integer in(String k) { return has(k) ? (int) number(k) : null; }

        int needInt(String k) {
            if (!has(k)) throw Db.bad("Missing required field: " + k);
            return (int) number(k);
        }

        Double dbl(String k) { return has(k) ? number(k) : null; }

        private double number(String k) {
            try {
                double d = body().get(k).getAsDouble();
                if (Double.isNaN(d) || Double.isInfinite(d)) throw new NumberFormatException();
                return d;
            } catch (RuntimeException e) {
                throw Db.bad("Field " + k + " must be a number");
            }
        }

        Boolean b(String k) {
            if (!has(k)) return null;
            JsonElement e = body().get(k);
            return e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsInt() != 0 : Boolean.parseBoolean(e.getAsString());
        }

        List<Integer> intList(String k) {
            List<Integer> out = new ArrayList<>();
            if (!has(k)) return out;
            if (!body().get(k).isJsonArray()) throw Db.bad("Field " + k + " must be a list");
            for (JsonElement e : body().getAsJsonArray(k)) out.add(e.getAsInt());
            return out;
        }

        Db.User user() {
            if (caller == null) throw new Db.HttpError(401, Db.E_AUTH, "Please log in again");
            return caller;
        }

        /** The caller, who must be the user named in the path or body. */
        Db.User owner(int userId) {
            if (user().id != userId) throw Db.forbidden();
            return caller;
        }

        /** Absolute URL of a placeholder image served by this stub. */
        String img(String name) { return base + "images/" + name + ".png"; }
    }

    private final Db db;
    private final HttpServer server;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private volatile boolean log;

    private FoxtrotServer(int port) throws IOException {
        db = Db.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "foxtrot-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        registerRoutes();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static FoxtrotServer start(int port) {
        try {
            FoxtrotServer s = new FoxtrotServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        FoxtrotServer s = start(port);
        s.log = true;
        System.out.println(s.baseUrl());
    }

    private void registerRoutes() {
        Accounts a = new Accounts(db);
        Catalog c = new Catalog(db);
        Carts k = new Carts(db, c);
        Orders o = new Orders(db, k, c);
        Access P = Access.PUBLIC, A = Access.AUTH;

        // accounts
        add("POST", "v5/login", P, a::login);
        add("POST", "v5/users", P, a::signUp);
        add("POST", "v5/users/password/reset", P, a::resetPassword);
        add("GET", "v5/users/tokens/dranebex", A, a::chatToken);
        add("GET", "v5/users/order-history", A, o::history);
        add("GET", "v5/users/{id}", A, a::getUser);
        add("PUT", "v5/users/{id}", A, a::updateUser);
        add("GET", "v5/users/{id}/account", A, a::account);
        add("POST", "v5/user/device", A, a::registerDevice);
        add("DELETE", "v5/user/device/{id}", A, a::removeDevice);
        add("GET", "v5/users/{id}/address", A, a::addresses);
        add("POST", "v5/users/{id}/address", A, a::addAddress);
        add("POST", "v5/users/{id}/address/default", A, a::defaultAddress);
        add("PUT", "v5/users/{id}/address/{address_id}", A, a::updateAddress);
        add("DELETE", "v5/users/{id}/address/{address_id}", A, a::deleteAddress);
        add("GET", "v5/users/{id}/payment", A, a::payments);
        add("POST", "v5/users/{id}/payment", A, a::addPayment);
        add("POST", "v5/users/{id}/payment/update-default", A, a::defaultPayment);
        add("DELETE", "v5/users/{id}/payment/{token}", A, a::deletePayment);
        add("GET", "v5/rewards/{id}", A, a::rewards);
        add("POST", "v5/gift-cards/redeem", A, a::redeemGiftCard);
        add("POST", "v5/contact/concierge", P, a::concierge);
        add("POST", "v5/feedback/howd-you-hear", A, a::hearAboutUs);
        // places
        add("GET", "v5/retail-stores", P, c::stores);
        add("GET", "v5/retail-stores/{id}", P, c::store);
        add("GET", "v5/store/mapping", P, c::mapping);
        add("GET", "v5/store/delivery-windows", P, c::deliveryWindows);
        add("GET", "v6/store/{id}/status", P, c::storeStatus);
        add("GET", "v6/store/{id}/cafe-pickup-estimate", P, o::pickupEstimate);
        add("GET", "v5/store-events", P, c::events);
        // catalogue
        add("GET", "v5/inventory/explore", P, c::explore);
        add("GET", "v5/inventory/other-ways-to-shop", P, c::otherWays);
        add("GET", "v5/inventory/categories", P, c::categories);
        add("GET", "v5/inventory/categories/{id}", P, c::category);
        add("GET", "v5/inventory/categories/{id}/items", P, c::categoryItems);
        add("GET", "v6/inventory/categories/nav", P, c::categoryNav);
        add("GET", "v5/inventory/aisles/notecards", P, r -> c.special(r, 90));
        add("GET", "v5/inventory/aisles/impulse-buys", P, r -> c.special(r, 91));
        add("GET", "v5/inventory/aisles/{id}", P, c::aisle);
        add("GET", "v5/inventory/aisles/{id}/items", P, c::aisleItems);
        add("GET", "v5/inventory/product/{id}", P, c::product);
        add("GET", "v5/search", P, c::search);
        add("GET", "v5/offers", P, c::offers);
        add("GET", "v5/offers/{id}", P, c::offer);
        add("GET", "v5/notifications/startup-alert", P, c::startupAlert);
        // basket
        add("POST", "v5/cart", A, k::addItemV5);
        add("PUT", "v5/cart", A, k::setQuantityV5);
        add("POST", "v5/cart/change-store", A, k::changeStore);
        add("GET", "v5/users/{id}/cart", A, k::userCart);
        add("GET", "v5/cart/{cart_id}/tip-options", A, k::tipOptions);
        add("PATCH", "v5/cart/{cart_id}/tip", A, k::setTip);
        add("POST", "v5/orders/promo-code/attach", A, k::attachPromo);
        add("DELETE", "v5/orders/promo-code/detach", A, k::detachPromo);
        add("POST", "v6/cart", A, k::create);
        add("GET", "v6/cart/{cart_id}", A, k::get);
        add("POST", "v6/cart/{cart_id}", A, k::addItemV6);
        add("PUT", "v6/cart/{cart_id}/order-type", A, k::orderType);
        add("GET", "v6/cart/{cart_id}/tip-options", A, k::tipOptions);
        add("PATCH", "v6/cart/{cart_id}/tip", A, k::setTip);
        add("POST", "v6/cart/{cart_id}/set-gift-status", A, k::giftStatus);
        add("POST", "v6/cart/item/{id}/price-check", P, k::priceCheck);
        add("POST", "v6/cart/{cart_id}/cart-item/{item_id}/modifier", A, k::setModifiers);
        add("DELETE", "v6/cart/{cart_id}/cart-item/{item_id}", A, k::removeItem);
        // orders
        add("POST", "v5/orders-v2", A, o::placeOrder);
        add("POST", "v6/cafe-order/submit-order", A, o::submitCafeOrder);
        add("POST", "v5/orders/digital-gift-card", A, o::buyDigitalGiftCard);
        add("GET", "v5/orders/{id}", A, o::detail);
        add("GET", "v5/orders/{id}/status", A, o::status);
        add("GET", "v5/users/{id}/active-orders", A, o::active);
        add("GET", "v6/orders/feedback/ratings", P, o::ratings);
        add("GET", "v6/orders/feedback/ratings/{id}/tags", P, o::tags);
        add("GET", "v6/orders/{id}/feedback-check", A, o::feedbackCheck);
        add("POST", "v6/orders/{id}/submit-feedback", A, o::submitFeedback);
    }

    private void add(String method, String pattern, Access access, Handler h) {
        routes.add(new Route(method, pattern, access, h));
    }

    private static String[] split(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String[] parts = split(path);
            if (method.equals("GET") && parts.length == 2 && parts[0].equals("images")) {
                out = images.computeIfAbsent(parts[1].replaceAll("\\.png$", ""), FoxtrotServer::png);
                status = 200;
                type = "image/png";
            } else {
                String raw = readBody(ex.getRequestBody());
                String host = ex.getRequestHeaders().getFirst("Host");
                Req r = new Req(method, host != null ? "http://" + host + "/" : baseUrl(), raw);
                parseQuery(ex.getRequestURI().getRawQuery(), r.query);
                Object result;
                synchronized (db) {
                    result = dispatch(r, parts, ex.getRequestHeaders().getFirst("Authorization"));
                }
                status = 200;
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Db.HttpError e) {
            status = e.http;
            out = gson.toJson(Db.obj("status", 0, "errorCode", e.code, "errorText", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(Db.obj("status", 0, "errorCode", 500, "errorText", "Internal error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        if (log) System.out.println(method + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Req r, String[] parts, String authorization) throws Exception {
        if (authorization != null && authorization.startsWith("Bearer ")) {
            Integer uid = db.tokens.get(authorization.substring(7).trim());
            if (uid != null) r.caller = db.users.get(uid);
        }
        boolean pathMatched = false;
        for (Route route : routes) {
            if (!matches(route.parts, parts, r)) continue;
            pathMatched = true;
            if (!route.method.equals(r.method)) continue;
            if (route.access == Access.AUTH) r.user();
            return route.handler.handle(r);
        }
        if (pathMatched) throw new Db.HttpError(405, Db.E_NOT_FOUND, r.method + " is not allowed on /" + String.join("/", parts));
        throw Db.notFound("No such endpoint: " + r.method + " /" + String.join("/", parts));
    }

    private static boolean matches(String[] pattern, String[] parts, Req r) {
        if (pattern.length != parts.length) return false;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), decode(parts[i]));
            else if (!p.equals(parts[i])) return false;
        }
        r.vars.clear();
        r.vars.putAll(vars);
        return true;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return new String(bo.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A 96x96 solid-colour PNG whose colour is derived from the image name. */
    static byte[] png(String name) {
        int size = 96, h = name.hashCode();
        byte[] rgb = {(byte) (120 + Math.abs(h % 120)), (byte) (120 + Math.abs((h / 120) % 120)), (byte) (120 + Math.abs((h / 14400) % 120))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);   // filter type: none
            for (int x = 0; x < size; x++) raw.write(rgb, 0, 3);
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
