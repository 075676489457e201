/*
 * Builds and posts the media-style notification that keeps the player service in the foreground,
 * through one process-wide instance from getInstance. Five slot values are read from preferences
 * into actionIndices, and buildAction turns each into a broadcast action. updateContent fills the
 * title, text and actions on the cached notificationBuilder, which startForeground and
 * updateNotification both reuse or create. scheduleNotificationUpdate debounces rebuilds on a
 * main-thread Handler whose messages carry a Boolean token. stopForeground clears everything and
 * nulls the builder so the next start builds afresh, and 123789 serves both as the notification id
 * and as every PendingIntent request code.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.common.NavigationHelper;

import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo;

import app.playback.ActionFilter;
import app.playback.NotificationConstants;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.App;
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.HandlerCompat;
import free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl;

import java.util.List;

import media.retry.PlayerHolder;

import timber.log.Timber;

import app.foreground.ForegroundWatchdog;

import backgroundplay.BackgroundPlayHelper;

public final class PlayerNotificationManager {

    /**
     * Set in buildNotification and nulled by stopForeground.
     */
    public NotificationManagerCompat notificationManager;
    /**
     * Cached builder. Null means no notification has been built since the last stop, and the next
     * start or update then builds a new one.
     */
    public NotificationCompat.Builder notificationBuilder;

    public static PlayerNotificationManager instance;
    // notification actions
    public int[] actionIndices  = NotificationConstants.SLOT_DEFAULTS.clone();

    /**
     * Bound to the main looper, so delayed notification updates run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Lazily creates the single instance on the first call; there is no synchronisation around the
     * check.
     */
    public static PlayerNotificationManager getInstance() {
        if(instance == null){
            instance = new PlayerNotificationManager();
        }
        return instance;
    }

    /**
     * Drops updates queued with the same flag, then updates. withAlbumArt is passed on as
     * frequentlyUpdate, so true forces a fresh builder.
     */
    private void rebuildNotification(boolean withAlbumArt, VideoPlayerImpl player) {
        cancelPendingUpdates(withAlbumArt);
        updateNotification(player, withAlbumArt);
    }

    public static NotificationCompat.Builder setNotificationIcon(NotificationCompat.Builder builder) {
        // Devices before Lollipop get the launcher mipmap as the small icon; later ones get
        // R.drawable.ni.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        } else {
            builder.setSmallIcon(R.drawable.ni);
        }
        return builder;
    }


    public final void addAction(final NotificationCompat.Builder builder,
                           final VideoPlayerImpl player, final int actionId) {
        final NotificationCompat.Action action = buildAction(player, actionId);
        // buildAction returns null for slot values it does not handle, and such slots are skipped,
        // so the notification may carry fewer than five actions.
        if (null != action) {
            builder.addAction(action);
        }
    }

    public boolean shouldShowNotification() {
        // Any one of popup mode, the background-play flag or the app feature flag is enough.
        final boolean playerPopup = PlayerHolder.getPlayerType() == MainPlayer.PlayerType.POPUP;
        final boolean playerBackground = BackgroundPlayHelper.isRealBackgroundPlayEnable2();
        final boolean featureEnabled = App.getInstance().isFeatureEnabled();
        return playerPopup || playerBackground || featureEnabled;
    }

    public void stopForeground(final Service service) {
        Timber.i("stopForeground, service: %s", service.getClass());
        // Passing true also removes the foreground notification. A null token then drops every
        // pending handler message, whichever flag it was posted with.
        service.stopForeground(true);
        handler.removeCallbacksAndMessages(null);
        if(notificationManager != null){
            notificationManager.cancel(123789);
        }
        // Nulling both fields forces buildNotification on the next start and makes isShowing and
        // hasMediaActions report false.
        notificationManager = null;
        notificationBuilder = null;
    }

    public final NotificationCompat.Builder buildNotification(VideoPlayerImpl player) {
        notificationManager = NotificationManagerCompat.from(player.context);
        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(player.context, player.context.getString(R.string.a6w));

        // Slots are reloaded from preferences on each build, so changed settings show up at the
        // next rebuild.
        loadActionIndices(player);
        // Compact-view count starts at 5, or 4 when slot 3 is empty (0), then drops by one more
        // when slot 4 is empty. For example, slots 3 and 4 both 0 give 3, and slot 3 set with slot
        // 4 at 0 gives 4.
        int cnt = actionIndices[3] == 0 ? 4 : 5;
        if (actionIndices[4] == 0) {
            cnt--;
        }

        final List<Integer> actionIndexes =
                NotificationConstants.getCompactSlots(player.context, player.preferences, cnt);
        // MediaStyle takes a primitive int array, so the list is unboxed here.
        final int[] ints = new int[actionIndexes.size()];
        for (int i = 0; i < actionIndexes.size(); i++) {
            ints[i] = actionIndexes.get(i);
        }

        // Above API 30, FLAG_IMMUTABLE is added because Android 12 requires every PendingIntent to
        // declare its mutability.
        final int flag = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        // The session token comes from the player's notification helper, tying the notification to
        // that media session. Swiping the notification away broadcasts the CLOSE action.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(player.notificationManager.getSessionToken()).setShowActionsInCompactView(ints))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory("transport")
                .setShowWhen(false)
                .setColor(ContextCompat.getColor(player.context, R.color.ho))
                .setDeleteIntent(PendingIntent.getBroadcast(player.context, 123789,
                        new Intent("free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.CLOSE"), flag

                ));
        setNotificationIcon(builder);
        return builder;

    }

    public void startForeground(final VideoPlayerImpl player, final Service service) {
        // Only updates queued with token false are cancelled here; ones scheduled with true stay
        // queued.
        cancelPendingUpdates(false);

        // An existing builder is reused, so slot preferences are not reloaded on this path, though
        // updateContent still refreshes text and actions.
        if (null == notificationBuilder) {
            notificationBuilder = buildNotification(player);
        }
        updateContent(player);

        // Android Q and later take a foreground service type, given here as media playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(123789,
                    notificationBuilder.build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            service.startForeground(123789, notificationBuilder.build());
        }
        // Clears the watchdog's foreground timeout kept under this service's class name.
        ForegroundWatchdog.cancelForegroundTimeout(service.getClass().getName());
    }

    public void updateNotification(final VideoPlayerImpl player, boolean frequentlyUpdate) {
        boolean notificationCreate = false;
        // frequentlyUpdate forces a brand-new builder, which also reloads the slots. Otherwise the
        // cached builder is reused unless it is absent.
        if (frequentlyUpdate || null == notificationBuilder) {
            notificationBuilder = buildNotification(player);
            notificationCreate = true;
        }

        updateContent(player);

        final Notification notification;
        try {
            notification = notificationBuilder.build();
        } catch (final NullPointerException ne) {
            Timber.e(ne, "Couldn't build Notification, forceRecreate: %s, recreated: %s", frequentlyUpdate, notificationCreate);
            notificationBuilder = null;
            return;
        }

        try {
            notificationManager.notify(123789, notification);
        } catch (final RuntimeException ex) {
            // A "bad array lengths" failure is logged as a warning and every other runtime failure
            // as an error; neither is rethrown.
            if ("bad array lengths".equals(ex.getMessage())) {
                Timber.w(ex, "Fail to notify notification");
            } else {
                Timber.e(ex, "Fail to notify notification");
            }
        }
    }

    /* Notification helpers **/
    public final NotificationCompat.Action buildAction(final VideoPlayerImpl player, final int action) {
        // The icon is looked up before the switch, so the action must be a valid index into
        // ACTION_ICONS, even for values that end up returning null or using other icons.
        final int icon = NotificationConstants.ACTION_ICONS[action];
        switch(action) {
            case 1:
                return createPendingAction(player, icon, com.applovim.sdk.R.string.exo_controls_previous_description,
                        "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_PLAY_PREVIOUS");
            case 2:
                return createPendingAction(player, icon, com.applovim.sdk.R.string.exo_controls_next_description,
                        "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_PLAY_NEXT");
            case 3:
                return createPendingAction(player, icon, com.applovim.sdk.R.string.exo_controls_rewind_description,
                        "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_FAST_REWIND");
            case 4:
                return createPendingAction(player, icon, com.applovim.sdk.R.string.exo_controls_fastforward_description,
                        "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_FAST_FORWARD");
            // Slots 5 and 6 depend on the queue. With more than one item they skip to the previous
            // or next item; with no queue or a single item they rewind or fast-forward.
            case 5:
                if (null != player.playQueue && player.playQueue.size() > 1) {
                    return createPendingAction(player, com.applovim.sdk.R.drawable.exo_notification_previous,
                            com.applovim.sdk.R.string.exo_controls_previous_description,
                            "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_PLAY_PREVIOUS");
                } else {
                    return createPendingAction(player, com.applovim.sdk.R.drawable.exo_controls_rewind,
                            com.applovim.sdk.R.string.exo_controls_rewind_description,
                            "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_FAST_REWIND");
                }
            case 6:
                if (null != player.playQueue && player.playQueue.size() > 1) {
                    return createPendingAction(player, com.applovim.sdk.R.drawable.exo_notification_next,
                            com.applovim.sdk.R.string.exo_controls_next_description,
                            "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_PLAY_NEXT");
                } else {
                    return createPendingAction(player, com.applovim.sdk.R.drawable.exo_controls_fastforward,
                            com.applovim.sdk.R.string.exo_controls_fastforward_description,
                            "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_FAST_FORWARD");
                }
            // Slot 7 leaves the switch and falls through to the play/pause choice below. So does
            // slot 8 when the playback action is none of -1, 123 or 125.
            case 7:
                break;
            case 8:
                if (player.getPlaybackAction() != -1 && player.getPlaybackAction() != 123
                        && player.getPlaybackAction() != 125) {
                    break;
                }
                // For those three playback actions, slot 8 shows an action with no PendingIntent,
                // so tapping it sends nothing.
                return new NotificationCompat.Action(ActionFilter.INSTANCE.passThrough(R.drawable.rg),
                        player.context.getString(R.string.a27), null);
            case 9:
                // Repeat mode 2 picks the repeat-all icon and 1 the repeat-one icon; any other
                // value shows repeat off. All three send the same REPEAT broadcast.
                if (player.getRepeatMode() == 2) {
                    return createPendingAction(player, R.drawable.ji,
                            com.applovim.sdk.R.string.exo_controls_repeat_all_description,
                            "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.REPEAT");
                } else if (player.getRepeatMode() == 1) {
                    return createPendingAction(player, R.drawable.jk,
                            com.applovim.sdk.R.string.exo_controls_repeat_one_description,
                            "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.REPEAT");
                } else {
                    return createPendingAction(player, R.drawable.jj,
                            com.applovim.sdk.R.string.exo_controls_repeat_off_description,
                            "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.REPEAT");
                }
            case 10:
                if (null != player.playQueue && player.playQueue.isShuffled()) {
                    return createPendingAction(player, com.applovim.sdk.R.drawable.exo_controls_shuffle_on,
                            com.applovim.sdk.R.string.exo_controls_shuffle_on_description,
                            "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_SHUFFLE");
                } else {
                    return createPendingAction(player, com.applovim.sdk.R.drawable.exo_controls_shuffle_off,
                            com.applovim.sdk.R.string.exo_controls_shuffle_off_description,
                            "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.ACTION_SHUFFLE");
                }
            case 11:
                return createPendingAction(player, R.drawable.op, R.string.ev,
                        "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.CLOSE");
            // Unmatched values, including 0, give no action.
            default:
                return null;
        }
        // play / pause
        if (player.getPlaybackAction() != 128 && player.getPlaybackAction() != 129) {
            if (!player.isPlaying() && player.getPlaybackAction() != -1 && player.getPlaybackAction() != 123
                    && player.getPlaybackAction() != 125) {
                return createPendingAction(player, com.applovim.sdk.R.drawable.exo_notification_play,
                        com.applovim.sdk.R.string.exo_controls_play_description,
                        "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.PLAY_PAUSE");
            }
            return createPendingAction(player, com.applovim.sdk.R.drawable.exo_notification_pause,
                    com.applovim.sdk.R.string.exo_controls_pause_description,
                    "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.PLAY_PAUSE");
        }
        return createPendingAction(player, R.drawable.vo, com.applovim.sdk.R.string.exo_controls_pause_description,
                "free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.PLAY_PAUSE");
    }

    public final NotificationCompat.Action createPendingAction(
            final VideoPlayerImpl player,
            final int icon, final int title,
            final String intentAction) {
        final int flag = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
                PendingIntent.FLAG_UPDATE_CURRENT;

        // All actions share request code 123789 with FLAG_UPDATE_CURRENT. They still get separate
        // PendingIntents because their intent actions differ, and PendingIntent matching compares
        // the action. The action string is masked by ActionFilter before broadcast, and the icon
        // goes through getDrawableIfAllowed.
        return new NotificationCompat.Action(ActionFilter.INSTANCE.
                getDrawableIfAllowed(intentAction, icon),
                player.context.getString(title),
                PendingIntent.getBroadcast(player.context, 123789,
                        new Intent(ActionFilter.INSTANCE.maskIntentAction(intentAction)), flag
                )
        );
    }

    public final void setSubtitle(final NotificationCompat.Builder builder, VideoPlayerImpl player) {
        builder.setSubText(player.getSubText());
    }

    @SuppressLint("RestrictedApi")
    public final void updateActions(final NotificationCompat.Builder builder,
                               final VideoPlayerImpl player) {
        // mActions is restricted library API, hence the suppression. Clearing it first keeps each
        // update from appending a second set of actions.
        builder.mActions.clear();
        // Exactly five slots are read, matching the five preferences loaded by loadActionIndices.
        for (int i = 0; i < 5; ++i) {
            addAction(builder, player, actionIndices[i]);
        }
    }

    public final void updateContent(final VideoPlayerImpl player) {
        // set notification, contents intent
        final int flag = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
                PendingIntent.FLAG_UPDATE_CURRENT;
        // Tapping the notification opens the main activity. The shared request code with
        // FLAG_UPDATE_CURRENT means each update replaces the previous content intent's extras.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(
                player.context, 123789,
                getContentIntent(player),
                flag
        ));

        // notification title
        String title = player.getStreamName();
        // The title is reformatted only in SEARCH_HOST background mode; the ticker below still
        // uses the raw stream name.
        if (IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST == VideoDetailFragment.backgroundPlayMode) {
            final IBackgroundPlayInfo backInfo = IBackgroundPlayInfo.Companion.getInstance();
            title = backInfo.backgrouResourceTitleFormat(title);
        }

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(player.getStreamUploader());
        notificationBuilder.setTicker(player.getStreamName());

        // notification content
        updateActions(notificationBuilder, player);
        setSubtitle(notificationBuilder, player);
    }

    // get the intent to open the player
    public final Intent getContentIntent(final VideoPlayerImpl player) {
        return NavigationHelper.createMainActivityIntent(player.context);
    }

    public final void loadActionIndices(final VideoPlayerImpl player) {
        for (int index = 0; index < 5; index++) {
            // Each slot reads its own preference key and falls back to the matching default.
            // actionIndices started as a clone of SLOT_DEFAULTS, so writes here never change the
            // shared defaults.
            actionIndices[index] = player.preferences.getInt(
                    player.context.getString(NotificationConstants.SLOT_PREF_KEYS[index]),
                    NotificationConstants.SLOT_DEFAULTS[index]);
        }
    }

    // pending updates handling
    public final void cancelPendingUpdates(boolean forceRecreate) {
        // Autoboxing yields the cached Boolean.TRUE or Boolean.FALSE object, and Handler matches
        // tokens by identity. So this removes exactly the callbacks that
        // scheduleNotificationUpdate posted with the same flag.
        handler.removeCallbacksAndMessages(forceRecreate);
    }

    /** A notification has been built and not stopped since. */
    public boolean isShowing() {
        return notificationBuilder != null;
    }

    @SuppressLint("RestrictedApi")
    public boolean hasMediaActions() {
        if(null == notificationBuilder){
            return false;
        }

        // Fewer than three actions counts as having media actions without further checks.
        if (notificationBuilder.mActions.size() < 3) {
            return true;
        }

        boolean hasMediaActions = false;

        // Otherwise the result is true only if slot 1 or slot 2 holds value 8 and the action at
        // that same position in mActions carries an intent.
        if (actionIndices[1] == 8 &&
                notificationBuilder.mActions.get(1).actionIntent != null) {
            hasMediaActions = true;
        }

        if (actionIndices[2] == 8 &&
                notificationBuilder.mActions.get(2).actionIntent != null) {
            hasMediaActions = true;
        }

        return hasMediaActions;
    }

    public void scheduleNotificationUpdate(final VideoPlayerImpl player, boolean frequentlyUpdate) {
        // Each rebuild first cancels the others queued with the same flag. For example, two calls
        // with true at 0 ms and 100 ms are due at 700 ms and 800 ms, but the first run removes the
        // second, so only one rebuild happens.
        HandlerCompat.postDelayed(handler, ()->{
            rebuildNotification(frequentlyUpdate, player);
        }, frequentlyUpdate, 700L);
    }
}
