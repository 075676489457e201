// Stand-in for DefaultAdLoadCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls; it loads nothing.
package ads.core;

public class DefaultAdLoadCallback implements AdLoadCallback {
    @Override
    public void onStart() { }

    @Override
    public void onResult(ViewEventListener result) { }
}
