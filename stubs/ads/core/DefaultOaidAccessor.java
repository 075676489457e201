// Stand-in for DefaultOaidAccessor, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class DefaultOaidAccessor implements app.util3.OaidAccessor {
    public android.util.Pair getOaidAndTrackLimit(android.content.Context a0) { return null; }
}
