/*
 * Holds a saved result, one flag and a state index.
 */
package caltelin.awslambda;

public class $moduleInitFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
