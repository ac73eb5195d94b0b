// Stand-in for the app's REST backend, not the real server (see the class comment below).
package com.talvator.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's REST backend (data/api/ApiServices.kt), which cannot be reached here.
 * Serves every ApiServices endpoint under /api/ on a loopback port from the data file
 * stubs/backend-data.json (system property "backend.data" names another), answering from the
 * data and the request: skip/limit paging, the topic_id filter, search, unknown-id errors,
 * like/unlike state per id (sent back as each story's "liked") and aweber subscriptions (both kept
 * in memory). GET /files/NAME.png answers a small solid-colour PNG, so the data's image URLs load
 * offline.
 * Run alone: main(port), default 8089; the app reaches it through the Koin property api_base_url.
 */
public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> topicsById = new HashMap<>();
    private final Map<String, Set<Integer>> likes = new ConcurrentHashMap<>();
    private final List<JsonObject> subscribers = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private volatile String failingPrefix;
    private volatile String droppingPrefix;
    private boolean log;

    private BackendServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty("backend.data", "stubs/backend-data.json")), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        for (JsonElement topic : data.getAsJsonArray("topics")) {
            topicsById.put(topic.getAsJsonObject().get("id").getAsString(), topic.getAsJsonObject());
        }
        likes.put("stories", ConcurrentHashMap.newKeySet());
        likes.put("inspirations", ConcurrentHashMap.newKeySet());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/api/", this::handleApi);
        server.createContext("/files/", this::handleFile);
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return origin() + "/api/";
    }

    /** Whether the item of kind "stories" or "inspirations" is liked now. */
    public boolean isLiked(String kind, int id) {
        return likes.get(kind).contains(id);
    }

    /** Emails recorded by aweber/subscribe, in order. */
    public List<String> subscribers() {
        List<String> emails = new ArrayList<>();
        for (JsonObject subscriber : subscribers) emails.add(subscriber.get("email").getAsString());
        return emails;
    }

    /** Answers 500 to every API path starting with pathPrefix (e.g. "stories/like"); null ends it. */
    public void failRequests(String pathPrefix) {
        failingPrefix = pathPrefix;
    }

    /** Closes the connection unanswered on every API path starting with pathPrefix; null ends it. */
    public void dropRequests(String pathPrefix) {
        droppingPrefix = pathPrefix;
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        backend.log = true;
        System.out.println("Backend stand-in serving " + backend.baseUrl());
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String[] path = exchange.getRequestURI().getRawPath().substring("/api/".length()).split("/");
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (log) System.out.println(method + " " + exchange.getRequestURI());
            String joined = String.join("/", path);
            if (droppingPrefix != null && joined.startsWith(droppingPrefix)) {
                exchange.close();
                return;
            }
            if (failingPrefix != null && joined.startsWith(failingPrefix)) {
                error(exchange, 500, "Server error");
                return;
            }
            boolean get = method.equals("GET");
            boolean post = method.equals("POST");
            if (get && joined.equals("home")) {
                home(exchange);
            } else if (get && joined.equals("stories")) {
                stories(exchange, query);
            } else if (get && path.length == 3 && joined.startsWith("stories/search/")) {
                search(exchange, path[2], query);
            } else if (get && path.length == 2 && path[0].equals("stories")) {
                storyDetail(exchange, path[1]);
            } else if (get && joined.equals("inspirations")) {
                JsonArray items = new JsonArray();
                for (JsonElement item : data.getAsJsonArray("inspirations")) {
                    items.add(inspirationJson(item.getAsJsonObject()));
                }
                page(exchange, items, query, "inspirations");
            } else if (post && path.length == 3 && (path[1].equals("like") || path[1].equals("unlike"))
                    && (path[0].equals("stories") || path[0].equals("inspirations"))) {
                likeUnlike(exchange, path[0], path[1].equals("like"), path[2]);
            } else if (post && joined.equals("aweber/subscribe")) {
                subscribe(exchange);
            } else if (get || post) {
                error(exchange, 404, "Not found");
            } else {
                error(exchange, 405, "Method not allowed");
            }
        } catch (NumberFormatException e) {
            error(exchange, 400, "Invalid number: " + e.getMessage());
        } catch (JsonParseException e) {
            error(exchange, 400, "Invalid JSON");
        } catch (RuntimeException e) {
            error(exchange, 500, "Server error");
        }
    }

    private void home(HttpExchange exchange) throws IOException {
        JsonArray topics = new JsonArray();
        for (JsonElement topic : data.getAsJsonArray("topics")) topics.add(topic.deepCopy());
        JsonArray recent = new JsonArray();
        JsonArray stories = data.getAsJsonArray("stories");
        for (int i = 0; i < Math.min(data.get("homeRecent").getAsInt(), stories.size()); i++) {
            recent.add(storyJson(stories.get(i).getAsJsonObject()));
        }
        JsonObject home = new JsonObject();
        home.add("topics", topics);
        home.add("recent", recent);
        home.add("storyOfTheDay", storyJson(findStory(data.get("storyOfTheDay").getAsString())));
        JsonObject body = envelope("Home");
        body.add("data", home);
        send(exchange, 200, body);
    }

    private void stories(HttpExchange exchange, Map<String, String> query) throws IOException {
        String topicId = query.get("topic_id");
        if (topicId != null && !topicsById.containsKey(String.valueOf(Integer.parseInt(topicId)))) {
            error(exchange, 404, "Topic not found");
            return;
        }
        JsonArray items = new JsonArray();
        for (JsonElement story : data.getAsJsonArray("stories")) {
            boolean inTopic = topicId == null;
            for (JsonElement id : story.getAsJsonObject().getAsJsonArray("topicIds")) {
                inTopic |= id.getAsInt() == Integer.parseInt(topicId == null ? "0" : topicId);
            }
            if (inTopic) items.add(storyJson(story.getAsJsonObject()));
        }
        page(exchange, items, query, "stories");
    }

    /** Matches the search text, ignoring case, in title, abstract, body (without tags) and author. */
    private void search(HttpExchange exchange, String text, Map<String, String> query) throws IOException {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("stories")) {
            JsonObject story = element.getAsJsonObject();
            String haystack = (story.get("title").getAsString() + "\n" + story.get("abstract").getAsString() + "\n"
                    + story.get("body").getAsString().replaceAll("<[^>]*>", "") + "\n"
                    + story.getAsJsonObject("author").get("name").getAsString()).toLowerCase(Locale.ROOT);
            if (!needle.isEmpty() && haystack.contains(needle)) items.add(storyJson(story));
        }
        if (items.size() == 0) {
            error(exchange, 404, "Story not found");
        } else {
            page(exchange, items, query, "stories/search/" + URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20"));
        }
    }

    private void storyDetail(HttpExchange exchange, String id) throws IOException {
        JsonObject story = findStory(String.valueOf(Integer.parseInt(id)));
        if (story == null) {
            error(exchange, 404, "Story not found");
            return;
        }
        JsonObject body = envelope("Story");
        body.add("data", storyJson(story));
        send(exchange, 200, body);
    }

    private void likeUnlike(HttpExchange exchange, String kind, boolean like, String id) throws IOException {
        int itemId = Integer.parseInt(id);
        boolean known = false;
        for (JsonElement item : data.getAsJsonArray(kind)) {
            known |= item.getAsJsonObject().get("id").getAsInt() == itemId;
        }
        String name = kind.equals("stories") ? "Story" : "Inspiration";
        if (!known) {
            error(exchange, 404, name + " not found");
            return;
        }
        if (like) likes.get(kind).add(itemId); else likes.get(kind).remove(itemId);
        send(exchange, 200, envelope(name + " " + itemId + (like ? " liked" : " unliked")));
    }

    private void subscribe(HttpExchange exchange) throws IOException {
        JsonObject subscriber;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            subscriber = GSON.fromJson(reader, JsonObject.class);
        }
        JsonElement email = subscriber == null ? null : subscriber.get("email");
        if (email == null || !email.isJsonPrimitive() || !email.getAsString().contains("@")) {
            error(exchange, 400, "A valid email is required");
            return;
        }
        subscribers.add(subscriber);
        JsonObject body = envelope("Subscribed");
        JsonArray list = new JsonArray();
        list.add(email.getAsString());
        body.add("data", list);
        send(exchange, 200, body);
    }

    /** Answers items[skip, skip + limit) as "data"; past the end "data" is an empty list. */
    private void page(HttpExchange exchange, JsonArray items, Map<String, String> query, String path) throws IOException {
        int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        if (skip < 0 || limit <= 0) {
            error(exchange, 400, "skip must be 0 or more and limit more than 0");
            return;
        }
        JsonArray page = new JsonArray();
        for (int i = skip; i < Math.min(items.size(), skip + limit); i++) page.add(items.get(i));
        JsonObject body = envelope(page.size() + " of " + items.size());
        body.add("data", page);
        body.addProperty("currentPage", skip / limit + 1);
        if (skip + limit < items.size()) {
            String topic = query.containsKey("topic_id") ? "topic_id=" + query.get("topic_id") + "&" : "";
            body.addProperty("next", origin() + "/api/" + path + "?" + topic + "skip=" + (skip + limit) + "&limit=" + limit);
        }
        send(exchange, 200, body);
    }

    private JsonObject findStory(String id) {
        for (JsonElement story : data.getAsJsonArray("stories")) {
            if (story.getAsJsonObject().get("id").getAsString().equals(id)) return story.getAsJsonObject();
        }
        return null;
    }

    /** A story as the app reads it: topic ids become topic names, image paths full URLs, liked 1 or 0. */
    private JsonObject storyJson(JsonObject story) {
        JsonObject json = story.deepCopy();
        json.addProperty("liked", likes.get("stories").contains(json.get("id").getAsInt()) ? 1 : 0);
        JsonArray topics = new JsonArray();
        for (JsonElement id : json.remove("topicIds").getAsJsonArray()) {
            topics.add(topicsById.get(id.getAsString()).get("name").getAsString());
        }
        json.add("topics", topics);
        json.addProperty("image", url(json.get("image").getAsString()));
        return json;
    }

    private JsonObject inspirationJson(JsonObject inspiration) {
        JsonObject json = inspiration.deepCopy();
        json.addProperty("image", url(json.get("image").getAsString()));
        JsonObject action = json.getAsJsonObject("action");
        if (action.has("url")) action.addProperty("url", url(action.get("url").getAsString()));
        return json;
    }

    private String url(String value) {
        return value.startsWith("/") ? origin() + value : value;
    }

    private JsonObject envelope(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("message", message);
        body.addProperty("generated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        return body;
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.addProperty("message", message);
        send(exchange, status, body);
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** GET /files/NAME.png: a 320x200 PNG in one colour chosen from the name; other names 404. */
    private void handleFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        if (!name.endsWith(".png") || name.contains("/")) {
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            send(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, files.computeIfAbsent(name, BackendServer::png));
    }

    private static byte[] png(String name) {
        // Hue from the name, fixed saturation 0.55 and value 0.8 (HSV to RGB).
        float h = (name.hashCode() & 0xffff) / 65536f * 6f, s = 0.55f, v = 0.8f;
        float f = h - (int) h, p = v * (1 - s), q = v * (1 - s * f), t = v * (1 - s * (1 - f));
        float[][] sectors = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        float[] rgb = sectors[(int) h % 6];
        int width = 320, height = 200;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    for (int c = 0; c < 3; c++) row[1 + x * 3 + c] = (byte) Math.round(rgb[c] * 255);
                }
                for (int y = 0; y < height; y++) deflate.write(row);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] content) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(new byte[]{(byte) (content.length >>> 24), (byte) (content.length >>> 16), (byte) (content.length >>> 8), (byte) content.length});
        png.write(typeBytes);
        png.write(content);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        long value = crc.getValue();
        png.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }
}
