// Stand-in for the ad SDK class RewardedAdCallback: a plain placeholder with only the members the bundled SDK copies call.
package callback;

public class RewardedAdCallback {
    public <R> R onAdClick() { return null; }
    public <R> R onAdClose() { return null; }
    public <R> R onVideoPlayError() { return null; }
    public <R> R onVideoPlayStart() { return null; }
}
