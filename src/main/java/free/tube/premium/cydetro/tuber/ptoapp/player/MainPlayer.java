/*
 * Runs a bound and started Android service that owns one VideoPlayerImpl, inflates its view and
 * keeps the service in the foreground through the shared PlayerNotificationManager. onCreate
 * builds the player. After that, onStartCommand forwards each incoming intent to the player and
 * its notification helper, and bound clients reach the service or player through PlayerBinder.
 * Teardown goes through closePlayer, which isClosing limits to one run per service instance.
 * stopPlayer also drops the foreground state and stops the service, and onTaskRemoved in video
 * mode ends the whole process.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.common.AppInfoUtils;
import app.common.StatusBarStyler;

import app.playback.BaseContextWrapper;
import app.playback.PlayerState;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector;

import media.retry.NotificationHelper;

import com.google.android.exoplayer2.PlaybackParameters;

import free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl;

import app.foreground.StartForegroundCompat;

import timber.log.Timber;

/** One service for all video players. */
public final class MainPlayer extends Service {

    /**
     * Each constant carries a short logName string.
     */
    public enum PlayerType {
        VIDEO("main"), AUDIO("bg"), POPUP("popup");
        public final String logName;
        PlayerType(final String s) {
            logName = s;
        }
    }

    /**
     * Set in onCreate via initPlayer. Several methods below dereference it without a null check,
     * so they must only run after onCreate.
     */
    public VideoPlayerImpl playerFragment;
    public final IBinder binder = new PlayerBinder();
    /**
     * Set on the first closePlayer call and never cleared, so every later call returns
     * immediately.
     */
    public boolean isClosing;
    public WindowManager windowManager;

    /**
     * Returned from onBind, so a bound component can get this service or its current player
     * directly.
     */
    public class PlayerBinder extends Binder {
        public MainPlayer getService() {
            return MainPlayer.this;
        }

        public VideoPlayerImpl getPlayer() {
            return MainPlayer.getPlayer(MainPlayer.this);
        }
    }

    /**
     * Returns the field as is, which is null before initPlayer has run.
     */
    public static VideoPlayerImpl getPlayer(final MainPlayer mainPlayer) {
        return mainPlayer.playerFragment;
    }

    @Override
    public void attachBaseContext(final Context baseContext) {
        // Every Context call the service makes afterwards goes through the wrapped base context.
        super.attachBaseContext(BaseContextWrapper.wrap(baseContext));
    }

    public void stopPlayer() {
        // Order matters here. The foreground state and notification are dropped first, then the
        // player is saved and closed, and only then does the service ask to stop.
        PlayerNotificationManager.getInstance().stopForeground(this);
        closePlayer();
        stopSelf();
    }

    public final void initPlayer() {
        // Inflated with no parent ViewGroup; the player receives it through attachView.
        final View view = View.inflate(this, R.layout.q8, null);
        playerFragment = new VideoPlayerImpl(this);
        playerFragment.attachView(view);
        playerFragment.attachedToService = true;
        // The service enters the foreground as soon as the player exists, so the started service
        // shows its notification right away.
        PlayerNotificationManager.getInstance().startForeground(playerFragment, this);

    }

    /** Puts the service in the foreground with the player's notification; from names the caller for the log. */
    public void setupForeground(final String from) {
        Timber.tag("MainPlayer").i("setupForeground - from: %s", from);
        PlayerNotificationManager.getInstance().startForeground(playerFragment, this);
    }

    public View getPlayerView() {
        return playerFragment == null ? null : playerFragment.getRootView();
    }

    /**
     * Uses the parent activity's display metrics when the player has one, otherwise the service's
     * own. Landscape means strictly wider than tall, so 1920x1080 gives true and a square
     * 1080x1080 gives false.
     */
    public boolean isLandscape() {
        final DisplayMetrics metrics;
        if (null != playerFragment && null != playerFragment.getParentActivity()) {
            metrics = playerFragment.getParentActivity().getResources().getDisplayMetrics();
        } else {
            metrics = getResources().getDisplayMetrics();
        }
        return metrics.heightPixels < metrics.widthPixels;
    }


