// Stand-in for AdRegistry, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Listeners of the flat-ads interstitial screens, by ad unit id (removed when the ad closes). */
public class AdRegistry {
    public static final Map<String, Object> listeners = new ConcurrentHashMap<>();
}
