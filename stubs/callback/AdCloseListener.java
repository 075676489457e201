// Stand-in for the ad SDK class AdCloseListener: a plain placeholder with only the members the bundled SDK copies call.
package callback;

public interface AdCloseListener {
    default void onAdClick() { }
    default void onAdClose() { }
    default void onAdExposure() { }
    default void onAdFailed(int a0, java.lang.String a1) { }
}
