/*
 * Keeps the record in $__self beside the result and the resume state; no behaviour of its own.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved result and record of a suspended SQSRecord__init_; state is the step to resume at.
 */
public class SQSRecord__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
