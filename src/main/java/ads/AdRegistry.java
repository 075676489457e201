package ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Listeners of the flat-ads interstitial screens, by ad unit id (removed when the ad closes). */
public class AdRegistry {
    public static final Map<String, Object> listeners = new ConcurrentHashMap<>();
}
