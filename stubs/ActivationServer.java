/*
 * Stand-in for the activation server (a licence server) that the MIDlet calls over HTTP in
 * CydeLin_2.run(). It is not the real server: it answers every activation code with a refusal.
 *
 * Start: java stubs/ActivationServer.java <port>   (port 0 takes a free one; the port is printed)
 * The MIDlet's fixed URL stays as it is: start its JVM with -Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=<port>, so its requests come here with absolute request URIs.
 *
 * GET /soft/CydeLin/activate.php[?code=...]  "1": the server is reachable, the code is refused
 *                                            (never "5", the answer that would activate)
 * GET /soft/CydeLin/getkey.php               short number|SMS text|price|site|status| with a
 *                                            status that is never 456 (activated)
 * Bodies carry no whitespace: run() turns bytes <= 32 into spaces and parses the whole answer.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ActivationServer {
    static final String ACTIVATE = "/soft/CydeLin/activate.php";
    static final String GETKEY = "/soft/CydeLin/getkey.php";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ActivationServer::answer);
        server.start();
        System.out.println("activation stand-in on port " + server.getAddress().getPort());
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        int status = 200;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "";
        } else if (ACTIVATE.equals(path)) {
            body = "1";
        } else if (GETKEY.equals(path)) {
            body = "4446|BEAM101|1USD|localhost/pay|0|";
        } else {
            status = 404;
            body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.US_ASCII);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
