/*
 * Declares callbacks for an ad's lifecycle events, each keyed by an ad id string and carrying
 * status, progress or reward numbers.
 */
package ads.core;

public interface EventTracker {
    void onAdShown(String adId, int status);

    void onAdClicked(String adId, int status);

    void onAdClosed(String adId, int status);

    void onAdFailed(String adId, int status);

    void onAdProgress(String adId, int progress, int total);

    void onAdReward(String adId, int type, int amount, int total);
}
