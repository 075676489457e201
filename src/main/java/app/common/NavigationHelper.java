/*
 * Builds the intents, fragment transactions and broadcasts that move the user between screens and
 * start media playback, alongside store links and external apps. A play queue never travels inside
 * an intent or bundle directly; it is stored in ObjectCache and only the returned key is passed as
 * "play_queue_key", which startPlayerService requires before it will start MainPlayer. The
 * "player_type" extra picks the player mode with the codes 0 for video, 1 for background audio and
 * 2 for popup, and the same codes appear in the started broadcast. Popup, background and
 * lock-screen entry points run gates in a fixed order (valid item, overlay permission, the
 * IQuaneLixComponent dialogs, PrivilegeManager) and stop at the first one that fails. Video
 * details go through openVideoDetailFragment, which either updates a visible VideoDetailFragment
 * in place or replaces the player holder with a new one.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsabex.ixvonex.init.IxvonexApp;
import com.welsabex.ixvonex.main.MainActivity;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager;
import com.ixvonex.module.play_background_interface.IBackgroundPlayLanvoTixManager;
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo;
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent;

import app.ext.ToastKt;

import ad.scene.Scene;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.App;
import free.tube.premium.cydetro.tuber.ptoapp.RouterActivity;
import free.tube.premium.cydetro.tuber.ptoapp.download.DownloadActivity;
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment;
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer;
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector;
import free.tube.premium.cydetro.tuber.ptoapp.player.popup.PopupPermissionDialog;

import app.playqueue.PlayQueue;
import app.playqueue.StreamItem;

import app.fans.privilege.PrivilegeType;
import app.premium.PrivilegeManager;
import app.foreground.StartForegroundCompat;
import app.error2.AppException;
import app.backgroundplay.search.BackgroundPlaySearchDialog;
import analytics.events.EventReporter;
import backgroundplay.BackgroundPlayHelper;
import caption.ApplicationConfigurator;
import caption.StreamingService;
import playback.MediaStream;
import player.prepare.PlayerPrepare;
import ui.dialog.DialogMode;
import logging.Logger;

import java.util.Collections;

import media.retry.PlayerHolder;
import app.util.NetworkUtils;

/**
 * Stateless holder of static methods; all state it relies on lives in ObjectCache, PlayerHolder
 * and the static VideoDetailFragment.backgroundPlayMode.
 */
public final class NavigationHelper {

    /**
     * Only narrows the target type to an Activity; the produced intent is the same as
     * createPlayerIntent's.
     */
    public static <T extends Activity> Intent createActivityIntent(Context context, Class<T> target, PlayQueue playQueue, boolean resumePlayback) {
        return createPlayerIntent(context, target, playQueue, resumePlayback);
    }

    /**
     * Shared base of the player intents: the queue goes through ObjectCache and player_type starts
     * at 0 (video), which callers overwrite for audio or popup.
     */
    public static <T> Intent createPlayerIntent(Context context, Class<T> target, PlayQueue playQueue, boolean resumePlayback) {
        Intent intent = new Intent(context, target);
        // A null queue yields an intent with no "play_queue_key", which startPlayerService refuses
        // with a toast.
        if (playQueue != null) {
            final String cacheKey = ObjectCache.getInstance().put(playQueue, PlayQueue.class);
            // The key is added only when the cache returns one, so a failed put leaves the key
            // absent rather than empty.
            if (cacheKey != null) intent.putExtra("play_queue_key", cacheKey);
        }
        intent.putExtra("resume_playback", resumePlayback);
        intent.putExtra("player_type", 0);
        return intent;
    }

    /**
     * Same as createPlayerIntent but typed for a Service target such as MainPlayer.
     */
    public static <T extends Service> Intent createPlayIntent(Context context, Class<T> target, PlayQueue playQueue, boolean resumePlayback) {
        return createPlayerIntent(context, target, playQueue, resumePlayback);
    }

    /**
     * Adds append behaviour on top of the base player intent; select_on_append is fixed to true
     * here, unlike createEnqueueIntent where the caller chooses it.
     */
    public static <T extends Service> Intent createAppendIntent(Context context, Class<T> target, PlayQueue playQueue, boolean append,
                                                               boolean resumePlayback, boolean playWhenReady) {
        Intent intent = createPlayerIntent(context, target, playQueue, resumePlayback);
        intent.putExtra("append_mode", append);
        intent.putExtra("select_on_append", true);
        intent.putExtra("play_when_ready", playWhenReady);
        return intent;
    }

    /**
     * Builds an "add to queue" request; resume_playback is always false because the items join an
     * existing queue instead of restoring a position.
     */
    public static <T extends Service> Intent createEnqueueIntent(Context context, Class<T> target, PlayQueue playQueue,
                                                                 boolean selectOnAppend, boolean playNext) {
        Intent mediaIntent = createPlayerIntent(context, target, playQueue, false);
        return mediaIntent.putExtra("add_to_queue", true).putExtra("play_next", playNext).putExtra("select_on_append", selectOnAppend);
    }

