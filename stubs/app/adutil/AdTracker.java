// Stand-in for AdTracker, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls (the SDK's tracker pings; nothing is sent).
package app.adutil;

import com.torrono.sdk.response.AdContent;

public class AdTracker {
    public static void trackStart(AdContent content) { }

    public static void trackPlay20(AdContent content) { }

    public static void trackPlay50(AdContent content) { }

    public static void trackPlay70(AdContent content) { }

    public static void trackComplete(AdContent content) { }
}
