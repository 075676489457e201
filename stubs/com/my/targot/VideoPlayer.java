// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target), the video player contract its
// bundled ExoVideoPlayer implements; the source is not in the repo: only the members the copy declares.
package com.my.targot;

import android.content.Context;
import android.net.Uri;

public interface VideoPlayer {
    boolean isMuted();
    boolean isPlaying();
    boolean isPaused();
    boolean isPrepared();
    float getDurationSeconds();
    long getPosition();
    Uri getUri();
    void setListener(PlayerListener listener);
    void seekTo(long position);
    void play(Uri uri, Context context);
    void play();
    void replay();
    void pause();
    void resume();
    void destroy();
    void attachHolder(ExoPlayerHolder holder);
    void mute();
    void lowerVolume();
    void unmute();
    void toggleMute();
    void setVolume(float volume);
}
