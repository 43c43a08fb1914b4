package backend;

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
import java.util.List;

/**
 * STAND-IN for the app's backend, not the real one: the real servers (https://backend.example/apis/v10/,
 * https://api.example/apis/v11/, the public anime API and the GIF search API) can't be had here.
 * A plain loopback HTTP server that answers every request with the JSON file that the run gives it
 * for the request's path, {@code folder/<path>.json} (e.g. POST /apis/v10/home/load_home.php ->
 * folder/apis/v10/home/load_home.php.json, GET /v4/anime/1 -> folder/v4/anime/1.json), 404 where
 * there is none, and records each request (method, path, query, body) so tests can read what was sent.
 * {@link #pointAppAtMe()} sets the app's base-URL settings (system properties) to this server.
 * Run alone: {@code java backend.BackendStandIn FOLDER [PORT]}.
 */
public final class BackendStandIn implements AutoCloseable {

    /** One request as the server received it; body is the raw (form or multipart) text. */
    public record Request(String method, String path, String query, String body) { }

    private final File folder;
    private final HttpServer server;
    private final List<Request> requests = new ArrayList<>();

    public BackendStandIn(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static BackendStandIn start(File folder) throws IOException {
        return new BackendStandIn(folder, 0);
    }

    /** The server's root, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's clients here: v10 at apis/v10/, v11 at apis/v11/, the absolute GETs at the root. */
    public BackendStandIn pointAppAtMe() {
        System.setProperty("animeista.api.v10", url() + "apis/v10/");
        System.setProperty("animeista.api.v11", url() + "apis/v11/");
        System.setProperty("animeista.api.external", url());
        return this;
    }

    /** What was sent so far, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));
        }
        File file = new File(folder, path.substring(1) + ".json");
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath());
        byte[] out = found ? Files.readAllBytes(file.toPath())
                : ("{\"status\":404,\"message\":\"no file for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = new BackendStandIn(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("backend stand-in serving " + args[0] + " at " + standIn.url());
    }
}
