// Stand-in for the app's own backend server (every path of modle/api and the version check
// GET /api/init). Plain JDK HTTP server on 127.0.0.1; the app reaches it through the JVM proxy
// properties http.proxyHost/http.proxyPort. State starts from stubs/server/seed.json and lives in
// memory (State). SMS codes are printed as "SMS code for <mobile>: <code>".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Path DIR = Paths.get("stubs", "server");

    private static HttpServer server;
    private static State state;

    interface Handler { Object handle(Req r) throws Exception; }

    /** "METHOD /path" to handler; CooperativeService's calls are keyed "COOP <service>". */
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static {
        ShopApi.register();
        UserApi.register();
    }

    /** A business failure: answered as HTTP 200 {"status":status,"msg":msg}. */
    static class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    /** Starts a fresh server (fresh state from seed.json) on a free port; returns the port. */
    public static synchronized int start() throws IOException { return start(0); }

    public static synchronized int start(int port) throws IOException {
        stop();
        try (Reader in = Files.newBufferedReader(DIR.resolve("seed.json"), StandardCharsets.UTF_8)) {
            state = GSON.fromJson(in, State.class);
        }
        // Seeded unpaid orders without a deadline get 30 minutes from now, as new orders do.
        for (State.Order o : state.orders) if (o.status.equals("waitpay") && o.end_time == 0) o.end_time = ShopApi.now() + 1800;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::exchange);
        server.setExecutor(Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    /** The running server's state (null before start()). */
    public static State state() { return state; }

    /** Runs the stand-in alone: {@code StubServer [port]} (default 8089); stops with the process. */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server on 127.0.0.1:" + port
                + " (use it as the HTTP proxy, e.g. -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
        Thread.currentThread().join();
    }

    static void println(String s) { System.out.println(s); }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String method = ex.getRequestMethod();
            if (method.equals("GET") && (path.startsWith("/images/") || path.startsWith("/uploads/"))) {
                serveFile(ex, path.substring(1));
            } else if (method.equals("GET") && path.startsWith("/article/")) {
                send(ex, 200, "text/html; charset=utf-8", ShopApi.articlePage(state, path.substring(9)));
            } else {
                Req r = new Req(ex, path, state);
                Handler h = path.equals("/NnwCoop/coop") ? ROUTES.get("COOP " + r.str("service"))
                        : ROUTES.get(method + " " + path);
                if (h == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such endpoint: " + method + " " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object answer;
                synchronized (state) {
                    try {
                        answer = h.handle(r);
                    } catch (Fail f) {
                        answer = m("status", f.status, "msg", f.getMessage());
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void serveFile(HttpExchange ex, String rel) throws IOException {
        byte[] data;
        synchronized (state) {
            data = state.uploads.get(rel);
        }
        Path p = DIR.resolve(rel).normalize();
        if (data == null && rel.startsWith("images/") && p.startsWith(DIR.resolve("images")) && Files.isRegularFile(p)) {
            data = Files.readAllBytes(p);
        }
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, rel.endsWith(".png") ? "image/png" : "application/octet-stream", data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Builds a JSON object from key, value pairs (nulls are left out by Gson). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String msg, Object result) { return m("status", 1, "msg", msg, "result", result); }

    static Map<String, Object> ok(String msg) { return m("status", 1, "msg", msg); }

    /** One request: query, form, multipart or JSON body, the token's user. */
    static class Req {
        final String method, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        JsonObject json;
        final String token, pwdToken;
        final State st;

        static class Upload { String filename; byte[] data; }

        Req(HttpExchange ex, String path, State st) throws IOException {
            this.method = ex.getRequestMethod();
            this.path = path;
            this.st = st;
            token = ex.getRequestHeaders().getFirst("access-user-token");
            pwdToken = ex.getRequestHeaders().getFirst("new-pwd-token");
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (filename != null) {
                    Upload u = new Upload();
                    u.filename = filename;
                    u.data = data;
                    files.put(name, u);
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return mt.find() ? mt.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        String str(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        int num(String k) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double dbl(String k) {
            try {
                return Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int page() { return Math.max(1, num(params.containsKey("p") ? "p" : "page")); }

        /** The signed-in user; -5 without a valid token. */
        State.User me() {
            Integer id = token == null ? null : st.tokens.get(token);
            State.User u = id == null ? null : st.user(id);
            if (u == null) throw new Fail(-5, "请先登录");
            return u;
        }

        /** The signed-in user, or null when no token was sent; -5 for a token that is not valid. */
        State.User meOrNull() {
            if (token == null || token.isEmpty()) return null;
            return me();
        }

        /** Stores an uploaded file part and answers its served path ("uploads/..."). */
        String store(String part) {
            Upload u = files.get(part);
            if (u == null || u.data.length == 0) throw new Fail(0, "请选择图片");
            String ext = u.filename.contains(".") ? u.filename.substring(u.filename.lastIndexOf('.')) : ".png";
            String p = "uploads/" + (st.uploads.size() + 1) + "_" + Long.toHexString(System.nanoTime()) + ext;
            st.uploads.put(p, u.data);
            return p;
        }
    }
}
