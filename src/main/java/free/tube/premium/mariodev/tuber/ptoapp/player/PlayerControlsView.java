/*
 * Connects a player to its on-screen controls: the seek bar, the quality and speed labels, the
 * loading panel, overlays and subtitles. It updates them as playback-state callbacks arrive from
 * the base player. A seek-bar drag runs from onStartTrackingTouch through onProgressChanged to
 * onSeekFinished, pausing and then resuming playback through wasPlayingBeforeSeek and the playback
 * action code. Track labels come from mediaSourceProvider and pass through updateQualityOptions
 * and autoSelectQuality. A quality picked in the popup goes to onQualityChanged, which either
 * switches the track in place or reloads the item. bindViews, usually through attachView, must run
 * before any callback touches a view, and onPlayerInitialized wires the listeners.
 */
package free.tube.premium.mariodev.tuber.ptoapp.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag;
import com.ixvonex.module.risk_interface.watermark.IWatermarkManager;

import app.common.ViewAnimator;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import logging.Logger;
import app.media.util.MediaStreamUtils;
import player.menu.QualitySelector;
import player.menu.SpeedSelector;
import app.playqueue.PlayQueue;
import app.playqueue.StreamItem;
import androidx.preference.PreferenceManager;
import app.premium.PrivilegeManager;
import app.analytics.speed.SpeedEventReporter;
import app.analytics.PlayerControlReporter;
import resolver.LayoutRes;
import app.player.mapping.MediaSourceTag;
import ad.scene.Scene;
import app.playback.PlayerState;
import app.playback.ResolutionTracker;
import config.GeneralSettings;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import playback.StreamInfo;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import app.media.util.CustomTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.Tracks;
import media.retry.NetworkUtils;
import util.PlayerSession;
import com.google.android.exoplayer2.video.VideoSize;
import androidx.core.view.ViewCompat;

import free.tube.premium.cydetro.tuber.ptoapp.App;
import free.tube.premium.cydetro.tuber.ptoapp.player.BasePlayer;
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer;
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector;
import free.tube.premium.mariodev.tuber.ptoapp.views.ExpandableSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout config, the control hide timing, the subtitle styling and the
 * resize-mode cycle. This class is the listener for the seek bar, view clicks, the speed popup
 * menu and both selectors.
 */
