// Written for the build: AdType12LocalStore with the members its callers use.
package ads.core;

public class AdType12LocalStore {
    public AdType12LocalStore() {}
    public AdType12LocalStore(android.content.Context a0) {}
}
