// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target), the listener of its video
// player; the source is not in the repo: only the members the bundled ExoVideoPlayer calls.
package com.my.targot;

public interface PlayerListener {
    void onPlayRequested();
    void onReady();
    void onResumed();
    void onPaused();
    void onProgress(float position, float duration);
    void onCompleted();
    void onReset();
    void onError(String message);
    void onVolumeChanged(float volume);
    void onStallDetected();
}
