// Written for the build: AdStateListener with the members its callers use.
package adstate;

public class AdStateListener {
    public void onAdPaused() { }
    public void onAdReady() { }
    public void onAdResumed() { }
    public void onVideoComplete() { }
    public void onVideoError() { }
}
