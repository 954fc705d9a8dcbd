/*
 * Stand-in for the store's backend (https://store-backend.example/), which can't be had here. It
 * serves the three endpoints that the app calls, on 127.0.0.1, from the entries in
 * stubs/backend/entries.json:
 *   GET  /contributions/   every entry
 *   POST /search/          body [{"data":"<text>"}]: the entries whose name or description holds
 *                          the text, ignoring case
 *   POST /categoryFilter/  body [{"data":<id>}]: the entries of that category
 */
package briredor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Predicate;

public class StoreBackend {
    private final JsonArray entries;
    private final HttpServer server;

    /** Starts serving on 127.0.0.1 at the given port, or at a free one for 0. */
    public StoreBackend(int port) throws IOException {
        entries = new JsonParser().parse(new String(Files.readAllBytes(
                Paths.get("stubs/backend/entries.json")), StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/contributions/", exchange -> answer(exchange, entry -> true));
        server.createContext("/search/", exchange -> {
            String text = requestData(exchange).getAsString().toLowerCase();
            answer(exchange, entry -> field(entry, "name").contains(text)
                    || field(entry, "description").contains(text));
        });
        server.createContext("/categoryFilter/", exchange -> {
            int category = requestData(exchange).getAsInt();
            answer(exchange, entry -> entry.get("category").getAsInt() == category);
        });
        server.start();
    }

    /** The address to give the app's base-address setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonElement requestData(HttpExchange exchange) {
        JsonArray body = new JsonParser().parse(new InputStreamReader(
                exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonArray();
        return body.get(0).getAsJsonObject().get("data");
    }

    private static String field(JsonObject entry, String name) {
        return entry.get(name).getAsString().toLowerCase();
    }

    private void answer(HttpExchange exchange, Predicate<JsonObject> wanted) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement entry : entries) {
            if (wanted.test(entry.getAsJsonObject())) {
                result.add(entry);
            }
        }
        byte[] bytes = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
