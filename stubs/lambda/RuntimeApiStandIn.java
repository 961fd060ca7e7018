// Stand-in for the Lambda Runtime API, for trying the module on this machine: serves each event file
// once on /next and prints the answers it gets; after the last answer it stops listening.
package lambda;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RuntimeApiStandIn {

    static final String INVOCATION = "/2018-06-01/runtime/invocation/";

    static final String FUNCTION_ARN = "arn:aws:lambda:local:000000000000:function:example";

    /**
     * Usage: RuntimeApiStandIn PORT EVENT.json...
     */
    public static void main(String[] args) throws IOException {
        Queue<String> events = new ConcurrentLinkedQueue<>();
        for (int i = 1; i < args.length; i++) {
            events.add(Files.readString(Path.of(args[i])));
        }
        AtomicInteger unanswered = new AtomicInteger(events.size());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext(INVOCATION, exchange -> {
            // Any method on any path other than next is taken as an answer here, while the Runtime
            // API accepts only a POST to the response or error path.
            String path = exchange.getRequestURI().getPath().substring(INVOCATION.length());
            if (path.equals("next")) {
                serveNext(exchange, events.poll());
                return;
            }
            // <request id>/response or <request id>/error
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(path.replace('/', ' ') + " " + body);
            exchange.sendResponseHeaders(202, -1);
            exchange.close();
            if (unanswered.decrementAndGet() == 0) {
                new Thread(() -> server.stop(0)).start();
            }
        });
        server.start();
        System.out.println("listening on 127.0.0.1:" + server.getAddress().getPort() + " with " + events.size() + " events");
    }

    /**
     * The event with a fresh request id, a deadline three seconds ahead, the ARN and a trace id;
     * with no event left, the poll is closed unanswered.
     */
    private static void serveNext(HttpExchange exchange, String event) throws IOException {
        // Here the poll is closed at once when no event is left; the Lambda Runtime API instead
        // holds the next request open until an invocation arrives.
        if (event == null) {
            exchange.close();
            return;
        }
        String requestId = UUID.randomUUID().toString();
        String traceId = String.format("Root=1-%08x-%s;Sampled=1", System.currentTimeMillis() / 1000,
                UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        exchange.getResponseHeaders().add("Lambda-Runtime-Aws-Request-Id", requestId);
        exchange.getResponseHeaders().add("Lambda-Runtime-Deadline-Ms", String.valueOf(System.currentTimeMillis() + 3000));
        exchange.getResponseHeaders().add("Lambda-Runtime-Invoked-Function-Arn", FUNCTION_ARN);
        exchange.getResponseHeaders().add("Lambda-Runtime-Trace-Id", traceId);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        System.out.println("next " + requestId + " " + FUNCTION_ARN + " " + traceId);
        byte[] body = event.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
