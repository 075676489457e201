// Written for the build: AdType7LocalStore with the members its callers use.
package ads.core;

public class AdType7LocalStore {
    public AdType7LocalStore() {}
    public AdType7LocalStore(android.content.Context a0) {}
}
