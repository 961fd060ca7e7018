/*
 * Holds the module's shared state and brings the module up: $moduleInit runs the init chain once,
 * which creates $annotation_data and then, in the initialiser, the functions map that
 * code.__register fills and code.__process reads, so init has to run before any registration.
 * $moduleStart adds a shutdown hook and then runs the empty start step. Every method here follows
 * one resumable pattern: a cancelled strand throws, a positive resumeIndex pops this method's
 * saved frame, a switch on programState resumes at the step that yielded, and a yield pushes a new
 * frame and returns early so the next call on the same strand can continue.
 */
package caltelin.awslambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypedescType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The module class: the module's types and variables, and its init, start and stop.
 */
public class ___init {

    /**
     * The Context object type with its four fields.
     */
    public static final BObjectType $type$Context = new BObjectType("Context", Map.of(
            "requestId", BTypes.typeString,
            "deadlineMs", BTypes.typeInt,
            "invokedFunctionArn", BTypes.typeString,
            "traceId", BTypes.typeString));

    /**
     * The SQSRecord record type with its nine fields; a value of it is a $value$SQSRecord made by
     * its constructor and $init.
     */
    public static final BRecordType $type$SQSRecord = new BRecordType("SQSRecord", Map.of(
            "messageId", BTypes.typeString,
            "receiptHandle", BTypes.typeString,
            "body", BTypes.typeString,
            "attributes", new BMapType(BTypes.typeString),
            "messageAttributes", new BMapType(BTypes.typeAnydata),
            "md5OfBody", BTypes.typeString,
            "eventSource", BTypes.typeString,
            "eventSourceARN", BTypes.typeString,
            "awsRegion", BTypes.typeString), strand -> {
                $value$SQSRecord<String, Object> record = new $value$SQSRecord<>(___init.$type$SQSRecord);
                $value$SQSRecord.$init(strand, record);
                return record;
            });

    /**
     * The registered functions: each name maps to [function, event type].
     */
    public static MapValue functions;

    /**
     * Annotation data of the module's functions, by function name.
     */
    public static MapValue $annotation_data;

    /**
     * Set to true only after the initialiser returns without yielding; if the initialiser throws,
     * it stays false and a later $moduleInit runs init again.
     */
    private static boolean $moduleInitialized;

    /**
     * Set only after the start step finishes without yielding; it is what makes later calls return
     * before the shutdown hook is added.
     */
    private static boolean $moduleStarted;

