// Stand-in for ConsentManager, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls. No consent is recorded here.
package ads.core;

public class ConsentManager {
    private static final ConsentManager INSTANCE = new ConsentManager();

    public static ConsentManager getInstance() { return INSTANCE; }

    /** The consent string and whether it limits tracking; null when none is recorded. */
    public android.util.Pair getConsentInfo(android.content.Context context) { return null; }
}
