// Stand-in for the app's own API server (the real one can't be had here): a small HTTP server on
// 127.0.0.1 that answers the endpoints the app's jobs call, from the state it keeps (State).
// The app reaches it through the system property "lornera.api.url" (see Network.BASE_URL).
// Each part of the app registers its endpoints in its own file (see Endpoints.ALL).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer implements AutoCloseable {

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        /** The JSON body as sent ("" for other bodies), for nested values that params flatten. */
        public String body = "";
        /** The bytes of each file part, by part name, in the order sent. */
        public final Map<String, List<byte[]>> files = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String v = pathParams.get(name);
            return v != null ? v : params.get(name);
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The user that the request's "token" header names, or null. */
        public State.User user(State state) {
            return state.userByToken(headers.get("token"));
        }
    }

    /** A reply: the app's envelope {"res": code, "data": data}, or a body sent as it stands (raw). */
    public static final class Reply {
        final int res;
        final Object data;
        final int http;
        byte[] raw;
        String type;

        Reply(int res, Object data, int http) {
            this.res = res;
            this.data = data;
            this.http = http;
        }
    }

    public static Reply ok(Object data) {
        return new Reply(0, data, 200);
    }

    public static Reply fail(int res, Object data) {
        return new Reply(res, data, 200);
    }

    /** A body sent as it stands, not in the envelope: a page or an image. */
    public static Reply raw(String contentType, byte[] body) {
        Reply r = new Reply(0, null, 200);
        r.raw = body;
        r.type = contentType;
        return r;
    }

    /** A stored file as it was uploaded. */
    public static Reply file(String name, byte[] bytes) {
        return raw(contentType(name, bytes), bytes);
    }

    /** A file's type, told by its name or else by its first bytes. */
    public static String contentType(String fileName, byte[] bytes) {
        String type = java.net.URLConnection.guessContentTypeFromName(fileName);
        try {
            if (type == null) type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(bytes));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return type == null ? "application/octet-stream" : type;
    }

    /** A JSON object in key, value order: map("idx", 1, "name", "a"). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Function<Request, Reply> handler;

        Route(String method, String template, Function<Request, Reply> handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    public static final String API_PREFIX = "/v2/";

    public State state = new State();
    private final List<Route> routes = Collections.synchronizedList(new ArrayList<>());
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswered;

    public StandInServer() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            answering.incrementAndGet();
            try {
                handle(ex);
            } finally {
                lastAnswered = System.currentTimeMillis();
                answering.decrementAndGet();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The base address the app is pointed at (without the API version). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static StandInServer shared;

    /**
     * Points the app at the server, with fresh state. One server serves the whole run: the app keeps
     * its Retrofit clients (and so the address) in static fields that outlive a test.
     */
    public static synchronized StandInServer startForApp() throws IOException {
        if (shared == null) {
            shared = new StandInServer();
            System.setProperty("lornera.api.url", shared.baseUrl().replaceAll("/$", ""));
            System.setProperty("coupang.api.url", shared.baseUrl().replaceAll("/$", ""));
        }
        shared.reset();
        return shared;
    }

    /** Forgets all state and requests; the endpoints answer from a new State. */
    public synchronized void reset() {
        state = new State();
        received.clear();
        routes.clear();
        for (Endpoints e : Endpoints.ALL) e.register(this);
    }

    /** Registers a handler; path is relative to the API version, e.g. "device/auto_login/{uuid}/{user_type}". */
    public void on(String method, String path, Function<Request, Reply> handler) {
        routes.add(new Route(method, API_PREFIX + path, handler));
    }

    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request received for a path (relative to the API version), or null. */
    public Request lastRequest(String path) {
        List<Request> all = received();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(API_PREFIX + path)) return all.get(i);
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Request req = new Request(ex.getRequestMethod(), decode(path));
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, req);
        } else if (type.startsWith("application/json") && body.length > 0) {
            req.body = new String(body, StandardCharsets.UTF_8);
            Map<?, ?> json = gson.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            if (json != null) json.forEach((k, v) -> req.params.put(String.valueOf(k), v == null ? null : String.valueOf(v)));
        }
        received.add(req);
        Reply reply = null;
        List<Route> current;
        synchronized (routes) {
            current = new ArrayList<>(routes);
        }
        for (Route r : current) {
            if (!r.method.equals(req.method)) continue;
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            for (int i = 0; i < r.names.size(); i++) req.pathParams.put(r.names.get(i), decode(m.group(i + 1)));
            try {
                reply = r.handler.apply(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new Reply(-2, e.toString(), 500);
            }
            if (reply != null) break; // a handler that returns null leaves the request to the next route
        }
        if (reply == null) reply = new Reply(-1, "no endpoint " + req.method + " " + path, 404);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("res", reply.res);
        envelope.put("data", reply.data);
        byte[] out = reply.raw != null ? reply.raw : gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; file parts are kept as "<filename:size bytes>" markers, a name's several files joined by ",", and their bytes in files. */
    private static void parseMultipart(byte[] body, String type, Request req) {
        Map<String, String> into = req.params;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!nm.find()) continue;
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fm.find()) {
                into.merge(nm.group(1), "<" + fm.group(1) + ":" + value.length() + " bytes>", (a, b) -> a + "," + b);
                req.files.computeIfAbsent(nm.group(1), k -> new ArrayList<>()).add(value.getBytes(StandardCharsets.ISO_8859_1));
                continue;
            }
            into.put(nm.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /**
     * The shared server keeps running for the next test, once it has been quiet for a moment: the
     * answers to what the last screen still asked for reach the app within its test, not the next one.
     * Others stop.
     */
    @Override
    public void close() {
        if (this != shared) {
            server.stop(0);
            return;
        }
        long end = System.currentTimeMillis() + 3000;
        while ((answering.get() > 0 || System.currentTimeMillis() - lastAnswered < 150) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
