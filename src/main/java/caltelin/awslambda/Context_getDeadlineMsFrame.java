/*
 * Holds one long local beside the resume state; no behaviour of its own.
 */
package caltelin.awslambda;

/**
 * Saved locals of a suspended Context.getDeadlineMs; state is the step to resume at.
 */
public class Context_getDeadlineMsFrame {
    public long _1;
    public int state;
}
