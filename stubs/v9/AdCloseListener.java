// Stand-in for AdCloseListener, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package v9;

public interface AdCloseListener {
    default void onAdClose() { }
    default void onAdError(int a0, java.lang.String a1) { }
    default void onAdStart() { }
    default void onShown() { }
}
