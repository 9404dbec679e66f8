// Stand-in for the app's backend. Run: java stubs/backend/Backend.java FOLDER PORT
// POST /api/v1/hello?pkg=..&cc=.. answers FOLDER/<pkg>.json (404 when there is none), sets a new session cookie
// on an answer to a request that sends none; each request is printed with its cookie.
// GET of any other path serves that file from FOLDER (the images that the content names).
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Backend {

    public static void main(String[] args) throws Exception {
        Path folder = Paths.get(args[0]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " cookie=" + cookie);
            Path file = folder.resolve(path.substring(1));
            if (path.equals("/api/v1/hello") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> query = new HashMap<>();
                for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                    query.put(pair.split("=", 2)[0], pair.substring(pair.indexOf('=') + 1));
                }
                if (cookie == null) {
                    exchange.getResponseHeaders().add("Set-Cookie", "session=" + UUID.randomUUID() + "; Path=/");
                }
                file = folder.resolve(query.get("pkg") + ".json");
            }
            file = file.normalize();
            if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
