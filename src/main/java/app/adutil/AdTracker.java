// Written for the build: AdTracker with the members its callers use.
package app.adutil;

public class AdTracker {
    public static <R> R track(java.util.List<java.lang.String> a0) { return null; }
    public static <R> R trackClick(com.torrono.sdk.response.AdContent a0) { return null; }
    public static <R> R trackComplete(com.torrono.sdk.response.AdContent a0) { return null; }
    public static <R> R trackImpressions(java.util.List<java.lang.String> a0) { return null; }
    public static <R> R trackPlay20(com.torrono.sdk.response.AdContent a0) { return null; }
    public static <R> R trackPlay50(com.torrono.sdk.response.AdContent a0) { return null; }
    public static <R> R trackPlay70(com.torrono.sdk.response.AdContent a0) { return null; }
    public static <R> R trackReward(com.torrono.sdk.response.AdContent a0, callback.RewardedAdCallback a1) { return null; }
    public static <R> R trackStart(com.torrono.sdk.response.AdContent a0) { return null; }
}