    /**
     * Starts the popup player after each gate passes; when checkForceUpgrade is false the soft
     * dialog may be shown, when true a pending force upgrade stops playback silently with no
     * dialog.
     */
    public static void playOnPopupPlayer(Context context, PlayQueue queue, boolean resumePlayback, boolean checkForceUpgrade, ILanvoTixTransmit transmit) {
        if (!hasValidItem(context, queue)) return;
        // Without overlay permission the context is cast to AppCompatActivity, so this path needs
        // an activity context; the dialog is shown and the permission requested, and playback is
        // not retried here.
        if (!PermissionHelper.isPopupEnabled(context)) {
            AppCompatActivity activity = (AppCompatActivity) context;
            PopupPermissionDialog.newInstanceAlternate(transmit).showDialog(activity.getSupportFragmentManager());
            PermissionHelper.requestPopupPermission(context);
            return;
        } else if (!checkForceUpgrade) {
            // The POPUP dialog is skipped while the lock-screen background mode is open, so
            // lock-screen playback is not interrupted by it.
            if (!IBackgroundPlayInfo.Companion.getInstance().isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN)
                    && IQuaneLixComponent.Companion.checkShowTeltaNix(IQuaneLixComponent.QuaneLixType.POPUP)) {
                IQuaneLixComponent.Companion.showQuaneLixDialog2(IQuaneLixComponent.QuaneLixType.POPUP);
                return;
            }
        } else if (IQuaneLixComponent.Companion.isForceUpgrade2(IQuaneLixComponent.QuaneLixType.POPUP)) {
            return;
        }
        // transmit must be non-null here since its refer is read for the privilege check.
        if (!PrivilegeManager.checkPrivilege(context, PrivilegeType.Popup, R.string.oj, queue, false,
                transmit.getRefer())) {
            return;
        }
        // Analytics are sent only after every gate has passed, so blocked attempts are not counted
        // as opened media.
        PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("playOnPopupPlayer", queue.getItem(), transmit);
        PlayAnalyticsCollector.PlayerServiceLog.onSendPlayQueue("playOnPopupPlayer", queue);
        if (PrivilegeManager.isMemberRestricted()) {
            // The restricted-member toast is informational only; playback continues after it.
            ToastKt.showToast(R.string.a6g, 0, IxvonexApp.app);
        }
        Intent playerIntent = createPlayIntent(context, MainPlayer.class, queue, resumePlayback);
        // 2 selects the popup player, overriding the 0 set by createPlayerIntent.
        playerIntent.putExtra("player_type", 2);
        // The transmit travels as an extra so the player service can attach the same analytics
        // context.
        playerIntent.putExtra("data_buried_point_params", transmit);
        startPlayerService(context, playerIntent);
    }

    /**
     * Hands the stream to another app; the intent data is the stream URL with its format's MIME
     * type, while the url argument only appears in the log line.
     */
    public static void playOnExternalPlayer(final Context context, final String url, final String name, final String artist, final MediaStream stream, Scene scene) {
        Logger.debug("playOnExternalPlayer(%s) url: %s, mime: %s, streamUrl: %s", scene.getSceneName(), url, stream.getFormat().mimeType, stream.getUrl());
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(stream.getUrl()), stream.getFormat().getMimeType());
        // The title is put under both the standard EXTRA_TITLE and a plain "title" key, next to
        // "artist", so receivers reading either key get it.
        intent.putExtra(Intent.EXTRA_TITLE, name);
        intent.putExtra("title", name);
        intent.putExtra("artist", artist);
        // NEW_TASK lets this start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startExternalIntent(context, intent);
    }

    /**
     * The refer is changed in place on the caller's transmit, so a refer of "search" becomes
     * "playOnMain_search", and each further call adds the prefix again.
     */
    public static void playOnMainPlayer(final AppCompatActivity activity, PlayQueue queue, ILanvoTixTransmit lanvoTixTransmit) {
        lanvoTixTransmit.setRefer("playOnMain_" + lanvoTixTransmit.getRefer());
        openVideoDetailFromActivity(activity, queue, false, lanvoTixTransmit);
    }

    /**
     * Picks the background route from the configured mode; the config and button-click logs are
     * written before the item check, so a click is recorded even when the queue is empty.
     */
    public static void playInBackground(Context context, PlayQueue queue, boolean resumePlayback, ILanvoTixTransmit lanvoTixTransmit) {
        IBackgroundPlayInfo.BackgroundPlayMode mode = BackgroundPlayHelper.getBackgroundPlayMode2();
        IBackgroundPlayLanvoTixManager.Companion lanvoTixManager = IBackgroundPlayLanvoTixManager.Companion;
        lanvoTixManager.getInstance().logConfigInfo(mode.toString());
        lanvoTixManager.getInstance().logButtonClick(lanvoTixTransmit, mode);
        if (!hasValidItem(context, queue)) {
            return;
        }
        // PLAY_OVER goes to the background player, SEARCH_HOST opens the search dialog and
        // LOCK_SCREEN plays through the main player in lock-screen mode; any other mode does
        // nothing.
        switch (mode) {
            case PLAY_OVER:
                playOnBackgroundPlayerChecked(context, queue, resumePlayback, lanvoTixTransmit);
                break;
            case SEARCH_HOST:
                showPlayerBottomSheet(context, queue, resumePlayback, lanvoTixTransmit);
                break;
            case LOCK_SCREEN:
                playOnLockScreen(context, queue, resumePlayback, lanvoTixTransmit);
                break;
            default:
                break;
        }
    }

    /**
     * Unchecked background start: no upgrade or privilege gate runs here, so callers wanting those
     * use playOnBackgroundPlayerChecked.
     */
    public static void playOnBackgroundPlayer(Context context, PlayQueue queue, boolean resumePlayback, ILanvoTixTransmit lanvoTixTransmit) {
        if (!hasValidItem(context, queue)) return;
        PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("playOnBackgroundPlayer", queue.getItem(), lanvoTixTransmit);
        PlayAnalyticsCollector.PlayerServiceLog.onSendPlayQueue("playOnBackgroundPlayer", queue);
        if (PrivilegeManager.isMemberRestricted()) {
            ToastKt.showToast(R.string.cu, 0, IxvonexApp.app);
        }
        Intent playerIntent = createPlayIntent(context, MainPlayer.class, queue, resumePlayback);
        // 1 selects the background audio player.
        playerIntent.putExtra("player_type", 1);
        startPlayerService(context, playerIntent);
    }

    /**
     * Shows the BACKGROUND dialog when it is due and otherwise starts playback only if the
     * Background privilege is granted; a failed privilege check stops without starting.
     */
    public static void playOnBackgroundPlayerChecked(Context context, PlayQueue queue, boolean resumePlayback, ILanvoTixTransmit lanvoTixTransmit) {
        if (IQuaneLixComponent.Companion.checkShowTeltaNix(IQuaneLixComponent.QuaneLixType.BACKGROUND)) {
            IQuaneLixComponent.Companion.showQuaneLixDialog2(IQuaneLixComponent.QuaneLixType.BACKGROUND);
        } else if (PrivilegeManager.checkPrivilege(context, PrivilegeType.Background, R.string.oh, queue, false,
                lanvoTixTransmit.getRefer())) {
            playOnBackgroundPlayer(context, queue, resumePlayback, lanvoTixTransmit);
        }
    }

    /**
     * Instead of playing, opens BackgroundPlaySearchDialog after the same upgrade and privilege
     * gates as playOnBackgroundPlayerChecked.
     */
    public static void showPlayerBottomSheet(Context context, PlayQueue queue, boolean resumePlayback, ILanvoTixTransmit lanvoTixTransmit) {
        if (IQuaneLixComponent.Companion.checkShowTeltaNix(IQuaneLixComponent.QuaneLixType.BACKGROUND)) {
            IQuaneLixComponent.Companion.showQuaneLixDialog2(IQuaneLixComponent.QuaneLixType.BACKGROUND);
            return;
        }

        if (!PrivilegeManager.checkPrivilege(context, PrivilegeType.Background, R.string.oh, queue, false,
                lanvoTixTransmit.getRefer())) {
            return;
        }
        BackgroundPlaySearchDialog dialog = new BackgroundPlaySearchDialog();
        Bundle bundle = new Bundle();
        // The title is read from the queue's current item, so the queue must be non-empty;
        // playInBackground checks this before routing here.
        bundle.putString("media", queue.getItem().getTitle());
        bundle.putBoolean("resumePlayback", resumePlayback);
        // The queue is cached like a player intent's so the dialog can later pass the same key on
        // to the player.
        String cacheKey = ObjectCache.getInstance().put(queue, PlayQueue.class);
        if (cacheKey != null) {
            bundle.putString("play_queue_key", cacheKey);
        }
        bundle.putSerializable("data_buried_point_params", lanvoTixTransmit);
        dialog.setArguments(bundle);
        // Shown through dispatchShow with Cover mode rather than a FragmentManager, so no activity
        // is needed here.
        dialog.dispatchShow(Collections.singletonList(DialogMode.Cover), null);
    }

    /**
     * Enqueues items into the video player; the toast text depends on playNext, and no privilege
     * or permission gate runs.
     */
    public static void startVideoPlayer(Context context, PlayQueue playQueue, boolean selectOnAppend, boolean playNext) {
        if (!hasValidItem(context, playQueue)) return;
        ToastKt.makeToast(context,
                playNext ? R.string.aim : R.string.ll,
                0).show();
        Intent intent = createEnqueueIntent(context, MainPlayer.class, playQueue, selectOnAppend, playNext);
        // Explicitly sets 0 (video) although createPlayerIntent already did.
        intent.putExtra("player_type", 0);
        startPlayerService(context, intent);
    }

    /**
     * Always passes selectOnAppend as false.
     */
    public static void playVideo(Context context, PlayQueue playQueue, boolean playNext) {
        startVideoPlayer(context, playQueue, false, playNext);
    }

    /**
     * Sends the queue to whichever player is active, so adding to queue keeps the user's mode; a
     * null or VIDEO type falls to playVideo. The transmit is not used.
     */
    public static void playWithCurrentPlayerType(Context context, PlayQueue queue, ILanvoTixTransmit lanvoTixTransmit, boolean playNext) {

        MainPlayer.PlayerType type = PlayerHolder.getType();
        if (type == MainPlayer.PlayerType.AUDIO) {
            playAudio(context, queue, playNext);
        } else if (type == MainPlayer.PlayerType.POPUP) {
            playPopup(context, queue, playNext);
        } else {
            playVideo(context, queue, playNext);
        }
    }

    /**
     * Lock-screen playback runs through the main player with a mode flag set; the checks go
     * overlay permission, then force upgrade, then the BACKGROUND dialog, then the privilege, each
     * ending the call when it fails.
     */
    public static void playOnLockScreen(Context context, PlayQueue queue, boolean resumePlayback, ILanvoTixTransmit lanvoTixTransmit) {
        if (!PermissionHelper.isPopupEnabled(context)) {
            // Lock screen playback needs the overlay permission, ask for it first
            lanvoTixTransmit.addParam("scene", "lock_screen");
            // The context is cast to AppCompatActivity, so the permission path needs an activity
            // context.
            PopupPermissionDialog.newInstance(lanvoTixTransmit).showDialog(((AppCompatActivity) context).getSupportFragmentManager());
            PermissionHelper.requestPopupPermission(context);
            return;
        } else if (IQuaneLixComponent.Companion.isForceUpgrade2(IQuaneLixComponent.QuaneLixType.POPUP)) {
            IQuaneLixComponent.Companion.showQuaneLixDialog2(IQuaneLixComponent.QuaneLixType.POPUP);
            return;
        } else if (IQuaneLixComponent.Companion.checkShowTeltaNix(IQuaneLixComponent.QuaneLixType.BACKGROUND)) {
            IQuaneLixComponent.Companion.showQuaneLixDialog2(IQuaneLixComponent.QuaneLixType.BACKGROUND);
            return;
        }
        if (!PrivilegeManager.checkPrivilege(context, PrivilegeType.Background, R.string.oh, queue, false,
                lanvoTixTransmit.getRefer())) {
            return;
        }
        // This static flag is set before the detail screen opens so the fragment reads the
        // lock-screen mode when it starts.
        VideoDetailFragment.backgroundPlayMode = IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN;
        // Casting again means the whole method expects an AppCompatActivity context.
        playOnMainPlayer((AppCompatActivity) context, queue, lanvoTixTransmit);
    }

    /**
     * Gate used by most play paths: a null queue or a queue with no current item shows an error
     * toast and returns false.
     */
    public static boolean hasValidItem(Context context, PlayQueue queue) {
        if (queue == null || queue.getItem() == null) {
            ToastKt.showToast(context.getString(R.string.a1u), 0, IxvonexApp.app);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Last step of every player start; an intent without a non-empty queue key is dropped with the
     * same toast hasValidItem uses.
     */
    public static void startPlayerService(Context context, Intent intent) {
        if (TextUtils.isEmpty(intent.getStringExtra("play_queue_key"))) {
            ToastKt.showToast(context.getString(R.string.a1u), 0, IxvonexApp.app);
            return;
        }
        // From API 26 the service is started through StartForegroundCompat, tagged with a business
        // name and an analytics event; only older versions use context.startService directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            EventReporter.INSTANCE.report("start_fore_main_player");
            intent.putExtra("business_name", "main_player");
            StartForegroundCompat.INSTANCE.startServiceCompat(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Replaces the player's queue instead of appending, keeping the current mode: POPUP maps to 2,
     * AUDIO to 1, and VIDEO or no player keeps the 0 from createPlayerIntent.
     */
    public static void replaceQueueAndPlay(Context context, PlayQueue queue) {
        Intent intent = createPlayIntent(context, MainPlayer.class, queue, true).putExtra("clear_queue", true);
        MainPlayer.PlayerType playerType = PlayerHolder.getType();
        if (playerType == MainPlayer.PlayerType.POPUP) {
            intent.putExtra("player_type", 2);
        } else if (playerType == MainPlayer.PlayerType.AUDIO) {
            intent.putExtra("player_type", 1);
        }
        startPlayerService(context, intent);
        // The toast is shown even when startPlayerService refused the intent.
        ToastKt.makeToast(context, R.string.a5j, Toast.LENGTH_SHORT).show();
    }

    public static void playAudio(Context context, PlayQueue queue, boolean playNext) {
        startAudioPlayer(context, queue, false, playNext);
    }

    /**
     * Enqueues into the background audio player, unlike startPopupPlayer with no permission gate.
     */
    public static void startAudioPlayer(Context context, PlayQueue queue, boolean selectOnAppend, boolean playNext) {
        if (!hasValidItem(context, queue)) return;

        final Intent intent;
        // No toast is shown when called from RouterActivity.
        if (!(context instanceof RouterActivity)) {
            ToastKt.makeToast(context,
                    playNext ? R.string.aim : R.string.ll,
                    0).show();
        }
        intent = createEnqueueIntent(context, MainPlayer.class, queue, selectOnAppend, playNext);

        intent.putExtra("player_type", 1);
        startPlayerService(context, intent);
    }

    public static void playPopup(Context context, PlayQueue queue, boolean playNext) {
        startPopupPlayer(context, queue, false, playNext);
    }

    /**
     * Enqueues into the popup player; without overlay permission it only requests it and enqueues
     * nothing.
     */
    public static void startPopupPlayer(Context context, PlayQueue queue, boolean selectOnAppend, boolean playNext) {
        if (!hasValidItem(context, queue)) return;

        if (!PermissionHelper.isPopupEnabled(context)) {
            PermissionHelper.requestPopupPermission(context);
            return;
        }
        ToastKt.makeToast(context,
                playNext ? R.string.aim : R.string.ll,
                0).show();
        Intent intent = createEnqueueIntent(context, MainPlayer.class, queue, selectOnAppend, playNext);
        intent.putExtra("player_type", 2);
        startPlayerService(context, intent);
    }


    /**
     * Opens the store app's page for market_id and, when no activity handles the market scheme,
     * falls back to the web store page in a browser.
     */
    public static void openMarketLink(Context context, String market_id) {
        try {
            context.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            buildMarketUri(market_id)
                    )
            );
        } catch (ActivityNotFoundException e) {
            // No market app installed, fall back to the web store
            context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            buildPlayStoreUri(market_id)
                    )
            );
        }
    }

    public static void openAppInMarket(Context context) {
        // The package id comes from a string resource.
        openMarketLink(context, context.getString(R.string.wm));
    }

    public static void openUriInMarket(Context context, Uri uri) {
        // Restricts the intent to the package named by the same resource openAppInMarket uses, so
        // only that app can handle the uri.
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW).setPackage(context.getString(R.string.wm));
        goToMarket.setData(uri);
        context.startActivity(goToMarket);
    }

    public static Uri buildMarketUri(String id) {
        return Uri.parse("market://details").buildUpon()
                .appendQueryParameter("id", id).build();
    }

    /**
     * Same query as buildMarketUri on the https store page, e.g. ".../details?id=a.b".
     */
    public static Uri buildPlayStoreUri(String id) {
        return Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                .appendQueryParameter("id", id).build();
    }

    /**
     * Opens MainActivity straight into search with the given service id and query; key_open_search
     * tells it to show search.
     */
    public static void openSearchInMain(Context context, int service_id, String string) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_service_id", service_id);
        intent.putExtra("key_search_string", string);
        intent.putExtra("key_open_search", true);
        context.startActivity(intent);
    }

    /**
     * A null transmit, a null refer and an empty refer all give "?"; a refer of "home" comes back
     * unchanged.
     */
    public static String getReferOrDefault(ILanvoTixTransmit originTransmit) {
        String refer = originTransmit != null ? originTransmit.getRefer() : null;
        if (refer == null || TextUtils.isEmpty(refer)) {
            refer = "?";
        }
        return refer;
    }

    /**
     * Finds the service for the url, then delegates; an unsupported link type surfaces as
     * AppException from createIntentForLinkType.
     */
    public static Intent createServiceIntentForUrl(Context context, String url, ILanvoTixTransmit lanvoTixTransmit)
            throws AppException {
        StreamingService service = ApplicationConfigurator.getServiceByUrl(url);
        return createIntentForLinkType(context, service, url, lanvoTixTransmit);
    }

    public static Intent createIntentForLinkType(Context context, StreamingService service, String url, ILanvoTixTransmit lanvoTixTransmit)
            throws AppException {
        // NONE means the service does not recognise the url, so no intent is built and
        // AppException carries the service and url.
        final StreamingService.LinkType linkType = service.getLinkTypeByUrl(url);
        if (linkType == StreamingService.LinkType.NONE) {
            throw new AppException("Url not known to service. service=" + service + " url=" + url);
        }
        return createMainIntent(context, url, service.getServiceId(), linkType, lanvoTixTransmit);
    }

    /**
     * Base MainActivity intent that carries the url, its service and link type and the analytics
     * transmit; it sets no flags.
     */
    public static Intent createMainIntent(Context context, String url, int serviceId, StreamingService.LinkType linkType, ILanvoTixTransmit lanvoTixTransmit) {
        final Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("key_service_id", serviceId);
        mainIntent.putExtra("key_url", url);
        mainIntent.putExtra("key_link_type", linkType);
        mainIntent.putExtra("data_buried_point_params", lanvoTixTransmit);

        return mainIntent;
    }

    /**
     * Stream variant of createMainIntent that adds the title, switching flag and cached queue;
     * NEW_TASK is added so it can be started from a non-activity context.
     */
    public static Intent createStreamIntent(final Context context, final int serviceId,
                                            final String url, final String title,
                                            final PlayQueue queue, final boolean switchingPlayers, ILanvoTixTransmit lanvoTixTransmit) {
        Intent detailIntent = createMainIntent(context, url, serviceId, StreamingService.LinkType.STREAM, lanvoTixTransmit);
        detailIntent.putExtra("data_buried_point_params", lanvoTixTransmit);
        detailIntent.putExtra("key_title", title);
        detailIntent.putExtra("switching_players", switchingPlayers);

        // As in createPlayerIntent, a null queue or a failed cache put leaves the key out.
        if (queue != null) {
            final String cacheKey = ObjectCache.getInstance().put(queue, PlayQueue.class);
            if (cacheKey != null) detailIntent.putExtra("play_queue_key", cacheKey);
        }

        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return detailIntent;
    }

    /**
     * Opens the stream page without switching players.
     */
    public static void startStreamActivity(Context context,
                                           int serviceId, final String url, final String title,
                                           PlayQueue queue, ILanvoTixTransmit lanvoTixTransmit) {
        context.startActivity(createStreamIntent(context, serviceId, url, title, queue, false, lanvoTixTransmit));
    }

    /**
     * queue and its current item must be non-null; no hasValidItem check runs here.
     */
    public static void openStreamActivityForItem(Context context, PlayQueue queue, ILanvoTixTransmit lanvoTixTransmit) {
        final StreamItem info = queue.getItem();
        startStreamActivity(context, info.getServiceId(), info.getOriginalUrl(), info.getTitle(), queue, lanvoTixTransmit);
    }

    /**
     * Same as openStreamActivityForItem but with switchingPlayers true, so the opened page is
     * asked to move playback to its video player.
     */
    public static void startStreamActivityForItem(Context context, PlayQueue queue, ILanvoTixTransmit lanvoTixTransmit) {
        final StreamItem info = queue.getItem();
        context.startActivity(createStreamIntent(context, info.getServiceId(),
                info.getOriginalUrl(), info.getTitle(), queue, true, lanvoTixTransmit));
    }

    /**
     * Opens the stream page flagged as background with resume_playback; queue and its item must be
     * non-null.
     */
    public static void startBackgroundStream(Context context, PlayQueue queue, boolean resumePlayback,
                                             ILanvoTixTransmit lanvoTixTransmit) {
        final StreamItem info = queue.getItem();
        final Intent intent = createStreamIntent(context, info.getServiceId(), info.getOriginalUrl(), info.getTitle(),
                queue, false, lanvoTixTransmit);
        intent.putExtra("resume_playback", resumePlayback);
        intent.putExtra("key_is_background", true);
        context.startActivity(intent);
    }

    /* //////////////////////////////////////////////////////////////////////////
    // Video Details
    ////////////////////////////////////////////////////////////////////////// */

    public static void openVideoDetail(final FragmentManager fragmentManager,
                                       final int serviceId, final String url, final String title, String thumbnailUrl, ILanvoTixTransmit lanvoTixTransmit) {
        // Opens details without a queue, switching or autoPlay; the fragment loads from the url
        // alone.
        openVideoDetailFragment(fragmentManager, serviceId, url, title, thumbnailUrl, false, null, false, lanvoTixTransmit);
    }

    /**
     * Checks the queue first, then opens details for its current item with the queue attached.
     */
    public static void openVideoDetailFromActivity(final FragmentActivity activity,
                                                   PlayQueue queue, final boolean autoPlay, final ILanvoTixTransmit lanvoTixTransmit) {
        if (!hasValidItem(activity, queue)) return;
        final StreamItem info = queue.getItem();
        openVideoDetailFragment(activity.getSupportFragmentManager(), info.getServiceId(),
                info.getOriginalUrl(), info.getTitle(), info.getThumbnailUrl(),
                false, queue, autoPlay, lanvoTixTransmit);
    }

    /**
     * Like openVideoDetailFromActivity but without the hasValidItem check, so the queue and its
     * item must be non-null.
     */
    public static void openVideoDetailFromItem(FragmentManager fragmentManager,
                                               PlayQueue queue, final boolean autoPlay, final ILanvoTixTransmit lanvoTixTransmit) {
        final StreamItem info = queue.getItem();
        openVideoDetailFragment(fragmentManager, info.getServiceId(),
                info.getOriginalUrl(), info.getTitle(), info.getThumbnailUrl(),
                false, queue, autoPlay, lanvoTixTransmit);
    }

    public static void openVideoDetailFragment(FragmentManager fragmentManager,
                                               int serviceId, String url, String title,
                                               String thumbnailUrl,
                                               boolean switchingPlayers,
                                               PlayQueue queue,
                                               boolean autoPlay, ILanvoTixTransmit lanvoTixTransmit) {

        // autoPlayEnabled is decided in order: lock-screen mode open gives true; with no player it
        // follows connectivity; when switching players it follows whether a player is open; a
        // VIDEO player follows connectivity; an AUDIO or POPUP player gives false, so an audio
        // session is not taken over.
        final MainPlayer.PlayerType playerType = PlayerHolder.getType();
        boolean coverVideoBackgroundEnabled = IBackgroundPlayInfo.Companion.getInstance().isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN);
        final boolean autoPlayEnabled;
        if (coverVideoBackgroundEnabled) {
            autoPlayEnabled = true;
        } else if (playerType == null) {
            autoPlayEnabled = NetworkUtils.isConnected(App.getInstance());
        } else if (switchingPlayers) {
            autoPlayEnabled = PlayerHolder.isPlayerOpen();
        } else if (playerType == MainPlayer.PlayerType.VIDEO) {
            autoPlayEnabled = NetworkUtils.isConnected(App.getInstance());
        } else {
            autoPlayEnabled = false;
        }

        final String refer;
        final ILanvoTixTransmit transmit;
        // Without a transmit a fresh one with an empty refer is made and "?" is logged, so later
        // calls on transmit never see null.
        if (lanvoTixTransmit == null) {
            transmit = ILanvoTixTransmitManager.Companion.createTransmit("");
            refer = "?";
        } else {
            refer = getReferOrDefault(lanvoTixTransmit);
            transmit = lanvoTixTransmit;
        }
        Logger.tag("Navigation").info("openVideoDetailFragment - url: %s, item: %s, referer: %s, switchingPlayers: %s, autoPlay: %s, useExternalPlayer: %s",
                url, queue != null ? queue.getItem() : null, refer, switchingPlayers, autoPlayEnabled, Boolean.FALSE);

        final String detailTitle = title != null ? title : "";
        // Player preparation runs before any fragment is touched, on both the update and the
        // new-fragment path.
        PlayerPrepare.prepare();

        // autoPlayEnabled decides whether the fragment may start playback. autoPlay is separate
        // and only reaches selectAndLoadVideo when an existing fragment is reused.
        final VideoDetailCallback callback = (videoFragment, isUpdate) -> updateDetailFragment(autoPlayEnabled,
                switchingPlayers, queue, serviceId, url, detailTitle, thumbnailUrl, autoPlay, videoFragment, isUpdate);

        // Reuse needs the current holder fragment to be a visible VideoDetailFragment whose state
        // is not saved; otherwise a new fragment replaces it.
        final Fragment fragmentById = fragmentManager.findFragmentById(R.id.fragment_player_holder);
        if (fragmentById instanceof VideoDetailFragment && fragmentById.isVisible() && !fragmentById.isStateSaved()) {
            // The detail fragment is already shown, update it in place
            PlayAnalyticsCollector.Page.onOpenVideoDetail(coverVideoBackgroundEnabled ? "updateLockPage" : "updatePage",
                    url, transmit,
                    autoPlayEnabled && VideoDetailFragment.canPlayInBackground(playerType));
            final VideoDetailFragment videoFragment = (VideoDetailFragment) fragmentById;
            videoFragment.setLanvoTixTransmit(transmit);
            // Runs at once with isUpdate true, so the reused fragment loads the new video through
            // selectAndLoadVideo or switchToVideoPlayer.
            callback.apply(videoFragment, true);
            return;
        }
        // Checked only on the new-fragment path, since the update path starts no transaction.
        if (fragmentManager.isStateSaved()) {
            // A transaction now would throw an IllegalStateException
            Logger.warn("openVideoDetailFragment, but fm isStateSaved");
            return;
        }
        PlayAnalyticsCollector.Page.onOpenVideoDetail(coverVideoBackgroundEnabled ? "newLockPage" : "newPage",
                url, transmit,
                autoPlayEnabled && VideoDetailFragment.canPlayInBackground(playerType));
        // The new fragment gets url, title and queue as its creation data, so the callback only
        // needs to act when switching players.
        final VideoDetailFragment detailFragment = VideoDetailFragment.newInstance(serviceId, url, detailTitle, thumbnailUrl, queue);
        detailFragment.setLanvoTixTransmit(transmit);
        detailFragment.setAutoPlayEnabled(autoPlayEnabled);
        // The callback runs on commit with isUpdate false, after the fragment is attached, so
        // requireActivity in updateDetailFragment has an activity.
        beginAnimatedTransaction(fragmentManager).replace(R.id.fragment_player_holder, detailFragment)
                .runOnCommit(() -> callback.apply(detailFragment, false)).commit();
    }

    /**
     * Starts the intent when some app resolves it; otherwise an activity context shows a dialog
     * whose positive button opens the link from a string resource, and any other context gets a
     * long toast since a dialog needs an activity.
     */
    public static void startExternalIntent(final Context context, final Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            if (context instanceof Activity) {
                new AlertDialog.Builder(context)
                        .setMessage(R.string.a1r)
                        .setPositiveButton(R.string.vn, (dialog, which) -> onOpenLinkClicked(context, dialog, which))
                        .setNegativeButton(R.string.empty, (dialog, which) -> onUnicornDialogClicked(dialog, which))
                        .show();
            } else {
                ToastKt.showToast(R.string.a1s, 1, IxvonexApp.app);
            }
        }
    }

    /**
     * Opens the link stored in a string resource; the dialog and button arguments are unused.
     */
    public static void onOpenLinkClicked(Context context, DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(context.getString(R.string.or)));
        context.startActivity(intent);
    }

    /**
     * Only writes an info log; the dialog then closes as any AlertDialog button does.
     */
    public static void onUnicornDialogClicked(DialogInterface dialogInterface, int i) {
        Log.i("NavigationHelper", "You unlocked a secret unicorn.");
    }

    /**
     * Adds a collapsed detail fragment with a "main_page" transmit, then broadcasts that the
     * player started once the add is committed.
     */
    public static void openCollapsedVideoDetailFragment(FragmentManager fragmentManager, MainPlayer.PlayerType playerType) {
        VideoDetailFragment instance = VideoDetailFragment.newInstanceCollapsed();
        Bundle args = instance.getArguments();
        // A fresh Bundle is used when newInstanceCollapsed set no arguments, so the transmit
        // always lands in the fragment's arguments.
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable("data_buried_point_params", ILanvoTixTransmitManager.Companion.createTransmit("main_page"));
        instance.setArguments(args);
        // commitAllowingStateLoss lets this run even after state is saved, unlike
        // openVideoDetailFragment, which gives up in that case.
        beginAnimatedTransaction(fragmentManager).add(R.id.fragment_player_holder, instance).runOnCommit(
                () -> notifyPlayerStarted(instance, playerType)
        ).commitAllowingStateLoss();
    }

    /**
     * Runs after commit, so the fragment is attached and requireActivity returns its activity.
     */
    public static void notifyPlayerStarted(VideoDetailFragment fragment, MainPlayer.PlayerType playerType) {
        broadcastPlayerStarted(fragment.requireActivity(), playerType);

    }

    /**
     * Broadcast limited to this app's package; the type maps to the same codes as player_type
     * (AUDIO 1, POPUP 2, VIDEO 0), and a null type sends the broadcast with no type extra.
     */
    public static void broadcastPlayerStarted(Context context, MainPlayer.PlayerType playerType) {
        final Intent intent = new Intent("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_PLAYER_STARTED")
                .setPackage(context.getPackageName());
        if (playerType != null) {
            switch (playerType) {
                case AUDIO:
                    intent.putExtra("player_type", 1);
                    break;
                case POPUP:
                    intent.putExtra("player_type", 2);
                    break;
                case VIDEO:
                    intent.putExtra("player_type", 0);
                    break;
                default:
                    break;
            }
        }
        context.sendBroadcast(intent);
    }

    /** Hands the stream's uri to another app; without one the install dialog of startExternalIntent shows. */
    public static void openInExternalPlayer(Context context, Uri uri) {
        startExternalIntent(context, new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Package-limited broadcast asking the detail fragment to show the main player;
     * updateDetailFragment sends it before each load.
     */
    public static void showMainPlayer(Context context) {
        context.sendBroadcast(new Intent("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_SHOW_MAIN_PLAYER")
                .setPackage(context.getPackageName()));
    }

    /**
     * No queue is passed, so the intent carries no queue key; NEW_TASK allows starting it from a
     * non-activity context.
     */
    public static Intent createMainActivityIntent(Context context) {
        final Intent intent = createActivityIntent(context, MainActivity.class, null, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Below API 30 storage permission must already be granted, checked with request code 777, or
     * false is returned and nothing opens; from API 30 DownloadActivity opens directly.
     */
    public static boolean openDownloadsIfPermitted(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                && !PermissionHelper.checkStoragePermissions(activity, 777)) {
            return false;
        }
        final Intent intent = new Intent(activity, DownloadActivity.class);
        activity.startActivity(intent);
        return true;
    }

    /**
     * Applied to both reused and new detail fragments: it shows the main player, stores the
     * autoplay decision, loads the video where needed and scrolls to the top.
     */
    public static void updateDetailFragment(boolean autoPlayEnabled, boolean switchingPlayers, PlayQueue queue, int serviceId, String url, String title, String thumbnailUrl, boolean autoPlay, VideoDetailFragment videoFragment, boolean update) {
        showMainPlayer(videoFragment.requireActivity());
        videoFragment.setAutoPlayEnabled(autoPlayEnabled);

        // On reuse a switch with a queue moves playback to the video player; any other reuse loads
        // the item with the caller's autoPlay.
        if (update) {
            if (switchingPlayers && queue != null) {
                videoFragment.switchToVideoPlayer(serviceId, url, title, thumbnailUrl, queue);
            } else {
                videoFragment.selectAndLoadVideo(serviceId, url, title, thumbnailUrl, queue, autoPlay);
            }
        } else if (switchingPlayers && queue != null) {
            videoFragment.switchToVideoPlayer(serviceId, url, title, thumbnailUrl, queue);
        }
        videoFragment.scrollToTop();
    }

    /**
     * Lets the update path and the commit path share one call to updateDetailFragment with the
     * same captured arguments.
     */
    public interface VideoDetailCallback {
        void apply(VideoDetailFragment videoDetailFragment, boolean isUpdate);

    }

    /**
     * Returns an uncommitted transaction with the four enter, exit, pop-enter and pop-exit
     * animators set; the caller must commit it, which is why the commit lint warning is
     * suppressed.
     */
    @SuppressLint("CommitTransaction")
    public static FragmentTransaction beginAnimatedTransaction(FragmentManager fragmentManager) {
        return fragmentManager.beginTransaction().setCustomAnimations(
                R.animator.a,
                R.animator.b,
                R.animator.a,
                R.animator.b);
    }
}
