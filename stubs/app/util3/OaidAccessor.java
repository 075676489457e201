// Stand-in for OaidAccessor, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public interface OaidAccessor {
    android.util.Pair getOaidAndTrackLimit(android.content.Context a0);
}
