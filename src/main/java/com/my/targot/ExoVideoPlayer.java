/*
 * Wraps an ExoPlayer behind the VideoPlayer interface and turns its state callbacks into
 * PlayerListener events. The play methods set a media source and play-when-ready; the player then
 * reports to onPlayerStateChanged, which keeps the prepared and paused flags and posts or cancels
 * a ProgressTracker on the ticker. The tracker polls position and duration and sends progress and
 * stall events to the same listener, which setListener gives to both objects. Failures from player
 * calls are caught and logged, and for playback calls also passed to onError.
 */
package com.my.targot;

import android.content.Context;
import android.net.Uri;

import ad.core.DelayedTaskRunner;
import logging.Logger;
import core.MediaSourceFactory;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public class ExoVideoPlayer implements Player.Listener, VideoPlayer {
    /**
     * Runs progressTracker: posted on ready or early buffering, cancelled on other state changes
     * and in destroy.
     */
    public final DelayedTaskRunner ticker;

    public final ExoPlayer player;
    public final ProgressTracker progressTracker;

    /**
     * May be null: every notification checks it first, and destroy clears it.
     */
    public PlayerListener listener;

    /**
     * Built by play(Uri, Context) and prepared again by play() when not prepared.
     */
    public MediaSource currentSource;
    public Uri uri;
    /**
     * Set on the first ready state with play-when-ready and cleared on ended, idle and destroy;
     * isPlaying and isPaused both require it.
     */
    public boolean prepared;
    public boolean paused;

    public ExoVideoPlayer(Context context) {
        super();
        ticker = DelayedTaskRunner.create(200);
        player = new ExoPlayer.Builder(context).build();
        progressTracker = new ProgressTracker(50, player);
        player.addListener(this);
    }

    public static ExoVideoPlayer create(Context context) {
        return new ExoVideoPlayer(context);
    }

    @Override
    public boolean isMuted() {
        try {
            // Exact comparison: the 0.2 set by lowerVolume does not count as muted.
            return player.getVolume() == 0;
        } catch (Throwable e) {
            Logger.debug("ExoPlayer error: " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        return prepared && !paused;
    }

    @Override
    public boolean isPaused() {
        return prepared && paused;
    }

    @Override
    public float getDurationSeconds() {
        try {
            // Milliseconds to seconds, e.g. 15000 gives 15.0; a failure yields 0.
            return player.getDuration() / 1000f;
        } catch (Throwable e) {
            Logger.debug("ExoPlayer error: " + e.getMessage());
        }
        return 0;
    }

    @Override
    public long getPosition() {
        try {
            return player.getCurrentPosition();
        } catch (Throwable e) {
            Logger.debug("ExoPlayer error: " + e.getMessage());
        }
        return 0;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void destroy() {
        // State and listener are cleared first, so later state callbacks find prepared false and
        // no listener. A throw at any step silently skips the rest, including listener removal and
        // tracker cancel.
        uri = null;
        prepared = false;
        paused = false;
        listener = null;

        try {
            player.setVideoSurface(null);
            player.stop();
            player.release();
            player.removeListener(this);
            ticker.cancel(progressTracker);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void setListener(PlayerListener listener) {
        // The tracker gets the same listener, so progress and stall events go where playback
        // events do.
        this.listener = listener;
        progressTracker.setListener(listener);
    }

    @Override
    public void seekTo(long target) {
        try {
            player.seekTo(target);
        } catch (Throwable e) {
            Logger.debug("ExoPlayer error: " + e.getMessage());
        }
    }

    @Override
    public void play(Uri link, Context context) {
        this.uri = link;
        Logger.debug("Play video in ExoPlayer");
        // A fresh start clears a stale paused flag; while prepared it stays set, so the next ready
        // state sends onResumed.
        if (!prepared) {
            paused = false;
        }
        PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onPlayRequested();
        }
        try {
            // When already prepared the current source simply continues; link is only recorded in
            // uri.
            if (prepared) {
                player.setPlayWhenReady(true);
            } else {
                currentSource = MediaSourceFactory.create(link, context);
                player.setMediaSource(currentSource);
                player.prepare();
                player.setPlayWhenReady(true);
            }
        } catch (Throwable e) {
            reportError(e);
        }
    }

    @Override
    public void play() {
        try {
            // The saved source is set again from the start and prepared without changing
            // play-when-ready, so it plays on ready only if that is already true; with no saved
            // source nothing happens.
            if (prepared) {
                player.setPlayWhenReady(true);
            } else {
                if (currentSource != null) {
                    player.setMediaSource(currentSource, true);
                    player.prepare();
                }
            }
        } catch (Throwable e) {
            reportError(e);
        }
    }

    @Override
    public void replay() {
        try {
            player.seekTo(0L);
            player.setPlayWhenReady(true);
        } catch (Throwable e) {
            reportError(e);
        }
    }

    @Override
    public void pause() {
        // Only the request is sent; paused and onPaused come when the player reports ready without
        // play-when-ready.
        if (prepared && !paused) {
            try {
                player.setPlayWhenReady(false);
            } catch (Throwable e) {
                reportError(e);
            }
        }
    }

    @Override
    public void resume() {
        try {
            player.setPlayWhenReady(true);
        } catch (Throwable e) {
            reportError(e);
        }
    }

    @Override
    public void attachHolder(ExoPlayerHolder holder) {
        try {
            if (holder != null) {
                holder.setExoPlayer(player);
            } else {
                player.setVideoSurface(null);
            }
        } catch (Throwable e) {
            reportError(e);
        }
    }

    /**
     * Like the other overrides that only call the interface default, this adds nothing; the state
     * handling is in onPlayerStateChanged and onPlayerError.
     */
    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean loading) {
        Player.Listener.super.onIsLoadingChanged(loading);
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        Player.Listener.super.onIsPlayingChanged(playing);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        Player.Listener.super.onLoadingChanged(loading);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        reportError(error);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // Cases that return leave the tracker posted or untouched; those that break reach the
        // cancel at the end.
        switch (state) {
            case 3: // ready
                if (playWhenReady) {
                    PlayerListener listener = this.listener;
                    if (listener != null) {
                        listener.onReady();
                    }
                    // First ready after play sets prepared without onResumed; after a pause, ready
                    // with play-when-ready clears paused and sends onResumed. onReady fires in
                    // both.
                    if (!prepared) {
                        prepared = true;
                    } else if (paused) {
                        paused = false;
                        if (listener != null) {
                            listener.onResumed();
                        }
                    }
                    ticker.post(progressTracker);
                    return;
                } else {
                    // A pause took effect; onPaused is sent once, since repeat reports find paused
                    // already set.
                    if (!paused) {
                        paused = true;
                        if (listener != null) {
                            listener.onPaused();
                        }
                    }
                }
                break;
            case 2: // buffering
                // Tracking starts before the first ready, so a start whose position never moves is
                // still reported as a stall; once prepared, buffering changes nothing.
                if (playWhenReady && !prepared) {
                    ticker.post(progressTracker);
                }
                return;
            case 4: // ended
                // Both flags reset, so the next play(Uri, Context) builds a new source; the final
                // progress gives position equal to duration, e.g. 30.0 of 30.0.
                paused = false;
                prepared = false;
                float duration = getDurationSeconds();
                PlayerListener listener = this.listener;
                if (listener != null) {
                    listener.onProgress(duration, duration);
                }
                if (listener != null) {
                    listener.onCompleted();
                }
                break;
            case 1: // idle
                // Going idle matters only after preparation; onReset tells the listener that state
                // was lost.
                if (prepared) {
                    prepared = false;
                    listener = this.listener;
                    if (listener != null) {
                        listener.onReset();
                    }
                }
                break;
            default:
                return;
        }
        ticker.cancel(progressTracker);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    /** No longer a player callback: the player reports seeks through onPositionDiscontinuity. */
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    /** No longer a player callback: tracks arrive through onTracksInfoChanged. */
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onTracksChanged(Tracks tracksInfo) {
        Player.Listener.super.onTracksChanged(tracksInfo);
    }

    @Override
    public void mute() {
        try {
            player.setVolume(0);
        } catch (Throwable e) {
            Logger.debug("ExoPlayer error: " + e.getMessage());
        }
        PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onVolumeChanged(0);
        }
    }

    @Override
    public void lowerVolume() {
        try {
            // Unlike mute and unmute, no volume event is sent.
            player.setVolume(0.2f);
        } catch (Throwable e) {
            Logger.debug("ExoPlayer error: " + e.getMessage());
        }
    }

    @Override
    public void unmute() {
        try {
            player.setVolume(1);
        } catch (Throwable e) {
            Logger.debug("ExoPlayer error: " + e.getMessage());
        }
        PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onVolumeChanged(1);
        }
    }

    @Override
    public void toggleMute() {
        float volume;
        try {
            // Only exactly 1 goes to 0; any other level, such as 0.2 from lowerVolume, goes to 1.
            // A failed read returns before changing anything.
            volume = player.getVolume() == 1 ? 0 : 1;
        } catch (Throwable e) {
            Logger.debug("ExoPlayer error: " + e.getMessage());
            return;
        }
        setVolume(volume);
    }

    @Override
    public void setVolume(float volume) {
        try {
            player.setVolume(volume);
        } catch (Throwable e) {
            Logger.debug("ExoPlayer error: " + e.getMessage());
        }

        // The listener hears the requested volume even if setting it failed.
        PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onVolumeChanged(volume);
        }
    }

    /**
     * Log and listener get the same prefixed message; a null throwable message appears as the text
     * null.
     */
    public final void reportError(Throwable e) {
        String errorMessage = "ExoPlayer error: " + e.getMessage();
        Logger.debug(errorMessage);
        final PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onError(errorMessage);
        }
    }

    /**
     * Compares each position reading with the previous one, sending progress only on movement and
     * counting unchanged readings.
     */
    public static class ProgressTracker implements Runnable {
        // number of unchanged position ticks tolerated before a stall is reported
        public final int intervalMs;
        public final ExoPlayer player;
        /**
         * Consecutive unchanged runs; reset on movement and after each stall report.
         */
        public int stallCount;
        /**
         * Starts at 0, so a first reading of 0.0 s counts as unchanged, not as progress.
         */
        public float lastPosition;
        public PlayerListener listener;

        public ProgressTracker(int intervalMs, ExoPlayer player) {
            this.intervalMs = intervalMs;
            this.player = player;
        }

        public void setListener(PlayerListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            float position;
            float duration;
            try {
                // A failed read reports an error and returns without touching the stall count or
                // last position.
                position = player.getCurrentPosition() / 1000f;
                duration = player.getDuration() / 1000f;
            } catch (Throwable e) {
                String errorMessage = "ExoPlayer error: " + e.getMessage();
                Logger.debug(errorMessage);
                PlayerListener listener = this.listener;
                if (listener != null) {
                    listener.onError(errorMessage);
                }
                return;
            }


            // Exact float comparison; any change, even backwards after a seek, counts as progress.
            if (lastPosition == position) {
                stallCount += 1;
            } else {
                PlayerListener listener = this.listener;
                if (listener != null) {
                    listener.onProgress(position, duration);
                }
                lastPosition = position;
                if (stallCount > 0) {
                    stallCount = 0;
                }
            }
            // With the 50 passed by the constructor, the 51st consecutive unchanged run reports a
            // stall and restarts the count, so a frozen position reports again every 51 runs.
            if (stallCount > intervalMs) {
                PlayerListener listener = this.listener;
                if (listener != null) {
                    listener.onStallDetected();
                }
                stallCount = 0;
            }
        }
    }

}
