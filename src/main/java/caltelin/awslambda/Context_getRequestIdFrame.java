/*
 * Holds one String local beside the resume state; no behaviour of its own.
 */
package caltelin.awslambda;

/**
 * Saved locals of a suspended Context.getRequestId; state is the step to resume at.
 */
public class Context_getRequestIdFrame {
    public String _1;
    public int state;
}
