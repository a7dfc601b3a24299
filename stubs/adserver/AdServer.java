// Stand-in for the app's ad server (AdServerConfig's URL, ".../intf/index?token=%s"), which cannot
// be reached from here: a small HTTP server on this machine that answers a request carrying a token
// with the ad configuration kept beside it in ad-config.json. start() points the app at it.
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdServer {
    public static final String CONFIG = "stubs/adserver/ad-config.json";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/intf/index", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            boolean hasToken = query != null && query.matches("(.*&)?token=[^&]+.*");
            byte[] body = hasToken ? Files.readAllBytes(Paths.get(CONFIG)) : "{\"error\": \"no token\"}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(hasToken ? 200 : 400, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("adServer.urlFormat", "http://127.0.0.1:" + port + "/intf/index?token=%s");
        return server;
    }
}
