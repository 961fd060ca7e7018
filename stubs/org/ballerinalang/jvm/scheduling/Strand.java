// Stand-in for the runtime's Strand: the cancel flag, the stack of saved frames and the yield state
// that the generated functions read.
package org.ballerinalang.jvm.scheduling;

public class Strand {

    public boolean cancel;

    /**
     * Count of saved frames; a positive count means the next call resumes.
     */
    public int resumeIndex;

    public Object[] frames = new Object[100];

    /**
     * Set by whatever suspends the strand, cleared when it is scheduled again.
     */
    public boolean yield;

    public boolean isYielded() {
        return yield;
    }
}
