// Stand-in for FrequencyController, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class FrequencyController {
    public boolean isControlled(java.lang.String a0) { return false; }
    public <R> R setNext(ads.core.ChainedFrequencyController a0) { return null; }
}
