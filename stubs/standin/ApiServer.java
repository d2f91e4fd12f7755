// Stand-in: the category API server and the pages that the app reaches, on this machine. It serves
// the files of stubs/data by name (the category list, the language list, the player, privacy and
// terms pages and the placeholder image) and keeps the query of each file's last request.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared server on localhost answers every path; start is idempotent, so repeated calls reuse
 * it.
 */
public final class ApiServer {
    public static final int PORT = 8089;
    public static final Map<String, String> lastQueries = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            server.createContext("/", ApiServer::serve);
            server.start();
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        // A request without a query is stored as the text null.
        lastQueries.put(name, String.valueOf(exchange.getRequestURI().getQuery()));
        Path file = Paths.get("stubs", "data", name);
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                : name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
