package caltelin.awslambda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The example program against the Runtime API stand-in, each in a process of its own.
 */
class LambdaEndToEndTest {

    /**
     * The children are started with the test JVM's own classpath, which is how they load
     * lambda.RuntimeApiStandIn and LambdaExample.
     */
    private static final String CLASSPATH = System.getProperty("java.class.path");

    private static Process java(String handler, int port, List<String> args) throws IOException {
        List<String> command = new ArrayList<>(List.of("java", "-cp", CLASSPATH));
        command.addAll(args);
        // Standard error is merged into standard output, so anything a child writes to either ends
        // up in the lines serve reads.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().put("_HANDLER", handler);
        builder.environment().put("AWS_LAMBDA_RUNTIME_API", "127.0.0.1:" + port);
        return builder.start();
    }

    /**
     * The stand-in's lines: what it served and the answers it got.
     */
    private static List<String> serve(String handler, String... events) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        List<String> args = new ArrayList<>(List.of("lambda.RuntimeApiStandIn", String.valueOf(port)));
        args.addAll(List.of(events));
        Process api = java(handler, port, args);
        BufferedReader lines = new BufferedReader(new InputStreamReader(api.getInputStream()));
        assertTrue(lines.readLine().startsWith("listening"));
        Process example = java(handler, port, List.of("LambdaExample"));
        assertTrue(example.waitFor(30, TimeUnit.SECONDS));
        assertTrue(api.waitFor(10, TimeUnit.SECONDS));
        return lines.lines().toList();
    }

    @Test
    void jsonFunctionAnswersWithTheInvocationItWasGiven() throws Exception {
        List<String> lines = serve("echo", "example/events/hello.json");
        // Splitting the served line gives "next", the request id, the function ARN and the trace
        // id, in that order.
        String[] served = lines.get(0).split(" ");
        String requestId = served[1];
        // The 9 is the length of " response": for a 36-character UUID, the answer line's first 45
        // characters must be the id followed by that word.
        assertEquals(requestId + " response", lines.get(1).substring(0, requestId.length() + 9));
        String answer = lines.get(1);
        // These checks match exact substrings, so the answer must be JSON written without spaces.
        assertTrue(answer.contains("\"event\":{\"greeting\":\"hello\",\"count\":2,\"tags\":[\"a\",\"b\"]}"), answer);
        assertTrue(answer.contains("\"requestId\":\"" + requestId + "\""), answer);
        assertTrue(answer.contains("\"functionArn\":\"" + served[2] + "\""), answer);
        assertTrue(answer.contains("\"traceId\":\"" + served[3] + "\""), answer);
        Matcher remaining = Pattern.compile("\"remainingMs\":(\\d+)").matcher(answer);
        assertTrue(remaining.find() && Long.parseLong(remaining.group(1)) > 0, answer);
    }

    @Test
    void sqsFunctionAnswersGoodRecordsAndPostsErrors() throws Exception {
        List<String> lines = serve("sqs", "example/events/sqs-message.json", "example/events/sqs-body-number.json",
                "example/events/sqs-empty-body.json");
        // Three events give six lines, a served line and an answer line each, so the answers sit
        // at indexes 1, 3 and 5.
        assertEquals(6, lines.size(), lines.toString());
        assertTrue(lines.get(1).matches("\\S+ response \\{\"messageId\":\"059f36b4-87a3-44ab-83d2-661975830a7d\",\"body\":\"test message\"}"), lines.get(1));
        // The second event's body does not fit the record's body field, and the pattern fits the
        // message typedesc.constructFrom builds in that case, starting "field 'body' of".
        assertTrue(lines.get(3).matches("\\S+ error \\{\"errorMessage\":\"field 'body'.*\",\"errorType\":\".*ConversionError\"}"), lines.get(3));
        // An empty body is answered with an error of type EmptyBody rather than a response.
        assertTrue(lines.get(5).matches("\\S+ error \\{\"errorMessage\":\".*empty body\",\"errorType\":\"EmptyBody\"}"), lines.get(5));
    }

    @Test
    void unknownHandlerExitsWithAnError() throws Exception {
        Process example = java("missing", 1, List.of("LambdaExample"));
        assertTrue(example.waitFor(30, TimeUnit.SECONDS));
        assertNotEquals(0, example.exitValue());
    }
}
