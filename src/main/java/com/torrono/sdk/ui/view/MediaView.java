/*
 * Shows ad media, either a static center image or a video played through an AdVideoView. A cover
 * image stays on top until playback starts, and is shown again if playback fails. loadAd builds
 * the video view and wires its prepared, error and null-network callbacks. Once the player is
 * prepared, it is muted according to the ad, start events are reported, and a main-looper task
 * polls the position every 500 ms to report 20, 50 and 70 percent and completion. Two static maps
 * keyed by reqId are shared by every instance: one records whether an ad played to the end, the
 * other its last position. Events go to an AdStateListener, a RewardedAdCallback and a
 * NullNetworkListener when set.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.adutil.AdEventReporter;
import app.adutil.AdTracker;
import app.adutil.MediaUtils;

import adstate.AdStateListener;

import com.torrono.sdk.response.AdContent;

import java.util.HashMap;
import java.util.Map;

import app.sdk.StyleIds;

import ui.cache.DrawableCache;

import callback.RewardedAdCallback;

public class MediaView extends FrameLayout {

    /**
     * Shared by all instances and keyed by reqId. setupVideo stores false and onPlayComplete
     * stores true.
     */
    public static final Map<String, Boolean> isPlayedMap = new HashMap<>();
    /**
     * Last polled playback position in milliseconds for each reqId, written by progressTask.
     */
    public static final Map<String, Integer> currentPositionMap = new HashMap<>();

    /**
     * A looping video plays silently and gets no mute button.
     */
    public boolean isLooping;

    public boolean muted;
    /**
     * Set by startPlayback. It keeps the start events in onPlayStarted from firing more than once.
     */
    public boolean started = false;


    public MediaPlayer mediaPlayer;

    public ImageView muteButton;

    public ImageView coverImage;

    /**
     * Fraction of the video played, from the polled position divided by the duration.
     */
    public double progress;

    public long duration;
    public String source;
    public boolean nearEndReported = false;
    public AdVideoView videoView;

    public AdStateListener adStateListener;
    public AdContent adContent;
    public NullNetworkListener nullNetworkListener;
    public RewardedAdCallback rewardedAdCallback;
    /**
     * Each of these two flags stays true until its failure path has reported once, so each path
     * reports at most once per instance.
     */
    public boolean errorPending = true;

    public boolean nullNetworkPending = true;

    public ImageView centerImage;


    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created up front so getCenterImage can be used before any ad loads.
        centerImage = new ImageView(getContext());
    }

    public static Map<String, Integer> getCurrentPositionMap() {
        return currentPositionMap;
    }

    public static Map<String, Boolean> getIsPlayedMap() {
        return isPlayedMap;
    }

    /**
     * Adds a hidden 50x50 pixel button near the top-left corner. applyInitialMute shows it once
     * the player is prepared.
     */
    public final void addMuteButton() {
        muteButton = new ImageView(getContext());
        muteButton.setVisibility(GONE);
        LayoutParams params = new LayoutParams(50, 50);
        params.topMargin = 24;
        params.leftMargin = 36;
        addView(muteButton, params);
    }

    /**
     * Tears down the video view and its player. If this reqId is recorded as played, it shows the
     * cached drawable in a full-size center image; the parent check prevents adding the image
     * twice. It also stops progress polling. adContent must be set, because reqId is read even
     * when there is no video.
     */
    public void release() {
        if (videoView != null) {
            videoView.releasePlayer(true);
            removeView(videoView);
            videoView = null;
        }
        Boolean played = isPlayedMap.get(adContent.reqId);
        // A reqId with no entry counts as not played.
        if (played == null) played = false;
        // A fully played video is replaced by its cached image
        if (played) {
            centerImage.setAdjustViewBounds(true);
            if (centerImage.getParent() == null) {
                addView(centerImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                centerImage.setImageDrawable(DrawableCache.drawables.get(adContent.reqId));
            }
        }
        handler.removeCallbacks(progressTask);
    }

    /**
     * Needs the player that onPrepared stored. It reads the duration once and starts polling;
     * source is the show type attached to every progress report.
     */
    public final void startPlayback(String showType) {
        duration = mediaPlayer.getDuration();
        progress = 0.0;
        source = showType;
        handler.post(progressTask);
        started = true;
    }

    /**
     * Static path: adds the center image at full size and keeps the content for later release
     * calls.
     */
    public void showCenterImage(AdContent adContent) {
        this.adContent = adContent;
        centerImage.setAdjustViewBounds(true);
        addView(centerImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public ImageView getCenterImage() {
        return centerImage;
    }

    public ImageView getImage() {
        return coverImage;
    }

    /**
     * The milestone flags belong to this task, so each milestone is reported once. Progress is
     * position divided by duration: 6000 ms of a 30000 ms video gives 0.2, which reports play_20.
     */
    public final Runnable progressTask = new Runnable() {
        public boolean reached20 = false;
        public boolean reached50 = false;
        public boolean reached70 = false;

        private void completePlayback() {
            onPlayComplete();
        }

        @Override
        public void run() {
            // Polls the playback position every 500 ms and reports progress milestones
            if (progress <= 1.0) {
                handler.postDelayed(this, 500);
                // Keeps polling but skips the read until a duration is known, so progress is never
                // computed from a zero duration.
                if (duration == 0) {
                    return;
                }
                currentPositionMap.put(adContent.reqId, mediaPlayer.getCurrentPosition());
                progress = (double) currentPositionMap.get(adContent.reqId) / duration;
                // The branches are exclusive, so one poll reports at most one milestone. The
                // completion branch overlaps the 70 percent range, so it runs only on a poll after
                // play_70 was sent. For example, 0.96 first sends play_70 and the next poll at
                // 0.95 or more completes.
                if (progress >= 0.2 && progress < 0.5 && !reached20) {
                    AdEventReporter.reportVideoAction(adContent, "play_20", getContext(), source);
                    AdTracker.trackPlay20(adContent);
                    reached20 = true;
                } else if (progress >= 0.5 && progress < 0.7 && !reached50) {
                    AdEventReporter.reportVideoAction(adContent, "play_50", getContext(), source);
                    AdTracker.trackPlay50(adContent);
                    reached50 = true;
                } else if (progress >= 0.7 && progress <= 1.0 && !reached70) {
                    AdEventReporter.reportVideoAction(adContent, "play_70", getContext(), source);
                    AdTracker.trackPlay70(adContent);
                    reached70 = true;
                } else if (progress >= 0.95 && progress <= 1.0 && !nearEndReported) {
                    // Completion runs as its own message. onPlayComplete removes this task, which
                    // ends polling.
                    handler.post(this::completePlayback);
                    nearEndReported = true;
                }
            } else {
                // Above 1.0 the task resets progress and does not reschedule itself.
                progress = 0.0;
            }
        }
    };

    /**
     * Clears the reference so a later showCover starts with a fresh image.
     */
    private void hideCover() {
        if (coverImage != null) {
            coverImage.setVisibility(GONE);
            coverImage = null;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void addFullView(View view) {
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Runs at the end of setupVideo, because videoView must already exist. showType and
     * localClassName are captured for the callbacks.
     */
    public final void setListeners(String showType, String localClassName) {
        videoView.setOnPreparedListener(mediaPlayer -> onPrepared(showType, localClassName, mediaPlayer));
        videoView.setOnError(this::onError);
        videoView.setOnErrorListener((mp, what, extra) -> onErrorEvent(showType, mp, what, extra));
        videoView.setNullNetworkListener(() -> onNullNetwork(showType));
    }

    /**
     * Applies the ad's mute setting first; configurePlayer then silences looping videos. Start
     * events fire next. Playback begins only if MediaUtils.isForeground accepts the class name, or
     * if no class name was given.
     */
    private void onPrepared(String showType, String localClassName, MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        applyInitialMute();
        configurePlayer();
        onPlayStarted(showType);
        if (MediaUtils.isForeground(getContext(), localClassName) || localClassName == null) {
            videoView.startPlayback();
        }
    }

    /**
     * Takes the given player and restarts polling. Removing the task first keeps a single polling
     * chain.
     */
    private void onError(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    /**
     * The error codes are ignored; every error goes through the one-shot onFailed.
     */
    private boolean onErrorEvent(String showType, MediaPlayer mediaPlayer, int i, int i1) {
        onFailed(showType);
        return false;
    }

    /**
     * Runs once per instance. It shows the cover, notifies every listener and reports the failure.
     * Its flag is separate from onFailed's, so both paths can report once each.
     */
    private void onNullNetwork(String showType) {
        if (nullNetworkPending) {
            nullNetworkPending = false;
            showCover();
            if (nullNetworkListener != null) {
                nullNetworkListener.onNetworkUnavailable();
            }
            AdEventReporter.reportPlayFail(adContent, getContext(), showType);
            if (rewardedAdCallback != null) {
                rewardedAdCallback.onVideoPlayError();
            }
            if (adStateListener != null) {
                adStateListener.onVideoError();
            }
        }

    }

    /**
     * Each call adds a new full-size image on top, using the landscape or portrait resource
     * according to adContent.isLandscape. loadAd calls it right after setting up the video, so the
     * cover hides the video until onPlayStarted posts hideCover.
     */
    public final void showCover() {
        coverImage = new ImageView(getContext());
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        if (adContent.isLandscape) {
            coverImage.setImageResource(StyleIds.styleResId4);
        } else {
            coverImage.setImageResource(StyleIds.styleResId1);
        }
        addFullView(coverImage);
    }

    public void setAdSateListener(AdStateListener adStateListener) {
        this.adStateListener = adStateListener;
    }

    public void setNullNetwork(NullNetworkListener nullNetworkListener) {
        this.nullNetworkListener = nullNetworkListener;
    }

    public void setRewardedAdCallback(RewardedAdCallback rewardedAdCallback) {
        this.rewardedAdCallback = rewardedAdCallback;
    }

    /**
     * Runs its body only before startPlayback sets started. The cover is hidden through the
     * handler, and onAdResumed lets InterstitialAdView start its countdown.
     */
    public final void onPlayStarted(String showType) {
        if (!started) {
            handler.post(this::hideCover);

            if (rewardedAdCallback != null) {
                rewardedAdCallback.onVideoPlayStart();
            }
            if (adStateListener != null) {
                adStateListener.onAdResumed();
            }
            AdEventReporter.reportPlaySuccess(adContent, getContext(), showType);
            AdTracker.trackStart(adContent);
            startPlayback(showType);
        }
    }

    /**
     * Runs after applyInitialMute, so a looping video ends up silent whatever the ad's mute
     * setting.
     */
    public final void configurePlayer() {
        if (isLooping) {
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    /**
     * showType becomes the source label on reports, looping selects silent looping playback, and
     * localClassName is used for the foreground check.
     */
    public void loadAd(AdContent content, String showType, boolean looping, String localClassName) {
        adContent = content;
        setupVideo(showType, looping, localClassName);
        showCover();
    }

    /**
     * A null proxyUrl leaves the video view without a path. Resetting this reqId to not played
     * means a replay must finish again before release shows the image.
     */
    public final void setupVideo(String showType, boolean looping, String result) {
        isLooping = looping;
        videoView = new AdVideoView(getContext());
        String url = adContent.proxyUrl;
        if (url != null) {
            videoView.setVideoPath(url);
        }
        addFullView(videoView);

        isPlayedMap.put(adContent.reqId, false);
        if (!looping) {
            addMuteButton();
        }
        setListeners(showType, result);
    }

    /**
     * An isMute of 1 starts the video silent with the muted icon; any other value plays it at full
     * volume. The button exists only for non-looping videos.
     */
    public final void applyInitialMute() {
        if (adContent.isMute == 1) {
            muted = true;
            mediaPlayer.setVolume(0f, 0f);
            if (muteButton != null) {
                muteButton.setVisibility(VISIBLE);
                muteButton.setImageResource(StyleIds.styleResId2);
            }
        } else {
            muted = false;
            mediaPlayer.setVolume(1f, 1f);
            if (muteButton != null) {
                muteButton.setVisibility(VISIBLE);
                muteButton.setImageResource(StyleIds.styleResId3);
            }
        }

        if (muteButton != null) {
            muteButton.setOnClickListener(this::toggleMute);
        }
    }

    /**
     * Acts only while the video is playing. A tap while it is paused or finished changes nothing
     * and reports nothing.
     */
    private void toggleMute(View v) {
        if (muted) {
            if (mediaPlayer.isPlaying()) {
                muteButton.setImageResource(StyleIds.styleResId3);
                mediaPlayer.setVolume(1f, 1f);
                AdEventReporter.reportAdAction(adContent, getContext(), "1", null, "not_mute", source);
                muted = false;
            }
        } else {
            if (mediaPlayer.isPlaying()) {
                muteButton.setImageResource(StyleIds.styleResId2);
                mediaPlayer.setVolume(0f, 0f);
                AdEventReporter.reportAdAction(adContent, getContext(), "1", null, "mute", source);
                muted = true;
            }
        }
    }

    /**
     * Marks this reqId as played, stops polling, reports play_f, notifies the listener and hides
     * the mute button. InterstitialAdView releases the player in response.
     */
    public void onPlayComplete() {
        isPlayedMap.put(adContent.reqId, true);
        handler.removeCallbacks(progressTask);
        AdEventReporter.reportVideoAction(adContent, "play_f", getContext(), source);
        AdTracker.trackComplete(adContent);
        if (adStateListener != null) {
            adStateListener.onVideoComplete();
        }
        if (muteButton != null) {
            muteButton.setVisibility(GONE);
        }
    }

    /**
     * Runs its body only once per instance. It shows the cover and reports the failure to the
     * server and to every listener that is set.
     */
    public final void onFailed(String showType) {
        if (errorPending) {
            showCover();
            AdEventReporter.reportPlayFail(adContent, getContext(), showType);
            if (rewardedAdCallback != null) {
                rewardedAdCallback.onVideoPlayError();
            }
            if (nullNetworkListener != null) {
                nullNetworkListener.onNetworkUnavailable();
            }
            if (adStateListener != null) {
                adStateListener.onVideoError();
            }
            errorPending = false;
        }
    }

    /**
     * Called from both onNullNetwork and onFailed.
     */
    public interface NullNetworkListener {
        void onNetworkUnavailable();
    }
}
