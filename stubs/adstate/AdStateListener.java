// Stand-in for AdStateListener, an internal class of a bundled ad SDK copy whose source is not in the repo:
// the flat-ads media view's playback callbacks, with only the members the copy calls and implements.
package adstate;

public interface AdStateListener {
    void onAdPaused();
    void onAdReady();
    void onAdResumed();
    void onVideoComplete();
    void onVideoError();
}
