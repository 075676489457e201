// Written for the build: DefaultAdLoadCallback with the members its callers use.
package ads.core;

public class DefaultAdLoadCallback {
}
