// Stand-in for the seeds catalogue web API: serves the data file stubs/catalog/catalog.json and the files under stubs/catalog/files.
package catalog;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;
import org.json.*;

public final class CatalogServer {
    private static final Path DATA_FILE = Paths.get("stubs", "catalog", "catalog.json");
    private static final Path FILES_DIR = Paths.get("stubs", "catalog", "files");
    private static final String FILES_URL = "http://catalog.example/files/";
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JSONObject data;

    private CatalogServer(HttpServer server, JSONObject data) { this.server = server; this.data = data; }

    public static CatalogServer start() throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(new String(Files.readAllBytes(DATA_FILE), UTF_8));
        } catch (JSONException e) {
            throw new IOException("Invalid catalogue data file " + DATA_FILE, e);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CatalogServer catalog = new CatalogServer(server, data);
        server.createContext("/", catalog::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return catalog;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
            Path file = FILES_DIR.resolve(name); // only the last segment: nothing outside the files folder
            if (path.endsWith("/api.php")) {
                JSONObject answer = api(query(exchange.getRequestURI().getRawQuery()));
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
            } else if (name.isEmpty() || name.equals("..") || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(UTF_8));
            } else {
                String type = name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
                send(exchange, 200, type, Files.readAllBytes(file));
            }
        } catch (JSONException | RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JSONObject api(Map<String, String> q) throws JSONException {
        switch (param(q, "function")) {
            case "getAdsControlItemsv2":
                return answer(null).put("ads_control", data.getJSONObject("ads_control"))
                        .put("version_details", data.getJSONArray("versions")).put("seed_types", data.getJSONArray("types"));
            case "getListItemsViaAPI":
                return list(q);
            case "getListItemByIdViaAPI":
                JSONObject seed = find(data.getJSONArray("seeds"), "item_id", param(q, "item_id"));
                return seed == null ? answer("Item not found") : answer(null).put("data", details(seed));
            case "getCrossPromotionListItems":
                JSONArray apps = data.getJSONArray("apps"), out = new JSONArray();
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    out.put(new JSONObject().put("app_id", app.getString("app_id")).put("app_name", app.getString("app_name"))
                            .put("app_description", app.getString("app_description"))
                            .put("app_icon", FILES_URL + app.getString("icon")).put("app_url", app.getString("app_url")));
                }
                return answer(null).put("data", out);
            default:
                return answer("Unknown function");
        }
    }

    private JSONObject list(Map<String, String> q) throws JSONException {
        String version = param(q, "versionId"), type = param(q, "seedId");
        String search = param(q, "searchTitle").toLowerCase(Locale.ROOT);
        JSONArray seeds = data.getJSONArray("seeds");
        List<JSONObject> matches = new ArrayList<>();
        for (int i = 0; i < seeds.length(); i++) {
            JSONObject s = seeds.getJSONObject(i);
            if ((version.isEmpty() || version.equals(s.getString("version_id"))) && (type.isEmpty() || type.equals(s.getString("type_id")))
                    && s.getString("title").toLowerCase(Locale.ROOT).contains(search)) {
                matches.add(s);
            }
        }
        Comparator<JSONObject> order = "0".equals(param(q, "sortBy"))
                ? Comparator.comparing((JSONObject s) -> s.optString("date")).reversed()
                : Comparator.comparingInt((JSONObject s) -> Integer.parseInt(s.optString("popularity"))).reversed();
        matches.sort(order.thenComparingInt(s -> Integer.parseInt(s.optString("item_id"))));
        String p = param(q, "page");
        int page = p.matches("-?\\d+") ? (int) Double.parseDouble(p) : 1; // non-numeric or missing: page 1
        int pages = (matches.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (page < 1 || page > pages) {
            return answer("No Result To display");
        }
        JSONArray out = new JSONArray();
        for (JSONObject s : matches.subList((page - 1) * PAGE_SIZE, Math.min(page * PAGE_SIZE, matches.size()))) {
            out.put(new JSONObject().put("item_id", s.getString("item_id")).put("seed_title", s.getString("title"))
                    .put("item_description", s.getString("description")));
        }
        return answer(null).put("total_pages", String.valueOf(pages)).put("data", out);
    }

    private JSONObject details(JSONObject s) throws JSONException {
        JSONArray names = s.getJSONArray("images"), images = new JSONArray();
        for (int i = 0; i < names.length(); i++) {
            images.put(FILES_URL + names.getString(i));
        }
        JSONObject type = find(data.getJSONArray("types"), "item_id", s.getString("type_id"));
        JSONObject version = find(data.getJSONArray("versions"), "version_id", s.getString("version_id"));
        return new JSONObject().put("item_id", s.getString("item_id")).put("item_name", s.getString("title"))
                .put("seed", s.getString("seed")).put("item_description", s.getString("description"))
                .put("type_name", type == null ? "" : type.getString("item_name"))
                .put("version_name", version == null ? "" : version.getString("version_name"))
                .put("date", s.getString("date")).put("popularity", s.getString("popularity")).put("author", s.getString("author"))
                .put("images", images).put("file_url", FILES_URL + s.getString("file"));
    }

    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject answer(String error) throws JSONException {
        return new JSONObject().put("success", error == null ? "1" : "0").put("error", error == null ? "0" : "1")
                .put("errorDesc", error == null ? "" : error);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return params;
    }

    private static String param(Map<String, String> q, String name) { return q.getOrDefault(name, ""); }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
