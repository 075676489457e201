// Written for the build: OaidAccessor with the members its callers use.
package app.util3;

public interface OaidAccessor {
    static android.util.Pair getIdInfo(android.content.Context a0) { return null; }
    android.util.Pair getOaidAndTrackLimit(android.content.Context a0);
    static android.util.Pair getOaidInfo(android.content.Context a0) { return null; }
    static android.util.Pair getOaidPair(android.content.Context a0) { return null; }
    static android.util.Pair getPpsInfo(android.content.Context a0) { return null; }
}
