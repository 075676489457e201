// Stand-in for AdStateListener, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package adstate;

public class AdStateListener {
    public void onAdPaused() { }
    public void onAdReady() { }
    public void onAdResumed() { }
    public void onVideoComplete() { }
    public void onVideoError() { }
}
