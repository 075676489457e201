// Written for the build: AdCloseListener with the members its callers use.
package v9;

public interface AdCloseListener {
    default void onAdClose() { }
    default void onAdError(int a0, java.lang.String a1) { }
    default void onAdStart() { }
    default void onShown() { }
}
