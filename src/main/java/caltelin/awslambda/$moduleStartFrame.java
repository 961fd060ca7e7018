/*
 * Holds a saved result, one flag and a state index for resuming.
 */
package caltelin.awslambda;

public class $moduleStartFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
