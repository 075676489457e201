// Stand-in for ImageAdLoadCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls; it loads nothing.
package ads.core;

public class ImageAdLoadCallback implements AdLoadCallback {
    /** No image loader is bundled here. */
    public static boolean isAvailable() { return false; }

    @Override
    public void onStart() { }

    @Override
    public void onResult(ViewEventListener result) { }
}
