// Stand-in for the ad SDK class RewardedAdCallback: a plain placeholder with only the members the bundled SDK copies call.
package listener;

public interface RewardedAdCallback {
}
