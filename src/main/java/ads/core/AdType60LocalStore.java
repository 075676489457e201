// Written for the build: AdType60LocalStore with the members its callers use.
package ads.core;

public class AdType60LocalStore {
    public AdType60LocalStore() {}
    public AdType60LocalStore(android.content.Context a0) {}
}
