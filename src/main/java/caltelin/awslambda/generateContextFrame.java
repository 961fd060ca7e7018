/*
 * Holds Ballerina object values, a type descriptor, several strings, a long, untyped values,
 * booleans and an int state as public fields. The class has no methods, so the values stay exactly
 * as the last writer left them.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class generateContextFrame {
    public ObjectValue _0;
    public ObjectValue _1;
    public boolean _syn0;
    public String _2;
    public String _4;
    public String _6;
    public String _8;
    public long _10;
    public Object _12;
    /**
     * Null until assigned, so code reading it must not assume a descriptor is present.
     */
    public TypedescValue _14;
    public Object _15;
    public Object _17;
    public boolean _18;
    public String _22;
    public String _24;
    public String _26;
    public String _28;
    public ObjectValue _30;
    public ObjectValue _31;
    public Object _38;
    public int state;
}
