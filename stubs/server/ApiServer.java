// Stand-in for the app's API server, which cannot be had: a small local HTTP server answering the app's
// requests from the in-memory data of data.json; tests inspect what it stored and which parameters came.

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    /** The app's key (AppConstants.APP_KEY): the shared secret of request signs. */
    private static final String APP_KEY = "d6f4b2a1c9e8";
    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, String> lastQueries = new ConcurrentHashMap<>();

    private ApiServer(Reader dataReader, int port) throws IOException {
        data = JsonParser.parseReader(dataReader).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Loads the data file at the given path, binds 127.0.0.1:port (0 = any free port) and starts. */
    public static ApiServer start(String dataFile, int port) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), UTF_8)) {
            return new ApiServer(r, port);
        }
    }

    /** Like start(String, int), with /data.json from the classpath. */
    public static ApiServer start(int port) throws IOException {
        URL url = Objects.requireNonNull(ApiServer.class.getResource("/data.json"), "no /data.json");
        try (Reader r = new InputStreamReader(url.openStream(), UTF_8)) {
            return new ApiServer(r, port);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ApiServer on " + start(args[0], Integer.parseInt(args[1])).url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The live in-memory data, mutated by POSTs (synchronize on it when reading during requests). */
    public JsonObject data() {
        return data;
    }

    /** Raw query (POST: the form body) of the last request to path; "" if it had none, null if none came. */
    public String lastQuery(String path) {
        return lastQueries.get(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                String form = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                raw = raw == null || raw.isEmpty() ? form : form.isEmpty() ? raw : raw + "&" + form;
            }
            lastQueries.put(path, raw == null ? "" : raw);
            synchronized (data) {
                out = answer(path, parse(raw));
            }
        } catch (Exception e) {
            Failure f = e instanceof Failure ? (Failure) e : new Failure(500, String.valueOf(e));
            code = f.code;
            out = with("code", new JsonPrimitive(code));
            ((JsonObject) out).addProperty("msg", f.getMessage());
        }
        boolean html = out instanceof String;
        byte[] bytes = (html ? (String) out : GSON.toJson(out)).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The answer to one request: a JsonObject, or a String of HTML. */
    private Object answer(String path, Map<String, String> q) throws Exception {
        return switch (path) {
            case "/api/card/channel", "/api/card/list", "/api/card/recommend", "/api/card/tag" -> {
                JsonArray cards = new JsonArray();
                String cid = q.get("cid");
                String tag = q.get("currentTag");
                for (JsonElement e : data.getAsJsonArray("cards")) {
                    JsonObject c = e.getAsJsonObject();
                    boolean tagOk = tag == null
                            || c.has("tags") && c.getAsJsonArray("tags").contains(new JsonPrimitive(tag));
                    if ((cid == null || cid.equals(str(c, "cid"))) && tagOk) {
                        cards.add(c);
                    }
                }
                JsonObject out = page(cards, q, "start", "cards", "last_pos");
                JsonArray tabs = new JsonArray();
                data.getAsJsonArray("topics").forEach(t -> tabs.add(t.getAsJsonObject().get("cid")));
                out.add("topics", data.get("topics"));
                out.add("topicTabs", tabs);
                yield out;
            }
            case "/api/playlist/kept" -> {
                JsonObject out = page(data.getAsJsonArray("playlists"), q, "start", "cards", "last_pos");
                out.add("topics", data.get("topics"));
                yield out;
            }
            case "/api/msg/list" -> page(data.getAsJsonArray("messages"), q, "start", "data", "lastPos");
            case "/api/video/uploaded" -> page(data.getAsJsonArray("videos"), q, "offset", "videos", "last_pos");
            case "/api/feedback/sessions" -> with("datas", data.get("feedbackSessions"));
            case "/feedback/common" -> {
                StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                        + "<title>常见问题</title></head><body><h1>常见问题</h1>\n");
                for (JsonElement e : data.getAsJsonArray("faq")) {
                    JsonObject qa = e.getAsJsonObject();
                    sb.append("<p><b>").append(str(qa, "q")).append("</b><br>")
                            .append(str(qa, "a")).append("</p>\n");
                }
                yield sb.append("</body></html>\n").toString();
            }
            case "/api/live/info" -> liveAnswer(find("lives", "lsid", q.get("lsid"), "no such live"));
            case "/api/live/user_info" -> with("user", q.get("anchor") == null ? data.getAsJsonArray("users").get(0)
                    : find("users", "uid", q.get("anchor"), "no such user"));
            case "/api/live/need_register" -> with("success", data.get("needRegister"));
            case "/api/live/register_info" -> data.get("registerInfo");
            case "/api/upload/sts" -> sts(q);
            case "/api/live/start", "/api/live/revoke" -> {
                checkSign(q);
                JsonObject live = find("lives", "lsid", q.get("lsid"), "no such live");
                boolean start = path.endsWith("start");
                live.addProperty("status", start ? "living" : "revoked");
                if (start) {
                    live.addProperty("chatroomId", q.get("chatRoomId"));
                }
                yield start ? liveAnswer(live) : with("success", new JsonPrimitive(true));
            }
            case "/api/user/profile" -> {
                checkSign(q);
                data.addProperty("profile", q.get("profile"));
                yield with("success", new JsonPrimitive(true));
            }
            default -> throw new Failure(404, "not found");
        };
    }

    /** list[offset .. min(offset+size, n)], with the next offset, or -1 when the page reaches the end. */
    private static JsonObject page(JsonArray list, Map<String, String> q, String offsetKey, String listKey,
                                   String posKey) {
        int offset = (int) Math.min(Math.max(0, num(q.get(offsetKey), 0)), 1 << 30); // no int overflow
        int size = (int) Math.min(Math.max(0, num(q.get("size"), 20)), 1 << 30);
        int n = list.size();
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(offset + size, n); i++) {
            items.add(list.get(i));
        }
        JsonObject out = with(listKey, items);
        out.addProperty(posKey, offset + size < n ? offset + size : -1);
        return out;
    }

    private static JsonObject sts(Map<String, String> q) throws Exception {
        String filename = q.get("filename");
        String type = q.get("type");
        long filesize = num(q.get("filesize"), 0);
        if (filename == null || filename.isEmpty() || filesize <= 0) {
            return new JsonObject();
        }
        String hash = md5(filename + ":" + filesize); // made-up credentials derived from filename and size
        JsonObject cred = new JsonObject();
        cred.addProperty("accessKeyId", "STS." + hash.substring(0, 16).toUpperCase());
        cred.addProperty("accessKeySecret", hash);
        cred.addProperty("securityToken", UUID.randomUUID().toString());
        cred.addProperty("expiration", Instant.now().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS).toString());
        cred.addProperty("objectKey", (type != null && !type.isEmpty() ? type + "/" : "") + filename);
        return with("data", cred);
    }

    private JsonObject liveAnswer(JsonObject live) {
        JsonObject out = with("live", live);
        out.add("user", find("users", "uid", str(live, "anchor"), null));
        return out;
    }

    /** Same rule as the app's RequestSigner: md5 of "k=v&k=v" (sorted by key, without sign) + app key. */
    private static void checkSign(Map<String, String> q) throws Exception {
        TreeMap<String, String> sorted = new TreeMap<>(q);
        String sign = sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        if (sign == null || !sign.equals(md5(sb + APP_KEY))) {
            throw new Failure(401, "bad sign");
        }
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** The object in data[listKey] whose key equals value; if none, a 404 with msg (or null if msg is null). */
    private JsonObject find(String listKey, String key, String value, String msg) {
        for (JsonElement e : data.getAsJsonArray(listKey)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        if (msg == null) {
            return null;
        }
        throw new Failure(404, msg);
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> m = new TreeMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return m;
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An error answer: that HTTP status, with body {"code": status, "msg": msg}. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
