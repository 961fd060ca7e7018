/*
 * Holds two untyped values, a type descriptor, two booleans, further untyped values and an int
 * state, all public and mutable.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.TypedescValue;

public class jsonToEventTypeFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public TypedescValue _2;
    public boolean _syn1;
    public Object _5;
    public Object _7;
    public int state;
}
