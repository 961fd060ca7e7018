/*
 * Runs registered functions against the Lambda Runtime API. __register puts a function and its
 * event typedesc into ___init.functions; __process picks the entry named by _HANDLER and then
 * loops: it polls next, and processEvent builds a Context from the response headers with
 * generateContext, copies its trace id into the invocation context, converts the JSON payload with
 * jsonToEventType, calls the function unless conversion failed, and posts the result or an error
 * payload by request id. Module init must run before __register, because init creates the
 * functions map. Each method saves its locals in a frame on the strand when a call it makes
 * yields, and resumes at the saved state.
 */
package caltelin.awslambda;

import ballerina.http.Client;
import ballerina.io.io;
import ballerina.lang.typedesc.typedesc;
import ballerina.runtime.runtime;
import ballerina.system.system;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class code {

    /**
     * Base of every Runtime API path built here: next is appended for polling, and requestId plus
     * /response or /error for answers, so request id r1 gives
     * /2018-06-01/runtime/invocation/r1/response.
     */
    private static final String INVOCATION_PATH = "/2018-06-01/runtime/invocation/";

    /**
     * Annotation data of generateContext: its result is marked untainted.
     */
    public static MapValue $annot_func$0(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue resumeVar = null;
        MapValue annotations = null;
        MapValue untaintedValue = null;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            annotations = frame._1;
            untaintedValue = frame._3;
            programState = frame.state;
        }
        switch (programState) {
            case 0:
                // Builds a map of the form {untainted: {}}: the outer map is keyed by annotation
                // name and holds each annotation's value map, which is empty here.
                annotations = new MapValueImpl(new BMapType(new BMapType(BTypes.typeAnydata)));
                untaintedValue = new MapValueImpl(new BMapType(BTypes.typeAnydata));
                MapUtils.handleMapStore(annotations, "untainted", untaintedValue);
                resumeVar = annotations;
            // As in the module's start step, states 0 and 1 end in the final return, and only
            // another restored state is saved back.
            case 1:
                break;
            default:
                $annot_func$0Frame frame = new $annot_func$0Frame();
                frame._0 = resumeVar;
                frame._1 = annotations;
                frame._3 = untaintedValue;
                frame.state = programState;
                strand.frames[strand.resumeIndex++] = frame;
                return resumeVar;
        }
        return resumeVar;
    }

    /**
     * Registers a function and the type its event is converted to, under the function's name.
     */
    public static Object __register(Strand strand, String functionName, boolean h_functionName, FPValue function,
                                    boolean h_function, TypedescValue eventType, boolean h_eventType) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        ArrayValue entry = null;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            __registerFrame frame = (__registerFrame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            functionName = frame._1;
            h_functionName = frame._syn0;
            function = frame._2;
            h_function = frame._syn1;
            eventType = frame._3;
            h_eventType = frame._syn2;
            entry = frame._4;
            programState = frame.state;
        }
        switch (programState) {
            case 0:
                // Slot order matters: processEvent reads the function from index 0 and the
                // typedesc from index 1.
                entry = new ArrayValue();
                entry.add(0L, function);
                entry.add(1L, eventType);
                // The map is keyed by name, so a second registration under the same name takes the
                // place of the first; ___init.functions is null until module init has run.
                MapUtils.handleMapStore(___init.functions, functionName, entry);
                resumeVar = null;
            case 1:
                break;
            default:
                __registerFrame frame = new __registerFrame();
                frame._0 = resumeVar;
                frame._1 = functionName;
                frame._syn0 = h_functionName;
                frame._2 = function;
                frame._syn1 = h_function;
                frame._3 = eventType;
                frame._syn2 = h_eventType;
                frame._4 = entry;
                frame.state = programState;
                strand.frames[strand.resumeIndex++] = frame;
                return resumeVar;
        }
        return resumeVar;
    }

    /**
     * Runs the function named by _HANDLER on each invocation that the Runtime API at
     * AWS_LAMBDA_RUNTIME_API hands out. Returns an error when no function has that name or when a
     * poll gets no answer.
     */
    public static Object __process(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        ObjectValue client = null;
        ObjectValue response = null;
        String handler = null;
        String api = null;
        Object entry = null;
        ArrayValue notRegisteredMessage = null;
        ArrayValue pollFailedMessage = null;
        String nextPath = null;
        Object pollResult = null;
        Object handlerError = null;
        int programState = 0;
        // Restores every local, including client and entry, so a resume at state 1 or 2 polls with
        // the same client and runs the same function.
        if (strand.resumeIndex > 0) {
            __processFrame frame = (__processFrame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            client = frame._1;
            response = frame._2;
            handler = frame._6;
            api = frame._8;
            entry = frame._9;
            notRegisteredMessage = frame._14;
            pollFailedMessage = frame._24;
            nextPath = frame._40;
            pollResult = frame._44;
            handlerError = frame._51;
            programState = frame.state;
        }
        loop:
        while (true) {
            switch (programState) {
                case 0:
                    // Both values are read from the environment once per call, and the handler is
                    // looked up before any connection is made.
                    handler = system.getEnv(strand, "_HANDLER");
                    api = system.getEnv(strand, "AWS_LAMBDA_RUNTIME_API");
                    entry = ___init.functions.get(handler);
                    // An unknown name ends serving at once: the message, for example no function
                    // is registered as 'x', is printed and the error is returned, so the example's
                    // main exits with 1.
                    if (entry == null) {
                        handlerError = BallerinaErrors.createError("FunctionNotFound", "no function is registered as '" + handler + "'");
                        notRegisteredMessage = new ArrayValue();
                        notRegisteredMessage.add(0L, ((ErrorValue) handlerError).getMessage());
                        io.println(strand, notRegisteredMessage);
                        resumeVar = handlerError;
                        return resumeVar;
                    }
                    client = new Client("http://" + api);
                    nextPath = INVOCATION_PATH + "next";
                case 1:
                    programState = 1;
                    // A yield breaks out of the loop with programState 1, and the saved frame
                    // makes the next call poll again with the same client.
                    pollResult = client.call(strand, "get", new Object[] {nextPath, true});
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // Inside the loop, a failed poll is the only return other than a yield: its
                    // message is printed and the error is returned.
                    if (pollResult instanceof ErrorValue) {
                        pollFailedMessage = new ArrayValue();
                        pollFailedMessage.add(0L, ((ErrorValue) pollResult).getMessage());
                        io.println(strand, pollFailedMessage);
                        resumeVar = pollResult;
                        return resumeVar;
                    }
                    // A result that is not an error is taken to be the response object that
                    // carries the invocation.
                    response = (ObjectValue) pollResult;
                case 2:
                    programState = 2;
                    // processEvent's return value is dropped: failures there are posted or
                    // printed, never returned, so one bad invocation does not stop the loop.
                    processEvent(strand, client, true, response, true, (ArrayValue) entry, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    // Polls again for the next invocation.
                    programState = 1;
                    continue loop;
                default:
                    break loop;
            }
        }
        __processFrame frame = new __processFrame();
        frame._0 = resumeVar;
        frame._1 = client;
        frame._2 = response;
        frame._6 = handler;
        frame._8 = api;
        frame._9 = entry;
        frame._14 = notRegisteredMessage;
        frame._24 = pollFailedMessage;
        frame._40 = nextPath;
        frame._44 = pollResult;
        frame._51 = handlerError;
        frame.state = programState;
        strand.frames[strand.resumeIndex++] = frame;
        return resumeVar;
    }

    /**
     * Runs the entry's function on one invocation and posts its result, or the conversion or
     * function error, back to the Runtime API.
     */
    public static Object processEvent(Strand strand, ObjectValue client, boolean h_client, ObjectValue response,
                                      boolean h_response, ArrayValue entry, boolean h_entry) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        Object payload = null;
        ObjectValue ctx = null;
        FPValue function = null;
        TypedescValue eventType = null;
        Object event = null;
        boolean eventFailed = false;
        ErrorValue invocationError = null;
        String requestId = null;
        MapValue errorPayload = null;
        Object result = null;
        String answerPath = null;
        Object postResult = null;
        Object answer = null;
        ArrayValue postFailedMessage = null;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            processEventFrame frame = (processEventFrame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            client = frame._1;
            h_client = frame._syn0;
            response = frame._2;
            h_response = frame._syn1;
            entry = frame._3;
            h_entry = frame._syn2;
            payload = frame._4;
            ctx = frame._9;
            function = frame._20;
            eventType = frame._29;
            event = frame._31;
            eventFailed = frame._32;
            invocationError = frame._35;
            requestId = frame._36;
            errorPayload = frame._37;
            result = frame._40;
            answerPath = frame._44;
            postResult = frame._46;
            answer = frame._55;
            postFailedMessage = frame._71;
            programState = frame.state;
        }
        switch (programState) {
            // Case 0 has no work of its own and falls into case 1, so a fresh call and a resume at
            // state 1 both build the Context.
            case 0:
            case 1:
                programState = 1;
                // On a yield the switch breaks to the frame save; each later step sets its own
                // state first, so a resume reruns only the step that yielded.
                ctx = generateContext(strand, response, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                programState = 2;
                // Must come before the function call, because the trace id put into the invocation
                // context is what a function such as the example's echo reads back.
                updateInvocationContext(strand, ctx, true);
                if (strand.isYielded()) {
                    break;
                }
                // The payload and the entry's two slots are read once after the context steps and
                // kept in the frame, so a resume at state 3 or later does not read them again.
                payload = response.call(strand, "getJsonPayload", new Object[] {});
                function = (FPValue) entry.getRefValue(0);
                eventType = (TypedescValue) entry.getRefValue(1);
            case 3:
                programState = 3;
                event = jsonToEventType(strand, payload, true, eventType, true);
                if (strand.isYielded()) {
                    break;
                }
                // A conversion error skips the function and becomes the invocationError that is
                // posted back; result stays null.
                eventFailed = event instanceof ErrorValue;
                if (eventFailed) {
                    invocationError = (ErrorValue) event;
                }
            case 4:
                programState = 4;
                if (!eventFailed) {
                    // Arguments follow the layout the registered functions expect: strand at 0,
                    // Context at 1 and the event at 3, each of the last two followed by true.
                    result = function.call(new Object[] {strand, ctx, true, event, true});
                    if (strand.isYielded()) {
                        break;
                    }
                    // An error returned by the function is posted as an error; any other value is
                    // posted as the response body.
                    if (result instanceof ErrorValue) {
                        invocationError = (ErrorValue) result;
                    }
                }
            case 5:
                programState = 5;
                // The request id comes from the Context built out of the headers, not from the
                // response again.
                requestId = (String) ctx.call(strand, "getRequestId", new Object[] {});
                if (strand.isYielded()) {
                    break;
                }
                // invocationError is null only when conversion and the function both succeeded.
                // For the example's EmptyBody error on message m1, the body is {errorMessage:
                // message m1 has an empty body, errorType: EmptyBody}, sent to the request's
                // /error path.
                if (invocationError == null) {
                    answerPath = INVOCATION_PATH + requestId + "/response";
                    answer = result;
                } else {
                    errorPayload = new MapValueImpl(new BMapType(BTypes.typeJSON));
                    MapUtils.handleMapStore(errorPayload, "errorMessage", invocationError.getMessage());
                    MapUtils.handleMapStore(errorPayload, "errorType", invocationError.getReason());
                    answerPath = INVOCATION_PATH + requestId + "/error";
                    answer = errorPayload;
                }
            case 6:
                programState = 6;
                // The answer is sent in the same way whether it is the function's result or the
                // error payload.
                postResult = client.call(strand, "post", new Object[] {answerPath, true, answer, true});
                if (strand.isYielded()) {
                    break;
                }
                // A failed post is only printed; the call still returns null, so __process goes on
                // to the next poll.
                if (postResult instanceof ErrorValue) {
                    postFailedMessage = new ArrayValue();
                    postFailedMessage.add(0L, ((ErrorValue) postResult).getMessage());
                    io.println(strand, postFailedMessage);
                }
                resumeVar = null;
                return resumeVar;
            default:
                break;
        }
        processEventFrame frame = new processEventFrame();
        frame._0 = resumeVar;
        frame._1 = client;
        frame._syn0 = h_client;
        frame._2 = response;
        frame._syn1 = h_response;
        frame._3 = entry;
        frame._syn2 = h_entry;
        frame._4 = payload;
        frame._9 = ctx;
        frame._20 = function;
        frame._29 = eventType;
        frame._31 = event;
        frame._32 = eventFailed;
        frame._35 = invocationError;
        frame._36 = requestId;
        frame._37 = errorPayload;
        frame._40 = result;
        frame._44 = answerPath;
        frame._46 = postResult;
        frame._55 = answer;
        frame._71 = postFailedMessage;
        frame.state = programState;
        strand.frames[strand.resumeIndex++] = frame;
        return resumeVar;
    }

    /**
     * A Context made from the invocation's headers; a deadline that is not a number leaves 0.
     */
    public static ObjectValue generateContext(Strand strand, ObjectValue response, boolean h_response) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue resumeVar = null;
        long deadlineMs = 0;
        Object deadlineValue = null;
        String requestId = null;
        String deadline = null;
        String functionArn = null;
        String traceId = null;
        ObjectValue context = null;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            generateContextFrame frame = (generateContextFrame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            response = frame._1;
            h_response = frame._syn0;
            deadlineMs = frame._10;
            deadlineValue = frame._12;
            requestId = frame._22;
            deadline = frame._24;
            functionArn = frame._26;
            traceId = frame._28;
            context = frame._30;
            programState = frame.state;
        }
        switch (programState) {
            case 0:
                // All four headers are read in case 0, before any call that could yield, and kept
                // in the frame, so a resume at state 1 only reruns $__init$.
                requestId = (String) response.call(strand, "getHeader", new Object[] {"Lambda-Runtime-Aws-Request-Id", true});
                deadline = (String) response.call(strand, "getHeader", new Object[] {"Lambda-Runtime-Deadline-Ms", true});
                // Converted with the int typedesc: a header of 5000 gives 5000L, while a text such
                // as soon gives a result that is not a Long, so the if below is skipped.
                deadlineValue = typedesc.constructFrom(strand, new TypedescValue(BTypes.typeInt), deadline);
                if (deadlineValue instanceof Long) {
                    deadlineMs = (Long) deadlineValue;
                }
                functionArn = (String) response.call(strand, "getHeader", new Object[] {"Lambda-Runtime-Invoked-Function-Arn", true});
                traceId = (String) response.call(strand, "getHeader", new Object[] {"Lambda-Runtime-Trace-Id", true});
                // The Context is created here and filled by $__init$ below with request id,
                // deadline, function ARN and trace id, in that order.
                context = new $value$Context(___init.$type$Context);
            case 1:
                programState = 1;
                (($value$Context) context).$__init$(strand, requestId, true, deadlineMs, true, functionArn, true, traceId, true);
                if (strand.isYielded()) {
                    break;
                }
                resumeVar = context;
                return resumeVar;
            default:
                break;
        }
        generateContextFrame frame = new generateContextFrame();
        frame._0 = resumeVar;
        frame._1 = response;
        frame._syn0 = h_response;
        frame._10 = deadlineMs;
        frame._12 = deadlineValue;
        frame._22 = requestId;
        frame._24 = deadline;
        frame._26 = functionArn;
        frame._28 = traceId;
        frame._30 = context;
        frame.state = programState;
        strand.frames[strand.resumeIndex++] = frame;
        return resumeVar;
    }

    /**
     * Passes the invocation's trace id on: the strand's invocation context gets it in its
     * attributes under _X_AMZN_TRACE_ID.
     */
    public static Object updateInvocationContext(Strand strand, ObjectValue ctx, boolean h_ctx) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        MapValue invocationContext = null;
        MapValue attributes = null;
        String traceId = null;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            updateInvocationContextFrame frame = (updateInvocationContextFrame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            ctx = frame._1;
            h_ctx = frame._syn0;
            invocationContext = frame._2;
            attributes = frame._7;
            traceId = frame._10;
            programState = frame.state;
        }
        switch (programState) {
            case 0:
                // Read in case 0 and kept in the frame, so a resume at state 1 writes into the
                // same attributes map.
                invocationContext = runtime.getInvocationContext(strand);
                attributes = (MapValue) invocationContext.get("attributes");
            case 1:
                programState = 1;
                // Asked from the Context through its getTraceId method, which may yield.
                traceId = (String) ctx.call(strand, "getTraceId", new Object[] {});
                if (strand.isYielded()) {
                    break;
                }
                // Stored under the same key on every invocation, so the attributes hold the
                // current invocation's trace id when its function runs.
                MapUtils.handleMapStore(attributes, "_X_AMZN_TRACE_ID", traceId);
                resumeVar = null;
                return resumeVar;
            default:
                break;
        }
        updateInvocationContextFrame frame = new updateInvocationContextFrame();
        frame._0 = resumeVar;
        frame._1 = ctx;
        frame._syn0 = h_ctx;
        frame._2 = invocationContext;
        frame._7 = attributes;
        frame._10 = traceId;
        frame.state = programState;
        strand.frames[strand.resumeIndex++] = frame;
        return resumeVar;
    }

    /**
     * The payload as a value of the event type, or the error that says why it is not one.
     */
    public static Object jsonToEventType(Strand strand, Object payload, boolean h_payload, TypedescValue eventType,
                                         boolean h_eventType) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        int programState = 0;
        if (strand.resumeIndex > 0) {
            jsonToEventTypeFrame frame = (jsonToEventTypeFrame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            payload = frame._1;
            h_payload = frame._syn0;
            eventType = frame._2;
            h_eventType = frame._syn1;
            programState = frame.state;
        }
        switch (programState) {
            case 0:
                // constructFrom gives either a value of the event type or an error; either one is
                // returned as is, and processEvent tells them apart with instanceof ErrorValue.
                resumeVar = typedesc.constructFrom(strand, eventType, payload);
            // No call here can yield, so states 0 and 1 both end in the final return; the frame
            // save under default only runs for another restored state.
            case 1:
                break;
            default:
                jsonToEventTypeFrame frame = new jsonToEventTypeFrame();
                frame._0 = resumeVar;
                frame._1 = payload;
                frame._syn0 = h_payload;
                frame._2 = eventType;
                frame._syn1 = h_eventType;
                frame.state = programState;
                strand.frames[strand.resumeIndex++] = frame;
                return resumeVar;
        }
        return resumeVar;
    }
}
