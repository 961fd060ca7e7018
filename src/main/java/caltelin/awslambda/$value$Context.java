/*
 * Keeps four invocation values (request id, deadline in milliseconds, invoked function ARN, trace
 * id) in an object value and serves them through strand-aware getters and a remaining-time
 * calculation. Every method throws a cancelled-future error if the strand is cancelled. When the
 * strand's resumeIndex is above zero, the method pops its own frame to restore its locals and a
 * state number, then switches on that state. Where a callee leaves the strand yielded, the method
 * pushes a fresh frame and returns early, so the next run re-enters at the saved case. Field
 * access goes through get and set, named dispatch through call, and __init writes the fields
 * through set.
 */
package caltelin.awslambda;

import ballerina.time.timelib;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code Context} provides information about the invocation, function, and execution environment of Lambda.
 */
public class $value$Context extends AbstractObjectValue implements ObjectValue {
    
    /**
     * Backing value for the "requestId" key of get and set; set fills it with a direct String
     * cast.
     */
    String requestId;

    /**
     * One BLock per field, created in an instance initializer so each Context instance owns its
     * own lock objects.
     */
    public final BLock $lockrequestId;
    {
        $lockrequestId = new BLock();
    }

    /**
     * Deadline in milliseconds; set converts any incoming Object with TypeChecker.anyToInt, and
     * getRemainingExecutionTime compares it with the current time's "time" entry.
     */
    long deadlineMs;

    public final BLock $lockdeadlineMs;
    {
        $lockdeadlineMs = new BLock();
    }

    String invokedFunctionArn;

    public final BLock $lockinvokedFunctionArn;
    {
        $lockinvokedFunctionArn = new BLock();
    }

    String traceId;

    public final BLock $locktraceId;
    {
        $locktraceId = new BLock();
    }

