// Stand-in for SplashLocalStore, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class SplashLocalStore {
    public SplashLocalStore() {}
    public SplashLocalStore(android.content.Context a0, int a1) {}
}
