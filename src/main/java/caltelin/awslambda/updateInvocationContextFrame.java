/*
 * Holds an object value, a boolean, two maps, an untyped value and strings, plus an int state. All
 * are public, writable by any code, and null, false or 0 until set.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class updateInvocationContextFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public Object _4;
    public String _6;
    public MapValue _7;
    public String _9;
    public String _10;
    public int state;
}
