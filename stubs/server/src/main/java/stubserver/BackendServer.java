// A stand-in for the cinema chain's backend (the REST API of api/APIService.kt and the app profile of
// api/AppConfigService.kt), with the web checkout pages the booking URLs point at. It serves the data of
// stubs/server/data.json and computes each reply from the request; members' sessions, favourites, cards,
// booking sessions, taken seats and orders live in memory while it runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer implements AutoCloseable {

    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/server/data.json";
    /** Date-time form the app parses (DateTimeUtils.apiDateFormat). */
    static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A request as the handlers see it: path parameters, query, JSON body and headers. */
    static final class Req {
        final HttpExchange exchange;
        final List<String> path = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        /** The form body as sent, for fields that repeat. */
        String rawForm = "";
        JsonObject body = new JsonObject();

        Req(HttpExchange exchange) { this.exchange = exchange; }

        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }

        /** A string member of the JSON body, trying each name in turn. */
        String s(String... names) {
            for (String n : names) {
                JsonElement e = body.get(n);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
    }

    /** A reply: status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final String body;
        final String location;

        Reply(int status, String type, String body, String location) {
            this.status = status; this.type = type; this.body = body; this.location = location;
        }
    }

    /** Thrown by handlers to answer with the error form the app parses. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String type;

        ApiError(int status, String type, String message) { super(message); this.status = status; this.type = type; }
    }

    interface Handler { Reply handle(Req req) throws IOException; }

    private record Route(String method, Pattern pattern, Handler handler) {}

    final JsonObject data;
    final String baseUrl;
    final Catalog catalog;
    final Loyalty loyalty;
    final Booking booking;
    /** The actions of the reCAPTCHA tokens it accepted, in order (what a run can check it was sent). */
    public final List<String> recaptchaActions = java.util.Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(JsonObject data, int port) throws IOException {
        this.data = data;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.catalog = new Catalog(this);
        this.loyalty = new Loyalty(this);
        this.booking = new Booking(this);
        catalog.register(this);
        loyalty.register(this);
        booking.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1:port with the data file named by -Dstubserver.data (default stubs/server/data.json). */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubserver.data", DEFAULT_DATA)));
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        return new BackendServer(data, port);
    }

    /** The port it listens on (useful when started on port 0). */
    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    @Override
    public void close() { stop(); }

    /**
     * Runs alone: `mvn -q compile exec:java -Dexec.mainClass=stubserver.BackendServer`, with -Dstubserver.port=N
     * and -Dstubserver.data=FILE to change the port (default 8089) and the data file.
     */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.parseInt(System.getProperty("stubserver.port", String.valueOf(DEFAULT_PORT))));
        System.out.println("Backend stand-in listening on " + server.baseUrl + "/ (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    /** Registers a handler; the path pattern is matched case-insensitively, its groups become req.path. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pattern, Pattern.CASE_INSENSITIVE), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            // One request at a time: the members, cards, sessions and seats are shared state.
            synchronized (this) {
                reply = dispatch(exchange);
            }
        } catch (ApiError e) {
            reply = error(e.status, e.type, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(400, "BadRequest", String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        if (reply.type != null) exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // AppConfigService's base URL carries /appprofile/, but its path starts with a slash and so resolves
        // from the host root; both forms are served.
        if (path.toLowerCase().startsWith("/appprofile/")) path = path.substring("/appprofile".length());
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String method = exchange.getRequestMethod();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Req req = new Req(exchange);
            for (int i = 1; i <= m.groupCount(); i++) req.path.add(decode(m.group(i)));
            parseParams(exchange.getRequestURI().getRawQuery(), req.query);
            byte[] raw;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.contains("application/x-www-form-urlencoded")) {
                parseParams(text, req.form);
                req.rawForm = text;
            } else if (text.startsWith("{")) {
                req.body = JsonParser.parseString(text).getAsJsonObject();
            }
            return route.handler.handle(req);
        }
        return pathKnown ? error(405, "MethodNotAllowed", method + " not allowed on " + path)
                : error(404, "NotFound", "No endpoint " + path);
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    // ---- replies ----

    /** The envelope the app parses: {"data": …}. */
    static Reply ok(JsonElement payload) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", payload);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(envelope), null);
    }

    /** A body without the envelope (app profile, wallet links, Void replies). */
    static Reply raw(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body == null ? null : GSON.toJson(body), null);
    }

    static Reply html(String page) { return new Reply(200, "text/html; charset=utf-8", page, null); }

    static Reply redirect(String location) { return new Reply(303, "text/html; charset=utf-8", null, location); }

    /** The error form: HTTP status with {"code", "message", "type"} (APIError and DataNetworkFeed.NetworkError). */
    static Reply error(int status, String type, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", status);
        e.addProperty("message", message);
        e.addProperty("type", type);
        return raw(status, e);
    }

    // ---- data helpers shared by the parts ----

    JsonArray array(String name) {
        JsonElement e = data.get(name);
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    /** The element of a data array whose member `key` equals value (compared as strings, ignoring case). */
    JsonObject find(String arrayName, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : array(arrayName)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement k = o.get(key);
            if (k != null && !k.isJsonNull() && k.getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    /** A copy of a data object without the members that only the server uses. */
    static JsonObject copyWithout(JsonObject o, String... serverOnly) {
        JsonObject copy = o.deepCopy();
        for (String k : serverOnly) copy.remove(k);
        return copy;
    }

    static LocalDate today() { return LocalDate.now(); }

    /** Midnight of today plus a number of days, in the API's date-time form. */
    static String dayOffset(JsonObject o, String key) {
        return today().plusDays(num(o, key, 0)).atStartOfDay().format(API_DATE);
    }

    /** A date parameter as the app sends it ("yyyy-MM-dd" or "yyyy-MM-ddTHH:mm:ss"); null when absent. */
    static LocalDate parseDay(String s) {
        if (s == null || s.isBlank()) return null;
        return LocalDate.parse(s.trim().substring(0, 10));
    }

    static String format(LocalDateTime t) { return t.format(API_DATE); }
}
