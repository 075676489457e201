// Stand-in for OaidAccessor, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public interface OaidAccessor {
    static android.util.Pair getIdInfo(android.content.Context a0) { return null; }
    android.util.Pair getOaidAndTrackLimit(android.content.Context a0);
    static android.util.Pair getOaidInfo(android.content.Context a0) { return null; }
    static android.util.Pair getOaidPair(android.content.Context a0) { return null; }
    static android.util.Pair getPpsInfo(android.content.Context a0) { return null; }
}
