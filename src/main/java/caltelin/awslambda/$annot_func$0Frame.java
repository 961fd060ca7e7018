/*
 * Holds saved maps, a string and a state index, with no behaviour.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$0Frame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _5;
    public int state;
}
