// Stand-in for the app's JSON backend, which can't be had here: a small HTTP server on a free
// loopback port that answers every endpoint of network.Api with the JSON shapes of the app's
// restful/model/response classes. Its data starts from seed.json beside this file and lives in
// memory; every reply is computed from the request and that state (sign-in checks the password,
// booking takes a place or joins the waitlist, cancelling frees it, points are spent ...).
// Start it with BackendServer.start(), then AppPreferences.getInstance().setServerUrl(url).
package com.calnevia.international.pure360.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class BackendServer {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    /** A class's start_time and end_time, as the app parses them with its date. */
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String SEED = "stubs/server/com/calnevia/international/pure360/backend/seed.json";

    private static HttpServer running;
    /** The last request body of each endpoint, as this server received it. */
    private static final Map<String, JsonObject> received = new ConcurrentHashMap<>();

    /** A request as the endpoints see it: its JSON body or query, and the signed-in member. */
    static class Call {
        final JsonObject body;
        final Backend.Member member;
        final String baseUrl;

        Call(JsonObject body, Backend.Member member, String baseUrl) {
            this.body = body;
            this.member = member;
            this.baseUrl = baseUrl;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int num(String key, int otherwise) {
            String s = str(key);
            return s == null || s.isEmpty() ? otherwise : (int) Double.parseDouble(s);
        }

        /** The language code of the request's language_id (1, 2, 3) or language text. */
        String lang() {
            String id = str("language_id");
            if ("2".equals(id)) {
                return "zh-hk";
            } else if ("3".equals(id)) {
                return "zh-cn";
            }
            String text = str("language") != null ? str("language") : str("languageCode");
            return text == null || id != null ? "en" : text.toLowerCase();
        }

        Backend.Member member() {
            if (member == null) {
                throw new Failure(401, 401, "Please sign in again");
            }
            return member;
        }
    }

    /** An answer that is not the endpoint's data: an error object, sent with an HTTP status. */
    static class Failure extends RuntimeException {
        final int status;
        final int code;
        final JsonArray modal;

        Failure(int status, int code, String message) {
            this(status, code, message, null);
        }

        Failure(int status, int code, String message, JsonArray modal) {
            super(message);
            this.status = status;
            this.code = code;
            this.modal = modal;
        }
    }

    /** A refusal the screens handle by its code (407 wrong password, 409 conflict ...). */
    static Failure refuse(int code, String message) {
        return new Failure(200, code, message);
    }

    /** Starts a server with fresh seed data on a free loopback port; returns its base URL. */
    public static synchronized String start() {
        stop();
        received.clear();
        try {
            Backend backend = new Backend(JsonParser.parseString(new String(
                    Files.readAllBytes(new File(System.getProperty("basedir", "."), SEED).toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject());
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            Map<String, Function<Call, JsonElement>> routes = backend.routes();
            server.createContext("/", exchange -> answer(exchange, backend, routes, url));
            server.setExecutor(Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            running = server;
            return url;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** The last request that the endpoint at this path received, or null. */
    public static JsonObject received(String path) {
        return received.get(path);
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stop(0);
            running = null;
        }
    }

    private static void answer(HttpExchange exchange, Backend backend,
                               Map<String, Function<Call, JsonElement>> routes, String url) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        String body;
        String type = "application/json; charset=utf-8";
        try {
            JsonObject request = readRequest(exchange);
            received.put(path, request);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Backend.Member member = backend.signedIn(auth == null ? null : auth.replaceFirst("^Bearer ", ""));
            Function<Call, JsonElement> route = routes.get(path);
            if (route == null) {
                throw new Failure(404, 404, "No such endpoint: " + path);
            }
            JsonElement reply = route.apply(new Call(request, member, url));
            if (reply.isJsonPrimitive()) {
                type = "text/html; charset=utf-8";
                body = reply.getAsString();
            } else {
                body = reply.toString();
            }
        } catch (Failure f) {
            status = f.status;
            JsonObject error = Json.o("code", f.code, "message", f.getMessage());
            if (f.modal != null) {
                error.add("modal_data", f.modal);
            }
            body = Json.o("error", error).toString();
        } catch (RuntimeException e) {
            status = 500;
            body = Json.o("error", Json.o("code", 500, "message", String.valueOf(e))).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readRequest(HttpExchange exchange) throws IOException {
        JsonObject request = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                request.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            byte[] bytes = readAll(in);
            if (bytes.length > 0) {
                JsonElement body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        request.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return request;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Small builders for the JSON replies. */
    static class Json {
        static final Gson GSON = new Gson();

        static JsonObject o(Object... keysAndValues) {
            JsonObject object = new JsonObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.add((String) keysAndValues[i], of(keysAndValues[i + 1]));
            }
            return object;
        }

        static JsonElement of(Object value) {
            if (value == null) {
                return JsonNull.INSTANCE;
            } else if (value instanceof JsonElement) {
                return (JsonElement) value;
            } else if (value instanceof Boolean) {
                return new JsonPrimitive((Boolean) value);
            } else if (value instanceof Number) {
                return new JsonPrimitive((Number) value);
            } else if (value instanceof Iterable) {
                JsonArray array = new JsonArray();
                for (Object item : (Iterable<?>) value) {
                    array.add(of(item));
                }
                return array;
            }
            return new JsonPrimitive(String.valueOf(value));
        }

        static String str(JsonObject object, String key) {
            JsonElement e = object.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        static int num(JsonObject object, String key) {
            JsonElement e = object.get(key);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        }

        static boolean bool(JsonObject object, String key) {
            JsonElement e = object.get(key);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        /** The text of a {"en": ..., "zh-hk": ...} map in the language, else in English. */
        static String text(JsonElement names, String lang) {
            if (names == null || !names.isJsonObject()) {
                return "";
            }
            String text = str(names.getAsJsonObject(), lang);
            return text != null && !text.isEmpty() ? text : String.valueOf(str(names.getAsJsonObject(), "en"));
        }

        static String time(LocalDateTime time) {
            return time == null ? null : time.format(DATE_TIME);
        }
    }
}
