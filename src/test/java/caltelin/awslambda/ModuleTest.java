/*
 * Unit tests of the module's classes, called directly in the test JVM. They cover $value$Context
 * and its getters, its refusal of unknown names, the fixed field order of $value$SQSRecord, what
 * ___init.$moduleInit builds, and code.generateContext reading headers from a response. Each call
 * gets a fresh Strand. The response in the last test is an anonymous ObjectValue whose call
 * answers header names from a fixed map.
 */
package caltelin.awslambda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

class ModuleTest {

    private static $value$Context context(long deadlineMs) {
        $value$Context ctx = new $value$Context(___init.$type$Context);
        // Each value passed to $__init$ is followed by true; the values are the request id,
        // deadline, function ARN and trace id that the getters read back.
        ctx.$__init$(new Strand(), "request-1", true, deadlineMs, true, "arn:function", true, "Root=1-trace", true);
        return ctx;
    }

    @Test
    void contextAnswersItsGettersAndTheTimeLeft() {
        Strand strand = new Strand();
        long gap = 5000;
        // The deadline is 5000 ms ahead, so the time left must be above 0 and at most 5000 when it
        // is read.
        long deadline = System.currentTimeMillis() + gap;
        $value$Context ctx = context(deadline);
        assertEquals("request-1", ctx.getRequestId(strand));
        assertEquals(deadline, ctx.getDeadlineMs(strand));
        assertEquals("arn:function", ctx.getInvokedFunctionArn(strand));
        assertEquals("Root=1-trace", ctx.getTraceId(strand));
        long remaining = ctx.getRemainingExecutionTime(strand);
        assertTrue(remaining > 0 && remaining <= gap, "remaining " + remaining);
        // A deadline already 5000 ms past gives 0, not a negative number.
        assertEquals(0, context(System.currentTimeMillis() - gap).getRemainingExecutionTime(strand));
    }

    @Test
    void contextRefusesUnknownNames() {
        // The deadline is 0 only because none of these calls reads it.
        $value$Context ctx = context(0);
        // Unknown names are refused alike by get, set and call, each with a BLangRuntimeException.
        assertThrows(BLangRuntimeException.class, () -> ctx.get("memoryLimit"));
        assertThrows(BLangRuntimeException.class, () -> ctx.set("memoryLimit", "128"));
        assertThrows(BLangRuntimeException.class, () -> ctx.call(new Strand(), "getMemoryLimit", new Object[] {}));
    }

    @Test
    void sqsRecordKeepsItsNineFieldsFirst() {
        $value$SQSRecord<String, Object> record = new $value$SQSRecord<>(___init.$type$SQSRecord);
        // "body" is one of the nine declared fields, so putting it replaces a value, and only
        // "extra" adds a key: 9 + 1 = 10.
        record.put("body", "hello");
        record.put("extra", "kept");
        assertEquals(10, record.size());
        assertTrue(record.containsKey("awsRegion"));
        assertEquals("hello", record.get("body"));
        List<String> keys = new ArrayList<>();
        record.entrySet().forEach(entry -> keys.add(entry.getKey()));
        // Iteration gives the nine declared fields in their fixed order, then extra keys after
        // them.
        assertEquals(List.of("messageId", "receiptHandle", "body", "attributes", "messageAttributes", "md5OfBody",
                "eventSource", "eventSourceARN", "awsRegion", "extra"), keys);
        // An extra key can be removed, but removing a declared field or clearing the record
        // throws, leaving the nine declared fields.
        assertEquals("kept", record.remove("extra"));
        assertThrows(UnsupportedOperationException.class, () -> record.remove("messageId"));
        assertThrows(UnsupportedOperationException.class, record::clear);
        assertEquals(9, record.size());
    }

    @Test
    void moduleInitBuildsTheFunctionsMapAndAnnotationData() {
        // After module init the functions map is empty, and the annotation data for
        // generateContext has an "untainted" entry.
        ___init.$moduleInit(new Strand());
        assertTrue(___init.functions.isEmpty());
        assertTrue(((MapValue<?, ?>) ___init.$annotation_data.get("generateContext")).containsKey("untainted"));
    }

    @Test
    void generateContextLeavesADeadlineThatIsNotANumberAtZero() {
        // The deadline header is "soon", which is not a number; the other three headers are
        // ordinary values.
        Map<String, String> headers = Map.of("Lambda-Runtime-Aws-Request-Id", "request-2",
                "Lambda-Runtime-Deadline-Ms", "soon", "Lambda-Runtime-Invoked-Function-Arn", "arn:function",
                "Lambda-Runtime-Trace-Id", "Root=1-trace");
        // call answers with the header named by its first argument, and generateContext reads all
        // four headers through it; get gives null and set does nothing.
        ObjectValue response = new ObjectValue() {
            public Object call(Strand strand, String funcName, Object[] args) {
                return headers.get((String) args[0]);
            }

            public Object get(String fieldName) {
                return null;
            }

            public void set(String fieldName, Object value) {
            }
        };
        Strand strand = new Strand();
        $value$Context ctx = ($value$Context) code.generateContext(strand, response, true);
        assertEquals("request-2", ctx.getRequestId(strand));
        // The other headers are still read, so a deadline that is not a number leaves only that
        // one value at 0.
        assertEquals(0, ctx.getDeadlineMs(strand));
        assertEquals("Root=1-trace", ctx.getTraceId(strand));
    }
}
