/*
 * Public mutable holder for a function-pointer value, a type descriptor and an array value, plus
 * strings, longs, booleans and an int state. All of them sit at Java defaults until set.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class __registerFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public FPValue _2;
    public boolean _syn1;
    public TypedescValue _3;
    public boolean _syn2;
    public ArrayValue _4;
    public long _5;
    public long _7;
    public Object _8;
    public long _10;
    public int state;
}
