/*
 * Only public fields and no behaviour; whatever suspends the call fills them, and the resume reads
 * them back.
 */
package caltelin.awslambda;

/**
 * Saved arguments and locals of a suspended Context.__init; state is the step to resume at.
 */
public class Context___initFrame {
    public Object _1;
    public String _2;
    public boolean _syn0;
    public long _3;
    public boolean _syn1;
    public String _4;
    public boolean _syn2;
    public String _5;
    public boolean _syn3;
    public int state;
}
