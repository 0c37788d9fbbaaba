// Stand-in for the app's own server (not in this repository, and not reachable here): a small HTTP
// server on 127.0.0.1 that answers each request path from a JSON file in stubs/server/data/ and logs
// every request it gets. A path "/cpqp-api/app/version/getVersionForUpdate" is answered from
// data/app_version_getVersionForUpdate.json (the base path is dropped, "/" becomes "_"); a path with no
// file gets a failure envelope. Run with: java stubs/server/StubServer.java PORT [DATA_DIR]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {
    static final String BASE_PATH = "/cpqp-api/";

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : "18080");
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("stub server on http://127.0.0.1:" + port + BASE_PATH + " answering from " + data.toAbsolutePath());
    }

    static String fileName(String path) {
        String p = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path.replaceFirst("^/", "");
        return p.replaceAll("/+$", "").replace('/', '_') + ".json";
    }

    static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        Path file = data.resolve(fileName(path));
        byte[] reply;
        if (Files.isRegularFile(file)) {
            reply = Files.readAllBytes(file);
        } else {
            reply = ("{\"code\":\"404\",\"message\":\"no data for " + path + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                + new String(body, StandardCharsets.UTF_8) + " -> " + (Files.isRegularFile(file) ? file.getFileName() : "failure envelope"));
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
