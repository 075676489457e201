// Written for the build: SplashLocalStore with the members its callers use.
package ads.core;

public class SplashLocalStore {
    public SplashLocalStore() {}
    public SplashLocalStore(android.content.Context a0, int a1) {}
}
