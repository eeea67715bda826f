/* Stand-in for the authentication token service that the gateway plug-in's handshake asks. */
package standin.token;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Serves GET PATH/TOKEN on 127.0.0.1: {"status":1} for the tokens it was started with,
 * {"status":0,"message":...} for any other, 404 off its path.
 */
public class TokenService {

    /** Arguments: PORT PATH TOKEN... (port 0 takes a free one). */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], new HashSet<>(Arrays.asList(args).subList(2, args.length)));
        System.out.println("token service on http://127.0.0.1:" + server.getAddress().getPort() + args[1]);
    }

    public static HttpServer start(int port, String path, Set<String> tokens) throws IOException {
        String prefix = path.endsWith("/") ? path : path + "/";
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String asked = exchange.getRequestURI().getPath();
            int status = 200;
            String body;
            if (!exchange.getRequestMethod().equals("GET") || !asked.startsWith(prefix)) {
                status = 404;
                body = "Not found";
            } else if (tokens.contains(asked.substring(prefix.length()))) {
                body = "{\"status\":1}";
            } else {
                body = "{\"status\":0,\"message\":\"Invalid or expired token\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
