// Stand-in replacement for the app's backend, which can't be had: HTTP front, routing, media and
// short links. Plain JDK 17, data in memory, one process.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's endpoints under /app/v2/ (and without that prefix), the uploaded media under
 * any path containing images/ or videos/, the short-link call at /v1/shortLinks and the short
 * links themselves at /l/{code}.
 */
public final class ReplacementServer {
    /** The app's endpoint base path. */
    static final String API_PREFIX = "app/v2/";

    /** One endpoint: takes the request, returns a List or Map (sent as JSON) or a String. */
    interface Endpoint {
        Object handle(Request request);
    }

    /** A parsed request: text fields, file parts and the base URLs it came in on. */
    static final class Request {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Multipart.Upload> files = new HashMap<>();
        /** For example http://127.0.0.1:8089/ */
        String root = "";

        String text(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        /** A whole number field, or -1 when missing or not a number. */
        long num(String name) {
            try {
                return Long.parseLong(text(name));
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(text(name));
                } catch (NumberFormatException e2) {
                    return -1;
                }
            }
        }

        /** A decimal field, or NaN when missing or not a number. */
        double dbl(String name) {
            try {
                return Double.parseDouble(text(name));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        Multipart.Upload file(String name) {
            Multipart.Upload f = files.get(name);
            if (f == null && !files.isEmpty()) f = files.values().iterator().next();
            return f;
        }

        /** The endpoint base the app used, e.g. http://127.0.0.1:8089/app/v2/ */
        String apiBase() {
            return root + API_PREFIX;
        }
    }

    /** Endpoints whose user_id names someone other than the caller; they don't mark anyone seen. */
    private static final Set<String> USER_ID_IS_TARGET = Set.of("groups/control/ban_user.php",
            "groups/control/unban_user.php", "users/profiles/user_report.php", "users/profiles/load_other_profile.php");

    private final Store store = new Store();
    private final Map<String, Endpoint> routes = new TreeMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private ReplacementServer(int port) throws IOException {
        new MapApi(store).register(routes);
        new CityApi(store).register(routes);
        new GroupApi(store).register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ReplacementServer server = start(port);
        System.out.println("Replacement server on http://127.0.0.1:" + port + "/" + API_PREFIX + " ("
                + server.routes.size() + " endpoints)");
    }

    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer server = new ReplacementServer(port);
        server.http.start();
        return server;
    }

    /** Endpoints a test has made answer 500 (a server that is down), with how many answers are left. */
    private static final Map<String, Integer> FAILING = new HashMap<>();

    /** For tests only: the next {@code times} requests to the endpoint answer 500, as a server that is down. */
    public static synchronized void failForTest(String route, int times) {
        FAILING.put(route, times);
    }

    private static synchronized boolean failingForTest(String route) {
        Integer left = FAILING.get(route);
        if (left == null || left <= 0) return false;
        FAILING.put(route, left - 1);
        return true;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath().replaceAll("/+", "/");
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Request request = new Request();
            String host = ex.getRequestHeaders().getFirst("Host");
            request.root = "http://" + (host != null ? host : "127.0.0.1") + "/";
            Multipart.parseUrlEncoded(uri.getRawQuery(), request.fields);
            byte[] body = readAll(ex.getRequestBody());
            Multipart.parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, request.fields, request.files);

