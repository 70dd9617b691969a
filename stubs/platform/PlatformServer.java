// Replacement for the platform server (outside this app): a small HTTP server on this machine that
// answers the app's status report with a location and its configuration request with the ad
// configuration of a JSON file.
// Run: java stubs/platform/PlatformServer.java [port] [configuration file] [location]
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlatformServer {
    public static final int DEFAULT_PORT = 18080;

    // the request bodies received, in order, as "path body"
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;

    public PlatformServer(int port, final String configuration, final String location) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/status", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, "{\"location\":\"" + location + "\"}");
            }
        });
        server.createContext("/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, configuration);
            }
        });
        server.start();
    }

    private void answer(HttpExchange exchange, String body) throws IOException {
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        StringBuilder request = new StringBuilder();
        for (int n; (n = in.read(buffer)) > 0; ) {
            request.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
        }
        requests.add(exchange.getRequestURI().getPath() + " " + request);
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String file = args.length > 1 ? args[1] : "stubs/platform/config.json";
        String location = args.length > 2 ? args[2] : "US";
        new PlatformServer(port, new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), location);
        System.out.println("Platform server on http://127.0.0.1:" + port + "/ serving " + file);
    }
}
