// Written for the build: BaseFrequencyController with the members its callers use.
package ads.core;

public class BaseFrequencyController {
    public BaseFrequencyController() {}
    public BaseFrequencyController(android.content.Context a0) {}
}
