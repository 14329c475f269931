/*
 * Server stand-in: the app's backend, which can't be had. Plain JDK code, listening on this
 * machine only, answering from the files under stubs/server/data. Start it with
 *
 *     java stubs/server/LyricalServer.java
 *
 * Settings (the same environment variables as native-lib):
 *   LYRICAL_SERVER           its address; the port is taken from it (default http://127.0.0.1:8089/)
 *   LYRICAL_SECRET_KEY       the key that login accepts (default standin-secret)
 *   LYRICAL_SHORT_VIDEO_KEY  the key that the short-video feed accepts (default standin-short-video)
 *
 * Endpoints (POST, form-encoded, under /api/):
 *   login               secrateKey → a new token; later calls send "<token_type> <access_token>"
 *   categories          data/categories.json                              (token checked)
 *   videos-by-category  cid, page → data/videos/<cid>-<page>.json, or an answer without data
 *                       (the app's "no videos") where there is no such file      (token checked)
 *   video               id → data/video/<id>.json                         (token checked)
 *   getMoreApps         data/moreapps.json
 *   feeds               key, userid → data/feeds/<n>.json for the n-th call of that user; after the
 *                       last file it starts again from 1.json, so every call answers a next batch
 * GET /media/.../<file> serves data/media/<file>. "{server}" in a data file becomes this address.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class LyricalServer {
    static final Path DATA = Paths.get(System.getProperty("lyrical.data", "stubs/server/data"));
    static final String ADDRESS = setting("LYRICAL_SERVER", "http://127.0.0.1:8089/").replaceAll("([^/])$", "$1/");
    static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    static final Map<String, Integer> feedCalls = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        URI uri = URI.create(ADDRESS);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext("/api/", LyricalServer::api);
        server.createContext("/media/", LyricalServer::media);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("LyricalServer listening at " + ADDRESS);
    }

    static String setting(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    static void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form.putAll(form(query));
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        boolean authorized = auth != null && tokens.contains(auth);
        switch (name) {
            case "login":
                if (!setting("LYRICAL_SECRET_KEY", "standin-secret").equals(form.get("secrateKey"))) {
                    send(exchange, 401, "{\"message\":\"Invalid key\"}");
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.add("Bearer " + token);
                send(exchange, 200, "{\"token_type\":\"Bearer\",\"access_token\":\"" + token + "\","
                        + "\"main_base_Ads\":\"base\",\"base_01\":\"upload\",\"base_02\":\"category\","
                        + "\"base_03\":\"video\",\"base_04\":\"ads\"}");
                return;
            case "getMoreApps":
                file(exchange, "moreapps.json");
                return;
            case "feeds":
                if (!setting("LYRICAL_SHORT_VIDEO_KEY", "standin-short-video").equals(form.get("key"))) {
                    send(exchange, 401, "{\"message\":\"Invalid key\"}");
                    return;
                }
                int call = feedCalls.merge(String.valueOf(form.get("userid")), 1, Integer::sum);
                int count = 1;
                while (Files.isRegularFile(DATA.resolve("feeds/" + (count + 1) + ".json"))) {
                    count++;
                }
                fileOr(exchange, "feeds/" + ((call - 1) % count + 1) + ".json", "{\"feeds\":[]}");
                return;
            default:
        }
        if (!authorized) {
            send(exchange, 401, "{\"message\":\"Unauthenticated.\"}");
            return;
        }
        switch (name) {
            case "categories":
                file(exchange, "categories.json");
                break;
            case "videos-by-category":
                fileOr(exchange, "videos/" + form.get("cid") + "-" + form.get("page") + ".json",
                        "{\"next_page\":\"0\",\"ids\":\"\"}");
                break;
            case "video":
                file(exchange, "video/" + form.get("id") + ".json");
                break;
            default:
                send(exchange, 404, "{\"message\":\"Not found\"}");
        }
    }

    static void media(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = DATA.resolve("media").resolve(path.substring(path.lastIndexOf('/') + 1)).normalize();
        if (!file.startsWith(DATA.resolve("media")) || !Files.isRegularFile(file)) {
            send(exchange, 404, "not found");
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void file(HttpExchange exchange, String name) throws IOException {
        fileOr(exchange, name, null);
    }

    static void fileOr(HttpExchange exchange, String name, String fallback) throws IOException {
        Path file = DATA.resolve(name).normalize();
        if (file.startsWith(DATA) && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readString(file).replace("{server}", ADDRESS));
        } else if (fallback != null) {
            send(exchange, 200, fallback);
        } else {
            send(exchange, 404, "{\"message\":\"Not found\"}");
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
