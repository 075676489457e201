/*
 * Drives the player's on-screen controls in two presentations: a floating popup window added
 * through WindowManager, and an in-app video layout that the attached fragment can switch to
 * fullscreen. handleIntent picks the player type, then either builds the popup window and its
 * close overlay, or applies the fullscreen-capable layout. Playback callbacks from the base class
 * then update icons, window flags, keep-screen-on and the notification. Popup geometry lives in
 * popupLayoutParams together with popupWidth/popupHeight and the screen and min/max limits from
 * updateScreenMetrics, and is persisted to default SharedPreferences. Broadcasts from the
 * notification, the detail fragment and the system arrive in onNoisyBroadcast, and state changes
 * are forwarded to miniPlayerManager and secondaryPlayerListener whenever they are set.
 */
package free.tube.premium.mariodev.tuber.ptoapp.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import backgroundplay.BackgroundPlayHelper;
import lanvotix.FloatPopupTracker;

import com.welsabex.ixvonex.main.MainActivity;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoSize;
import androidx.core.util.ObjectsCompat;
import androidx.preference.PreferenceManager;
import timber.log.Timber;
import free.tube.premium.cydetro.tuber.ptoapp.player.BasePlayer;
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer;
import free.tube.premium.cydetro.tuber.ptoapp.player.PlayerNotificationManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager;
import com.ixvonex.kv_interface.IKVProvider;
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo;
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider;

import app.common.AppInfoUtils;
import common.BrowserHelper;
import app.common.DeviceTypeChecker;
import common.ItemOrderHelper;
import app.common.NavigationHelper;
import app.common.ObjectCache;
import app.common.PermissionHelper;
import common.PlayerUtils;
import app.common.ViewAnimator;

import ui.dialog.DialogMode;

import ad.scene.Scene;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.App;
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment;
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector;
import free.tube.premium.cydetro.tuber.ptoapp.player.background.guide_dialog.LockScreenRemindingActivity;
import free.tube.premium.mariodev.tuber.ptoapp.views.ExpandableSurfaceView;

import app.dalnovel.DalnoVelController;
import app.guide2.GuideTracker;
import app.history2.DataProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.LifecycleOwner;

import history.HistoryRecorder;
import listeners.GestureListener;
import listeners.MiniPlayerManager;
import listeners.PlayerListener;

import ui.hint.LongPressHintHelper;
import ui.hint.TouchSlopTracker;

import app.media.util.MediaStreamUtils;

import media.retry.PlayerHolder;
import playerhelper.PlayerPreferences;

import app.playeroptions.MoreOptionsDialogFragment;

import app.playback.PlayerState;

import app.playqueue.PlayQueue;
import app.playqueue.StreamItem;

import background.play.ReminderStore;
import app.analytics.PlayerControlReporter;

import resolver.LayoutRes;
import resolver.PlayerMapper;

import config.GeneralSettings;
import config.LocaleSettings;

import playback.StreamInfo;
import playback.VideoStream;

import app.detail.layout.QuaneLix;

import app.util.DensityUtils;
import utils.TextSanitizer;
import app.util.VibratorUtils;
import app.prefs2.KeyValueStore;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.source.MediaSource;