    /**
     * Remove itself from its parent and release resources.
     */
    public final void closePlayer() {
        if (isClosing) {
            return;
        }

        // Set before any teardown step. A repeat call, such as onDestroy after stopPlayer has
        // already closed the player, therefore returns at once.
        isClosing = true;

        if (playerFragment != null) {
            // Fullscreen is left before the view is detached from its parent.
            if (playerFragment.isFullscreen()) {
                playerFragment.toggleFullscreen();
            }

            removePlayerView("onPlayerClose");
            // Progress and position are saved before destroy(), while the player still holds its
            // state.
            playerFragment.saveCurrentItemProgress();
            playerFragment.savePlaybackPosition();


            playerFragment.removeListeners();
            playerFragment.removePopupViews("onPlayerClose", false);
            playerFragment.destroy();
        }
    }

    /**
     * Remove this player view from its parent in this fragment only.
     */
    public void removePlayerView(final String from) {
        // A view that is already detached is left alone. getPlayerView() returns null when there
        // is no player, so this needs playerFragment set.
        if (getPlayerView().getParent() == null) {
            return;
        }

        if (playerFragment.getParentActivity() != null) {
            // hostActivity is not null, so the view is from fragment view
            PlayAnalyticsCollector.PlayerLog.onRemovePlayerView("fromFragment", from);
            ((ViewGroup) getPlayerView().getParent()).removeView(getPlayerView());
        } else {
            // otherwise it is a popup view
            playerFragment.removePopupViews(from, true);
        }
    }

    public void stopPlayback(final boolean updateRecord) {
        // The call is checked against the main thread before the player is touched.
        BasePlayer.checkMainThread("stop");

        if (null != playerFragment.getPlayer()) {
            // Captured before the player is paused and stopped.
            playerFragment.wasPlayingBeforeSeek = playerFragment.getPlayer().getPlayWhenReady();
            // With updateRecord false the stop is a full one: playback is paused, and below the
            // foreground notification is removed. With true the service stays in the foreground.
            if (!updateRecord) {
                playerFragment.pausePlayback();
            }
            playerFragment.getPlayer().stop();
            playerFragment.saveCurrentItemProgress();
            playerFragment.setControlsTimeout(0L, 0L);
            playerFragment.refreshControls();
            if (!updateRecord) {
                PlayerNotificationManager.getInstance().stopForeground(this);
            }
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        Timber.tag("MainPlayer").i("onCreate");
        PlayAnalyticsCollector.PlayerServiceLog.onCreateService();
        AppInfoUtils.init(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        StatusBarStyler.apply(this);
        initPlayer();
        // Starts at normal 1x speed and default pitch, keeping the player's current skip-silence
        // setting.
        if (playerFragment != null) {
            playerFragment.setPlaybackParameters(1f, PlaybackParameters.DEFAULT.pitch,
                    playerFragment.isSkipSilenceEnabled());
        }
    }

    @Override
    public void onDestroy() {
        // The shared PlayerState reference is cleared before the player is torn down.
        PlayerState.INSTANCE.setPlayer(null);
        closePlayer();
        PlayAnalyticsCollector.PlayerServiceLog.onDestroyService();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Timber.tag("MainPlayer").i("onStartCommand - action: %s", intent != null ? intent.getAction() : null);
        // A null intent is ignored. START_NOT_STICKY is returned on every path, so the system does
        // not recreate the service after killing it.
        if (intent == null) {
            return Service.START_NOT_STICKY;
        }

        if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction())
                && playerFragment.playQueue == null) {
            // No need to process media button's actions if the player is not working
            Timber.tag("MainPlayer")
                    .i("onStartCommand - playQueue is null, do nothing");
            return Service.START_NOT_STICKY;
        }

        // Media-button intents and intents with a play_queue_key extra put the service in the
        // foreground before the intent is handled. On Android O and later, the start result is
        // also passed to StartForegroundCompat.
        if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction())
                || intent.getStringExtra("play_queue_key") != null) {
            PlayerNotificationManager.getInstance().startForeground(playerFragment, this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StartForegroundCompat.INSTANCE.handleStartResult(intent);
            }
        }

        playerFragment.handleIntent(intent);
        final NotificationHelper notificationManager = playerFragment.notificationManager;
        // The notification helper may be absent, so it only sees the intent when set.
        if (null != notificationManager) {
            notificationManager.handleIntent(intent);
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Only video mode ends the process when the task is swiped away; the other modes keep
        // running.
        if (!playerFragment.isVideoMode()) {
            return;
        }
        // onDestroy is called directly to clear state and close the player. halt(0) then ends the
        // process at once without running shutdown hooks.
        onDestroy();
        // Unload from memory completely
        Runtime.getRuntime().halt(0);
    }

}
