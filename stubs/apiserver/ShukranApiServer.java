// Stand-in for the Shukran API server (the real servers can't be reached from here): a small HTTP server on
// 127.0.0.1 that answers each path from a JSON file of its data folder and records every request that carries
// a body. A request for /a/b is answered from <data>/a/b.json (a path ending in / from <data>/a/b/index.json);
// <file>.json answers 200, <file>.<code>.json answers that status; no file answers 404. "${BASE}" in a file is
// replaced by the server's own address, so the config it serves can point the app back at it.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShukranApiServer {
    private final File dataDir;
    private final HttpServer server;
    private final List<String> recorded = Collections.synchronizedList(new ArrayList<>());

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
        String name = path.endsWith("/") ? path + "index" : path;
        int status = 404;
        byte[] reply = "{\"message\":\"no stand-in data for this path\"}".getBytes(StandardCharsets.UTF_8);
        File ok = new File(dataDir, name + ".json");
        File[] other = new File(dataDir, name).getParentFile().listFiles((dir, file) ->
                file.matches(new File(name).getName().replace(".", "\\.") + "\\.\\d{3}\\.json"));
        if (ok.isFile()) {
            status = 200;
            reply = Files.readAllBytes(ok.toPath());
        } else if (other != null && other.length > 0) {
            String fileName = other[0].getName();
            status = Integer.parseInt(fileName.substring(fileName.length() - 8, fileName.length() - 5));
            reply = Files.readAllBytes(other[0].toPath());
        }
        reply = new String(reply, StandardCharsets.UTF_8).replace("${BASE}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Runs the stand-in on its own: java apiserver.ShukranApiServer [data folder]. */
    public static void main(String[] args) throws IOException {
        ShukranApiServer server = new ShukranApiServer(new File(args.length > 0 ? args[0] : "stubs/api-data")).start();
        System.out.println("Shukran API stand-in at " + server.baseUrl());
    }
}
