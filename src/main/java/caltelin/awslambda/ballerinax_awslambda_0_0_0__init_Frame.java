/*
 * Holds a map, several untyped values, two booleans, an error value and an int state as public
 * fields with no behavior. Each one starts null, false or 0.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class ballerinax_awslambda_0_0_0__init_Frame {
    public Object _0;
    public MapValue _1;
    public Object _4;
    public Object _5;
    public Object _8;
    public boolean _9;
    public Object _10;
    public boolean _13;
    public ErrorValue _15;
    public int state;
}
