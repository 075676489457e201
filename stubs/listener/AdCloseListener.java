// Stand-in for the ad SDK class AdCloseListener: a plain placeholder with only the members the bundled SDK copies call.
package listener;

public interface AdCloseListener {
    default void onAdClose() { }
}