            String route = route(path);
            if (route != null && failingForTest(route)) {
                System.out.println(method + " " + path + " -> 500 (down for the test)");
                send(ex, 500, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
            } else if (route != null) {
                Object reply;
                synchronized (store) {
                    numberUsers(request);
                    markSeen(route, request);
                    reply = routes.get(route).handle(request);
                }
                log(method, path, request, reply);
                sendJsonOrText(ex, reply);
            } else if (path.endsWith("/v1/shortLinks") && method.equals("POST")) {
                Object reply;
                synchronized (store) {
                    reply = shortLink(new String(body, StandardCharsets.UTF_8), request.root);
                }
                log(method, path, request, reply);
                sendJsonOrText(ex, reply);
            } else if (path.startsWith("/l/")) {
                String target;
                synchronized (store) {
                    target = store.shortLinks.get(path.substring(3));
                }
                if (target == null) {
                    send(ex, 404, "text/plain", "no such link".getBytes(StandardCharsets.UTF_8));
                } else {
                    ex.getResponseHeaders().set("Location", target);
                    send(ex, 302, "text/plain", target.getBytes(StandardCharsets.UTF_8));
                }
            } else if (mediaKey(path) != null && !method.equals("POST")) {
                serveMedia(ex, mediaKey(path), method.equals("HEAD"));
            } else {
                System.out.println(method + " " + path + " -> 404");
                send(ex, 404, "text/plain", ("not served: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The endpoint a path names: under /app/v2/, at the root, or after any other prefix. */
    private String route(String path) {
        if (!path.endsWith(".php")) return null;
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.startsWith(API_PREFIX)) p = p.substring(API_PREFIX.length());
        if (routes.containsKey(p)) return p;
        for (String key : routes.keySet()) {
            if (p.endsWith("/" + key)) return key;
        }
        return null;
    }

    /** The app reads user ids as numbers: a user key that is not one is replaced by its numeric id. */
    private void numberUsers(Request request) {
        for (String field : new String[] {"user_id", "id", "reg_id"}) {
            if (request.fields.containsKey(field)) request.fields.put(field, store.userNumber(request.text(field)));
        }
    }

    private void markSeen(String route, Request request) {
        if (USER_ID_IS_TARGET.contains(route)) return;
        for (String field : new String[] {"user_id", "id", "reg_id"}) {
            String id = request.text(field);
            if (!id.isEmpty()) {
                store.user(id).lastSeen = Store.now();
                return;
            }
        }
    }

    /** Answers the Dynamic Links REST call: {"longDynamicLink": ...} to {"shortLink": ...}. */
    private Object shortLink(String body, String root) {
        String longLink = null;
        try {
            if (Json.read(body) instanceof Map<?, ?> json) {
                Object link = json.get("longDynamicLink");
                if (link == null && json.get("dynamicLinkInfo") instanceof Map<?, ?> info) link = info.get("link");
                if (link != null) longLink = link.toString();
            }
        } catch (IllegalArgumentException e) {
            longLink = null;
        }
        // Unlike the Firebase Dynamic Links REST API, which answers a request without a long link
        // with HTTP status 400, this error body goes out through sendJsonOrText with status 200.
        // The API key in the query is never checked, and any suffix option in the body is ignored.
        // Every new link gets a short base-36 code from the shared id counter.
        if (longLink == null || longLink.isEmpty()) {
            return Json.obj("error", Json.obj("code", 400, "message", "longDynamicLink is required"));
        }
        String code = null;
        for (Map.Entry<String, String> e : store.shortLinks.entrySet()) {
            if (e.getValue().equals(longLink)) code = e.getKey();
        }
        if (code == null) {
            code = Long.toString(store.newId(), 36);
            store.shortLinks.put(code, longLink);
        }
        String shortLink = root + "l/" + code;
        return Json.obj("shortLink", shortLink, "previewLink", shortLink + "?d=1");
    }

    /** images/... or videos/... from the first such segment of a path, or null. */
    private static String mediaKey(String path) {
        for (String marker : new String[] {"/images/", "/videos/"}) {
            int i = path.indexOf(marker);
            if (i >= 0) return path.substring(i + 1);
        }
        return null;
    }

    private void serveMedia(HttpExchange ex, String key, boolean headOnly) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.media.get(key);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", ("no media at " + key).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0;
        int to = bytes.length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ends = range.substring(6).split("-", -1);
            try {
                if (ends[0].isEmpty()) {
                    from = Math.max(0, bytes.length - Integer.parseInt(ends[1]));
                } else {
                    from = Integer.parseInt(ends[0]);
                    if (!ends[1].isEmpty()) to = Math.min(to, Integer.parseInt(ends[1]));
                }
                if (from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    send(ex, 416, "text/plain", new byte[0]);
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            } catch (NumberFormatException e) {
                from = 0;
                to = bytes.length - 1;
            }
        }
        byte[] slice = java.util.Arrays.copyOfRange(bytes, from, to + 1);
        if (headOnly) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, -1);
        } else {
            send(ex, status, type, slice);
        }
    }

    private static void sendJsonOrText(HttpExchange ex, Object reply) throws IOException {
        if (reply instanceof String s) send(ex, 200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    private static void log(String method, String path, Request request, Object reply) {
        StringBuilder line = new StringBuilder(method).append(' ').append(path).append(' ').append(request.fields);
        for (Map.Entry<String, Multipart.Upload> f : request.files.entrySet()) {
            line.append(" +").append(f.getKey()).append('=').append(f.getValue().fileName())
                    .append('(').append(f.getValue().bytes().length).append(" bytes)");
        }
        String out = reply instanceof String s ? s : Json.write(reply);
        if (out.length() > 300) out = out.substring(0, 300) + "...";
        System.out.println(line + " -> " + out);
    }
}
