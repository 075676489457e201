// Stand-in for the ad SDK class ImageCallback: a plain placeholder with only the members the bundled SDK copies call.
package listener;

public interface ImageCallback {
    default void onFailure() { }
    default void onStart() { }
    default void onSuccess(android.graphics.drawable.Drawable a0) { }
}
