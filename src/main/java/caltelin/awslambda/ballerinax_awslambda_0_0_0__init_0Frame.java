/*
 * Holds two Ballerina map values, one untyped value and an int state, all public.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.MapValue;

public class ballerinax_awslambda_0_0_0__init_0Frame {
    public Object _0;
    public MapValue _1;
    public MapValue _5;
    public int state;
}