    /**
     * Runs module init once; a later call returns at once.
     */
    public static Object $moduleInit(Strand strand) {
        // Checked before any frame is popped, so a cancelled strand throws and leaves its saved
        // frames in place.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        boolean initialized = false;
        int programState = 0;
        // The caller's frame is pushed after the callee's, so it sits on top and is popped first;
        // the initialiser then pops its own frame when it is called again at state 1.
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._ret;
            initialized = frame._0;
            programState = frame.state;
        }
        switch (programState) {
            // Case 0 falls through to case 1 when init has not run yet; a resumed call starts at
            // case 1 and skips the flag check.
            case 0:
                initialized = $moduleInitialized;
                if (initialized) {
                    return resumeVar;
                }
            case 1:
                programState = 1;
                // On a yield, break leads to the frame save below with programState 1, so the next
                // call reruns only the initialiser call.
                resumeVar = ballerinax_awslambda_0_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                $moduleInitialized = true;
                return resumeVar;
            // Only a restored frame with a state other than 0 or 1 gets here; it is saved back
            // unchanged.
            default:
                break;
        }
        // Reached only on a yield or the default case; resumeVar is still null on a yield, so
        // callers tell a yield from completion by strand.isYielded(), not by the returned value.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = resumeVar;
        frame._0 = initialized;
        frame.state = programState;
        strand.frames[strand.resumeIndex++] = frame;
        return resumeVar;
    }

    /**
     * Starts the module once: the signal listener is registered to run $moduleStop when the
     * process ends.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        boolean started = false;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._ret;
            started = frame._0;
            programState = frame.state;
        }
        switch (programState) {
            case 0:
                started = $moduleStarted;
                if (started) {
                    return resumeVar;
                }
                // Added in case 0, before the start step runs, so a resume at state 1 does not add
                // a second hook.
                Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
            case 1:
                programState = 1;
                // A yield breaks to the frame save with programState 1, and the next call reruns
                // only this start step.
                resumeVar = ballerinax_awslambda_0_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                $moduleStarted = true;
                return resumeVar;
            default:
                break;
        }
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = resumeVar;
        frame._0 = started;
        frame.state = programState;
        strand.frames[strand.resumeIndex++] = frame;
        return resumeVar;
    }

    /**
     * Runs the module's stop function on a strand of its own.
     */
    public static void $moduleStop() {
        // It builds its own strand rather than take one, so it can be called with no strand at
        // hand; the stop step's result is dropped.
        ballerinax_awslambda_0_0_0__stop_(new Strand());
    }

    /**
     * Makes the annotation data map, then runs the module-level initialiser; an error it returns
     * is thrown.
     */
    public static Object ballerinax_awslambda_0_0_0__init_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        Object initResult = null;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            ballerinax_awslambda_0_0_0__init_Frame frame = (ballerinax_awslambda_0_0_0__init_Frame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            initResult = frame._10;
            programState = frame.state;
        }
        switch (programState) {
            case 0:
                // Made before the initialiser runs because the initialiser stores
                // generateContext's annotations into this map; a resume at state 1 keeps the map
                // already made.
                $annotation_data = new MapValueImpl(new BMapType(new BMapType(BTypes.typeAnydata)));
            case 1:
                programState = 1;
                // If the initialiser yields, initResult is not final yet; it goes into the frame
                // and the call reruns at state 1.
                initResult = ballerinax_awslambda_0_0_0__init_0(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Thrown rather than returned, so the exception leaves $moduleInit before
                // $moduleInitialized is set.
                if (initResult instanceof ErrorValue) {
                    throw (ErrorValue) initResult;
                }
                resumeVar = null;
                return resumeVar;
            default:
                break;
        }
        ballerinax_awslambda_0_0_0__init_Frame frame = new ballerinax_awslambda_0_0_0__init_Frame();
        frame._0 = resumeVar;
        frame._10 = initResult;
        frame.state = programState;
        strand.frames[strand.resumeIndex++] = frame;
        return resumeVar;
    }

    /**
     * Module initialiser written as a resumable state machine. On a yield it saves its locals in a
     * frame and returns, and the next call on the same strand continues from the saved state.
     */
    public static Object ballerinax_awslambda_0_0_0__init_0(Strand strand) {
        // A cancelled strand stops before any restore or work.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        MapValue functions = null;
        MapValue generateContextAnnotations = null;
        int programState = 0;
        // Restore locals when resuming a yielded strand
        if (strand.resumeIndex > 0) {
            // Frames form a stack; the pre-decrement pops the frame pushed when this call last
            // yielded.
            ballerinax_awslambda_0_0_0__init_0Frame frame = (ballerinax_awslambda_0_0_0__init_0Frame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            functions = frame._1;
            generateContextAnnotations = frame._5;
            programState = frame.state;
        }
        switch (programState) {
            // Case 0 falls through to case 1, so the functions map is built only once. A resumed
            // call starts at state 1 and skips case 0.
            case 0:
            {
                // Builds the entry type as a tuple of a function taking Context and anydata and
                // returning json or error, then a typedesc of anydata; code.__register stores
                // entries in this order, function at index 0 and event type at index 1.
                List<BType> tupleTypes = new ArrayList<>();
                tupleTypes.add(new BFunctionType(
                        new BType[]{___init.$type$Context, BTypes.typeAnydata},
                        null,
                        new BUnionType(new BType[]{BTypes.typeJSON, BTypes.typeError}, 5)));
                tupleTypes.add(new BTypedescType(BTypes.typeAnydata));
                BTupleType functionEntryType = new BTupleType(tupleTypes, null, 0);

                functions = new MapValueImpl(new BMapType(functionEntryType));

                // Published to the static field at once, so __register and __process see the map
                // even if the annotation step below yields; the local copy only goes into the
                // frame.
                ___init.functions = functions;
            }
            case 1:
                programState = 1;
                generateContextAnnotations = code.$annot_func$0(strand);
                // The result is not ready yet, so break out to save the frame and rerun state 1 on
                // resume.
                if (strand.isYielded()) {
                    break;
                }
                // Stored under the function's name, the key $annotation_data is organised by.
                MapUtils.handleMapStore(___init.$annotation_data, "generateContext", generateContextAnnotations);
                resumeVar = null;
            case 2:
                return resumeVar;
            case 3:
                return resumeVar;
            case 4:
                return resumeVar;
            default:
                break;
        }
        // Save locals so the strand can resume here
        ballerinax_awslambda_0_0_0__init_0Frame frame = new ballerinax_awslambda_0_0_0__init_0Frame();
        frame._0 = resumeVar;
        frame._1 = functions;
        frame._5 = generateContextAnnotations;
        frame.state = programState;
        strand.frames[strand.resumeIndex++] = frame;
        return resumeVar;
    }

    /**
     * The module has nothing to start.
     */
    public static Object ballerinax_awslambda_0_0_0__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            ballerinax_awslambda_0_0_0__start_Frame frame = (ballerinax_awslambda_0_0_0__start_Frame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            programState = frame.state;
        }
        // Case 0 falls into case 1, which breaks to the final return, so a call with no saved
        // frame returns null at once; only a restored frame whose state is neither 0 nor 1 reaches
        // default and is pushed back.
        switch (programState) {
            case 0:
                resumeVar = null;
            case 1:
                break;
            default:
                ballerinax_awslambda_0_0_0__start_Frame frame = new ballerinax_awslambda_0_0_0__start_Frame();
                frame._0 = resumeVar;
                frame.state = programState;
                strand.frames[strand.resumeIndex++] = frame;
                return resumeVar;
        }
        return resumeVar;
    }

    /**
     * The module has nothing to stop.
     */
    public static Object ballerinax_awslambda_0_0_0__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            ballerinax_awslambda_0_0_0__stop_Frame frame = (ballerinax_awslambda_0_0_0__stop_Frame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            programState = frame.state;
        }
        // Same shape as the start step: states 0 and 1 end in a return of null, and only another
        // restored state is saved back.
        switch (programState) {
            case 0:
                resumeVar = null;
            case 1:
                break;
            default:
                ballerinax_awslambda_0_0_0__stop_Frame frame = new ballerinax_awslambda_0_0_0__stop_Frame();
                frame._0 = resumeVar;
                frame.state = programState;
                strand.frames[strand.resumeIndex++] = frame;
                return resumeVar;
        }
        return resumeVar;
    }
}
