// Stand-in for the flat-ads SDK's third-party tracker (not in the repo): it fires the ad's tracking
// urls (GET, on a background thread) and ignores the answers.
package app.adutil;

import com.torrono.sdk.response.AdContent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class AdTracker {
    public static void trackImpressions(List<String> urls) { fire(urls); }
    public static void track(List<String> urls) { fire(urls); }
    public static void trackClick(AdContent ad) { if (ad != null) fire(ad.clickTrackers); }
    public static void trackStart(AdContent ad) { }
    public static void trackPlay20(AdContent ad) { }
    public static void trackPlay50(AdContent ad) { }
    public static void trackPlay70(AdContent ad) { }
    public static void trackComplete(AdContent ad) { }
    public static void trackReward(AdContent ad, Object listener) { }

    private static void fire(List<String> urls) {
        if (urls == null) return;
        for (String url : urls) {
            HttpUtil.executor.execute(() -> {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.getResponseCode();
                    c.disconnect();
                } catch (Exception ignored) {
                }
            });
        }
    }
}
