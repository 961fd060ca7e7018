// The example program: it plays the part of a program that uses the module, registering two
// functions and serving the invocations of the one that _HANDLER names. It exits with 1 when
// serving ends in an error, as it does once the Runtime API stops answering.
import ballerina.runtime.runtime;

import caltelin.awslambda.___init;
import caltelin.awslambda.code;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class LambdaExample {

    public static void main(String[] args) {
        // One strand serves init, start, registration and serving; init must come before
        // registration, since it creates the map that __register stores into.
        Strand strand = new Strand();
        ___init.$moduleInit(strand);
        ___init.$moduleStart(strand);
        // Matches the function type of the entry tuple that module init builds: Context and
        // anydata in, json or error out.
        BFunctionType functionType = new BFunctionType(new BType[] {___init.$type$Context, BTypes.typeAnydata}, null,
                new BUnionType(new BType[] {BTypes.typeJSON, BTypes.typeError}, 5));
        // The typedesc is what the payload is converted to before the call: any JSON for echo, an
        // SQSRecord for sqs.
        code.__register(strand, "echo", true, new FPValue<>(LambdaExample::echo, functionType), true,
                new TypedescValue(BTypes.typeJSON), true);
        code.__register(strand, "sqs", true, new FPValue<>(LambdaExample::sqs, functionType), true,
                new TypedescValue(___init.$type$SQSRecord), true);
        // A yield also returns here, with null and no error, so main then just ends.
        if (code.__process(strand) instanceof ErrorValue) {
            System.exit(1);
        }
    }

    /**
     * json: answers with the event, what the Context tells of the invocation, and the trace id
     * from the invocation context.
     */
    static Object echo(Object[] args) {
        // processEvent calls with strand, Context, true, event, true, so the event sits at index
        // 3.
        Strand strand = (Strand) args[0];
        ObjectValue ctx = (ObjectValue) args[1];
        MapValue<String, Object> answer = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        answer.put("event", args[3]);
        answer.put("requestId", ctx.call(strand, "getRequestId", new Object[] {}));
        answer.put("functionArn", ctx.call(strand, "getInvokedFunctionArn", new Object[] {}));
        answer.put("remainingMs", ctx.call(strand, "getRemainingExecutionTime", new Object[] {}));
        // Reads the trace id that updateInvocationContext stored for this invocation before the
        // call.
        answer.put("traceId", ((MapValue<?, ?>) runtime.getInvocationContext(strand).get("attributes")).get("_X_AMZN_TRACE_ID"));
        return answer;
    }

    /**
     * SQSRecord: answers with its messageId and body, or an error when the body is empty.
     */
    static Object sqs(Object[] args) {
        // processEvent calls sqs only when the payload converted to SQSRecord, so the cast holds.
        MapValue<?, ?> record = (MapValue<?, ?>) args[3];
        String body = (String) record.get("body");
        if (body == null || body.isEmpty()) {
            // The reason becomes errorType and the message becomes errorMessage in the posted
            // error; for messageId m1 the message is message m1 has an empty body.
            return BallerinaErrors.createError("EmptyBody", "message " + record.get("messageId") + " has an empty body");
        }
        MapValue<String, Object> answer = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        answer.put("messageId", record.get("messageId"));
        answer.put("body", body);
        return answer;
    }
}
