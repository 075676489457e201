// Stand-in for AdType7LocalStore, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AdType7LocalStore {
    public AdType7LocalStore() {}
    public AdType7LocalStore(android.content.Context a0) {}
}