public class VideoPlayerImpl extends PlayerControlsView implements View.OnLayoutChangeListener,
        View.OnLongClickListener {

    public TextView titleTextView;
    public TextView channelTextView;
    public RelativeLayout volumeLayout;
    public ProgressBar volumeProgressBar;
    public ImageView volumeImageView;
    public RelativeLayout brightnessLayout;
    public ProgressBar brightnessProgressBar;
    public ImageView brightnessImageView;
    public TextView resizingIndicator;
    public ImageButton fullScreenButton;
    public ImageButton zoomButton;
    public ImageButton insideCloseButton;
    public ImageButton screenRotationButton;
    public ImageButton playerCloseButton;
    public ImageButton playPauseButton;
    public ImageButton playPreviousButton;
    public ImageButton playNextButton;
    public ImageButton moreOptionsButton;
    public View primaryControls;
    public View secondaryControls;
    public RelativeLayout playerOverlays;
    public View playerErrorView;
    public View closingOverlayView;
    public TextView zoomTextView;
    /**
     * True while video rendering is switched off and only audio plays; setBackgroundPlayback flips
     * it, and handleIntent resets it from isAudioMode() on every new intent.
     */
    public boolean audioOnly = false;
    public boolean fullscreen = false;
    /**
     * Set on each video size change: true when the frame is taller than it is wide.
     * checkPopupState and onPopupPlayerClick compare it with the device orientation.
     */
    public boolean portrait = false;
    /**
     * Set by the fragment-resumed broadcast and by setFragmentListener, cleared by the
     * fragment-stopped broadcast; the PLAY_PAUSE action and pauseOrBackground read it.
     */
    public boolean fragmentVisible = false;
    /**
     * Latch for closePopup: once set, later calls return before stopping the player or removing
     * windows again.
     */
    public boolean isPopupClosing = false;
    /**
     * When true, the icon-swap callbacks skip moving focus to the play/pause button.
     */
    public boolean lockFocus;


    /**
     * Button inside the close overlay (popupView); its centre and width define the drop zone
     * tested by isTouchNearCenter.
     */
    public FloatingActionButton closeButton;
    /**
     * Three quarters of the root view's shorter side, recomputed on every bounds change; also used
     * as the max of the volume and brightness bars.
     */
    public int dragThreshold;
    /**
     * Window parameters of the popup: x/y are the top-left offset (gravity LEFT|TOP), width/height
     * are pixels. Null until initPopup runs.
     */
    public WindowManager.LayoutParams popupLayoutParams;
    public WindowManager windowManager;
    /**
     * Display size in pixels, refreshed by updateScreenMetrics; maxWidth/maxHeight are set equal
     * to these.
     */
    public float screenWidth;
    public float screenHeight;
    /**
     * Current popup size in pixels. The height follows the 16:9 rule unless resizePopup receives
     * an explicit height.
     */
    public float popupWidth;
    public float popupHeight;
    /**
     * Size limits for resizePopup: the minimum comes from a dimension resource (with a 16:9
     * height), the maximum is the full screen.
     */
    public float minWidth;
    public float maxWidth;
    public float minHeight;
    public float maxHeight;
    public final MainPlayer mainPlayer;
    public boolean screenOn;
    /**
     * Remembers the play-when-ready value that showControlGuide overrode; hideGuideView restores
     * playback from it and then clears it.
     */
    public boolean autoPlayPending = false;
    /**
     * Cleared whenever the user presses next or previous by hand.
     */
    public boolean autoSkipped;
    public GestureDetector gestureDetector;
    public MiniPlayerManager miniPlayerManager;
    public PlayerListener secondaryPlayerListener;
    public GestureListener gestureListener;
    public ScaleGestureDetector scaleGestureDetector;
    public View popupView;
    public MoreOptionsDialogFragment playlistDialog;

    /**
     * Elapsed-realtime mark taken when the popup opens; every FloatPopupTracker report sends whole
     * seconds since this mark.
     */
    public Long startTime;
    /**
     * Analytics context taken from the intent extra. It is nulled right after an exit report, so
     * each transmit is reported as exited at most once.
     */
    public ILanvoTixTransmit lanvoTixTransmit;
    /** Set by MainPlayer once its view is attached to this service. */
    public boolean attachedToService;

    /**
     * Default shared preferences, used here for the persisted resize mode.
     */
    public final SharedPreferences preferences2;
    /**
     * Created lazily by applyZoomScale and reused, so removeCallbacks can cancel the pending hide
     * of the zoom label.
     */
    public Runnable zoomHideRunnable;
    /**
     * Registered in initListeners and unregistered in destroy; re-evaluates the rotation button
     * when the system auto-rotate setting changes.
     */
    public ContentObserver rotationObserver;
    /**
     * Timer for the 15-second auto-close of the control guide; it is cancelled when replaced and
     * in destroyPlayer.
     */
    public Timer hideTimer;
    /**
     * Last reported progress in milliseconds, keyed by stream URL; written on every progress tick
     * and read by getSavedPositionSeconds.
     */
    public Map<String, Long> savedPositions = new HashMap<>();
    /**
     * Gives resolveSource its first attempt at building a source in audio mode.
     */
    public final PlayerMapper styleResolver;
    /**
     * Receives URL, name, uploader and duration on every progress tick.
     */
    public final HistoryRecorder historyRecorder;
    public LongPressHintHelper seekHelper = new LongPressHintHelper();
    /**
     * Speed callback for the long-press gesture. The base speed is the current playback speed;
     * applySpeed sets the new speed at default pitch while keeping the current skip-silence
     * setting, and shows the hint only for a long press, removing it otherwise.
     */
    public TouchSlopTracker seekListener = new TouchSlopTracker() {
        @Override
        public float getBaseSpeed() {
            return getPlaybackSpeed();
        }

        @Override
        public void applySpeed(float speedValue, boolean isLongPress) {
            setPlaybackParameters(speedValue, PlaybackParameters.DEFAULT.pitch, isSkipSilenceEnabled());
            if (isLongPress) {
                seekHelper.showHint(getRootView());
            } else {
                seekHelper.removeHint(getRootView());
            }
        }
    };

    /**
     * Creates the floating popup and adds it to the window manager. It returns at once when the
     * root is already attached as a popup, so a second call leaves the existing window in place.
     */
    @SuppressLint("RtlHardcoded")
    public final void initPopup() {

        if (this.isPopupShowing()) {
            return;
        }
        // Starts the popup session whose length the analytics reports measure.
        startTime = SystemClock.elapsedRealtime();
        // updateScreenMetrics also resets popupWidth to the default dimension, so the saved or
        // lock-screen width has to be read after this call.
        updateScreenMetrics();
        final float defaultSize = mainPlayer.getResources().getDimension(
                R.dimen.tb);
        final SharedPreferences popupPrefs = PreferenceManager.getDefaultSharedPreferences(
                mainPlayer);
        // In lock-screen background mode the popup gets a fixed 120dp width instead of the width
        // the user saved.
        if (IBackgroundPlayInfo.Companion.getInstance().isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN)) {
            popupWidth = DensityUtils.dpToPx(context, 120.0f);
        } else {
            popupWidth = popupPrefs.getFloat("popup_saved_width", defaultSize);
        }
        // Height follows 16:9; for example, a saved width of 640 px gives 360 px.
        this.popupHeight = computeHeightForWidth(popupWidth);
        // NOT_FOCUSABLE keeps key input going to whatever window lies behind the popup, and
        // TRANSLUCENT lets the window have transparent areas.
        popupLayoutParams = new WindowManager.LayoutParams(
                (int) popupWidth, (int) popupHeight,
                getWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                PixelFormat.TRANSLUCENT);
        popupLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        popupLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        getSurfaceView().setHeights((int) popupHeight, (int) popupHeight);

        // Lock-screen placement: one seventh of the screen height from the top, at the left edge
        // for right-to-left languages and flush right otherwise. Example: on a 1080x2340 screen
        // with a 360 px popup, x = 720 and y = 334.
        if (IBackgroundPlayInfo.Companion.getInstance().isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN)) {
            if (TextSanitizer.isRtlLanguage(LocaleSettings.INSTANCE.language().getValue())) {
                popupLayoutParams.x = 0;
                popupLayoutParams.y = (int) (screenHeight / 7);
            } else {
                popupLayoutParams.x = (int) (screenWidth - popupWidth);
                popupLayoutParams.y = (int) (screenHeight / 7);
            }
        } else {
            // The default places the popup in the centre of the screen; saved coordinates take
            // precedence when present.
            final int centerX = (int) (screenWidth / 2f - popupWidth / 2f);
            final int centerY = (int) (screenHeight / 2f - popupHeight / 2f);
            popupLayoutParams.x = popupPrefs.getInt("popup_saved_x", centerX);
            popupLayoutParams.y = popupPrefs.getInt("popup_saved_y", centerY);
        }
        // Pulls a saved position back toward the screen, for example after the display became
        // narrower than when it was saved.
        clampPopupPosition();
        getSurfaceView().setMinimumWidth(popupLayoutParams.width);
        getSurfaceView().setMinimumHeight(popupLayoutParams.height);
        // The service is made foreground before the overlay window is added.
        mainPlayer.setupForeground("initPopup");
        PlayAnalyticsCollector.PlayerLog.onAddPlayerView("toWindowManager", "initPopup");
        // From here on the root's parent is set, so isPopupShowing turns true.
        windowManager.addView(getRootView(), popupLayoutParams);

        // 根据初始窗口大小设置 zoomButton 的图标
        int iconResId = (popupWidth == maxWidth) ? R.drawable.zw : R.drawable.zv;
        // Full-width popups get one zoom icon and any other width the other; resizePopup applies
        // the same rule.
        zoomButton.setImageResource(iconResId);

        // The popup always starts in resize mode 0 with the seek bar disabled, whatever mode was
        // last saved.
        setResizeMode(0);
        playbackSeekBar.setEnabled(false);
    }

    //////////////////////////////////////////////////////////////////////////
    // Constructor and setup
    //////////////////////////////////////////////////////////////////////////

    public VideoPlayerImpl(final MainPlayer mainPlayer) {
        // Caches the window manager and default preferences from the service. Views are bound
        // later in bindViews, so the view fields stay null until then.
        super("MainPlayer.VideoPlayerImpl", mainPlayer);
        this.mainPlayer = mainPlayer;
        screenOn = true;
        this.windowManager = (WindowManager) mainPlayer.getSystemService(Context.WINDOW_SERVICE);
        this.preferences2 = PreferenceManager.getDefaultSharedPreferences(mainPlayer);
        styleResolver = new PlayerMapper(context, streamCache);
        historyRecorder = new HistoryRecorder(context);
    }

    /**
     * Resolution choice depends on the mode at the moment of the call: the video-mode index
     * helpers are used in video mode and the popup helpers otherwise, both for a requested format
     * and for the default.
     */
    @Override
    public LayoutRes.Config createControlsConfig() {
        return new LayoutRes.Config() {
            @Override
            public int selectResolution(List<VideoStream> videoStreams, String selectedFormat) {
                return isVideoMode() ? ItemOrderHelper.getVideoResolutionIndex(context, videoStreams, selectedFormat) : ItemOrderHelper.getPopupResolutionIndex(context, videoStreams, selectedFormat);
            }

            @Override
            public int selectDefaultResolution(List<VideoStream> videoStreams) {
                return isVideoMode() ? ItemOrderHelper.getDefaultVideoResolutionIndex(context, videoStreams) : ItemOrderHelper.getDefaultPopupResolutionIndex(context, videoStreams);
            }
        };
    }

    /**
     * Pushes the current queue to each listener that is set; nothing is sent while the queue is
     * null.
     */
    public final void detachListeners() {
        if (miniPlayerManager != null && playQueue != null) {
            miniPlayerManager.onPlayQueueUpdated(playQueue);
        }
        if (secondaryPlayerListener != null && playQueue != null) {
            secondaryPlayerListener.onPlayQueueUpdated(playQueue);
        }
    }

    /**
     * Looks up every control in the inflated root, then wires the listeners. initListeners
     * dereferences these fields, so it must stay after the lookups.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindViews(final View rootView) {
        super.bindViews(rootView);

        titleTextView = rootView.findViewById(R.id.titleTextView);
        channelTextView = rootView.findViewById(R.id.channelTextView);
        volumeLayout = rootView.findViewById(R.id.volumeRelativeLayout);
        volumeProgressBar = rootView.findViewById(R.id.volumeProgressBar);
        volumeImageView = rootView.findViewById(R.id.volumeImageView);

        brightnessLayout = rootView.findViewById(R.id.brightnessRelativeLayout);
        brightnessProgressBar = rootView.findViewById(R.id.brightnessProgressBar);
        brightnessImageView = rootView.findViewById(R.id.brightnessImageView);

        resizingIndicator = rootView.findViewById(R.id.resizing_indicator);
        fullScreenButton = rootView.findViewById(R.id.fullScreenButton);
        zoomButton = rootView.findViewById(R.id.zoomButton);
        insideCloseButton = rootView.findViewById(R.id.insideCloseButton);
        screenRotationButton = rootView.findViewById(R.id.screenRotationButton);

        playerCloseButton = rootView.findViewById(R.id.playerCloseButton);

        playPauseButton = rootView.findViewById(R.id.playPauseButton);
        playPreviousButton = rootView.findViewById(R.id.playPreviousButton);

        playNextButton = rootView.findViewById(R.id.playNextButton);

        moreOptionsButton = rootView.findViewById(R.id.moreOptionsButton);
        primaryControls = rootView.findViewById(R.id.primaryControls);
        secondaryControls = rootView.findViewById(R.id.secondaryControls);
        playerOverlays = rootView.findViewById(R.id.player_overlays);
        playerErrorView = rootView.findViewById(R.id.player_error);
        closingOverlayView = rootView.findViewById(R.id.closingOverlay);
        zoomTextView = rootView.findViewById(R.id.tvZoomScale);

        titleTextView.setSelected(true);
        channelTextView.setSelected(true);
        initListeners();
    }

    /**
     * Hides the guide. Playback resumes only if the guide had paused a stream that was set to
     * play, and the pending flag is cleared even when there is no player.
     */
    private void hideGuideView(View view) {
        view.setVisibility(View.GONE);
        if (autoPlayPending) {
            Player playerControl = this.player;
            if (playerControl != null) {

                playerControl.setPlayWhenReady(true);
            } // 恢复自动播放
            autoPlayPending = false;
        }
    }

    /**
     * Every playback state change is forwarded to the attached listeners after the base class has
     * handled it.
     */
    @Override
    public void onPlaybackStateChanged(final int playbackState) {
        super.onPlaybackStateChanged(playbackState);
        updatePlayerListeners();
    }


    //////////////////////////////////////////////////////////////////////////
    // UI Building
    //////////////////////////////////////////////////////////////////////////


    @Override
    public void onLayoutChange(final View view, final int l, final int t, final int r,
                               final int b, final int ol, final int ot, final int or, final int ob) {
        if (l != ol || t != ot || r != or || b != ob) {
            dragThreshold = (int) (Math.min(r - l, b - t) * 0.75f);
            volumeProgressBar.setMax(dragThreshold);
            brightnessProgressBar.setMax(dragThreshold);
            updateVolumeProgress();
        }
    }

    /**
     * Reports the popup exit before the closing check, so an exit is reported even if a close is
     * already under way; clearing the transmit prevents a second report from openVideoDetail or
     * removePopupViews.
     */
    public void closePopup() {
        if (lanvoTixTransmit != null) {
            FloatPopupTracker.reportExit((SystemClock.elapsedRealtime() - startTime) / 1000L, lanvoTixTransmit);
            lanvoTixTransmit = null;
        }

        if (isPopupClosing) {
            return;
        }
        isPopupClosing = true;
        // The position is saved before stopPlayer, while the player still holds it.
        savePlaybackPosition();

        PlayAnalyticsCollector.PlaybackTracker.closeMedia("closePopup");
        mainPlayer.stopPlayer();
        // WindowManager.removeView throws for a view it does not hold, so the root is removed only
        // while it is attached as a popup.
        if (isPopupShowing()) {
            PlayAnalyticsCollector.PlayerLog.onRemovePlayerView("fromWindowManager", "userClosePopup");
            windowManager.removeView(getRootView());
        }

        // Slides the close overlay out; its animation listener removes the overlay window when the
        // animation ends or is cancelled.
        animateCloseOverlay();
    }

    //////////////////////////////////////////////////////////////////////////
    // BroadcastReceiver actions
    //////////////////////////////////////////////////////////////////////////

    @Override
    public void onNoisyBroadcast(Intent intent) {
        // Intents without an action are dropped after the superclass has seen them; the rest are
        // matched against the action strings registered in addNoisyAction.
        super.onNoisyBroadcast(intent);
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Timber.tag(".VideoPlayerImpl").i("onBroadcastReceived - act: %s", intent.getAction());
        String action = intent.getAction();
        if ("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.CLOSE".equals(action)) {
            // Notification close: reports the event, then stops the player entirely.
            PlayerControlReporter.reportClosePlayer(playerType, playQueue, Scene.SysNotification);

            PlayAnalyticsCollector.PlaybackTracker.closeMedia("closeNotification");
            mainPlayer.stopPlayer();

        } else if ("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_PLAY_NEXT".equals(action)) {
            PlayerControlReporter.reportNext(playerType, playQueue, Scene.SysNotification);
            playNext();

        } else if ("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_PLAY_PREVIOUS".equals(action)) {
            PlayerControlReporter.reportPrevious(playerType, playQueue, Scene.SysNotification);
            playPrevious();

        } else if ("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_FAST_FORWARD".equals(action)) {
            fastForward();

        } else if ("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_FAST_REWIND".equals(action)) {
            rewind();

        } else if ("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.PLAY_PAUSE".equals(action)) {
            // The toggle is ignored while QuaneLix reports shown. Otherwise it applies only when
            // the notification manager says a notification should be shown, and if the detail page
            // is hidden the background policy is applied right after the toggle.
            PlayerControlReporter.reportPlayOrPause(playerType, playQueue, Scene.SysNotification);
            if (QuaneLix.INSTANCE.getShown()) {
                return;
            }
            if (PlayerNotificationManager.getInstance().shouldShowNotification()) {
                onPlayPauseToggle();
                if (!fragmentVisible) {
                    pauseOrBackground("playbackOnInvisiblePage");
                }
            }
        } else if ("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.REPEAT".equals(action)) {
            PlayerControlReporter.reportRepeat(playerType, playQueue, Scene.SysNotification);
            cycleRepeatMode();

        } else if ("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_SHUFFLE".equals(action)) {
            PlayerControlReporter.reportShuffle(playerType, playQueue, Scene.SysNotification);
            toggleShuffle();
        } else if ("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_RECREATE_NOTIFICATION".equals(action)) {
            updateNotification(true);
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
        } else if ("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_VIDEO_FRAGMENT_RESUMED".equals(action)) {
            // Returning to the detail page turns video rendering back on.
            fragmentVisible = true;
            setBackgroundPlayback(true);
        } else if ("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_VIDEO_FRAGMENT_STOPPED".equals(action)) {
            // Leaving the page either keeps audio playing in the background or pauses, according
            // to the minimize preference.
            fragmentVisible = false;
            pauseOrBackground("invisiblePage");
        } else if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
            // After a configuration change the popup keeps its width, gets a fresh 16:9 height
            // (-1) from the new limits, and is pulled back on screen.
            AppInfoUtils.init(mainPlayer);
            if (isPopup()) {
                updateScreenMetrics();
                resizePopup(getPopupLayoutParams().width, -1);
                clampPopupPosition();
            }
            onFullscreenHook();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // A popup that is playing or buffering gets its video renderer back when the screen
            // turns on.
            screenOn = true;
            if (isPopup() && (isPlaying() || isBuffering())) {
                setBackgroundPlayback(true);
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // The lock-screen reminder check runs before the pause-or-continue decision below.
            if (PlayerPreferences.isLockScreenPlayEnabled() && ReminderStore.shouldShowRemind()) {
                showLockScreenReminder();
            }
            // Without background play the stream pauses; with it, screenOn is cleared and a
            // playing popup drops video rendering so only audio continues.
            if (!BackgroundPlayHelper.isBackgroundPlayEnable2()) {
                PlayAnalyticsCollector.PlaybackTracker.onBackgroundPlayMode("onScreenOff", "pause", getPlayerType(), getPlaybackAction(), player != null && player.getPlayWhenReady(), null, null);
                pausePlayback();
            } else {
                PlayAnalyticsCollector.PlaybackTracker.onBackgroundPlayMode("onScreenOff", "bgPlay", getPlayerType(), getPlaybackAction(), player != null && player.getPlayWhenReady(), null, null);
                screenOn = false;

                if (isPopup() && (isPlaying() || isBuffering())) {
                    setBackgroundPlayback(false);
                }
            }
        }
    }

    /**
     * Touches on the root go to the gesture listener, which also receives the seek-speed callback.
     * The scale detector is created only above KitKat, so getScaleGestureDetector returns null on
     * older devices.
     */
    public void initListeners() {
        gestureListener = new GestureListener(this, mainPlayer, seekListener);
        gestureDetector = new GestureDetector(context, gestureListener);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            scaleGestureDetector = new ScaleGestureDetector(context, gestureListener);
        }
        getRootView().setOnTouchListener(gestureListener);

        playPauseButton.setOnClickListener(this);
        playPreviousButton.setOnClickListener(this);
        playNextButton.setOnClickListener(this);

        moreOptionsButton.setOnClickListener(this);
        moreOptionsButton.setOnLongClickListener(this);

        fullScreenButton.setOnClickListener(this);
        insideCloseButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        screenRotationButton.setOnClickListener(this);

        playerCloseButton.setOnClickListener(this);

        // new Handler() binds to the looper of the calling thread, so onChange runs there.
        rotationObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                updateRotationButton(); // Refresh the visibility of the button when user enables/disables auto-rotate
            }
        };
        mainPlayer.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false, rotationObserver);

        // This view's own layout listener recomputes dragThreshold; the lambda copies the control
        // root's padding onto the overlays so both stay inset alike.
        getRootView().addOnLayoutChangeListener(this);
        getPlaybackControlRoot().addOnLayoutChangeListener(
                (cv, l, t, r, b, ol, ot, or, ob) ->
                        playerOverlays.setPadding(cv.getPaddingLeft(), cv.getPaddingTop(), cv.getPaddingRight(), cv.getPaddingBottom()));
    }


    @Override
    public void addNoisyAction(final IntentFilter filter) {
        // Each action onNoisyBroadcast compares against must be added here, or the receiver never
        // delivers it.
        super.addNoisyAction(filter);

        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.CLOSE");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.PLAY_PAUSE");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.OPEN_CONTROLS");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.REPEAT");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_PLAY_PREVIOUS");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_PLAY_NEXT");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_FAST_REWIND");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_FAST_FORWARD");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_SHUFFLE");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_RECREATE_NOTIFICATION");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_VIDEO_FRAGMENT_RESUMED");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_VIDEO_FRAGMENT_STOPPED");
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
    }

    @Override
    public void destroyPlayer() {
        // Stops the 15-second guide timer before teardown so its task cannot fire into a destroyed
        // player.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        super.destroyPlayer();
    }

    @Override
    public void destroy() {
        // Undoes what initListeners and the dialog and zoom helpers set up: the rotation observer,
        // the options dialog and a pending zoom-label hide.
        super.destroy();

        mainPlayer.getContentResolver().unregisterContentObserver(rotationObserver);

        dismissPlaylistDialog();

        zoomTextView.removeCallbacks(zoomHideRunnable);
    }


    //////////////////////////////////////////////////////////////////////////
    // Thumbnail loading
    //////////////////////////////////////////////////////////////////////////

    @Override
    public void onThumbnailLoaded(String url, Bitmap bitmap) {
        // The notification is refreshed on both load success and failure, so it shows the new
        // artwork or drops the old one.
        super.onThumbnailLoaded(url, bitmap);
        updateNotification(false);
    }

    @Override
    public void onThumbnailLoadFailed(String url, Exception cause) {
        super.onThumbnailLoadFailed(url, cause);
        updateNotification(false);
    }

    @Override
    public void onThumbnailCleared(String url) {
        super.onThumbnailCleared(url);
    }

    // Corrects only the first out-of-bounds coordinate found
    public boolean clampPopupBounds(float maxWidth, float maxHeight) {
        // Example: a 400 px wide popup at x = 900 on a 1080 px screen fails the right-edge check,
        // becomes x = 680, and the method returns true without looking at y.
        if (popupLayoutParams.x < 0) {
            popupLayoutParams.x = 0;
            return true;
        }
        if (popupLayoutParams.x > maxWidth - popupLayoutParams.width) {
            popupLayoutParams.x = (int) (maxWidth - popupLayoutParams.width);
            return true;
        }
        if (popupLayoutParams.y < 0) {
            popupLayoutParams.y = 0;
            return true;
        }
        if (popupLayoutParams.y > maxHeight - popupLayoutParams.height) {
            popupLayoutParams.y = (int) (maxHeight - popupLayoutParams.height);
            return true;
        }
        return false;
    }

    public boolean clampPopupPosition() {
        // Uses the full display size stored by updateScreenMetrics as the bounds.
        return clampPopupBounds(screenWidth, screenHeight);
    }

    public void updateScreenMetrics() {
        // Besides the display size, this resets popupWidth/popupHeight to the default dimension
        // and sets the limits; callers that must keep the current size restore it afterwards, as
        // initPopup and resizePopup do.
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        popupWidth = mainPlayer.getResources().getDimension(R.dimen.tb);
        popupHeight = computeHeightForWidth(popupWidth);

        minWidth = mainPlayer.getResources().getDimension(R.dimen.tc);
        minHeight = computeHeightForWidth(minWidth);
        maxWidth = screenWidth;
        maxHeight = screenHeight;
    }

    public void showCloseOverlay() {
        // Fades the close button in and makes the overlay window visible so the drop target
        // appears during a drag.
        ViewAnimator.animateButton(closeButton, true, 200L);
        if (popupView != null) {
            popupView.setVisibility(View.VISIBLE);
        }
    }

    public void hideCloseButton() {
        // The overlay window becomes invisible only after the button's fade-out has finished.
        ViewAnimator.animateVisibility(closeButton, false, 200L, 0L,
                this::hideOverlay);
    }

    private void hideOverlay() {
        if (popupView != null) {
            popupView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Reuses an existing overlay, re-adding it to the window manager when it was detached;
     * otherwise it inflates a full-screen overlay that starts invisible. NOT_TOUCHABLE lets
     * touches pass through it to the popup and the apps below.
     */
    @SuppressLint("RtlHardcoded")
    public final void initCloseOverlay() {
        if (popupView != null) {
            if (popupView.getParent() == null && popupView.getLayoutParams() != null) {
                windowManager.addView(popupView, popupView.getLayoutParams());
            }
            return;
        }

        popupView = View.inflate(mainPlayer, R.layout.qa, null);
        closeButton = popupView.findViewById(R.id.closeButton);

        WindowManager.LayoutParams closeOverlayLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                getWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                PixelFormat.TRANSLUCENT);
        closeOverlayLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        closeOverlayLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

        closeButton.setVisibility(View.GONE);
        popupView.setVisibility(View.INVISIBLE);
        windowManager.addView(popupView, closeOverlayLayoutParams);
    }

    public boolean isTouchNearCenter(MotionEvent motionEvent) {
        // A touch counts as on the close target when its distance to the button centre is within
        // the enlarged radius.
        return computeTouchDistance(motionEvent) <= getCloseButtonRadius();
    }

    /**
     * Converts the touch from popup-local to screen coordinates by adding the popup's window
     * offset, then measures the straight-line distance to the button centre. Example: centre (540,
     * 2000), popup at (100, 1800), touch (420, 210) gives point (520, 2010) and distance sqrt(400
     * + 100) = 22.
     */
    public final int computeTouchDistance(MotionEvent motionEvent) {
        final int closeButtonCenterX = closeButton.getLeft() + closeButton.getWidth() / 2;
        final int closeButtonCenterY = closeButton.getTop() + closeButton.getHeight() / 2;

        final float absTouchX = popupLayoutParams.x + motionEvent.getX();
        final float absTouchY = popupLayoutParams.y + motionEvent.getY();

        return (int) Math.sqrt(Math.pow(closeButtonCenterX - absTouchX, 2)
                + Math.pow(closeButtonCenterY - absTouchY, 2));
    }

    // 16:9 aspect ratio
    public float computeHeightForWidth(float width) {
        // Example: 640 px wide gives 360 px high.
        return width / 1.7777778f;
    }

    public final float getCloseButtonRadius() {
        // Extend the area by a factor of 1.2
        return closeButton.getWidth() / 2 * 1.2f;
    }

    public final int getWindowType() {
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows; earlier
        // versions use TYPE_PHONE.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_PHONE
                : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    public int getDragThreshold() {
        return dragThreshold;
    }

    public float getPopupWidth() {
        return popupWidth;
    }

    public void setPopupWidth(float popupWidth) {
        this.popupWidth = popupWidth;
    }

    public float getPopupHeight() {
        return popupHeight;
    }

    public void setPopupHeight(float popupHeight) {
        this.popupHeight = popupHeight;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public float getScreenHeight() {
        return screenHeight;
    }

    public float getScreenWidth() {
        return screenWidth;
    }

    public WindowManager.LayoutParams getPopupLayoutParams() {
        return popupLayoutParams;
    }

    public ImageView getVolumeImageView() {
        return volumeImageView;
    }

    public ImageView getBrightnessImageView() {
        return brightnessImageView;
    }

    public View getClosingOverlay() {
        return closingOverlayView;
    }

    public ProgressBar getBrightnessProgressBar() {
        return brightnessProgressBar;
    }

    public RelativeLayout getBrightnessLayout() {
        return brightnessLayout;
    }

    public ProgressBar getVolumeProgressBar() {
        return volumeProgressBar;
    }

    public RelativeLayout getVolumeLayout() {
        return volumeLayout;
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public Service getService() {
        return mainPlayer;
    }

    public final boolean isPopupShowing() {
        // The root counts as a popup only while its layout params are WindowManager params and it
        // has a parent; initFullscreenLayout replaces the params with FrameLayout params, which
        // makes this false.
        View popupView = getRootView();
        return popupView != null
                && (popupView.getLayoutParams() instanceof WindowManager.LayoutParams)
                // Popup is either opening or closing
                && popupView.getParent() != null;
    }

    public TextView getResizingIndicator() {
        return resizingIndicator;
    }

    public ScaleGestureDetector getScaleGestureDetector() {
        return scaleGestureDetector;
    }

    @Override
    public void onPlaybackSuspended() {
        super.onPlaybackSuspended();

        // Fades the playback buttons out while playback is suspended.
        animateControlButtons(false, 100);

        // The notification stays while playback is expected to go on outside the page (popup or
        // background preference, or a non-video mode); otherwise the service leaves the
        // foreground.
        if (isPopupPreferred() || isBackgroundPlayPreferred() || !isVideoMode()) {
            updateNotification(false);
        } else {
            PlayerNotificationManager.getInstance().stopForeground(mainPlayer);
        }

        getRootView().setKeepScreenOn(false);
    }

    public void dismissPlaylistDialog() {
        // Any exception from dismiss is logged, and the field is cleared either way so the next
        // showPlaylistDialog starts fresh.
        try {
            if (playlistDialog != null && playlistDialog.isVisible()) {
                playlistDialog.dismiss();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        playlistDialog = null;
    }

    public void refreshPlaylistDialog() {
        // Pushes the latest player state into the open dialog's view model; nothing happens while
        // no dialog exists.
        MoreOptionsDialogFragment dialog = playlistDialog;
        if (dialog != null) {
            dialog.pushPlayerStateToViewModel();
        }
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        super.onDismiss(menu);
        // Restarts the auto-hide after a menu closes, but only while playing.
        resetControlsTimeout();
    }

    @Override
    public void onBlocked() {
        super.onBlocked();
        // Playback is blocked: the icon is swapped, the buttons are hidden and the screen may turn
        // off.
        playPauseButton.setImageResource(R.drawable.ut);
        animateControlButtons(false, 100);
        getRootView().setKeepScreenOn(false);
        updateNotification(false);
    }

    @Override
    public void onPlaybackPrepared() {
        super.onPlaybackPrepared();
        getRootView().setKeepScreenOn(true);
        // Preparing only refreshes a notification that already exists; it does not create one.
        if (PlayerNotificationManager.getInstance().isShowing()) {
            updateNotification(false);
        }
    }

    @Override
    public void onEndOfPlaylist() {
        // Fades the button out and, in the callback, swaps the icon and fades the controls back
        // in.
        ViewAnimator.animateWithCallback(playPauseButton, ViewAnimator.AnimationType.SCALE_AND_ALPHA, false, 0L, 0L, this::showPlayIconAnimated);
        getRootView().setKeepScreenOn(false);

        // Drops FLAG_KEEP_SCREEN_ON from a popup window; the flags replace the whole set.
        setWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        updateNotification(false);

        // Fullscreen is left when the playlist ends; the base handling runs last, after the UI
        // reset.
        if (fullscreen) {
            toggleFullscreen();
        }

        super.onEndOfPlaylist();
    }

    @Override
    public void onBuffering() {
        super.onBuffering();

        animateControlButtons(false, 100);
        getRootView().setKeepScreenOn(true);

        updateNotification(false);
    }

    @Override
    public void onMediaItemEnded(final boolean isBuffering) {
        super.onMediaItemEnded(isBuffering);

        // When the item ends while buffering, only the base class handling runs.
        if (isBuffering) {

            return;
        }
        ViewAnimator.animateWithCallback(playPauseButton, ViewAnimator.AnimationType.SCALE_AND_ALPHA, false, 0L, 0L, this::hidePlayIconAnimated);
        getRootView().setKeepScreenOn(false);

        setWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        updateNotification(false);
    }

    @Override
    public void onShuffleModeEnabledChanged(final boolean enabled) {
        super.onShuffleModeEnabledChanged(enabled);
        // Copied to a local so a concurrent clear of the field cannot break the null check.
        MiniPlayerManager playerListener = this.miniPlayerManager;
        if (playerListener != null) {
            playerListener.onShuffleChanged(enabled);
        }
    }

    @Override
    public void onPlaybackResumedDone() {
        super.onPlaybackResumedDone();

        // Fades the button out with an 80 ms duration and swaps it to the pause state in the
        // callback.
        ViewAnimator.animateWithCallback(playPauseButton, ViewAnimator.AnimationType.SCALE_AND_ALPHA, false, 80L, 0L, this::showPauseIcon);

        // Adds FLAG_KEEP_SCREEN_ON to the popup window; setWindowFlags does nothing outside the
        // popup.
        setWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // May switch straight into fullscreen if the device is already in landscape.
        autoEnterPopup();

        getRootView().setKeepScreenOn(true);
        updateNotification(false);
    }

    public boolean isKeyguardUnlocked() {
        // Treated as unlocked when KeyguardManager is unavailable.
        android.app.KeyguardManager keyguard = (android.app.KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard == null || !keyguard.isKeyguardLocked();
    }

    public void autoEnterPopup() {
        // Enters fullscreen only when the device is in landscape, the player is in video mode with
        // video shown, not already fullscreen, hosted in an activity, and the keyguard is
        // unlocked.
        AppCompatActivity activity = getParentActivity();
        boolean shouldToggle = mainPlayer.isLandscape() && !isFullscreen() && isVideoMode() && !audioOnly;
        boolean unlocked = isKeyguardUnlocked();
        if (activity != null && shouldToggle && unlocked) {
            toggleFullscreen();
        }
    }

    @Override
    public void onPlaybackStopped() {
        super.onPlaybackStopped();

        ViewAnimator.animateWithCallback(playPauseButton, ViewAnimator.AnimationType.SCALE_AND_ALPHA, false, 80L, 0L, this::showPauseIconAnimated);

        setWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Same notification rule as onPlaybackSuspended: keep it when playback may continue
        // outside the page, else leave the foreground.
        if (isPopupPreferred() || isBackgroundPlayPreferred() || !isVideoMode()) {
            updateNotification(false);
        } else {
            PlayerNotificationManager.getInstance().stopForeground(mainPlayer);
        }

        getRootView().setKeepScreenOn(false);
    }


    private void showPauseIconAnimated() {
        // Callback run after the fade-out: swaps the icon, fades the controls back in over 200 ms
        // and moves focus unless focus is locked.
        playPauseButton.setImageResource(R.drawable.ut);
        animateControlButtons(true, 200);
        if (!lockFocus) {
            playPauseButton.requestFocus();
        }
    }

    @Override
    public void playNext() {
        // The base class moves forward first; the queue selection is then refreshed to match the
        // new index.
        super.playNext();

        updateQueueSelection();
    }

    @Override
    public void playPrevious() {
        // At the first queue item, previous goes back through the fragment's history if it has
        // any, and otherwise does nothing; elsewhere the base class steps back and the queue
        // selection is refreshed.
        if (playQueue == null) {
            return;
        }
        if (playQueue.getIndex() == 0) {
            if (miniPlayerManager != null && miniPlayerManager.hasPreviousHistory()) {
                miniPlayerManager.playPreviousHistory();
            }

        } else {
            super.playPrevious();
            updateQueueSelection();
        }
    }

    @Override
    public void onNoStreamAvailable() {
        // With no stream to play, only the error overlay is shown.
        showPlayerErrorOverlay();
    }

    public void showPlayerErrorOverlay() {
        Timber.d("showPlayerErrorOverlay");
        playerErrorView.setVisibility(View.VISIBLE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Misc
    ///////////////////////////////////////////////////////////////////////////

    public void hidePlayerErrorOverlay() {
        Timber.d("hidePlayerErrorOverlay");
        playerErrorView.setVisibility(View.GONE);
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on more-options acts only in fullscreen: it notifies the fragment, hides
        // the controls at once and hides the system UI. Returning true consumes every long press,
        // so no click follows it.
        if (v.getId() == moreOptionsButton.getId() && isFullscreen()) {
            if (miniPlayerManager != null) {
                miniPlayerManager.onMoreOptionsLongClicked();
            }
            setControlsTimeout(0L, 0L);
            notifyHideSystemUi();
        }

        return true;
    }

    @Override
    public void onQualityPopupShown() {
        // After the quality menu opens, the auto-hide is restarted while playing.
        super.onQualityPopupShown();

        resetControlsTimeout();
    }

    @Override
    public void onPopupShown() {
        super.onPopupShown();
        resetControlsTimeout();
    }

    public final void setWindowFlags(int flags) {
        // Applies only to a standalone popup: params exist, no activity hosts the root, and the
        // root is attached. The flags replace the whole set, so each caller passes every flag it
        // needs.
        if (popupLayoutParams != null && windowManager != null && getParentActivity() == null && getRootView().getParent() != null) {
            popupLayoutParams.flags = flags;
            windowManager.updateViewLayout(getRootView(), popupLayoutParams);
        }
    }

    public final void animateControlButtons(boolean visible, int duration) {
        // While showing, previous animates in only past the first item and next only before the
        // last; while hiding, all three animate out. Example: index 0 of 3 shows play/pause and
        // next only.
        ViewAnimator.animate(playPauseButton,
                ViewAnimator.AnimationType.SCALE_AND_ALPHA, visible, duration);

        if (playQueue.getIndex() > 0 || !visible) {
            ViewAnimator.animate(playPreviousButton,
                    ViewAnimator.AnimationType.SCALE_AND_ALPHA, visible, duration);
        }

        if (playQueue.getIndex() + 1 < playQueue.getStreams().size() || !visible) {
            ViewAnimator.animate(playNextButton, ViewAnimator.AnimationType.SCALE_AND_ALPHA, visible, duration);
        }
    }

    private void hidePlayIconAnimated() {
        // Callback after the fade-out: sets the button image and fades the controls back in over
        // 300 ms.
        playPauseButton.setImageResource(R.drawable.vn);
        animateControlButtons(true, 300);
    }

    private void showPlayIconAnimated() {
        // Callback after the end-of-playlist fade-out: sets the button image and fades the
        // controls back in over 300 ms.
        playPauseButton.setImageResource(R.drawable.vn);
        animateControlButtons(true, 300);
    }

    private void showPauseIcon() {
        // Callback after the resume fade-out: sets the button image, fades the controls back in
        // over 200 ms, and moves focus unless focus is locked.
        playPauseButton.setImageResource(R.drawable.uh);
        animateControlButtons(true, 200);
        if (!lockFocus) {
            playPauseButton.requestFocus();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ExoPlayer Video Listener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onVideoSizeChanged(final VideoSize videoSize) {
        super.onVideoSizeChanged(videoSize);
        // Example: a 1080x1920 frame sets portrait to true; a square frame sets it to false.
        portrait = videoSize.width < videoSize.height;
        checkPopupState();
        updateRotationButton();
    }


    public final void checkPopupState() {
        // Asks the fragment to rotate only when auto-rotate is enabled, the player is fullscreen,
        // the smallest screen width is under 600dp, and the device orientation disagrees with the
        // video: a landscape device with a portrait video, or a portrait device with a landscape
        // video.
        if (PlayerPreferences.isAutoRotateEnabled(mainPlayer) && isFullscreen() && mainPlayer.isLandscape() == portrait
                && mainPlayer.getResources().getConfiguration().smallestScreenWidthDp < 600) {
            if (miniPlayerManager != null) {
                miniPlayerManager.onScreenRotationButtonClicked();
            }
        }
    }

    public final void updateRotationButton() {
        // The rotation button is hidden in the popup, and its icon reflects the fullscreen state.
        screenRotationButton.setVisibility(isPopup() ? View.GONE : View.VISIBLE);
        screenRotationButton.setImageDrawable(AppCompatResources.getDrawable(mainPlayer,
                isFullscreen() ? R.drawable.qw : R.drawable.qx));
    }

    @Override
    public boolean handlePlayerError(ExoPlaybackException error, int rendererWithIndex) {
        // The fragment is told the error together with the base class's verdict, which is also
        // returned unchanged.
        boolean ret = super.handlePlayerError(error, rendererWithIndex);

        if (miniPlayerManager != null) {
            miniPlayerManager.onPlayerError(error, ret);
        }
        return ret;
    }

    @Override
    public void setControlsTimeout(final long delay, final long hideTime) {
        // Clears every pending message on the shared handler before posting, so only the latest
        // timeout survives. hideTime is the wait before hiding starts, and delay is handed on to
        // the hide animations.
        updatePlaybackButtons();
        getHandler().removeCallbacksAndMessages(null);
        getHandler().postDelayed(() -> hideControlsDelayed(delay), hideTime);
    }

    private void hideControlsDelayed(long delay) {
        // The shadows and the control root fade out together; the system UI is hidden once the
        // fade completes.
        setShadowsVisible(false, delay, 0L);
        ViewAnimator.animateVisibility(getPlaybackControlRoot(), false, delay, 0L,
                this::notifyHideSystemUi
        );
    }

    public final void checkBackgroundPause() {
        // Requests a pause when the surface view's lifecycle owner is below STARTED, meaning the
        // hosting screen is stopped. With no surface or no owner the check is skipped. It runs on
        // every progress tick.
        ExpandableSurfaceView surfaceView = getSurfaceView();
        if (surfaceView == null) return;

        LifecycleOwner owner = ViewTreeLifecycleOwner.get(surfaceView);
        if (owner == null) return;

        boolean started = owner.getLifecycle().getCurrentState().isAtLeast(
                Lifecycle.State.STARTED
        );

        if (!started) {
            PlayerHolder.requestPause("bgCheckPause");
        }
    }

    public final void pauseOrBackground(String reason) {
        // Applies only in video mode while playing or buffering.
        if (isVideoMode() && (isPlaying() || isBuffering())) {
            // With the background preference, video is dropped and audio keeps playing.
            if (isBackgroundPlayPreferred()) {
                PlayAnalyticsCollector.PlaybackTracker.onBackgroundPlayMode(reason, "bgPlay", getPlayerType(), getPlaybackAction(), player != null && player.getPlayWhenReady(), null, null);
                setBackgroundPlayback(false);
            } else {
                boolean granted = PermissionHelper.isPopupEnabled(
                        App.getInstance());
                // With the popup preference, overlay permission and popup play enabled, playback
                // is left as is; any other case pauses and records whether the pause happened
                // while the page was hidden.
                if (isPopupPreferred() && granted && IPopupPlayConfProvider.Companion.isPopupPlayEnabled()) {
                    return;
                }
                PlayAnalyticsCollector.PlaybackTracker.onBackgroundPlayMode(reason, "pause", getPlayerType(), getPlaybackAction(), player != null && player.getPlayWhenReady(), granted, null);

                pausePlayback();
                PlayerHolder.pausedInBackground = !fragmentVisible;
            }
        }
    }

    public void setBackgroundPlayback(boolean background) {
        // true means show video, false means audio only. With no queue, a state that already
        // matches, or audio mode, it only schedules a control hide after one second. Example:
        // background=false with audioOnly=false sets audioOnly to true and disables each video
        // renderer.
        if (playQueue == null || audioOnly == !background || isAudioMode()) {
            setControlsTimeout(0L, 1000L);
            return;
        }
        this.audioOnly = !background;

        // Switching back to video hides the system UI when the controls are not showing.
        if (!audioOnly && !isControlsVisible()) {
            notifyHideSystemUi();
        }
        if (player != null) {
            for (int i = 0; i < player.getRendererCount(); i++) {
                if (player.getRendererType(i) == 2) { // 2 代表视频轨道
                    DefaultTrackSelector selector = this.mediaSourceProvider;
                    // Toggles the renderer through the track selector parameters, so the media
                    // source itself is not rebuilt.
                    selector.setParameters(selector.buildUponParameters().setRendererDisabled(i, !background));
                }
            }
        } else {
            // Without a player, the current item is reloaded from the saved position.
            savePlaybackPosition();
            reloadCurrentItem();
        }
    }


    public boolean isBackgroundPlayPreferred() {
        return PlayerPreferences.getMinimizeAction(mainPlayer) == 1;
    }

    public boolean isVideoPlayable() {
        return player == null || player.getPlayerError() == null || player.getPlayerError().type == 1;
    }

    public boolean isPopupPreferred() {
        return PlayerPreferences.getMinimizeAction(mainPlayer) == 2;
    }

    public void notifyPlayerChanged() {
        updateNotification(false);
    }

    public final void updateNotification(boolean force) {
        // Does nothing after destroy; force is passed on to the notification manager.
        if (this.isDestroyed) {
            return;
        }

        PlayerNotificationManager.getInstance().updateNotification(this, force);
    }

    public Boolean isLockScreenAllowed() {
        // Requires video mode, a current item whose stream type is supported, and the lock-screen
        // preference.
        final boolean systemAllowValue = PlayerPreferences.isLockScreenPlayEnabled();

        final boolean userAllowValue = playQueue != null
                && playQueue.getItem() != null
                && PlayerUtils.isSupported(playQueue.getItem().getStreamType())
                && PlayerPreferences.isLockScreenPlayEnabled();

        return isVideoMode() && systemAllowValue && userAllowValue;
    }

    public boolean hasPreviousItem() {
        // False without a queue; otherwise true past the first item.
        if (playQueue == null) {
            return false;
        }
        return playQueue.getIndex() > 0;
    }

    public boolean hasNextItem() {
        // False without a queue; otherwise true unless the index is the last. Example: index 2 of
        // 3 gives false.
        if (playQueue == null) {
            return false;
        }
        return playQueue.getIndex() + 1 < playQueue.size();
    }

    /** The notification's sub text: the position in the queue ("2/5") when it holds more than one item. */
    public String getSubText() {
        // Example: index 0 of 3 gives "1/3"; a single-item or missing queue gives null.
        if (playQueue == null || playQueue.size() < 2) {
            return null;
        }
        return (playQueue.getIndex() + 1) + "/" + playQueue.size();
    }

    @Override
    public void onProgressUpdated(long currentProgress, long duration, long bufferPercent) {
        // Each tick stores the position under the stream URL, forwards progress to the listeners,
        // updates the history record and rechecks whether a background pause is needed.
        super.onProgressUpdated(currentProgress, duration, bufferPercent);

        // 保存播放位置
        String url = getStreamUrl();
        savedPositions.put(url, currentProgress);

        notifyProgress(currentProgress, duration, bufferPercent);

        // Live items are recorded with a duration of -1.
        final boolean isLive = player.isCurrentMediaItemLive();
        historyRecorder.update(
                getStreamUrl(),
                getStreamName(),
                getStreamUploader(),
                isLive ? -1L : duration);
        checkBackgroundPause();
    }

    @Override
    public void initPlayback(PlayQueue queue, int repeatMode, float playbackSpeed, float playbackPitch,
                             boolean skipSilence, boolean playWhenReady, boolean isMuted) {
        super.initPlayback(queue, repeatMode, playbackSpeed, playbackPitch, skipSilence, playWhenReady, isMuted);
        // The listeners receive the new queue as soon as playback is set up.
        detachListeners();
    }


    @Override
    public void onRepeatModeChanged(int i) {
        super.onRepeatModeChanged(i);
        // Repeat mode changes refresh the views, the listeners and the notification.
        refreshControls();
    }

    @Override
    public void toggleShuffle() {
        // Shuffle changes refresh the views, the listeners and the notification.
        super.toggleShuffle();
        refreshControls();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        super.onPlaybackParametersChanged(parameters);
        // Forwards the new speed and pitch to the listeners.
        updatePlayerListeners();
    }

    public void refreshControls() {
        // Views, then listeners, then the notification, each reading the current player state.
        refreshExtraViews();
        updatePlayerListeners();
        updateNotification(false);
    }

    public void restorePopupSize() {
        // Reapplies the saved width with its 16:9 height; resizePopup clamps both to the current
        // limits and does nothing unless the popup is attached.
        final float defaultSize = mainPlayer.getResources()
                .getDimension(R.dimen.tb);

        popupWidth = PreferenceManager.getDefaultSharedPreferences(mainPlayer)
                .getFloat("popup_saved_width", defaultSize);
        popupHeight = computeHeightForWidth(popupWidth);

        resizePopup((int) popupWidth, (int) popupHeight);
    }

    public void resizePopup(int w, int h) {
        // Acts only on an attached standalone popup. The width is clamped to [minWidth, maxWidth];
        // with h == -1 the height follows 16:9 from the clamped width, otherwise the given height
        // is clamped to [minHeight, maxHeight]. Example: w = 2000 on a 1080 px wide screen gives
        // 1080 x 607.
        if (popupLayoutParams == null || windowManager == null || getParentActivity() != null || getRootView().getParent() == null)
            return;

        float requestedWidth = w;
        float width;
        if (requestedWidth > maxWidth) {
            width = maxWidth;
        } else if (requestedWidth < minWidth) {
            width = minWidth;
        } else {
            width = requestedWidth;
        }
        final int widthPx = (int) width;

        float height;
        if (h == -1) {
            // 未显式给高度：按 16:9 由宽度换算
            height = computeHeightForWidth(width);
        } else {
            // 显式给了高度：只做钳制
            height = h;
            if (height > maxHeight) {
                height = maxHeight;
            } else if (height < minHeight) {
                height = minHeight;
            }
        }
        final int heightPx = (int) height;

        popupLayoutParams.width = widthPx;
        popupLayoutParams.height = heightPx;

        // The stored sizes are the truncated pixel values, so they match the window exactly.
        this.popupWidth = widthPx;
        this.popupHeight = heightPx;

        // The surface is sized to the new popup height before the window is updated.
        getSurfaceView().setHeights((int) popupHeight, (int) popupHeight);
        windowManager.updateViewLayout(getRootView(), popupLayoutParams);
        // A full-width popup matches maxWidth exactly because screen widths are whole pixels.
        int iconResId = (popupWidth == maxWidth) ? R.drawable.zw : R.drawable.zv;
        zoomButton.setImageResource(iconResId);
    }


    public void savePopupPosition() {
        // Skipped in lock-screen mode so the fixed lock-screen placement does not replace the
        // position and width the user saved.
        if (IBackgroundPlayInfo.Companion.getInstance().isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN)) {
            return;
        }
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mainPlayer);
        preferences.edit().putInt("popup_saved_x", popupLayoutParams.x).apply();
        preferences.edit().putInt("popup_saved_y", popupLayoutParams.y).apply();
        // The width read back by initPopup and restorePopupSize is stored here.
        preferences.edit().putFloat("popup_saved_width", popupLayoutParams.width).apply();
    }

    public boolean isPortrait() {
        return portrait;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Empty hook that handleIntent, the configuration-change branch and updateLayoutForMode call;
     * subclasses can add behaviour.
     */
    public void onFullscreenHook() {
    }


    public MainPlayer.PlayerType getPlayerType() {
        return playerType;
    }

    /**
     * Converts the stored milliseconds to whole seconds as text: 125500 ms gives "125". An unknown
     * URL gives "0".
     */
    public String getSavedPositionSeconds(String url) {
        Long position = savedPositions.get(url);
        if (position == null) return "0";  // 如果没有记录，默认从 0 秒开始

        // 将毫秒转换为秒
        long seconds = position / 1000;
        return String.valueOf(seconds);  // 返回秒数（字符串形式）
    }

    public final void showControlGuide(boolean show) {
        // Shows the one-time gesture guide only when the DalnoVel switch is on, both volume and
        // brightness gestures are enabled, and has_show is not stored yet. Passing false hides the
        // guide without marking it shown.
        if (show) {
            boolean enabled = DalnoVelController.Companion.isDalnoVelOpen();
            if (!enabled) {
                return;
            }
            boolean volumeGestureEnabled = PlayerPreferences.isVolumeGestureEnabled(mainPlayer);
            boolean brightnessGestureEnabled = PlayerPreferences.isBrightnessGestureEnabled(mainPlayer);
            if (!volumeGestureEnabled || !brightnessGestureEnabled) {
                return;
            }
            KeyValueStore kv = IKVProvider.Companion.get("play_control_guide");
            boolean hasShow = kv.getBoolean("has_show", false);
            if (hasShow) {
                return;
            }
            getGuidePlayControl().setVisibility(View.VISIBLE);
            GuideTracker.reportShow();
            // The guide pauses playback and remembers whether it was set to play, so hideGuideView
            // can resume it.
            autoPlayPending = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
            getGuidePlayControl().findViewById(R.id.close_guide).setOnClickListener(this::onCloseGuideClicked);
            // Only one auto-close timer is kept; a previous one is cancelled first.
            if (hideTimer != null) {
                hideTimer.cancel();
            }
            hideTimer = new Timer();
            // The task runs on the Timer's own thread; hideControlGuide posts the view change to
            // the guide view, so the UI work happens on the main thread.
            hideTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoPlayerImpl.this.hideControlGuide(true);
                }
            }, 15000L);
        } else {
            hideControlGuide(false);
        }
    }

    private void onCloseGuideClicked(View v) {
        hideControlGuide(true);
    }

    public final void hideControlGuide(boolean useGuideHelper) {
        // Does nothing when the guide view is absent or already gone. With useGuideHelper true the
        // close is reported and has_show is stored, so the guide is not shown again; with false it
        // is only hidden.
        View guideHolder = getGuidePlayControl();
        if (guideHolder == null) {
            return;
        }

        if (guideHolder.getVisibility() == View.GONE) {
            return;
        }
        if (useGuideHelper) {
            GuideTracker.reportClose();
            IKVProvider.Companion.get("play_control_guide").putBoolean("has_show", true);
        }
        // Posted so a call from the timer thread still touches the view on the UI thread.
        guideHolder.post(() -> hideGuideView(guideHolder));
    }


    private void onControlsClicked(View v) {
        // Runs after a click has faded the controls in. It schedules their hide only when the
        // playback action has one particular value and no interaction is in progress: play/pause,
        // and rotation while fullscreen, hide at once; other buttons wait 2 s.
        if (getPlaybackAction() == 124
                && !isInteracting()) {
            if (v.getId() == playPauseButton.getId()
                    || (v.getId() == screenRotationButton.getId() && fullscreen)
            ) {
                setControlsTimeout(0L, 0L);
            } else {
                setControlsTimeout(300L, 2000L);
            }
        }
    }

    public final void updateFullscreenIcon() {
        // The close button's icon reflects whether the player is fullscreen.
        Drawable drawable = isFullscreen() ? AppCompatResources.getDrawable(playerCloseButton.getContext(), R.drawable.nn) : AppCompatResources.getDrawable(playerCloseButton.getContext(), R.drawable.np);
        playerCloseButton.setImageDrawable(drawable);
    }

    public void openVideoDetail() {
        // Needs a current item. It reports the popup exit, saves the position and opens the detail
        // screen for the queue with a new transmit tagged for the popup source.
        if (playQueue == null || playQueue.getItem() == null) {
            return;
        }
        if (lanvoTixTransmit != null) {
            FloatPopupTracker.reportExit((SystemClock.elapsedRealtime() - startTime) / 1000L, lanvoTixTransmit);
            lanvoTixTransmit = null;
        }
        PlayerState.INSTANCE.setEnabled(true);
        savePlaybackPosition();
        NavigationHelper.startStreamActivityForItem(context, playQueue, ILanvoTixTransmitManager.Companion.createTransmit("popupPlayer"));

    }

    public AppCompatActivity getParentActivity() {
        // Returns the activity that hosts the root in its view tree. A root with no parent, or
        // with a parent that is not a ViewGroup as in a popup window, gives null.
        if (getRootView() == null || getRootView().getParent() == null) {
            return null;
        }

        if (getRootView().getParent() instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) getRootView().getParent();
            return (AppCompatActivity) parent.getContext();
        }

        return null;
    }

    @Override
    public void showControlsTimed() {
        // Buttons and system bars are updated before the base class shows the controls.
        updatePlaybackButtons();
        updateSystemBars();
        super.showControlsTimed();
    }

    @Override
    public void showControls(long duration) {
        // Buttons and system bars are updated before the base class shows the controls for the
        // given duration.
        updatePlaybackButtons();
        updateSystemBars();
        super.showControls(duration);
    }

    public final void updateSystemBars() {
        // Only in fullscreen inside an activity: makes the status and navigation bars transparent
        // (Lollipop and later), lays content out behind them and clears FLAG_FULLSCREEN, so the
        // bars draw over the video.
        Activity parent = getParentActivity();
        if (isFullscreen() && parent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                parent.getWindow().setStatusBarColor(Color.TRANSPARENT);
                parent.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
            parent.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            parent.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public final void updatePlaybackButtons() {
        // Previous shows past the first item, or at the first item when the fragment has history
        // to go back to; next shows unless the current item is the last. Hidden buttons also get
        // alpha 0, so a later fade-in starts from transparent.
        PlayQueue queue = playQueue;
        if (queue == null) {
            return;
        }

        boolean showPrevButton = queue.getIndex() != 0;
        if (!showPrevButton && miniPlayerManager != null && miniPlayerManager.hasPreviousHistory()) {
            showPrevButton = true;
        }
        boolean showNextButton = playQueue.getIndex() + 1 != playQueue.getStreams().size();
        playPreviousButton.setVisibility(
                showPrevButton ? View.VISIBLE : View.INVISIBLE);
        playPreviousButton.setAlpha(showPrevButton ? 1.0f : 0.0f);
        playNextButton.setVisibility(
                showNextButton ? View.VISIBLE : View.INVISIBLE);
        playNextButton.setAlpha(showNextButton ? 1.0f : 0.0f);
    }

    @Override
    public void onClick(View view) {
        // After the base class, dispatches by view id. Then, unless the playback action has one
        // particular value, it cancels pending hides, fades the controls and shadows in over 300
        // ms and leaves the hide decision to onControlsClicked. Clicks in the popup are also
        // reported when a transmit exists.
        super.onClick(view);
        if (view.getId() == playPauseButton.getId()) {
            PlayerControlReporter.reportPlayOrPause(playerType, playQueue, Scene.Player);
            onPlayPauseToggle();
        } else if (view.getId() == playPreviousButton.getId()) {
            PlayerControlReporter.reportPrevious(playerType, playQueue, Scene.Player);
            autoSkipped = false;
            playPrevious();
        } else if (view.getId() == playNextButton.getId()) {
            PlayerControlReporter.reportNext(playerType, playQueue, Scene.Player);
            autoSkipped = false;
            playNext();
        } else if (view.getId() == moreOptionsButton.getId()) {
            onMoreOptionsClick();
        } else if (view.getId() == fullScreenButton.getId()) {
            PlayerControlReporter.reportFullscreen(MainPlayer.PlayerType.VIDEO, playQueue, Scene.Player);
            // The static fragment reference is cleared before the detail screen is opened for the
            // popup's queue.
            if (VideoDetailFragment.currentInstance != null) {
                VideoDetailFragment.currentInstance = null;
            }
            openVideoDetail();
        } else if (view.getId() == insideCloseButton.getId()) {
            PlayerControlReporter.reportClosePopup(playerType, playQueue, Scene.Player);
            // The close click is reported before closePopup, which then reports the exit and
            // clears the transmit.
            FloatPopupTracker.reportClose((SystemClock.elapsedRealtime() - startTime) / 1000L, lanvoTixTransmit);
            closePopup();
        } else if (view.getId() == zoomButton.getId()) {
            // Full width is reported as a reduce, since animateResize then goes back to half
            // width; any other width is reported as an enlarge.
            if (getPopupWidth() == maxWidth) {
                FloatPopupTracker.reportReduce((SystemClock.elapsedRealtime() - startTime) / 1000L, lanvoTixTransmit);
            } else {
                FloatPopupTracker.reportEnlarge((SystemClock.elapsedRealtime() - startTime) / 1000L, lanvoTixTransmit);
            }
            animateResize();
        } else if (view.getId() == screenRotationButton.getId()) {
            onPopupPlayerClick();
        } else if (view.getId() == playerCloseButton.getId()) {
            // In fullscreen the button acts like the rotation button; otherwise it asks the detail
            // fragment to hide the main player.
            if (isFullscreen()) {
                onPopupPlayerClick();
            } else {
                mainPlayer.sendBroadcast(new Intent("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_HIDE_MAIN_PLAYER")
                        .setPackage(mainPlayer.getPackageName()));
            }
        }
        if (getPlaybackAction() != 128) {
            getHandler().removeCallbacksAndMessages(null);
            setShadowsVisible(true, 300L, 0L);
            ViewAnimator.animateVisibility(getPlaybackControlRoot(), true, 300L, 0L, () -> onControlsClicked(view));
        }
        if (playerType == MainPlayer.PlayerType.POPUP) {
            ILanvoTixTransmit transmit = lanvoTixTransmit;
            if (transmit != null) {
                FloatPopupTracker.reportClick(transmit);
            }
        }
    }

    /**
     * Attaching a fragment marks it visible and immediately pushes the queue, metadata, playback
     * state and selection, so the new fragment starts in sync.
     */
    public void setFragmentListener(MiniPlayerManager playerListener) {
        this.miniPlayerManager = playerListener;
        fragmentVisible = true;
        if (!fullscreen) {
            // 如果没有全屏则调整控制层位置
            getPlaybackControlRoot().setPadding(0, 0, 0, 0);
        }
        detachListeners();
        updateListeners();
        updatePlayerListeners();
        updateQueueSelection();
    }

    public void clearPlayerListener(MiniPlayerManager fragmentListener) {
        // Clears only when the same instance is passed, so a stale fragment cannot detach a newer
        // one.
        if (this.miniPlayerManager == fragmentListener) {
            this.miniPlayerManager = null;
        }
    }

    public void removeListeners() {
        // Each listener is told the service stopped, then dropped.
        PlayerListener playerListener = this.miniPlayerManager;
        if (playerListener != null) {
            playerListener.onServiceStopped();
            this.miniPlayerManager = null;
        }
        if (secondaryPlayerListener != null) {
            secondaryPlayerListener.onServiceStopped();
            this.secondaryPlayerListener = null;
        }
    }

    public final void updateListeners() {
        // Metadata comes from the player's current item; no listener is called without a player or
        // without that info.
        ExoPlayer engine = this.player;
        if (engine == null) {
            return;
        }
        StreamInfo currentInfo = MediaStreamUtils.getStreamInfo(engine);
        if (miniPlayerManager != null && currentInfo != null) {
            miniPlayerManager.onMetadataUpdate(currentInfo, playQueue);
        }
        if (secondaryPlayerListener != null && currentInfo != null) {
            secondaryPlayerListener.onMetadataUpdate(currentInfo, playQueue);
        }

    }

    public final void updatePlayerListeners() {
        // Each listener receives state, repeat mode, shuffle and playback parameters, but only
        // while a player and a queue exist.
        if (miniPlayerManager != null && player != null && playQueue != null) {
            miniPlayerManager.onPlaybackUpdate(playbackState, getRepeatMode(),
                    playQueue.isShuffled(), player.getPlaybackParameters());
        }
        if (secondaryPlayerListener != null && player != null && playQueue != null) {
            secondaryPlayerListener.onPlaybackUpdate(playbackState, getRepeatMode(),
                    playQueue.isShuffled(), getPlaybackParameters());
        }
    }

    public final void notifyProgress(long currentProgress, long duration, long bufferPercent) {

        // Progress is forwarded unchanged to each listener that is set.
        if (miniPlayerManager != null) {
            miniPlayerManager.onProgressUpdate(currentProgress, duration, bufferPercent);
        }
        if (secondaryPlayerListener != null) {
            secondaryPlayerListener.onProgressUpdate(currentProgress, duration, bufferPercent);
        }


    }

    @Override
    public void handleIntent(Intent intent) {
        // Ignored without a queue key. The player type is updated before super.handleIntent so the
        // base class sees the new type; if the type changed and a queue exists, the current item
        // is reloaded from its saved position. Layout and padding then follow the new type.
        if (intent.getStringExtra("play_queue_key") == null) {
            return;
        }
        Serializable transmit = intent.getSerializableExtra("data_buried_point_params");
        if (transmit != null) {
            // A transmit in the intent replaces any previous one.
            lanvoTixTransmit = (ILanvoTixTransmit) transmit;
        }
        MainPlayer.PlayerType oldPlayerType = playerType;
        updatePlayerType(intent);
        PlayAnalyticsCollector.PlayerServiceLog.onUpdatePlayerType(playerType);
        Timber.tag(".VideoPlayerImpl").i("handleIntent - playerType: %s",
                playerType != null ? playerType.logName : "null");
        audioOnly = isAudioMode();
        super.handleIntent(intent);
        if (oldPlayerType != playerType && playQueue != null) {
            savePlaybackPosition();
            reloadCurrentItem();
        }
        PlayerState.INSTANCE.setViewMode(playerType);
        updateLayoutForMode();
        updatePopupPadding();
        // Audio goes to the foreground only; the popup builds its window and close overlay; any
        // other type applies the fullscreen-capable layout.
        if (isAudioMode()) {
            mainPlayer.setupForeground("Player.enterAudioPlayerType");
        } else if (isPopup()) {
            getRootView().setVisibility(View.VISIBLE);
            initPopup();
            initCloseOverlay();
            playPauseButton.requestFocus();
        } else {
            getRootView().setVisibility(View.VISIBLE);
            initFullscreenLayout();
            onFullscreenHook();
            playPauseButton.requestFocus();
            ExoPlayer engine = this.player;
            if (engine != null && playQueue != null) {
                StreamInfo currentInfo = MediaStreamUtils.getStreamInfo(engine);
                StreamItem currentItem = playQueue.getItem();
                // Reapplies play or pause only when the player's current media matches the queue's
                // item.
                if (currentInfo != null && currentItem != null && ObjectsCompat.equals(currentInfo.getId(), currentItem.getId())) {
                    if (this.player.getPlayWhenReady()) {
                        play();
                    } else {
                        pausePlayback();
                    }
                }
            }
        }
        // Announces the start with the final player type.
        NavigationHelper.broadcastPlayerStarted(mainPlayer, playerType);
    }

    @Override
    public void onQueueChanged() {
        // Queue edits refresh the listeners, the buttons and the notification.
        super.onQueueChanged();

        updatePlayerListeners();
        updatePlaybackButtons();
        updateNotification(false);
    }

    public void animateResize() {
        // Steps the width through half, three quarters and full screen width: the target is the
        // first step wider than the current width, and at full width it goes back to half. Example
        // on 1080 px: 540 to 810, 810 to 1080, 1080 to 540.
        float[] sizes = new float[]{
                screenWidth * 0.5f,   // 一半
                screenWidth * 0.75f,  // 四分之三
                screenWidth * 1.0f    // 全屏
        };

        float currentWidth = getPopupWidth();
        float targetWidth = sizes[0];

        for (float size : sizes) {
            if (currentWidth < size) {
                targetWidth = size;
                break;
            }
        }

        // Each frame re-measures the screen, clamps the position and resizes with a 16:9 height;
        // the final size and position are saved when the animation ends.
        ValueAnimator animator = ValueAnimator.ofFloat(currentWidth, targetWidth).setDuration(200L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                updateScreenMetrics();
                clampPopupPosition();
                // The value is capped at the current screen width in case the display changed
                // during the animation.
                float width = Math.min(getScreenWidth(), ((Float) valueAnimator.getAnimatedValue()).floatValue());

                resizePopup((int) width, -1);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                savePopupPosition();
            }
        });
        animator.start();
    }

    @Override
    public MediaSource resolveSource(StreamItem item,
                             StreamInfo streamInfo) {
        // In audio mode the resolver gets the first attempt; the base class is used when it
        // returns null or in any other mode.
        if (isAudioMode()) {
            MediaSource source = styleResolver
                    .resolve(streamInfo);
            if (source != null) {
                return source;
            }
        }

        return super.resolveSource(item, streamInfo);
    }

    public final void updatePopupPadding() {
        // Popup mode uses compact horizontal padding and removes the quality label's minimum
        // width; video mode adds a top inset and sets a minimum width. Any other mode leaves the
        // padding untouched.
        if (isPopup()) {
            final int stdMargin = mainPlayer.getResources().getDimensionPixelSize(
                    R.dimen.sz);
            final int controlsBaseMargin = mainPlayer.getResources().getDimensionPixelSize(
                    R.dimen.sy);
            getTopControls().setPaddingRelative(stdMargin, 0, stdMargin, 0);
            getBottomControls().setPaddingRelative(stdMargin, 0, stdMargin, 0);
            getSpeedText().setPadding(
                    controlsBaseMargin,
                    controlsBaseMargin,
                    controlsBaseMargin,
                    controlsBaseMargin);
            getQualityText().setPadding(
                    controlsBaseMargin,
                    controlsBaseMargin,
                    controlsBaseMargin,
                    controlsBaseMargin);
            getQualityText().setMinimumWidth(0);
        } else if (isVideoMode()) {
            final int minPopupMargin =
                    mainPlayer.getResources().getDimensionPixelSize(R.dimen.st);
            final int popupTopMargin =
                    mainPlayer.getResources().getDimensionPixelSize(R.dimen.sw);
            final int popupRightMargin =
                    mainPlayer.getResources().getDimensionPixelSize(R.dimen.sv);
            final int controlsBaseMargin =
                    mainPlayer.getResources().getDimensionPixelSize(R.dimen.su);
            getTopControls().setPaddingRelative(
                    popupRightMargin,
                    popupTopMargin,
                    popupRightMargin,
                    0);
            getBottomControls().setPaddingRelative(popupRightMargin, 0,
                    popupRightMargin, 0);
            getSpeedText().setPadding(
                    controlsBaseMargin,
                    controlsBaseMargin,
                    controlsBaseMargin,
                    controlsBaseMargin);
            getQualityText().setPadding(
                    controlsBaseMargin,
                    controlsBaseMargin,
                    controlsBaseMargin,
                    controlsBaseMargin);
            getQualityText().setMinimumWidth(minPopupMargin);
        }
    }

    public final void updateLayoutForMode() {
        // Popup mode shows the expand, close and zoom buttons, hides metadata, avatar, autoplay
        // switch, more-options and rotation, and lays the top controls out horizontally. Other
        // modes reverse this.
        if (isPopup()) {

            fullScreenButton.setVisibility(View.VISIBLE);
            insideCloseButton.setVisibility(View.VISIBLE);
            zoomButton.setVisibility(View.VISIBLE);
            autoPlayNextSwitch.setVisibility(View.GONE);
            channelAvatar.setVisibility(View.GONE);
            screenRotationButton.setVisibility(View.GONE);
            getRootView().findViewById(R.id.metadataView).setVisibility(View.GONE);
            moreOptionsButton.setVisibility(View.GONE);

            getTopControls().setOrientation(LinearLayout.HORIZONTAL);
            primaryControls.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;

            secondaryControls.setAlpha(1.0f);
            secondaryControls.setVisibility(View.VISIBLE);
            secondaryControls.setTranslationY(0);

            playerCloseButton.setVisibility(View.GONE);

            // The top and bottom bars are raised above the other children; the top bar stops
            // taking clicks and focus so touches reach the popup.
            getTopControls().bringToFront();
            getTopControls().setClickable(false);
            getTopControls().setFocusable(false);

            getBottomControls().bringToFront();

            onFullscreenHook();

        } else {

            fullScreenButton.setVisibility(View.GONE);
            insideCloseButton.setVisibility(View.GONE);
            zoomButton.setVisibility(View.GONE);
            autoPlayNextSwitch.setVisibility(View.VISIBLE);
            channelAvatar.setVisibility(View.VISIBLE);
            updateRotationButton();
            getRootView().findViewById(R.id.metadataView).setVisibility(View.VISIBLE);
            moreOptionsButton.setVisibility(View.VISIBLE);

            getTopControls().setOrientation(LinearLayout.VERTICAL);
            primaryControls.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;

            secondaryControls.setVisibility(View.INVISIBLE);
            playerCloseButton.setVisibility(View.VISIBLE);
            updateFullscreenIcon();

            getTopControls().setClickable(true);
            getTopControls().setFocusable(true);
        }

        // Title and channel are visible only in fullscreen, in every mode.
        if (!isFullscreen()) {
            titleTextView.setVisibility(View.GONE);
            channelTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            channelTextView.setVisibility(View.VISIBLE);
        }
    }

    public void toggleFullscreen() {
        // Requires a non-popup player with a current item and an attached fragment, because the
        // fragment carries out the layout change in onFullscreenStateChanged. Entering fullscreen
        // hides the controls at once; leaving it clears the control padding.
        if (isPopup()
                || player == null
                || getCurrentTag() == null
                || miniPlayerManager == null) {
            return;
        }
        boolean newValue = !fullscreen;
        fullscreen = newValue;
        if (!newValue) {
            getPlaybackControlRoot().setPadding(0, 0, 0, 0);
        } else {
            setControlsTimeout(0L, 0L);
        }
        miniPlayerManager.onFullscreenStateChanged(isFullscreen());
        if (!isFullscreen()) {
            titleTextView.setVisibility(View.GONE);
            channelTextView.setVisibility(View.GONE);
            // Outside fullscreen the close button shows only in video mode.
            playerCloseButton.setVisibility(isVideoMode() ? View.VISIBLE : View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            channelTextView.setVisibility(View.VISIBLE);
        }

        updateFullscreenIcon();
        // Entering fullscreen may show the gesture guide; leaving hides it without marking it
        // shown.
        showControlGuide(isFullscreen());
        updateRotationButton();
        // An open options dialog is re-laid out for the new state.
        if (playlistDialog != null && playlistDialog.isVisible()) {
            playlistDialog.applyLayoutAndBackground();
        }
    }

    public final void resetControlsTimeout() {
        // Only while playing: hides the controls at once with a 300 ms fade, and hides the system
        // UI.
        if (isPlaying()) {
            setControlsTimeout(300L, 0L);
            notifyHideSystemUi();
        }
    }

    public final void initFullscreenLayout() {
        // Restores the saved resize mode and replaces the root's params with FrameLayout params,
        // which also makes isPopupShowing false.
        restoreResizeMode();
        getRootView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onMediaReady(StreamInfo info) {
        // Fills the labels, refreshes the notification and listeners, and adds the item to history
        // when a current tag exists.
        super.onMediaReady(info);
        titleTextView.setText(info.getName());
        channelTextView.setText(info.getUploaderName());
        updateNotification(false);
        updateListeners();

        if (getCurrentTag() != null) {
            DataProvider.addToHistoryFromInfo(getCurrentTag().getMetadata());
        }
    }

    public final void restoreResizeMode() {
        // Without a saved value the mode falls back to 0.
        setResizeMode(preferences2.getInt(mainPlayer.getString(R.string.wr), 0));
    }

    // Cycles the resize mode: 0 -> 3, 3 -> 4, anything else -> 0
    @Override
    public int computeResizeMode(int resizeMode) {
        int newResizeMode = 3;
        if (resizeMode != 0) {
            if (resizeMode != 3) {
                newResizeMode = 0;
            } else {
                newResizeMode = 4;
            }
        }
        // Each step is persisted, so restoreResizeMode picks up the last chosen mode.
        savePopupResizeMode(newResizeMode);
        return newResizeMode;
    }

    public final void savePopupResizeMode(int resizeMode) {
        preferences2.edit().putInt(mainPlayer.getString(R.string.wr),
                resizeMode).apply();
    }

    public final void animateCloseOverlay() {
        // Moves the button down by the distance from its top to the bottom of its root, with an
        // anticipate curve over 400 ms. The old listener is detached before cancel, so cancelling
        // does not trigger it.
        final int finalTranslationY =
                (int) (closeButton.getRootView().getHeight() - closeButton.getY());
        closeButton.animate().setListener(null).cancel();
        closeButton.animate().setInterpolator(new AnticipateInterpolator())
                .translationY(finalTranslationY).setDuration(400L)
                .setListener(new AnimatorListenerAdapter() {
                    // Removes the overlay window if attached and clears popupView, so the next
                    // initCloseOverlay inflates a new one.
                    public final void removeCloseOverlay() {
                        final boolean popupHasParent =
                                popupView != null && popupView.getParent() != null;
                        if (popupHasParent) {
                            windowManager.removeView(popupView);
                        }

                        popupView = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        removeCloseOverlay();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeCloseOverlay();
                    }
                }).start();
    }

    public void removePopupViews(String reason, boolean immediate) {
        // Removes whichever of the popup and overlay windows are still attached; immediate uses
        // removeViewImmediate, which detaches the view synchronously. The exit is reported once
        // when either window was up.
        View overlay = popupView;
        boolean overlayAttached = overlay != null && overlay.getParent() != null;
        if (lanvoTixTransmit != null && (isPopupShowing() || overlayAttached)) {
            FloatPopupTracker.reportExit((SystemClock.elapsedRealtime() - startTime) / 1000L, lanvoTixTransmit);
            lanvoTixTransmit = null;
        }
        if (isPopupShowing()) {
            PlayAnalyticsCollector.PlayerLog.onRemovePlayerView("fromWindowManager", reason);
            if (immediate) {
                windowManager.removeViewImmediate(getRootView());
            } else {
                windowManager.removeView(getRootView());
            }
        }
        if (overlayAttached) {
            if (immediate) {
                windowManager.removeViewImmediate(popupView);
            } else {
                windowManager.removeView(popupView);
            }
        }
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // After a drag on the seek bar, the timed controls are shown again only while playing.
        super.onStopTrackingTouch(seekBar);
        if (playQueue == null) {
            return;
        }
        if (isPlaying()) {
            showControlsTimed();
        }
    }

    public void requestClose() {
        // Stops the player without touching the windows or the analytics.
        mainPlayer.stopPlayer();
    }

    public final void onMoreOptionsClick() {
        // Any existing dialog is dismissed first, so each click creates a fresh dialog.
        dismissPlaylistDialog();
        showPlaylistDialog();
        showControls(300L);
    }

    public final void showPlaylistDialog() {
        // The dialog opens in Cover mode only and keeps a back-reference to this player.
        List<DialogMode> modes = new ArrayList<>();
        modes.add(DialogMode.Cover);
        MoreOptionsDialogFragment dialog = new MoreOptionsDialogFragment();
        playlistDialog = dialog;
        dialog.player = this;

        dialog.dispatchShow(modes, null);


    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        super.onTimelineChanged(timeline, reason);
        // Timeline changes force a notification rebuild.
        updateNotification(true);
    }

    public void openInBrowser() {
        // The report is sent even when there is no current tag to open.
        PlayerControlReporter.reportOpenInBrowser(playerType, playQueue, Scene.Player);
        if (getCurrentTag() == null) {
            return;
        }
        BrowserHelper.openInBrowser(getParentActivity(),
                getCurrentTag().getMetadata().getOriginalUrl());
    }


    public void openInExternalPlayer() {
        PlayerControlReporter.reportKodi(playerType, playQueue, Scene.Player);
        if (getCurrentTag() == null) {
            return;
        }
        // Pauses first; if parsing the URL or opening the external player throws, an error is
        // shown instead.
        pausePlayback();
        try {
            Uri videoUri = Uri.parse(getStreamUrl());
            NavigationHelper.openInExternalPlayer(getParentActivity(), videoUri);
        } catch (Exception e) {
            PlayerUtils.showExternalPlayerError(getParentActivity());
        }
    }

    public final void onPopupPlayerClick() {
        PlayerControlReporter.reportFullscreen(playerType, playQueue, Scene.Player);
        // A portrait video toggles fullscreen directly when the device is not in landscape or
        // auto-rotate is off; otherwise the fragment handles the rotation.
        if (portrait && (!mainPlayer.isLandscape()
                || !PlayerPreferences.isAutoRotateEnabled(mainPlayer))) {
            toggleFullscreen();
        } else {
            if (miniPlayerManager != null) {
                miniPlayerManager.onScreenRotationButtonClicked();
            }
        }
    }

    public final void showLockScreenReminder() {
        // Continues when overlay permission is granted or the main activity is on top. It then
        // requires playback or a background pause, and lock-screen background mode.
        if (!PermissionHelper.isPopupEnabled(
                App.getInstance())
                && !MainActivity.class.getName()
                .equals(
                        App.getInstance().getTopActivityName())) {
            return;
        }

        boolean playing = isPlaying() || PlayerHolder.pausedInBackground;
        if (!playing) return;
        boolean lockScreenOn =
                BackgroundPlayHelper
                        .getBackgroundPlayMode2()
                        == IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN;
        if (!lockScreenOn) return;

        // One-shot timer: vibrates for 500 ms after 100 ms, then cancels itself so its thread
        // ends.
        final Timer vibrateTimer = new Timer();
        vibrateTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                VibratorUtils.INSTANCE.vibrate(App.getInstance(), 500L);
                vibrateTimer.cancel();
            }
        }, 100L);

        // The reminder screen is not opened again while it is already on top.
        if (LockScreenRemindingActivity.class.getName()
                .equals(
                        App.getInstance().getTopActivityName())) {
            return;
        }

        // The queue goes into ObjectCache, and the activity receives only its key.
        String cache = ObjectCache.getInstance().put(playQueue, PlayQueue.class);
        Intent intent = new Intent(App.getInstance(), LockScreenRemindingActivity.class);
        intent.putExtra("play_queue_key", cache);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * Empty hook called by refreshControls.
     */
    public final void refreshExtraViews() {
    }

    public final void updateVolumeProgress() {
        // Skipped until an audio reactor exists. Example: volume 5 of 15 with a bar max of 810
        // gives 5 / 15 * 810 = 270.
        if (getAudioReactor() == null) {
            return;
        }
        final float progress = (float) getAudioReactor().getVolume()
                / getAudioReactor().getMaxVolume();
        this.volumeProgressBar.setProgress(
                (int) (volumeProgressBar.getMax() * progress));
    }

    public void applyZoomScale(float scale) {
        // The label shows the surface's resulting zoom as a whole percent; for example, 1.5 shows
        // 150.
        getSurfaceView().setScaleFactor(scale);
        zoomTextView.setVisibility(View.VISIBLE);
        zoomTextView.setText(context.getResources()
                .getString(R.string.a46, (int) (getSurfaceView().getZoomScale() * 100.0f)));
        if (zoomHideRunnable == null) {
            zoomHideRunnable = new Runnable() {
                @Override
                public void run() {
                    zoomTextView.setVisibility(View.GONE);
                }
            };
        }
        // Each call moves the hide 200 ms later, so the label stays up during a continuous pinch.
        zoomTextView.removeCallbacks(zoomHideRunnable);
        zoomTextView.postDelayed(zoomHideRunnable, 200L);
    }

    @Override
    public void applySubtitleStyle(SubtitleView subtitleView,
                                   float captionToAudioRatio,
                                   CaptionStyleCompat captionStyle) {
        // Popup: a fractional size of 0.0533 scaled by (ratio - 1) / 5 + 1, so ratio 1 gives
        // 0.0533 and ratio 2 gives 0.064. Otherwise a fixed pixel size of the shorter screen side
        // over (1 - ratio) * 4 + 20: 1080 px with ratio 1 gives 54 px, and ratio 0.5 gives about
        // 49 px.
        if (isPopup()) {
            subtitleView.setFractionalTextSize(
                    0.0533f * ((captionToAudioRatio - 1f) / 5f + 1f)
            );
        } else {
            final DisplayMetrics displayMetrics =
                    context.getResources().getDisplayMetrics();
            final float minScreenSize = Math.min(
                    displayMetrics.heightPixels, displayMetrics.widthPixels
            );
            subtitleView.setFixedTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    minScreenSize
                            / ((1f - captionToAudioRatio) * 4f + 20f)
            );
        }
        // Embedded styles from the subtitle file apply only with the default caption style; any
        // other style is applied as chosen.
        subtitleView.setApplyEmbeddedStyles(captionStyle.equals(
                CaptionStyleCompat.DEFAULT));
        subtitleView.setStyle(captionStyle);
    }

    public ImageButton getPlayPauseButton() {
        return playPauseButton;
    }

    public void notifyHideSystemUi() {
        // Copied to a local so a concurrent clear of the field cannot break the null check.
        MiniPlayerManager playerListener = this.miniPlayerManager;
        if (playerListener != null) {
            playerListener.hideSystemUi();
        }
    }
}
