/*
 * Three long locals, a map and a flag are kept beside the resume state; the class has no
 * behaviour.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended Context.getRemainingExecutionTime; state is the step to resume at.
 */
public class Context_getRemainingExecutionTimeFrame {
    public long _1;
    public long _2;
    public long _3;
    public MapValue<String, Object> _7;
    public boolean _12;
    public int state;
}
