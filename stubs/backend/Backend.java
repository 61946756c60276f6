/*
 * Backend stand-in: the app's HTTP server (the retrofit and OkGo endpoints), which can't be had here.
 * A small working server on this machine (the JDK's com.sun.net.httpserver) that holds its data in memory,
 * seeded from the data files beside this one, and changes it as requests come.
 *
 * How it runs: LaunchApp.startBackend() (the start command and the tests) calls Backend.start(), which takes a
 * free port, and points the app at it through the app's own debug environment switch (test environment plus
 * the debug IP "127.0.0.1:<port>", as the debug screen stores them). No address is fixed in the code.
 *
 * How to add your module's endpoints (one handler file per module, no edits to this file):
 * 1. Write stubs/backend/<Module>Handler.java in package backend, a public class with a public no-argument
 *    constructor implementing Backend.Handler; in register(backend) add one route per endpoint:
 *        backend.route("POST", "/api/your/path", req -> Backend.ok(someJson));
 *    The path is the retrofit annotation's path (query strings apart); "GET" routes read req.query("x"),
 *    others req.body (the JSON body, or the form fields as strings; a multipart form's files in req.files). Answer Backend.ok(data) or
 *    Backend.error(retcode, message): the envelope that sc.common's Result reads (retcode, message, data).
 *    req.driver() is the logged-in account (its "user" object is the UserInfo JSON) or null.
 * 2. Seed data: stubs/backend/<module>.json (lower case) is read at start into backend.data("<module>");
 *    change it in your handlers under synchronized (backend) as requests come.
 * 3. Add both paths to build-sources.txt. Handlers are found by name (*Handler classes in this package).
 * 4. Files that the app fetches by path (images) go under stubs/backend/files/ and answer GET /files/<path>.
 * Unknown paths answer HTTP 404 and are printed, so a job's missing endpoint shows in the output.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** One module's endpoints. */
    public interface Handler {
        void register(Backend backend);
    }

    /** One endpoint: answers a request with the envelope JSON. */
    public interface Route {
        JsonObject handle(Request request) throws Exception;
    }

    /** An endpoint that answers a file's bytes (a download), or null for 404. */
    public interface FileRoute {
        byte[] handle(Request request) throws Exception;
    }

    /** A request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> cookies = new HashMap<>();
        public JsonObject body = new JsonObject();
        /** A multipart form's file parts: their bytes by field name, and their file names by field name. */
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        final Backend backend;
        final List<String> setCookies = new ArrayList<>();

        Request(Backend backend, String method, String path) {
            this.backend = backend;
            this.method = method;
            this.path = path;
        }

        public String query(String name) {
            return query.get(name);
        }

        /** A body field as a string ("" when absent or null). */
        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The session token the app sends back (its cookie), or null. */
        public String session() {
            return cookies.get(SESSION_COOKIE);
        }

        /** The logged-in driver's account, or null. */
        public JsonObject driver() {
            String sid = session();
            return sid == null ? null : backend.sessions.get(sid);
        }

        /** Starts a session for this account; the app keeps it as a cookie. */
        public String startSession(JsonObject account) {
            String sid = "sid-" + backend.counter.incrementAndGet() + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
            backend.sessions.put(sid, account);
            setCookie(SESSION_COOKIE, sid);
            return sid;
        }

        /** Sets a cookie that the app sends back with its next requests. */
        public void setCookie(String name, String value) {
            setCookies.add(name + "=" + value + "; Path=/");
        }

        public void endSession() {
            String sid = session();
            if (sid != null) {
                backend.sessions.remove(sid);
            }
            setCookies.add(SESSION_COOKIE + "=; Path=/; Max-Age=0");
        }
    }

    public static final String SESSION_COOKIE = "spx_sid";

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, FileRoute> fileRoutes = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final AtomicInteger counter = new AtomicInteger();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger served = new AtomicInteger();
    private final Map<String, AtomicInteger> servedPaths = new java.util.concurrent.ConcurrentHashMap<>();
    /** The data files' folder; its files/ folder holds the files that the app fetches by path (images). */
    private final File dir;

    private Backend(File dir) throws IOException {
        this.dir = dir;
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        for (File file : files == null ? new File[0] : files) {
            String module = file.getName().substring(0, file.getName().length() - 5);
            data.put(module, JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        for (String name : handlerNames()) {
            try {
                ((Handler) Class.forName("backend." + name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("backend handler " + name, e);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the stand-in on a free port with the data files of stubs/backend. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(new File(System.getProperty("backend.dir", "stubs/backend")));
        backend.server.start();
        log("listening on 127.0.0.1:" + backend.port() + ", handlers " + backend.routes.size() + " routes");
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The seed data of one module (its <module>.json), changed in place by the handlers. */
    public synchronized JsonObject data(String module) {
        return data.computeIfAbsent(module, m -> new JsonObject());
    }

    public synchronized void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    public synchronized void fileRoute(String method, String path, FileRoute route) {
        fileRoutes.put(method + " " + path, route);
    }

    /** True when no request is being served; served() counts the answered ones. */
    public boolean idle() {
        return inFlight.get() == 0;
    }

    public int served() {
        return served.get();
    }

    /** The requests that came for one path, whatever else (a timer's report) is served meanwhile. */
    public int served(String path) {
        AtomicInteger count = servedPaths.get(path);
        return count == null ? 0 : count.get();
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("retcode", 0);
        result.addProperty("message", "success");
        if (data != null) {
            result.add("data", data);
        }
        return result;
    }

    public static JsonObject error(int retcode, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("retcode", retcode);
        result.addProperty("message", message);
        return result;
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static List<String> handlerNames() {
        List<String> names = new ArrayList<>();
        String location = Backend.class.getResource("Backend.class").getPath();
        String[] files = new File(URLDecoder.decode(location, StandardCharsets.UTF_8)).getParentFile().list();
        for (String file : files == null ? new String[0] : files) {
            if (file.endsWith("Handler.class") && !file.contains("$")) {
                names.add(file.substring(0, file.length() - 6));
            }
        }
        names.sort(null);
        return names;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            servedPaths.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            Request request = new Request(this, exchange.getRequestMethod(), path);
            String rawQuery = exchange.getRequestURI().getRawQuery();
            parseForm(rawQuery, request.query);
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            for (String cookie : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String pair : cookie.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        request.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
            // A gzip-encoded body (APM's uploads) is read unpacked.
            byte[] raw = read("gzip".equalsIgnoreCase(request.headers.get("content-encoding"))
                    ? new java.util.zip.GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = request.headers.getOrDefault("content-type", "");
            if (type.contains("json") && !body.isBlank()) {
                JsonElement parsed = JsonParser.parseString(body);
                if (parsed.isJsonObject()) {
                    request.body = parsed.getAsJsonObject();
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parseForm(body, form);
                form.forEach(request.body::addProperty);
            } else if (type.contains("multipart/form-data")) {
                // The form's text parts by name, its file parts' bytes by name (split byte for byte).
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                    int end = part.indexOf("\r\n\r\n");
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                    if (end > 0 && name.find()) {
                        byte[] value = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                        Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
                        if (file.find()) {
                            request.files.put(name.group(1), value);
                            request.fileNames.put(name.group(1), file.group(1));
                        } else {
                            request.body.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
                        }
                    }
                }
            }
            FileRoute fileRoute;
            synchronized (this) {
                fileRoute = fileRoutes.get(request.method + " " + path);
            }
            if (fileRoute != null) {
                byte[] bytes;
                try {
                    synchronized (this) {
                        bytes = fileRoute.handle(request);
                    }
                } catch (Exception e) {
                    log(request.method + " " + path + " failed: " + e);
                    bytes = null;
                }
                log(request.method + " " + path + " -> " + (bytes == null ? "404" : bytes.length + " bytes"));
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (bytes != null) {
                        out.write(bytes);
                    }
                }
                return;
            }
            Route route;
            synchronized (this) {
                route = routes.get(request.method + " " + path);
                if (route == null && path.endsWith("/")) {
                    route = routes.get(request.method + " " + path.substring(0, path.length() - 1));
                } else if (route == null) {
                    route = routes.get(request.method + " " + path + "/");
                }
            }
            File file = new File(dir, path.substring(1));
            if (route == null && "GET".equals(request.method) && path.startsWith("/files/") && !path.contains("..")
                    && file.isFile()) {
                log("GET " + path + " -> file of " + file.length() + " bytes");
                exchange.getResponseHeaders().add("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
                return;
            }
            if (route == null) {
                log(request.method + " " + path + " -> 404 (no handler)");
                send(exchange, 404, "{\"retcode\":-1,\"message\":\"no handler in the backend stand-in\"}", request);
                return;
            }
            JsonObject answer;
            try {
                synchronized (this) {
                    answer = route.handle(request);
                }
            } catch (Exception e) {
                log(request.method + " " + path + " failed: " + e);
                answer = error(-1, "backend stand-in: " + e.getMessage());
            }
            log(request.method + " " + path + " " + (rawQuery != null ? "?" + rawQuery + " " : "") + request.body + " -> " + answer);
            send(exchange, 200, answer.toString(), request);
        } finally {
            served.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange exchange, int status, String text, Request request) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        for (String cookie : request.setCookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Arrays.stream(text.split("&")).forEach(pair -> {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        });
    }
}
