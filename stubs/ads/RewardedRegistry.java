// Stand-in for RewardedRegistry, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listener.AdCloseListener;

/** Listeners of the flat-ads rewarded screens, by ad unit id (removed when the ad closes). */
public class RewardedRegistry {
    public static final Map<String, AdCloseListener> listeners = new ConcurrentHashMap<>();
}
