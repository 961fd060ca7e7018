/*
 * Holds saved maps, an object, a flag, a string and a state index.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$1Frame {
    public MapValue _0;
    public MapValue _1;
    public Object _3;
    public boolean _4;
    public String _6;
    public int state;
}