    /**
     * Reads requestId through get rather than the field. State 0 falls through into case 1's
     * break, so a plain call returns the value. A resumed call in states 1 to 3 returns whatever
     * the restored frame held, and only a restored state outside 0 to 3 reaches default.
     */
    public java.lang.String getRequestId(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand) {
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String $localVarResult = null;
        int $ld$state = 0;
        // A positive resumeIndex means this call is resuming: the top frame is popped with a
        // pre-decrement and cast to this method's frame type, so frames must come off in the
        // reverse of the order they were pushed.
        if ($ballerinaStrand.resumeIndex > 0) {
            Context_getRequestIdFrame $frm = (Context_getRequestIdFrame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            $localVarResult = $frm._1;
            $ld$state = $frm.state;
        }
        switch ($ld$state) {
            case 0:
                $localVarResult = (java.lang.String) this.get("requestId");
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Saves result and state at resumeIndex and post-increments it, the mirror of the
                // pop above.
                Context_getRequestIdFrame $frm = new Context_getRequestIdFrame();
                $frm._1 = $localVarResult;
                $frm.state = $ld$state;
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frm;
                return $localVarResult;
        }
        return $localVarResult;
    }

    /**
     * Same resume pattern as getRequestId; get hands back the deadline boxed as an Object, so
     * anyToInt turns it back into a long.
     */
    public long getDeadlineMs(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand) {
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        long $localVarResult = 0;
        int $ld$state = 0;
        if ($ballerinaStrand.resumeIndex > 0) {
            Context_getDeadlineMsFrame $frm = (Context_getDeadlineMsFrame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            $localVarResult = $frm._1;
            $ld$state = $frm.state;
        }
        switch ($ld$state) {
            case 0:
                $localVarResult = org.ballerinalang.jvm.TypeChecker.anyToInt(this.get("deadlineMs"));
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                Context_getDeadlineMsFrame $frm = new Context_getDeadlineMsFrame();
                $frm._1 = $localVarResult;
                $frm.state = $ld$state;
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frm;
                return $localVarResult;
        }
        return $localVarResult;
    }

    /**
     * Same resume pattern; returns null if __init has not yet set the field.
     */
    public java.lang.String getInvokedFunctionArn(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand) {
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String $localVarResult = null;
        int $ld$state = 0;
        if ($ballerinaStrand.resumeIndex > 0) {
            Context_getInvokedFunctionArnFrame $frm = (Context_getInvokedFunctionArnFrame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            $localVarResult = $frm._1;
            $ld$state = $frm.state;
        }
        switch ($ld$state) {
            case 0:
                $localVarResult = (java.lang.String) this.get("invokedFunctionArn");
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                Context_getInvokedFunctionArnFrame $frm = new Context_getInvokedFunctionArnFrame();
                $frm._1 = $localVarResult;
                $frm.state = $ld$state;
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frm;
                return $localVarResult;
        }
        return $localVarResult;
    }

    /**
     * Same resume pattern, reading "traceId" through get.
     */
    public java.lang.String getTraceId(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand) {
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String $localVarResult = null;
        int $ld$state = 0;
        if ($ballerinaStrand.resumeIndex > 0) {
            Context_getTraceIdFrame $frm = (Context_getTraceIdFrame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            $localVarResult = $frm._1;
            $ld$state = $frm.state;
        }
        switch ($ld$state) {
            case 0:
                $localVarResult = (java.lang.String) this.get("traceId");
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                Context_getTraceIdFrame $frm = new Context_getTraceIdFrame();
                $frm._1 = $localVarResult;
                $frm.state = $ld$state;
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frm;
                return $localVarResult;
        }
        return $localVarResult;
    }

    /**
     * Returns the milliseconds left before deadlineMs, measured against the "time" entry of
     * timelib.currentTime and clamped at zero. Its locals go into a frame so that a yield inside
     * currentTime can be resumed. State 1 is recorded before the call, so a resumed run skips
     * re-reading the deadline and calls currentTime again with the same strand.
     */
    public long getRemainingExecutionTime(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand) {
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        long duration = 0;
        long $localVarDeadlineMs = 0;
        org.ballerinalang.jvm.values.MapValue<java.lang.String, java.lang.Object> currentTime = null;
        // set when the deadline has already passed
        boolean deadlinePassed = false;
        long $localVarResult = 0;
        int $ld$state = 0;
        // Restores duration, the deadline snapshot, the time record and the flag; the slots must
        // match the ones written in the frame save below.
        if ($ballerinaStrand.resumeIndex > 0) {
            Context_getRemainingExecutionTimeFrame $frm = (Context_getRemainingExecutionTimeFrame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            $localVarResult = $frm._1;
            duration = $frm._2;
            $localVarDeadlineMs = $frm._3;
            currentTime = $frm._7;
            deadlinePassed = $frm._12;
            $ld$state = $frm.state;
        }
        switch ($ld$state) {
            case 0:
                // The deadline is read only in state 0 and kept in a local, so a resume works from
                // the same snapshot.
                $localVarDeadlineMs = org.ballerinalang.jvm.TypeChecker.anyToInt(this.get("deadlineMs"));
            case 1:
                $ld$state = 1;
                currentTime = timelib.currentTime($ballerinaStrand);
                // If currentTime left the strand yielded, the break leaves the switch with state
                // still 1 and leads to the frame save.
                if ($ballerinaStrand.isYielded()) {
                    break;
                }
                // Example: deadline 10,000 and time 9,250 give 750, which case 2 returns; time
                // 10,400 gives -600, so the flag is set and case 3 returns 0.
                duration = $localVarDeadlineMs - org.ballerinalang.jvm.TypeChecker.anyToInt(currentTime.get("time"));
                deadlinePassed = duration < 0;
            case 2:
                if (!deadlinePassed) {
                    $localVarResult = duration;
                    return $localVarResult;
                }
                // the remaining time never goes below zero
                duration = 0;
            case 3:
                $localVarResult = duration;
                return $localVarResult;
            // States 4 to 6 only return the restored result.
            case 4:
                return $localVarResult;
            case 5:
                return $localVarResult;
            case 6:
                return $localVarResult;
            // Any unrecognized state does no work and saves the frame again.
            default:
                break;
        }
        // Reached only by a break, either the yield in state 1 or an unrecognized state; the
        // pushed frame lets the next run resume with the same locals.
        Context_getRemainingExecutionTimeFrame $frm = new Context_getRemainingExecutionTimeFrame();
        $frm._1 = $localVarResult;
        $frm._2 = duration;
        $frm._3 = $localVarDeadlineMs;
        $frm._7 = currentTime;
        $frm._12 = deadlinePassed;
        $frm.state = $ld$state;
        $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frm;
        return $localVarResult;
    }

    /**
     * Forwards to __init through call and returns call's result, which is null for __init. The
     * argument array passes true for every has-value flag, whatever h_ values were given. State 0
     * falls into state 1, which is recorded before the call so that a yield resumes by repeating
     * it.
     */
    public java.lang.Object $__init$(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand, java.lang.String c_requestId, boolean h_requestId, long c_deadlineMs, boolean h_deadlineMs, java.lang.String c_invokedFunctionArn, boolean h_invokedFunctionArn, java.lang.String c_traceId, boolean h_traceId) {
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object $localVarResult = null;
        int $ld$state = 0;
        if ($ballerinaStrand.resumeIndex > 0) {
            Context_$__init$Frame $frm = (Context_$__init$Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            $localVarResult = $frm._1;
            c_requestId = $frm._2;
            h_requestId = $frm._syn0;
            c_deadlineMs = $frm._3;
            h_deadlineMs = $frm._syn1;
            c_invokedFunctionArn = $frm._4;
            h_invokedFunctionArn = $frm._syn2;
            c_traceId = $frm._5;
            h_traceId = $frm._syn3;
            $ld$state = $frm.state;
        }
        switch ($ld$state) {
            case 0:
            case 1:
                $ld$state = 1;
                // call unboxes each Boolean flag and converts the deadline with anyToInt before
                // invoking __init.
                $localVarResult = this.call($ballerinaStrand, "__init", new java.lang.Object[] {c_requestId, true, c_deadlineMs, true, c_invokedFunctionArn, true, c_traceId, true});
                // On a yield, the break leads to the frame push below, which saves all eight
                // arguments with state 1.
                if ($ballerinaStrand.isYielded()) {
                    break;
                }
            // States 2 to 4 only return the restored result.
            case 2:
                return $localVarResult;
            case 3:
                return $localVarResult;
            case 4:
                return $localVarResult;
            default:
                break;
        }
        Context_$__init$Frame $frm = new Context_$__init$Frame();
        $frm._1 = $localVarResult;
        $frm._2 = c_requestId;
        $frm._syn0 = h_requestId;
        $frm._3 = c_deadlineMs;
        $frm._syn1 = h_deadlineMs;
        $frm._4 = c_invokedFunctionArn;
        $frm._syn2 = h_invokedFunctionArn;
        $frm._5 = c_traceId;
        $frm._syn3 = h_traceId;
        $frm.state = $ld$state;
        $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frm;
        return $localVarResult;
    }

    /**
     * Writes the four values in the order requestId, deadlineMs, invokedFunctionArn, traceId, each
     * through set, which runs checkFieldUpdate first. If one of those checks throws, the earlier
     * fields stay written and the later ones are not. Returns null and ignores the h_ flags.
     */
    public java.lang.Object __init(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand, java.lang.String c_requestId, boolean h_requestId, long c_deadlineMs, boolean h_deadlineMs, java.lang.String c_invokedFunctionArn, boolean h_invokedFunctionArn, java.lang.String c_traceId, boolean h_traceId) {
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object $localVarResult = null;
        int $ld$state = 0;
        if ($ballerinaStrand.resumeIndex > 0) {
            Context___initFrame $frm = (Context___initFrame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            $localVarResult = $frm._1;
            c_requestId = $frm._2;
            h_requestId = $frm._syn0;
            c_deadlineMs = $frm._3;
            h_deadlineMs = $frm._syn1;
            c_invokedFunctionArn = $frm._4;
            h_invokedFunctionArn = $frm._syn2;
            c_traceId = $frm._5;
            h_traceId = $frm._syn3;
            $ld$state = $frm.state;
        }
        switch ($ld$state) {
            case 0:
                this.set("requestId", c_requestId);
                this.set("deadlineMs", c_deadlineMs);
                this.set("invokedFunctionArn", c_invokedFunctionArn);
                this.set("traceId", c_traceId);
                // Falls through to case 1's break, so the method returns null.
                $localVarResult = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                Context___initFrame $frm = new Context___initFrame();
                $frm._1 = $localVarResult;
                $frm._2 = c_requestId;
                $frm._syn0 = h_requestId;
                $frm._3 = c_deadlineMs;
                $frm._syn1 = h_deadlineMs;
                $frm._4 = c_invokedFunctionArn;
                $frm._syn2 = h_invokedFunctionArn;
                $frm._5 = c_traceId;
                $frm._syn3 = h_traceId;
                $frm.state = $ld$state;
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frm;
                return $localVarResult;
        }
        return $localVarResult;
    }

    /**
     * Passes the object type to AbstractObjectValue; fields keep Java defaults (null strings,
     * deadline 0) until __init runs.
     */
    public $value$Context(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
    }

        /**
         * Dispatches by exact method name. __init and $__init$ run for their effect and this
         * method returns null for them; an unknown name throws BLangRuntimeException. The flag
         * arguments are cast to Boolean and unboxed, so a null or non-Boolean flag fails with a
         * Java exception.
         */
        @Override
    public java.lang.Object call(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand, java.lang.String methodName, java.lang.Object[] args) {
        switch (methodName) {
            case "getRemainingExecutionTime":
                return getRemainingExecutionTime($ballerinaStrand);
            
            case "getDeadlineMs":
                return getDeadlineMs($ballerinaStrand);
            
            case "__init":
                // args[2] goes through anyToInt because the deadline arrives as an Object.
                __init($ballerinaStrand, (java.lang.String) args[0], (Boolean) args[1], org.ballerinalang.jvm.TypeChecker.anyToInt(args[2]), (Boolean) args[3], (java.lang.String) args[4], (Boolean) args[5], (java.lang.String) args[6], (Boolean) args[7]);
                return null;
            
            case "getInvokedFunctionArn":
                return getInvokedFunctionArn($ballerinaStrand);
            
            case "$__init$":
                $__init$($ballerinaStrand, (java.lang.String) args[0], (Boolean) args[1], org.ballerinalang.jvm.TypeChecker.anyToInt(args[2]), (Boolean) args[3], (java.lang.String) args[4], (Boolean) args[5], (java.lang.String) args[6], (Boolean) args[7]);
                return null;
            
            case "getTraceId":
                return getTraceId($ballerinaStrand);
            
            case "getRequestId":
                return getRequestId($ballerinaStrand);
            
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

        /**
         * Returns fields by name, with deadlineMs boxed as a Long. Names that call accepts, such
         * as getTraceId, are not fields here and throw; a null name throws NullPointerException
         * from the string switch.
         */
        @Override
    public java.lang.Object get(java.lang.String name) {
        switch (name) {
            case "invokedFunctionArn":
                return invokedFunctionArn;

            case "deadlineMs":
                return deadlineMs;

            case "traceId":
                return traceId;

            case "requestId":
                return requestId;

            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

        /**
         * checkFieldUpdate runs before the name is matched, so it sees unknown names too before
         * the default throws. String fields take a direct cast, so a non-String value throws
         * ClassCastException.
         */
        @Override
    public void set(java.lang.String name, java.lang.Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "invokedFunctionArn":
                invokedFunctionArn = (java.lang.String) value;
                break;

            case "deadlineMs":
                deadlineMs = org.ballerinalang.jvm.TypeChecker.anyToInt(value);
                break;

            case "traceId":
                traceId = (java.lang.String) value;
                break;

            case "requestId":
                requestId = (java.lang.String) value;
                break;

            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
