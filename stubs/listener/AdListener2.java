// Stand-in for the ad SDK class AdListener2: a plain placeholder with only the members the bundled SDK copies call.
package listener;

public interface AdListener2 extends callback.AdCloseListener {
    default void onAdClose() { }
}
