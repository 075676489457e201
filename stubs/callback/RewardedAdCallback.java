// Stand-in for the ad SDK class RewardedAdCallback: a plain placeholder with only the members the bundled SDK copies call.
package callback;

public interface RewardedAdCallback {
    default void onAdClick() { }
    default void onAdClose() { }
    default void onVideoPlayError() { }
    default void onVideoPlayStart() { }
}
