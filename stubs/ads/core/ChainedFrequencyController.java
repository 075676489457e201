// Stand-in for ChainedFrequencyController, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ChainedFrequencyController {
    public ChainedFrequencyController() {}
    public ChainedFrequencyController(android.content.Context a0) {}
}
