// Written for the build: FrequencyController with the members its callers use.
package ads.core;

public class FrequencyController {
    public boolean isControlled(java.lang.String a0) { return false; }
    public <R> R setNext(ads.core.ChainedFrequencyController a0) { return null; }
}
