// Stand-in for the http module's Response: its headers, and its body read as JSON into the
// runtime's values through Jackson.
package ballerina.http;

import java.io.IOException;
import java.net.http.HttpResponse;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class Response implements ObjectValue {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpResponse<String> response;

    Response(HttpResponse<String> response) {
        this.response = response;
    }

    /**
     * getHeader(name): the header's value, or the empty string; getJsonPayload(): the body as json,
     * or an error when it is not JSON.
     */
    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        // Only getHeader and getJsonPayload are answered here, and every field read or write
        // throws, unlike the http module's Response, which also has fields such as statusCode and
        // methods such as getTextPayload.
        switch (funcName) {
            case "getHeader":
                // A missing header gives the empty string in this stub, unlike the http module,
                // whose getHeader panics.
                return response.headers().firstValue((String) args[0]).orElse("");
            case "getJsonPayload":
                try {
                    return toJson(MAPPER.readTree(response.body()));
                } catch (IOException e) {
                    return BallerinaErrors.createError("{ballerina/http}PayloadError", "payload is not json: " + e.getMessage());
                }
            default:
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    private static Object toJson(JsonNode node) {
        if (node.isObject()) {
            MapValue<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
            for (Map.Entry<String, JsonNode> field : node.properties()) {
                map.put(field.getKey(), toJson(field.getValue()));
            }
            return map;
        }
        if (node.isArray()) {
            ArrayValue array = new ArrayValue();
            node.forEach(item -> array.add(toJson(item)));
            return array;
        }
        if (node.isIntegralNumber()) {
            return node.longValue();
        }
        if (node.isNumber()) {
            return node.doubleValue();
        }
        if (node.isBoolean()) {
            return node.booleanValue();
        }
        return node.isNull() || node.isMissingNode() ? null : node.textValue();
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
