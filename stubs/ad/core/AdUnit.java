// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

/** A loaded ad unit: its slot and its queue of follow-up requests. */
public class AdUnit extends QueuedLoader {
    public AdBase slot;

    public AdBase getSlot() {
        return slot;
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
