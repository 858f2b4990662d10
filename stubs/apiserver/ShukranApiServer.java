// Stand-in for the Shukran API server (the real servers can't be reached from here): a small HTTP server on
// 127.0.0.1 that answers each path from a JSON file of its data folder and records every request that carries
// a body. A request for /a/b is answered from <data>/a/b.json (a path ending in / from <data>/a/b/index.json);
// <file>.json answers 200, <file>.<code>.json answers that status; no file answers 404. A POST of a JSON object
// with a top-level value V for which <data>/a/b/V.json exists is answered from that file (a known member's number
// has its own lookup answer; any other number is nobody's). "${BASE}" in a file is
// replaced by the server's own address, so the config it serves can point the app back at it. A search (a body
// with "requests", each with "params" holding query=TEXT and maybe numericFilters=FIELD=NUMBER) keeps in each of
// the file's "results" only the hits with a text field that contains TEXT, case aside, and that FIELD. An update
// (POST of a JSON object to a/update/b with no file of its own) sets the posted fields that the "data" of a/b has,
// keeps that document for later requests of a/b and answers it.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShukranApiServer {
    private final File dataDir;
    private final HttpServer server;
    private final List<String> recorded = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> updated = new ConcurrentHashMap<>();

    public ShukranApiServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
    }

    public ShukranApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's address, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** "METHOD /path body" of each request that carried a body, oldest first. */
    public List<String> recorded() {
        return new ArrayList<>(recorded);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            recorded.add(exchange.getRequestMethod() + " " + path + " " + new String(body, StandardCharsets.UTF_8));
        }
        String asked = path.endsWith("/") ? path + "index" : path;
        String key = "";
        if (body.length > 0 && body[0] == '{') {
            // a value of the posted object that has its own file under the path has its own answer (a known member)
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
                if (!value.isEmpty() && !value.contains("/") && new File(dataDir, asked + "/" + value + ".json").isFile()) {
                    key = "/" + value;
                }
            }
        }
        String name = asked + key;
        int status = 404;
        byte[] reply = "{\"message\":\"no stand-in data for this path\"}".getBytes(StandardCharsets.UTF_8);
        File ok = new File(dataDir, name + ".json");
        String document = name.replace("/update/", "/");
        String kept = updated.get(name);
        if (!ok.isFile() && !document.equals(name) && body.length > 0 && body[0] == '{'
                && (updated.containsKey(document) || new File(dataDir, document + ".json").isFile())) {
            JsonObject stored = JsonParser.parseString(updated.containsKey(document) ? updated.get(document)
                    : new String(Files.readAllBytes(new File(dataDir, document + ".json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject data = stored.getAsJsonObject("data");
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                if (data.has(field.getKey())) {
                    data.add(field.getKey(), field.getValue());
                }
            }
            kept = stored.toString();
            updated.put(document, kept);
        }
        File[] other = new File(dataDir, name).getParentFile().listFiles((dir, file) ->
                file.matches(new File(name).getName().replace(".", "\\.") + "\\.\\d{3}\\.json"));
        if (kept != null) {
            status = 200;
            reply = kept.getBytes(StandardCharsets.UTF_8);
        } else if (ok.isFile()) {
            status = 200;
            reply = Files.readAllBytes(ok.toPath());
        } else if (other != null && other.length > 0) {
            String fileName = other[0].getName();
            status = Integer.parseInt(fileName.substring(fileName.length() - 8, fileName.length() - 5));
            reply = Files.readAllBytes(other[0].toPath());
        }
        String text = new String(reply, StandardCharsets.UTF_8).replace("${BASE}", baseUrl());
        if (status == 200 && new String(body, StandardCharsets.UTF_8).contains("\"requests\"")) {
            text = search(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(), text);
        }
        reply = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String search(JsonObject request, String answer) {
        JsonObject reply = JsonParser.parseString(answer).getAsJsonObject();
        JsonArray queries = request.getAsJsonArray("requests");
        JsonArray results = reply.getAsJsonArray("results");
        for (int i = 0; i < queries.size() && i < results.size(); i++) {
            String query = "";
            String[] numeric = null;
            for (String param : queries.get(i).getAsJsonObject().get("params").getAsString().split("&")) {
                if (param.startsWith("query=")) {
                    query = URLDecoder.decode(param.substring(6), StandardCharsets.UTF_8).toLowerCase();
                } else if (param.startsWith("numericFilters=")) {
                    numeric = param.substring(15).split("=");
                }
            }
            JsonArray kept = new JsonArray();
            for (JsonElement hit : results.get(i).getAsJsonObject().getAsJsonArray("hits")) {
                JsonElement number = numeric == null ? null : hit.getAsJsonObject().get(numeric[0]);
                if (numeric != null && (number == null || number.getAsDouble() != Double.parseDouble(numeric[1]))) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> field : hit.getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonPrimitive() && field.getValue().getAsString().toLowerCase().contains(query)) {
                        kept.add(hit);
                        break;
                    }
                }
            }
            results.get(i).getAsJsonObject().add("hits", kept);
        }
        return reply.toString();
    }

    /** Runs the stand-in on its own: java apiserver.ShukranApiServer [data folder]. */
    public static void main(String[] args) throws IOException {
        ShukranApiServer server = new ShukranApiServer(new File(args.length > 0 ? args[0] : "stubs/api-data")).start();
        System.out.println("Shukran API stand-in at " + server.baseUrl());
    }
}
