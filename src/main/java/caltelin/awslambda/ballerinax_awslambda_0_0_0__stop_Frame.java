/*
 * Bare holder of one untyped value and an int state, both public and unset until written.
 */
package caltelin.awslambda;

public class ballerinax_awslambda_0_0_0__stop_Frame {
    public Object _0;
    public int state;
}
