// Stand-in for OaidAccessor, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public interface OaidAccessor {
    android.util.Pair getOaidAndTrackLimit(android.content.Context a0);

    /** The OAID and its limit-tracking flag, or null when there is none. */
    default android.util.Pair getOaidPair(android.content.Context a0) { return null; }
}
