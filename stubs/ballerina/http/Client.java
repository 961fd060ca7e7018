// Stand-in for the http module's Client: GET and POST over java.net.http, the POST body written as JSON.
package ballerina.http;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.core.JsonProcessingException;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ObjectValue;

public class Client implements ObjectValue {

    private final HttpClient httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    private final String url;

    public Client(String url) {
        this.url = url;
    }

    /**
     * get(path) and post(path, json): a Response, or an error when no answer comes.
     */
    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + args[0]));
        try {
            switch (funcName) {
                case "get":
                    request.GET();
                    break;
                case "post":
                    // Every payload is written as JSON here, a string too, which goes out quoted;
                    // Ballerina's http client sends a string payload as plain text.
                    request.POST(HttpRequest.BodyPublishers.ofString(Response.MAPPER.writeValueAsString(args[2])))
                            .header("Content-Type", "application/json");
                    break;
                default:
                    throw new BLangRuntimeException("No such field or method: " + funcName);
            }
            return new Response(httpClient.send(request.build(), HttpResponse.BodyHandlers.ofString()));
        } catch (JsonProcessingException e) {
            return BallerinaErrors.createError("{ballerina/http}GenericClientError", "payload is not json: " + e.getOriginalMessage());
        } catch (IOException | InterruptedException e) {
            return BallerinaErrors.createError("{ballerina/http}GenericClientError", "no answer from " + url + args[0] + ": " + e);
        }
    }

    @Override
    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
