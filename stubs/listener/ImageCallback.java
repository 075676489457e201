// Stand-in for the ad SDK class ImageCallback: a plain placeholder with only the members the bundled SDK copies call.
package listener;

public class ImageCallback {
    public void onFailure() { }
    public void onStart() { }
    public void onSuccess(android.graphics.drawable.Drawable a0) { }
}