public abstract class PlayerControlsView extends BasePlayer
        implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener,
        PopupMenu.OnMenuItemClickListener,
        PopupMenu.OnDismissListener,
        QualitySelector.QualityListener,
        SpeedSelector.SpeedListener {

    public View rootView;

    public ExpandableSurfaceView surfaceView;
    public View surfaceForeground;
    public View loadingPanel;
    public ImageView endScreen;
    public ImageView controlAnimationView;

    public View playbackControlRoot;
    public LinearLayout currentDisplaySeek;
    public TextView seekTimeText;
    public TextView seekOffsetText;

    public View topShadow;
    public View bottomShadow;
    public SeekBar playbackSeekBar;

    public TextView currentTimeText;
    public TextView endTimeText;

    public View liveProgress;
    public TextView liveSyncText;
    public TextView speedText;
    public ValueAnimator controlAnimator;

    public View bottomControls;

    public LinearLayout topControls;
    public TextView qualityText;
    public View guidePlayControl;

    /**
     * Set from getPlayWhenReady when a drag starts and when the quality popup opens;
     * onSeekFinished resumes playback if it is true. Nothing resets it after a drag, so isSeeking
     * keeps returning the last value captured.
     */
    public boolean wasPlayingBeforeSeek = false;

    public MainPlayer.PlayerType playerType = MainPlayer.PlayerType.VIDEO;

    public PopupMenu speedMenu;
    /**
     * Group id shared by all speed items, so populateSpeedMenu can remove the old items before
     * adding new ones and onMenuItemClick can tell speed items from other entries.
     */
    public final int menuGroupId = 79;
    /**
     * Set true by both popup-shown callbacks and false by the three dismiss callbacks;
     * isInteracting reads it together with the quality selector's own state.
     */
    public boolean menuShowing = false;

    public final LayoutRes controlsHelper;
    public final QualitySelector qualityController;
    public final SpeedSelector speedController;

    /**
     * Rebuilt by updateQualityOptions from the current mapped tracks; hasQualities is true only
     * when this list is non-empty after a rebuild.
     */
    public List<String> qualityLabels = new ArrayList<>();
    public boolean hasQualities = false;
    public String selectedQuality = "";

    public SwitchCompat autoPlayNextSwitch;
    public TextView tooltipText;
    public RelativeLayout youtubeRoot;
    public TextView videoNameText;
    public ImageView channelAvatar;
    public SubtitleView subtitleView;
    /**
     * Makes the caption-shown report fire once per reset: onCues sets it on the first non-empty
     * cue list, and resetCuesShown clears it on a new intent, on a track selection and on the
     * first frame after overlayDismissed was cleared.
     */
    public boolean cuesShown;

    public final String logTag;

    /**
     * Added to the player in initPlayer and removed in destroyPlayer. On each video format change
     * it derives a resolution label for the affected media item, stores it as the selector's auto
     * label and refreshes qualityText if views are bound.
     */
    public final AnalyticsListener playerEventListener = new AnalyticsListener() {

        @Override
        public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format videoFormat, DecoderReuseEvaluation decoderStats) {
            String label = MediaStreamUtils.getResolutionLabel(PlayAnalyticsCollector.findChangedMediaItem(eventTime), videoFormat);
            Logger.tag(logTag).info("updateVideoQuality - %s, %sx%s", label, videoFormat.width, videoFormat.height);
            qualityController.setAutoLabel(label);
            if (qualityText != null) {
                qualityText.setText(qualityController.getDisplayLabel());
            }
        }
    };

    /**
     * Read once when the instance is created; it decides whether the youtubeRoot overlay is ever
     * shown or hidden by the playback callbacks.
     */
    public boolean watermarkSwitch = IWatermarkManager.Companion.getSwitch();

    /**
     * createControlsConfig runs here during construction, before a subclass constructor body runs,
     * so an override cannot rely on the subclass's own instance fields.
     */
    public PlayerControlsView(String tag, Context context) {
        super(context);
        this.logTag = tag;
        controlsHelper = new LayoutRes(context, streamCache, createControlsConfig());
        qualityController = new QualitySelector(context, this);
        speedController = new SpeedSelector(context, this);
    }

    public abstract LayoutRes.Config createControlsConfig();

    /**
     * Scans renderers in order and returns the first index whose type equals the argument, or -1
     * if there is no player or no match. For example, with renderer types 2, 1, 3,
     * getTrackIndex(3) returns 2.
     */
    public int getTrackIndex(int type) {
        if (player == null) {
            return -1;
        } else {
            for (int i = 0; i < player.getRendererCount(); i++) {
                if (player.getRendererType(i) == type) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Needs bindViews to have set surfaceView; the label depends on the surface's current resize
     * mode.
     */
    public String getResizeModeLabel() {
        return NetworkUtils.getResizeModeName(context, getSurfaceView().getResizeMode());
    }

    public View getRootView() {
        return this.rootView;
    }

    public ExpandableSurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    public LinearLayout getTopControls() {
        return this.topControls;
    }

    public abstract void setControlsTimeout(long duration, long delay);

    /**
     * Looks up every control view in the given layout. autoPlayNextSwitch and tooltipText are used
     * without null checks, so the layout must contain them.
     */
    public void bindViews(View view) {
        this.rootView = view;
        this.surfaceView = view.findViewById(com.cydetro.mobileads.R.id.surfaceView);
        this.surfaceForeground = view.findViewById(free.tube.premium.dzapk.R.id.surfaceForeground);
        this.loadingPanel = view.findViewById(free.tube.premium.dzapk.R.id.loading_panel);
        this.endScreen = view.findViewById(free.tube.premium.dzapk.R.id.endScreen);
        this.controlAnimationView = view.findViewById(free.tube.premium.dzapk.R.id.controlAnimationView);
        this.playbackControlRoot = view.findViewById(free.tube.premium.dzapk.R.id.playbackControlRoot);
        this.currentDisplaySeek = view.findViewById(free.tube.premium.dzapk.R.id.currentDisplaySeek);
        this.seekTimeText = view.findViewById(free.tube.premium.dzapk.R.id.tv_current_seek_time);
        this.seekOffsetText = view.findViewById(free.tube.premium.dzapk.R.id.tv_current_seek_offset);
        this.topShadow = view.findViewById(free.tube.premium.dzapk.R.id.playerTopShadow);
        this.bottomShadow = view.findViewById(free.tube.premium.dzapk.R.id.playerBottomShadow);
        this.playbackSeekBar = view.findViewById(free.tube.premium.dzapk.R.id.playbackSeekBar);
        this.currentTimeText = view.findViewById(free.tube.premium.dzapk.R.id.playbackCurrentTime);
        this.endTimeText = view.findViewById(free.tube.premium.dzapk.R.id.playbackEndTime);
        this.liveProgress = view.findViewById(free.tube.premium.dzapk.R.id.playbackLiveProgress);
        this.liveSyncText = view.findViewById(free.tube.premium.dzapk.R.id.playbackLiveSync);
        this.speedText = view.findViewById(free.tube.premium.dzapk.R.id.playbackSpeed);
        this.bottomControls = view.findViewById(free.tube.premium.dzapk.R.id.bottomControls);
        this.topControls = view.findViewById(free.tube.premium.dzapk.R.id.topControls);
        this.qualityText = view.findViewById(free.tube.premium.dzapk.R.id.qualityTextView);
        this.guidePlayControl = view.findViewById(free.tube.premium.dzapk.R.id.include_guide_play_control);
        this.autoPlayNextSwitch = view.findViewById(free.tube.premium.dzapk.R.id.auto_play_next_switch);
        // The checked state is set before the listener is attached, so the initial value does not
        // run onAutoPlayNextToggled or show the tooltip.
        this.autoPlayNextSwitch.setChecked(NetworkUtils.isAutoPlayNextEnabled(context));
        this.autoPlayNextSwitch.setOnCheckedChangeListener(this::onAutoPlayNextToggled);
        updateAutoPlayNextVisibility();
        tooltipText = view.findViewById(free.tube.premium.dzapk.R.id.tv_tooltip);
        ((ViewGroup) tooltipText.getParent()).addOnLayoutChangeListener(this::adjustTooltipTopMargin);
        youtubeRoot = view.findViewById(free.tube.premium.dzapk.R.id.rl_youtube);
        videoNameText = view.findViewById(free.tube.premium.dzapk.R.id.tv_video_name);
        channelAvatar = view.findViewById(free.tube.premium.dzapk.R.id.iv_channel_avatar);
        subtitleView = view.findViewById(free.tube.premium.dzapk.R.id.subtitleView);
        float scaleFraction = NetworkUtils.getCaptionScale(context);
        CaptionStyleCompat subtitleStyle = NetworkUtils.getCaptionStyle(context);
        applySubtitleStyle(subtitleView, scaleFraction, subtitleStyle);
        // The same thumb tint is reapplied in onBlocked and onPlaybackResumedDone.
        playbackSeekBar.getThumb().setColorFilter(new PorterDuffColorFilter(App.getInstance().getResources().getColor(free.tube.premium.dzapk.R.color.seek_thumb), PorterDuff.Mode.SRC_IN));
        // The menu is anchored to speedText and stays empty until populateSpeedMenu fills it.
        speedMenu = new PopupMenu(context, speedText);
        Logger.tag("PlayerLoading").debug("initViews - %s", (loadingPanel.getVisibility() == View.VISIBLE) ? "SHOW" : "HIDE");
        // Both selectors anchor their popups to the label views bound just above.
        qualityController.initPopup(qualityText);
        speedController.initPopup(speedText);
    }

    /**
     * Returns false rather than throwing when views have not been bound yet.
     */
    public boolean isControlsVisible() {
        return playbackControlRoot != null && playbackControlRoot.getVisibility() == View.VISIBLE;
    }

    public boolean isInteracting() {
        return this.menuShowing || qualityController.isShowing();
    }

    /**
     * The surface, listener and tunneling parameter are applied after super creates the player,
     * because player and its parameters are needed first.
     */
    @Override
    public void initPlayer(boolean playOnReady) {
        super.initPlayer(playOnReady);
        player.setVideoSurfaceView(surfaceView);
        player.addAnalyticsListener(playerEventListener);
        this.mediaSourceProvider.setParameters(this.mediaSourceProvider.buildUponParameters().setTunnelingEnabled(true));
    }

    /**
     * Views are bound first so that anything ensurePlayerReady triggers already finds them.
     */
    public void attachView(View view) {
        bindViews(view);
        ensurePlayerReady();
    }

    public abstract void applySubtitleStyle(SubtitleView subtitleView, float scaleFraction, CaptionStyleCompat subtitleStyle);

    @Override
    public void destroy() {
        super.destroy();
        if (endScreen != null) {
            endScreen.setImageBitmap(null);
        }
    }

    /**
     * Clears all pending handler messages so a scheduled control show or hide cannot run, then
     * hides controls and disables seeking. The loading panel is opaque black here, unlike the
     * transparent panel in onBuffering.
     */
    @Override
    public void onBlocked() {
        super.onBlocked();
        controlsHandler.removeCallbacksAndMessages(null);
        ViewAnimator.animate(playbackControlRoot, false, 300);
        playbackSeekBar.setEnabled(false);
        playbackSeekBar.getThumb().setColorFilter(new PorterDuffColorFilter(App.getInstance().getResources().getColor(free.tube.premium.dzapk.R.color.seek_thumb), PorterDuff.Mode.SRC_IN));
        this.loadingPanel.setBackgroundColor(Color.BLACK);
        Logger.tag("PlayerLoading").debug("onBlocked - show");
        ViewAnimator.animate(this.loadingPanel, true, 300);
        ViewAnimator.animate(surfaceForeground, true, 100);
    }

    /**
     * The listener is removed and the surface detached while player is still non-null, before
     * super tears the player down.
     */
    @Override
    public void destroyPlayer() {
        if (player != null) {
            player.removeAnalyticsListener(playerEventListener);
            reattachSurfaceView(player, surfaceView);
        }
        super.destroyPlayer();
    }

    /**
     * Clears the player's surface while the view is out of its parent, then re-adds it at its old
     * child index so sibling order is kept. If the view has no ViewGroup parent, the surface is
     * only cleared.
     */
    public static void reattachSurfaceView(ExoPlayer player, SurfaceView surfaceView) {
        ViewParent parent = surfaceView.getParent();
        int idx = -1;
        boolean attached = parent instanceof ViewGroup;
        if (attached) {
            ViewGroup group = (ViewGroup) parent;
            idx = group.indexOfChild(surfaceView);
            group.removeView(surfaceView);
        }

        player.clearVideoSurfaceView(surfaceView);

        if (attached && idx >= 0) {
            ((ViewGroup) parent).addView(surfaceView, idx);
        }
    }

    /**
     * Pending control timeouts are dropped and controls hidden; the transparent panel lets the
     * last video frame show behind the spinner.
     */
    @Override
    public void onBuffering() {
        super.onBuffering();
        this.controlsHandler.removeCallbacksAndMessages(null);
        ViewAnimator.animate(this.playbackControlRoot, false, 300);

        this.loadingPanel.setBackgroundColor(Color.TRANSPARENT);
        ViewAnimator.animate(this.loadingPanel, true, 300);
        Logger.tag("PlayerLoading").debug("onBuffering - show");
    }

    /**
     * Shows controls over 400 ms with no auto-hide scheduled and hides the loading panel. The
     * overlay is shown only when watermarkSwitch is set.
     */
    @Override
    public void onPlaybackStopped() {
        super.onPlaybackStopped();
        showControls(400);
        ViewAnimator.animate(this.loadingPanel, false, 0);
        Logger.tag("PlayerLoading").debug("onPaused - hide");
        if (youtubeRoot != null) {
            if (watermarkSwitch) {
                ViewAnimator.animate(youtubeRoot, true, 0);
            }
        } else {
            Logger.error("onPaused:ytb view is null");
        }
    }

    /**
     * Shows controls over 500 ms, hides the seek preview and loading panel, and covers the video
     * with the foreground.
     */
    @Override
    public void onEndOfPlaylist() {
        super.onEndOfPlaylist();
        showControls(500);
        ViewAnimator.animateWithType(currentDisplaySeek, ViewAnimator.AnimationType.SCALE_AND_ALPHA, false, 200);
        ViewAnimator.animate(this.loadingPanel, false, 0);
        Logger.tag("PlayerLoading").debug("onCompleted - hide");
        ViewAnimator.animate(surfaceForeground, true, 100);
    }

    /**
     * overlayDismissed is cleared only when auto-play is enabled and a next item exists. The first
     * frame of that item then takes the full onRenderedFirstFrame path again.
     */
    @Override
    public void onAutoPlayChanged(boolean enabled) {
        super.onAutoPlayChanged(enabled);
        PlayQueue pq = this.playQueue;
        if (pq != null && pq.getItem(pq.getIndex() + 1) != null && enabled) {
            overlayDismissed = false;
        }
    }

    /**
     * The queue's auto-play flag changes even when the switch is not attached. The tooltip appears
     * only for an attached switch. Pending hides are removed first, so quick toggles restart the
     * 2.5 s timer instead of hiding early.
     */
    private void onAutoPlayNextToggled(CompoundButton buttonView, boolean isChecked) {
        if (playQueue != null) {
            playQueue.setAutoPlayNext(isChecked);
        }
        if (ViewCompat.isAttachedToWindow(buttonView)) {
            tooltipText.removeCallbacks(hideTooltipRunnable);
            tooltipText.setVisibility(View.VISIBLE);
            tooltipText.setText(isChecked ? free.tube.premium.dzapk.R.string.autoplay_next_on : free.tube.premium.dzapk.R.string.autoplay_next_off);
            tooltipText.postDelayed(hideTooltipRunnable, 2_500);
        }
    }

    // Keeps the tooltip a quarter of the parent's height below its top edge.
    private void adjustTooltipTopMargin(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tooltipText.getLayoutParams();
        // For example, a parent 800 px tall gives a 200 px top margin. Params are set only when
        // the value differs, because setLayoutParams requests another layout that calls this
        // listener again.
        int targetTopMargin = (bottom - top) / 4;
        if (params.topMargin != targetTopMargin) {
            params.topMargin = targetTopMargin;
            tooltipText.setLayoutParams(params);
        }
    }

    private void hideTooltip() {
        tooltipText.setVisibility(View.GONE);
    }

    /**
     * With hide set, the icon fades from opaque and grows to 1.8x over 1 s, then is set GONE.
     */
    @Override
    public void fastForward() {
        super.fastForward();
        animateControlIcon(free.tube.premium.dzapk.R.drawable.ic_fast_forward, true);
    }

    public abstract int computeResizeMode(int oldResizeMode);

    @Override
    public void rewind() {
        super.rewind();
        animateControlIcon(free.tube.premium.dzapk.R.drawable.ic_fast_rewind, true);
    }

    /**
     * The track_off label disables the renderer and clears the stored default. Any other label
     * takes effect only if a renderer of type 3 exists. It is stored as default and preference
     * (commit writes synchronously), made the preferred language, and its renderer is re-enabled.
     * With no such renderer nothing is stored or reported.
     */
    public void selectQuality(String quality) {
        if (quality.equals(context.getString(free.tube.premium.dzapk.R.string.track_off))) {
            setQualityInternal(true);
            return;
        }
        int videoRenderIndex = getTrackIndex(3);
        if (videoRenderIndex != -1) {
            GeneralSettings.INSTANCE.getValueHost().set(quality);
            mediaSourceProvider.setPreferredLanguage(quality);
            CustomTrackSelector pq = mediaSourceProvider;
            pq.setParameters(pq.buildUponParameters().setRendererDisabled(videoRenderIndex, false));
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(free.tube.premium.dzapk.R.string.track_preference_key), quality).commit();
            SpeedEventReporter.INSTANCE.reportCaptionSwitch();
            resetCuesShown();
        }
    }

    /**
     * The selector is told whether the player is in video mode.
     */
    public void showSpeedMenu() {
        speedController.show(isVideoMode());
    }

    /**
     * A null bitmap leaves the previous end-screen image in place.
     */
    @Override
    public void onThumbnailLoaded(String videoId, Bitmap bitmap) {
        super.onThumbnailLoaded(videoId, bitmap);
        if (bitmap != null) {
            endScreen.setImageBitmap(bitmap);
        }
    }

    /**
     * Needs a non-null player. playWhenReady is captured as the popup opens, so
     * wasPlayingBeforeSeek reflects the state before the user's choice.
     */
    public void onQualityClick() {
        String pageType = isPopup() ? "popup" : "detail";
        ResolutionTracker.trackResolutionList(pageType, player.isCurrentWindowLive());
        qualityController.show();
        wasPlayingBeforeSeek = player.getPlayWhenReady();
    }

    /**
     * The subclass maps the current mode to the next one; nothing happens before views are bound.
     */
    public void updateResizeMode() {
        if (getSurfaceView() != null) {
            setResizeMode(computeResizeMode(getSurfaceView().getResizeMode()));
        }
    }

    /**
     * Without a play queue it logs and returns without seeking. Playback resumes if it was playing
     * before the drag or if the thumb was released exactly at the duration. For example, a paused
     * 60000 ms item released at 60000 starts playing.
     */
    public void onSeekFinished(SeekBar seekBar) {
        if (playQueue == null) {
            Logger.error("WhereIsPlayQueue");
            return;
        }
        seekTo(seekBar.getProgress());
        if (wasPlayingBeforeSeek || player.getDuration() == seekBar.getProgress()) {
            PlayAnalyticsCollector.PlaybackTracker.onUserPlayOnReadyMedia("onStopTrackingTouch");
            this.player.setPlayWhenReady(true);
        }

        if (!isPopup()) {
            this.currentTimeText.setText(NetworkUtils.getTimeString(seekBar.getProgress()));
        }

        ViewAnimator.animateWithType(currentDisplaySeek, ViewAnimator.AnimationType.SCALE_AND_ALPHA, false, 200);
        // Action 127 is the code set by onStartTrackingTouch; it is changed to 125 only if nothing
        // replaced it during the drag.
        if (getPlaybackAction() == 127) {
            setPlaybackAction(125);
        }

        // Progress updates restart only if stopped, so a running updater is not duplicated.
        if (!isProgressUpdating()) {
            startProgressUpdates();
        }
    }

    @Override
    public void onMediaReady(StreamInfo streamInfo) {
        super.onMediaReady(streamInfo);
        // Stream-type visibility is applied before the overlay is filled and the surface reset for
        // the new item.
        updateUiForStreamType();

        updateYoutubeView(streamInfo);
        getSurfaceView().reset();
    }

    /**
     * Returns early with hasQualities false when there is no mapped track info, no renderer of
     * type 3, or a popup player; qualityLabels then keeps its previous contents.
     */
    public void updateQualityOptions() {
        int videoRenderIndex = getTrackIndex(3);
        if (mediaSourceProvider.getCurrentMappedTrackInfo() == null || videoRenderIndex == -1 || isPopup()) {
            hasQualities = false;
            return;
        }

        final TrackGroupArray videoTrackGroups = mediaSourceProvider.getCurrentMappedTrackInfo().getTrackGroups(videoRenderIndex);
        qualityLabels.clear();
        // Each group contributes the label of its first format; empty groups are skipped.
        for (int i = 0; i < videoTrackGroups.length; ++i) {
            final TrackGroup groupInfo = videoTrackGroups.get(i);
            if (groupInfo.length > 0) {
                final Format format = groupInfo.getFormat(0);
                if (format != null) {
                    qualityLabels.add(format.label);
                }
            }
        }

        // Read before autoSelectQuality, so selectedQuality reflects the preference held before
        // this call's auto-selection.
        String prevQuality = mediaSourceProvider.getPreferredLanguage();
        if (!isPopup()) {
            autoSelectQuality();
        }

        // The off label is chosen when the renderer is disabled, no preference exists, or the
        // preference matches no label even ignoring case. For example, labels ["English"] with
        // preference "english" keeps "english".
        if (mediaSourceProvider.getParameters().getRendererDisabled(videoRenderIndex) || prevQuality == null || (!qualityLabels.contains(prevQuality) && !containsIgnoreCase(qualityLabels, prevQuality))) {
            selectedQuality = this.context.getString(free.tube.premium.dzapk.R.string.track_off);
        } else {
            selectedQuality = prevQuality;
        }

        hasQualities = !qualityLabels.isEmpty();
    }

    /**
     * Case-insensitive membership test used when the exact contains check fails.
     */
    public static boolean containsIgnoreCase(List<String> list, String value) {
        for (String item : list) {
            if (item.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPopup() {
        return playerType == MainPlayer.PlayerType.POPUP;
    }

    /**
     * Recomputes the selector's adaptive-track flag from the current groups and selections, then
     * rebuilds the label list.
     */
    @Override
    public void onTracksChanged(Tracks tracks) {
        super.onTracksChanged(tracks);
        final TrackGroupArray trackGroups = player.getCurrentTrackGroups();
        final TrackSelectionArray trackInfo = player.getCurrentTrackSelections();
        final boolean isMuxedAudioSupported = mediaSourceProvider.hasMatchingTrack(trackGroups, trackInfo);
        qualityController.setAdaptiveTrack(isMuxedAudioSupported);
        updateQualityOptions();
    }

    public final void resetCuesShown() {
        cuesShown = false;
    }

    @Override
    public void pausePlayer(boolean transientLoss) {
        super.pausePlayer(transientLoss);
    }

    /**
     * Compares each label with the stored default. It accepts an exact match, a prefix match when
     * the default has no "(", or a match on the text before "(". Nothing matches an empty default.
     * A later match overwrites the preferred label set by an earlier one.
     */
    public void autoSelectQuality() {
        final String defQuality = GeneralSettings.INSTANCE.getValueHost().getValue();
        boolean prefixMatch = !TextUtils.isEmpty(defQuality) && !defQuality.contains("(");
        for (int i = 0; i < qualityLabels.size(); i++) {
            final String label = qualityLabels.get(i);

            if (!TextUtils.isEmpty(defQuality) && (label.equals(defQuality) || prefixMatch && label.startsWith(defQuality) || defQuality.contains("(") && label.startsWith(defQuality.substring(0, defQuality.indexOf('('))))) {
                final int videoRenderIndex = getTrackIndex(3);
                if (videoRenderIndex != -1) {
                    mediaSourceProvider.setPreferredLanguage(label);
                    CustomTrackSelector pq = mediaSourceProvider;
                    pq.setParameters(pq.buildUponParameters().setRendererDisabled(videoRenderIndex, false));
                }
                // Only the first prefix match counts. With default "en" and labels ["en-US",
                // "en-GB"], "en-US" is chosen and "en-GB" no longer matches.
                prefixMatch = false;
            }
        }
    }

    /**
     * Stored in controlsHelper and read back through getPlaybackQuality; onQualityChanged calls
     * this before reloading the item.
     */
    public void setPlaybackQuality(String quality) {
        controlsHelper.setQuality(quality);
    }

    /**
     * Switches the video track of the current (adaptive) source to the tag's size; a null tag
     * goes back to the default track.
     */
    public void applyQuality(IBusinessMediaTag tag) {
        mediaSourceProvider.selectVideoTrack(tag);
    }

    /** Shows the prepared item's quality and speed labels. */
    public void resetViews() {
        qualityText.setText(qualityController.getDisplayLabel());
        speedText.setText(NetworkUtils.formatSpeed(getPlaybackSpeed()));
    }

    /**
     * When the next item is queued for auto-play, only the first-frame flag is reset and the
     * end-of-item UI is skipped.
     */
    @Override
    public void onMediaItemEnded(boolean autoPlayQueued) {
        super.onMediaItemEnded(autoPlayQueued);
        if (autoPlayQueued) {
            overlayDismissed = false;
            return;
        }
        showControls(500);
        ViewAnimator.animateWithType(currentDisplaySeek, ViewAnimator.AnimationType.SCALE_AND_ALPHA, false, 200);
        ViewAnimator.animate(this.loadingPanel, false, 0);
        Logger.tag("PlayerLoading").debug("onPausedEnd - hide");
        ViewAnimator.animate(surfaceForeground, true, 100);
    }

    /**
     * Needs bound views; updateResizeMode is the null-checked entry point.
     */
    public void setResizeMode(int resizeMode) {
        getSurfaceView().setResizeMode(resizeMode);
    }

    @Override
    public void onQualityPopupShown() {
        menuShowing = true;
    }

    /**
     * Passing -1 fades out whatever icon is currently showing.
     */
    @Override
    public void onPlaybackSuspended() {
        super.onPlaybackSuspended();
        animateControlIcon(-1, true);
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs this object. Every
     * removeCallbacksAndMessages(null) here clears all pending work on it, including work posted
     * through getHandler.
     */
    public final Handler controlsHandler = new Handler();
    /**
     * Held as one instance so removeCallbacks in onAutoPlayNextToggled can cancel the same
     * runnable it posted.
     */
    public final Runnable hideTooltipRunnable = this::hideTooltip;

    public boolean overlayDismissed = false;

    /**
     * The foreground is hidden on every first frame. Cues are reset only for the first frame after
     * overlayDismissed was cleared by onPlaybackPrepared, onAutoPlayChanged or onMediaItemEnded.
     */
    @Override
    public void onRenderedFirstFrame() {
        ViewAnimator.animate(surfaceForeground, false, 100);
        if (overlayDismissed) {
            return;
        }
        overlayDismissed = true;
        resetCuesShown();
    }

    public Handler getHandler() {
        return controlsHandler;
    }

    /**
     * Returns the flag captured at the last drag or quality-popup open, not whether a drag is in
     * progress.
     */
    public boolean isSeeking() {
        return wasPlayingBeforeSeek;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Float division; for example 1920x1080 gives an aspect ratio of about 1.778.
        getSurfaceView().setAspectRatio((float) videoSize.width / videoSize.height);
    }

    @Override
    public void onPopupShown() {
        menuShowing = true;
    }

    /**
     * Clears the first-frame flag and refreshes the switch visibility and labels for the new item.
     */
    @Override
    public void onPlaybackPrepared() {
        overlayDismissed = false;
        updateAutoPlayNextVisibility();
        resetViews();
    }

    public TextView getSeekOffsetText() {
        return seekOffsetText;
    }

    /**
     * Returns the text currently displayed on speedText, not a value read from the player.
     */
    @Override
    public String getSelectedSpeedLabel() {
        return getSpeedText().getText().toString();
    }

    public TextView getSeekTimeText() {
        return seekTimeText;
    }

    public View getLoadingPanel() {
        return loadingPanel;
    }

    public View getGuidePlayControl() {
        return guidePlayControl;
    }

    @Override
    public void onQualityPopupDismissed() {
        menuShowing = false;
    }

    public TextView getCurrentTimeText() {
        return currentTimeText;
    }

    @Override
    public void onPopupDismissed() {
        menuShowing = false;
    }

    public TextView getEndTimeText() {
        return endTimeText;
    }

    /**
     * The source is built from streamInfo alone; the queue item is not used.
     */
    @Override
    public MediaSource resolveSource(StreamItem item, StreamInfo streamInfo) {
        return controlsHelper.buildSource(streamInfo);
    }

    public String getPlaybackQuality() {
        return controlsHelper.getQuality();
    }

    /**
     * tag must be non-null; the decision depends on its quality label and the current queue.
     */
    @Override
    public boolean canApplyQuality(IBusinessMediaTag tag) {
        return PrivilegeManager.isResolutionAllowed(context, tag.getQualityLabel(), playQueue);
    }

    /**
     * When the current source tag has quality index -1, the new track is applied in place through
     * applyQuality and a null tag is reported as "auto". Otherwise a non-null tag is saved to
     * PlayerState and controlsHelper, the position is saved and the item reloaded. A null tag on
     * that path only refreshes the label.
     */
    @Override
    public void onQualityChanged(IBusinessMediaTag tag, String quality) {

        qualityText.setText(qualityController.getDisplayLabel());

        String pageType = isPopup() ? "popup" : "detail";
        MediaSourceTag mediaSourceTag = MediaStreamUtils.getMediaSourceTag(player);
        if (mediaSourceTag != null && mediaSourceTag.getQualityIndex() == -1) {
            boolean isLive = Boolean.TRUE.equals(MediaStreamUtils.isLive(mediaSourceTag.getMetadata()));
            ResolutionTracker.trackResolution(pageType, quality == null ? "auto" : quality, tag != null ? tag.getQualityLabel() : "auto", isLive);
            applyQuality(tag);
        } else if (tag != null) {
            final String qualityLabel = tag.getQualityLabel();
            ResolutionTracker.trackResolution(pageType, TextUtils.isEmpty(getPlaybackQuality()) ? "" : getPlaybackQuality(), qualityLabel, false);
            PlayerState.INSTANCE.setQualityLabel(qualityLabel);
            savePlaybackPosition();
            setPlaybackQuality(qualityLabel);
            reloadCurrentItem();
        }
    }

    public boolean isAudioMode() {
        return this.playerType == MainPlayer.PlayerType.AUDIO;
    }

    public boolean isVideoMode() {
        return this.playerType == MainPlayer.PlayerType.VIDEO;
    }

    public SeekBar getPlaybackSeekBar() {
        return this.playbackSeekBar;
    }

    public TextView getSpeedText() {
        return this.speedText;
    }

    public TextView getQualityText() {
        return qualityText;
    }

    public View getBottomControls() {
        return bottomControls;
    }

    public View getPlaybackControlRoot() {
        return playbackControlRoot;
    }

    /**
     * Waits 2000 ms before hiding in touch mode and 7000 ms otherwise. The hide is scheduled from
     * the end callback of the 300 ms show animation, after pending handler work is cleared.
     */
    public void showControlsTimed() {

        int controlsTimeout;
        if (playbackControlRoot.isInTouchMode()) {
            controlsTimeout = 2_000;
        } else {
            controlsTimeout = 7_000;
        }

        controlsHandler.removeCallbacksAndMessages(null);

        setShadowsVisible(true, 300, 0);
        ViewAnimator.animateWithCallback(playbackControlRoot, true, 300, 0, () -> hideControlsAfter(controlsTimeout));
    }

    private void hideControlsAfter(int durationMillis) {
        setControlsTimeout(300, durationMillis);
    }

    /**
     * Cancels any pending hide and shows controls with no auto-hide; the caller decides when they
     * go away.
     */
    public void showControls(long duration) {

        controlsHandler.removeCallbacksAndMessages(null);

        setShadowsVisible(true, duration, 0);
        ViewAnimator.animate(this.playbackControlRoot, true, duration);
    }

    /**
     * Both shadows follow the controls' visibility with the same duration and delay.
     */
    public void setShadowsVisible(boolean isMainControlsVisible, long duration, long delay) {
        ViewAnimator.animateWithCallback(topShadow, isMainControlsVisible, duration, delay, null);
        ViewAnimator.animateWithCallback(bottomShadow, isMainControlsVisible, duration, delay, null);
    }

    /**
     * A running animation is ended first so its end listener sets visibility before the new one
     * starts. With -1, a visible icon fades from 1.4x to 1.0x over 300 ms and is set GONE.
     * Otherwise hide fades out while growing to 1.8x over 1 s; without hide it fades in to 1.4x
     * over 500 ms and stays visible.
     */
    public void animateControlIcon(int drawableId, final boolean hide) {
        if (controlAnimator != null && controlAnimator.isRunning()) {
            controlAnimator.end();
        }

        if (drawableId == -1) {
            if (this.controlAnimationView.getVisibility() == View.VISIBLE) {
                controlAnimator = ObjectAnimator
                        .ofPropertyValuesHolder(controlAnimationView,
                                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f),
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.4f, 1.0f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.4f, 1.0f))
                        .setDuration(300);
                controlAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        controlAnimationView.setVisibility(View.GONE);
                    }
                });
                controlAnimator.start();
            }
        } else {
            float scale = hide ? 1.8f : 1.4f;
            float alpha = hide ? 1.0f : 0.0f;
            float finalAlpha = hide ? 0.0f : 1.0f;

            controlAnimator = ObjectAnimator
                    .ofPropertyValuesHolder(controlAnimationView,
                            PropertyValuesHolder.ofFloat(View.ALPHA, alpha, finalAlpha),
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, scale),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, scale));
            controlAnimator.setDuration(hide ? 1000 : 500);
            controlAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    if (hide) {
                        controlAnimationView.setVisibility(View.GONE);
                    } else {
                        controlAnimationView.setVisibility(View.VISIBLE);
                    }
                }
            });
            controlAnimationView.setVisibility(View.VISIBLE);
            controlAnimationView.setImageDrawable(AppCompatResources.getDrawable(context, drawableId));
            controlAnimator.start();
        }
    }

    /**
     * The report receives the speed as a string; the current pitch and skip-silence setting are
     * kept.
     */
    @Override
    public void onSpeedSelected(float speed) {
        SpeedEventReporter.INSTANCE.reportPlaySpeedSelect(speed + "", isPopup());
        setPlaybackParameters(speed, getPlaybackPitch(), isSkipSilenceEnabled());
    }

    @Override
    public void onSpeedPitchChanged(float speed, float pitch, boolean skipSilence) {
        setPlaybackParameters(speed, pitch, skipSilence);
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null intent is ignored entirely, including the super call.
        if (intent == null) {
            return;
        }
        // Set before super.handleIntent, so a source built through resolveSource during that
        // call already sees this quality.
        if (intent.hasExtra("playback_quality")) {
            setPlaybackQuality(intent.getStringExtra("playback_quality"));
        }
        resetCuesShown();
        super.handleIntent(intent);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackSpeed) {
        super.onPlaybackParametersChanged(playbackSpeed);
        // The label follows whatever speed the player reports, whichever control changed it.
        speedText.setText(NetworkUtils.formatSpeed(playbackSpeed.speed));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user update the preview. The offset is measured from the player's
        // current position: at 30000 ms, dragging to 45000 shows "+" 15 s and dragging to 20000
        // shows "-" 10 s.
        if (fromUser) {
            final long currentProgress = seekBar.getProgress() - player.getCurrentPosition();
            seekTimeText.setText(NetworkUtils.getTimeString(progress));
            seekOffsetText.setText((currentProgress >= 0 ? "+" : "-") + NetworkUtils.getTimeString(Math.abs(currentProgress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (playQueue == null) {
            Logger.error("WhereIsPlayQueue");
            return;
        }
        // Action 127 tells onProgressUpdated not to move the thumb while it is being dragged.
        if (getPlaybackAction() != 127) {
            setPlaybackAction(127);
        }

        // Captured before pausing, so onSeekFinished knows whether to resume.
        wasPlayingBeforeSeek = player.getPlayWhenReady();
        if (isPlaying()) {
            PlayAnalyticsCollector.PlaybackTracker.onUserPlayOnReadyMedia("onStartTrackingTouch");
            this.player.setPlayWhenReady(false);
        }

        // showControls(0) also removes any pending hide, so controls stay up for the whole drag.
        showControls(0);
        ViewAnimator.animateWithType(currentDisplaySeek, ViewAnimator.AnimationType.SCALE_AND_ALPHA, true, 300);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek runs first, then the progress report for the player scene.
        onSeekFinished(seekBar);
        PlayerControlReporter.reportProgress(Scene.Player);
    }

    @Override
    public void onPlaybackResumedDone() {
        super.onPlaybackResumedDone();
        // The overlay, if shown, hides 2 s after playback resumes.
        if (youtubeRoot != null) {
            if (watermarkSwitch) {
                ViewAnimator.animateDelayed(youtubeRoot, false, 0, 2000);
            }
        } else {
            Logger.error("onPlaying:ytb view is null");
        }

        // Asks the subclass to hide controls with a 300 ms animation after 2000 ms.
        setControlsTimeout(300, 2000);
        updateUiForStreamType();
        animateControlIcon(-1, true);
        // Re-enables the seek bar that onBlocked disabled.
        playbackSeekBar.setEnabled(true);
        playbackSeekBar.getThumb().setColorFilter(new PorterDuffColorFilter(App.getInstance().getResources().getColor(free.tube.premium.dzapk.R.color.seek_thumb), PorterDuff.Mode.SRC_IN));
        ViewAnimator.animate(this.loadingPanel, false, 0);
        Logger.tag("PlayerLoading").debug("onPlaying - hide");
        ViewAnimator.animateWithType(currentDisplaySeek, ViewAnimator.AnimationType.SCALE_AND_ALPHA, false, 200);
    }

    /**
     * Item ids are indexes into PLAYBACK_SPEEDS, as assigned by populateSpeedMenu. Returning false
     * does not mark the click as consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuGroupId == menuItem.getGroupId()) {
            final int speedId = menuItem.getItemId();
            final float speed = BasePlayer.PLAYBACK_SPEEDS[speedId];

            setPlaybackSpeed(speed);
            speedText.setText(NetworkUtils.formatSpeed(speed));
        }
        return false;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        menuShowing = false;
    }

    @Override
    public void onClick(View v) {
        // Compares ids rather than instances; these three views get this listener in
        // onPlayerInitialized.
        if (v.getId() == qualityText.getId()) {
            onQualityClick();
        } else if (v.getId() == speedText.getId()) {
            showSpeedMenu();
        } else if (v.getId() == liveSyncText.getId()) {
            seekToDefault();
        }
    }

    /**
     * The switch is hidden in the popup player and shown otherwise.
     */
    public void updateAutoPlayNextVisibility() {
        autoPlayNextSwitch.setVisibility(isPopup() ? View.GONE : View.VISIBLE);
    }

    public final void populateSpeedMenu() {
        if (this.speedMenu == null) {
            return;
        }

        // Removing the group first lets this run on every stream-type update without duplicating
        // items.
        this.speedMenu.getMenu().removeGroup(menuGroupId);

        for (int i = 0; i < BasePlayer.PLAYBACK_SPEEDS.length; i++) {
            float speed = BasePlayer.PLAYBACK_SPEEDS[i];
            this.speedMenu.getMenu().add(menuGroupId, i, Menu.NONE, NetworkUtils.formatSpeed(speed));
        }

        speedText.setText(NetworkUtils.formatSpeed(getPlaybackSpeed()));

        this.speedMenu.setOnMenuItemClickListener(this);
        this.speedMenu.setOnDismissListener(this);
    }

    /**
     * The session flag is cleared after super has started playback.
     */
    @Override
    public void startPlayback(boolean repeatMode, boolean clearQueue, boolean changeUi) {
        super.startPlayback(repeatMode, clearQueue, changeUi);
        PlayerSession.active = false;
    }

    /**
     * The name and avatar stay invisible unless their strings are non-empty. The avatar falls back
     * to the thumbnail URL when no uploader avatar is set. With watermarkSwitch the overlay is
     * shown at once and hidden again after 3 s. Logs and does nothing if any of the three views is
     * missing.
     */
    public final void updateYoutubeView(StreamInfo streamInfo) {
        if (youtubeRoot != null && videoNameText != null && channelAvatar != null) {
            videoNameText.setVisibility(View.INVISIBLE);
            channelAvatar.setVisibility(View.INVISIBLE);
            if (watermarkSwitch) {
                ViewAnimator.animate(youtubeRoot, true, 0);
            }
            final String streamInfoName = streamInfo.getName();
            final String streamInfoAvatar = TextUtils.isEmpty(streamInfo.getUploaderAvatarUrl()) ? streamInfo.getThumbnailUrl() : streamInfo.getUploaderAvatarUrl();

            if (!TextUtils.isEmpty(streamInfoName)) {
                videoNameText.setText(streamInfoName);
                videoNameText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(streamInfoAvatar)) {
                Glide.with(context).load(streamInfoAvatar).circleCrop().into(channelAvatar);
                channelAvatar.setVisibility(View.VISIBLE);
            }
            if (watermarkSwitch) {
                ViewAnimator.animateDelayed(youtubeRoot, false, 0, 3000);
            }
        } else {
            Logger.error("showYoutubeView:ytb view is null");
        }
    }

    public final void updateUiForStreamType() {

        // Returns early with no current stream info, leaving every control as it was.
        if (getCurrentStreamInfo() == null) return;

        final MediaSourceTag meta = getCurrentTag();
        final StreamInfo st = getCurrentStreamInfo();

        if (meta != null) {
            qualityController.onMediaSourceChanged(meta);
            qualityText.setText(qualityController.getDisplayLabel());
        }

        // Every stream-dependent control is hidden first, so each case below only needs to show
        // what it uses.
        qualityText.setVisibility(View.GONE);
        speedText.setVisibility(View.GONE);
        if (!isPopup()) {
            endTimeText.setVisibility(View.GONE);
        }
        playbackSeekBar.setVisibility(View.GONE);
        liveProgress.setVisibility(View.GONE);
        liveSyncText.setVisibility(View.GONE);

        switch (st.getStreamType()) {
            case AUDIO_STREAM:
                surfaceView.setVisibility(View.GONE);
                endScreen.setVisibility(View.VISIBLE);
                if (!isPopup()) {
                    endTimeText.setVisibility(View.VISIBLE);
                }
                playbackSeekBar.setVisibility(View.VISIBLE);
                break;

            case AUDIO_LIVE_STREAM:
                surfaceView.setVisibility(View.GONE);
                endScreen.setVisibility(View.VISIBLE);
                liveProgress.setVisibility(View.VISIBLE);
                liveSyncText.setVisibility(View.VISIBLE);
                break;

            case LIVE_STREAM:
                qualityText.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.VISIBLE);
                endScreen.setVisibility(View.GONE);
                liveProgress.setVisibility(View.VISIBLE);
                liveSyncText.setVisibility(View.VISIBLE);
                break;

            case VIDEO_STREAM:
                // A video stream with no video or video-only streams keeps all those controls
                // hidden and leaves surface and end-screen visibility unchanged.
                if (st.getVideoStreams().size() + st.getVideoOnlyStreams().size() == 0) {
                    break;
                }
                qualityText.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.VISIBLE);
                // falls through
            default:
                endScreen.setVisibility(View.GONE);
                if (!isPopup()) {
                    endTimeText.setVisibility(View.VISIBLE);
                }
                playbackSeekBar.setVisibility(View.VISIBLE);
                break;
        }

        // The speed label is shown for every stream type, after the menu is refilled.
        populateSpeedMenu();
        speedText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressUpdated(long currentProgress, long duration, long bufferPercent) {
        // Ignored until isReady is set.
        if (!isReady) {
            return;
        }

        final boolean isLive = player.isCurrentWindowLive();
        // The seek bar's maximum and end time are written only when the duration changes, not on
        // every tick.
        if (duration != playbackSeekBar.getMax()) {
            if (!isPopup()) {
                endTimeText.setText(NetworkUtils.getTimeString(duration));
            }
            playbackSeekBar.setMax((int) duration);
        }
        // Code 126 skips both progress and time text updates.
        if (playerAction != 126) {
            //Don't set seekbar progress while user is seeking
            if (playerAction != 127) {
                playbackSeekBar.setProgress((int) currentProgress);
            }

            if (isLive) {
                this.currentTimeText.setText("");
            } else if (!isPopup()) {
                this.currentTimeText.setText(NetworkUtils.getTimeString(currentProgress));
            }
        }

        // A zero buffer reading while not loading leaves the previous secondary progress in place.
        if (player.isLoading() || bufferPercent > 0) {
            playbackSeekBar.setSecondaryProgress((int) bufferPercent);
        }

        playbackSeekBar.setVisibility(!isLive ? View.VISIBLE : View.GONE);
        liveProgress.setVisibility(isLive ? View.VISIBLE : View.GONE);
        // The sync label is clickable only when playback is not at the live edge; clicking it
        // seeks to the default position.
        liveSyncText.setClickable(!isAtEndOfWindow());
    }

    @Override
    public void onPlaybackResumed(boolean playWhenReady) {
        // Max, end time and speed label are refreshed before super runs its resume handling.
        this.playbackSeekBar.setMax((int) player.getDuration());
        if (!isPopup()) {
            this.endTimeText.setText(NetworkUtils.getTimeString(player.getDuration()));
        }
        this.speedText.setText(NetworkUtils.formatSpeed(getPlaybackSpeed()));
        super.onPlaybackResumed(playWhenReady);
    }

    /**
     * Cues are always passed to the view; the report fires only on the first non-empty list since
     * the last reset.
     */
    @Override
    public void onCues(List<Cue> cues) {
        subtitleView.setCues(cues);
        if (!cues.isEmpty() && !cuesShown) {
            cuesShown = true;
            SpeedEventReporter.INSTANCE.reportCaptionShowScrren();
        }
    }

    public LinearLayout getCurrentDisplaySeek() {
        return this.currentDisplaySeek;
    }

    /**
     * Listeners are attached here rather than in bindViews, so the controls react only once the
     * player exists.
     */
    @Override
    public void onPlayerInitialized() {
        playbackSeekBar.setOnSeekBarChangeListener(this);
        speedText.setOnClickListener(this);
        qualityText.setOnClickListener(this);
        liveSyncText.setOnClickListener(this);
    }

    /**
     * Defaults to VIDEO when the intent names no type. When another instance held PlayerState, the
     * stored quality label is cleared if the state was disabled and this is a video player, or if
     * both old and new modes are popup. This instance then becomes the registered player with the
     * state disabled.
     */
    public void updatePlayerType(Intent intent) {
        playerType = BasePlayer.getPlayerTypeFromIntent(intent, MainPlayer.PlayerType.VIDEO);

        PlayerState state = PlayerState.INSTANCE;
        if (this != state.getPlayer()) {
            if (!state.getEnabled() && isVideoMode() || MainPlayer.PlayerType.POPUP == state.getViewMode() && isPopup()) {
                state.setQualityLabel(null);
            }
        }
        state.setViewMode(playerType);
        state.setEnabled(false);
        state.setPlayer(this);
    }

    /**
     * Disables the renderer of type 3 if present. showLabel also empties the stored default, so
     * autoSelectQuality matches nothing afterwards.
     */
    public void setQualityInternal(boolean showLabel) {
        int videoRenderIndex = getTrackIndex(3);
        if (videoRenderIndex != -1) {
            mediaSourceProvider.setParameters(mediaSourceProvider.buildUponParameters().setRendererDisabled(videoRenderIndex, true));
        }
        if (showLabel) {
            GeneralSettings.INSTANCE.getValueHost().set("");
        }
    }

    @Override
    public void resetPlaybackUi() {
        super.resetPlaybackUi();
        if (endScreen != null) {
            endScreen.setVisibility(View.GONE);
        }

        // Hands the subclass zero duration and zero delay, then hides the loading panel and end
        // screen.
        setControlsTimeout(0, 0);
        ViewAnimator.animate(this.loadingPanel, false, 0);
        Logger.tag("PlayerLoading").debug("onSourceError - hide");
    }
}
