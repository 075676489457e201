package listeners;

import com.google.android.exoplayer2.ExoPlaybackException;

import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer;
import free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl;

/**
 * The screen that hosts the main player (the detail page with its mini player): gets the player
 * once the service is bound, plus errors, fullscreen and the player's button callbacks.
 */
public interface MiniPlayerManager extends PlayerListener {
    void onServiceConnected(VideoPlayerImpl player, MainPlayer service, boolean playAfterConnect);

    void onPlayerError(ExoPlaybackException error, boolean handled);

    void onFullscreenStateChanged(boolean fullscreen);

    void hideSystemUi();

    default void onShuffleChanged(boolean enabled) {
    }

    default boolean hasPreviousHistory() {
        return false;
    }

    default void playPreviousHistory() {
    }

    default void onMoreOptionsLongClicked() {
    }

    default void onScreenRotationButtonClicked() {
    }
}
