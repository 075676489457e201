// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

import android.content.Context;
import android.net.Uri;

/** The platform media player the SDK falls back to without ExoPlayer: plays nothing here. */
public class NativeVideoPlayer implements VideoPlayer {
    public Uri uri;
    public PlayerListener listener;
    public boolean muted;

    public static NativeVideoPlayer create() {
        return new NativeVideoPlayer();
    }

    @Override public boolean isMuted() { return muted; }
    @Override public boolean isPlaying() { return false; }
    @Override public boolean isPaused() { return false; }
    @Override public boolean isPrepared() { return false; }
    @Override public float getDurationSeconds() { return 0f; }
    @Override public long getPosition() { return 0L; }
    @Override public Uri getUri() { return uri; }
    @Override public void setListener(PlayerListener listener) { this.listener = listener; }
    @Override public void seekTo(long position) {}
    @Override public void play(Uri uri, Context context) { this.uri = uri; }
    @Override public void play() {}
    @Override public void replay() {}
    @Override public void pause() {}
    @Override public void resume() {}
    @Override public void destroy() { uri = null; }
    @Override public void attachHolder(ExoPlayerHolder holder) {}
    @Override public void mute() { muted = true; }
    @Override public void lowerVolume() {}
    @Override public void unmute() { muted = false; }
    @Override public void toggleMute() { muted = !muted; }
    @Override public void setVolume(float volume) {}
}
