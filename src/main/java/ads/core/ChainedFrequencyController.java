// Written for the build: ChainedFrequencyController with the members its callers use.
package ads.core;

public class ChainedFrequencyController {
    public ChainedFrequencyController() {}
    public ChainedFrequencyController(android.content.Context a0) {}
}
