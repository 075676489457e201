/*
 * Runs the video detail screen inside a bottom sheet: it loads a StreamInfo for the current url
 * off the main thread, lists it, and coordinates with a bound player service (MainPlayer and
 * VideoPlayerImpl) for main, popup, background and lock-screen playback. Loading goes runWorker →
 * loadStreamInfo → infoResult → onStreamResult → showStreamInfo. Player callbacks such as
 * onServiceConnected, onPlaybackUpdate, onMetadataUpdate and onServiceStopped keep url,
 * currentInfo, playQueue and the mini player in step. The sheet state (3 expanded, 4 collapsed, 5
 * hidden) drives content padding, orientation lock and system bars. onCreate and onCreateView
 * build the controllers that initViews and initListeners then use.
 */
package free.tube.premium.mariodev.tuber.ptoapp.fragments.detail;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.activitystate.ContextLivenessChecker;

import analytics.MiniPlayerEvents;
import analytics.PlayerEvents;

import appstate.AppVisibility;

import backgroundplay.BackgroundPlayConfig;

import back.press.BackPressListener;

import app.channel.ChannelLauncher;

import com.welsabex.ixvonex.init.IxvonexApp;
import com.welsabex.ixvonex.main.MainActivity;
import com.welsabex.ixvonex.main.MainViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixvonex.base_impl.init.BaseApp;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo;
import com.ixvonex.kv_interface.IKVProvider;
import com.ixvonex.module.account_interface.IAccountComponent;
import com.ixvonex.module.play_background_interface.IBackgroundPlayLanvoTixManager;
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo;
import com.ixvonex.module.play_background_interface.IPlayBackgroundComponent;
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider;
import com.ixvonex.module.playlist_interface.IPlaylistComponent;
import com.ixvonex.module.push_interface.IPushManager;
import com.ixvonex.module.review_interface.IReviewManager;
import com.ixvonex.module.share_interface.IShareManager;
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent;

import config.AccountConfig;

import app.ui.binding.FragmentVideoDetailNewBinding;

import detaildialog.DetailDialogController;
import detaildialog.DetailMenuBinder;

import dialog.DialogQueue;

import app.dimen.DimensionKtKt;

import playlist.video.StreamUtils;

import event.EventWrapper;
import event.EventObserver;

import app.error2.DecodeException;

import caption.MediaFormat;
import extractor.ServiceList;

import app.floatingball2.FloatingBallScrollKt;
import app.floatingball2.MainTab;
import app.floatingball2.TabProvider;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.App;
import free.tube.premium.cydetro.tuber.ptoapp.download.DownloadDialog;
import free.tube.premium.mariodev.tuber.ptoapp.fragments.BaseStateFragment;
import free.tube.premium.cydetro.tuber.ptoapp.player.BasePlayer;
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer;
import free.tube.premium.mariodev.tuber.ptoapp.player.PlayerControlsView;
import free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl;
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector;
import free.tube.premium.cydetro.tuber.ptoapp.player.popup.PopupPermissionDialog;

import icepick.State;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.prefs2.KeyValueStore;

import app.detail.layout.DetailLayoutController;
import app.detail.layout.MiniPlayerState;
import layout.MiniPlayerVisibility;
import layout.PlayerDialogState;

import listener.DownloadApi;

import app.player.ILockScreenDialog;

import login.FlowObserver;
import login.LoginSuccess;
import login.LoginReset;
import login.LoginState;

import logout.LogoutFlag;

import app.media.util.MediaStreamUtils;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ad.scene.Scene;

import app.videopanel.CommentsPanelController;

import parent.ParentCallback;
import listeners.MiniPlayerManager;

import playback.AudioStream;
import playback.MediaStream;
import playback.StreamInfo;
import playback.StreamType;
import playback.BaseTrack;
import playback.VideoStream;

import app.alrinex.DetailGuide;
import app.alrinex.ErrorViewModel;


import app.playqueue.PlayQueue;
import app.playqueue.PlayQueueHelper;
import app.playqueue.StreamItem;
import app.playqueue.PlaylistPlayQueue;
import app.playqueue.SinglePlayQueue;

import popup.PopupState;

import app.recycler.BaseGroupAdapter;
import click.ItemModel;

import app.history2.PlayerInfoManager;
import app.history2.VideoInfoDataSource;
import app.history2.DataProvider;

import media.retry.CacheManager;
import media.retry.NetworkUtils;
import playerhelper.PlayerPreferences;
import media.retry.PlayerHolder;

import app.settings.ContentSettings;
import settings.PlayerSettings;
import settings.ProgressSettings;

import toast.ToastHelper;

import tracking.PlayTracker;

import ui.ActivityLauncher;
import app.common.StatusBarStyler;

import util.ListHelper;
import livedata.LiveDataBinder;
import app.common.NavigationHelper;
import app.common.PermissionHelper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import androidx.core.util.ObjectsCompat;
import androidx.preference.PreferenceManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import app.videodetail.VideoDetailViewModel;

import java.io.IOException;

public class VideoDetailFragment extends BaseStateFragment<StreamInfo> implements BackPressListener, DownloadApi,
        ParentCallback, DetailLayoutController.DetailLayoutListener, ErrorViewModel.Listener,
        MiniPlayerState.MiniPlayerListener, ILockScreenDialog.ControlListener, TabProvider, MiniPlayerManager {
    /**
     * Static, so it is shared by every instance. This class only ever clears it to null: in
     * cleanUp, when the lock screen is dismissed, and before opening a player while SEARCH_HOST
     * background mode is open.
     */
    public static IBackgroundPlayInfo.BackgroundPlayMode backgroundPlayMode;
    public static VideoDetailFragment currentInstance;
    /**
     * Static flag set by showLockScreenView when the screen is landscape. onResume consumes it
     * once the activity is back, after portrait has been forced.
     */
    public static boolean showLockScreenOnResume;
    public ErrorViewModel errorViewModel;
    public DetailGuide detailGuide;
    public DetailMenuBinder menuBinder;
    public MainPlayer mainPlayer;
    public VideoPlayerImpl player;
    public ILockScreenDialog lockScreenView;
    public DetailDialogController dialogController;
    public VideoDetailViewModel viewModel;
    /**
     * The queue the detail page was opened with. It can differ from the running player's queue,
     * which getPlayQueue() reads instead. buildPlayQueue resolves the two together with
     * currentInfo.
     */
    public PlayQueue playQueue;
    /**
     * Set by selectAndLoadVideo and passed to createAppendIntent by the next openMainPlayer call,
     * so the player knows whether to resume the item.
     */
    public boolean resumePlayback;
    @State
    public String name;
    /**
     * The info the screen is showing or loading. It is set to null whenever a different stream is
     * selected, so a late result can be told apart from the current one by reference in
     * onDelayedInfo and onMetadataUpdate.
     */
    public StreamInfo currentInfo;
    /**
     * The previously shown info. When a result with a different id replaces it, showStreamInfo and
     * closeMiniPlayer write its saved position into history.
     */
    public StreamInfo lastResult;
    /**
     * Holds at most one pending load or delayed info hand-off. Callers run disposeWorker before
     * replacing it, so a stale result cannot reach the UI.
     */
    public Disposable currentWorker;
    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    @State
    public String thumbnailUrl;
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    @State
    public String url;
    public BroadcastReceiver broadcastReceiver;
    public FragmentVideoDetailNewBinding binding;
    public BaseGroupAdapter<ItemModel> adapter;
    public DetailLayoutController layoutController;
    public MiniPlayerState miniPlayerState;
    /**
     * Set when the lock screen is requested while the keyguard is locked. The USER_PRESENT
     * broadcast clears it and shows the view once.
     */
    public boolean showLockScreenOnUnlock = false;
    @State
    public int serviceId = -1;
    @State
    public int bottomSheetState = 3;
    @State
    public boolean autoPlayEnabled = true;
    public CompositeDisposable disposables = new CompositeDisposable();
    public Disposable progressDisposable = null;
    public final CommentsPanelController panelController = new CommentsPanelController(this);
    /**
     * Maps a stream url to its saved position in seconds. onServiceStopped fills it before the
     * player reference is dropped, so closeMiniPlayer can still record history when no player
     * remains.
     */
    public Map<String, String> playRecords = new HashMap<>();
    /**
     * LiveDataBinder posts each load notification here. The EventObserver registered in
     * observeViewModel hands it to onStreamResult, whether it is a success or an error.
     */
    public final MutableLiveData<EventWrapper<Notification<StreamInfoBundle>>> infoResult = new MutableLiveData<>();
    /**
     * A snapshot compared against each emission in observeViewModel. Only a change in value clears
     * cached info and reloads.
     */
    public Boolean restrictedMode = ContentSettings.INSTANCE.getRestrictedMode().getValue();

    /**
     * Returns first unless it is null or empty. For example, ("", "Sub") and (null, "Sub") both
     * give "Sub".
     */
    public static String firstNonEmpty(String first, String fallback) {
        if (!TextUtils.isEmpty(first)) {
            return first;
        }
        return fallback;
    }

    public static VideoDetailFragment newInstance(int serviceId, String videoUrl, String title, String thumbnail,
            PlayQueue queue) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.setInitialData(serviceId, videoUrl, title, thumbnail, queue);
        return fragment;
    }

    /**
     * A collapsed start (state 4) makes initViews size the mini player to the expanded height and
     * makes setupBottomSheet open the sheet collapsed.
     */
    public static VideoDetailFragment newInstanceCollapsed() {
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.bottomSheetState = 4;
        return fragment;
    }

    /**
     * When a queue is given, only its current item decides the match and videoUrl is ignored; a
     * queue with no current item gives false. Without a queue, videoUrl must equal the info's url
     * or its original url.
     */
    public static boolean matchesStream(StreamInfo info, String videoUrl, PlayQueue queue) {
        if (queue != null) {
            return queue.getCurrentItem() != null && queue.getCurrentItem().isSameAs(info);
        }
        return ObjectsCompat.equals(info.getUrl(), videoUrl) || ObjectsCompat.equals(info.getOriginalUrl(), videoUrl);
    }

    /**
     * Runs inside the map step on the io thread. It declares Exception so it fits RxJava's
     * Function signature.
     */
    public static StreamInfoBundle createInfoBundle(String streamUrl, ILanvoTixTransmit transmit, StreamInfo info)
            throws Exception {
        return new StreamInfoBundle(streamUrl, info, transmit);
    }

    /**
     * Runs on the main thread through doOnSuccess, before LiveDataBinder posts the bundle.
     * currentInfo is therefore already the new info when onStreamResult runs. isLoading is cleared
     * so later loads can start.
     */
    private void onPlaybackInfoLoaded(long startTime, String streamUrl, ILanvoTixTransmit transmit,
            StreamInfoBundle bundle) throws Exception {
        currentInfo = bundle.info;
        // startTime comes from SystemClock.elapsedRealtime() in loadStreamInfo, so this is the
        // load time in milliseconds and is not affected by wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        boolean hasStreams = true;
        // A stream counts as playable if any one of the video, video-only or audio lists is
        // non-empty.
        if (bundle.info.getVideoStreams().isEmpty() && bundle.info.getVideoOnlyStreams().isEmpty()
                && bundle.info.getAudioStreams().isEmpty()) {
            hasStreams = false;
        }
        PlayAnalyticsCollector.Page.onFetchStreamInfoEnd(streamUrl, true, hasStreams, elapsedRealtime,
                bundle.info.getOriginalUrl());
        // A failed analysis is reported to the push manager only when the page came from a
        // notification click and that notification's data source param is not "ytb".
        if (!hasStreams && "click_notification".equals(transmit.getRefer())) {
            if (!"ytb".equals(transmit.getParam("key_notification_data_source").getSecond())) {
                IPushManager.Companion.getInstance().logTrendingVideoAnalyseFail(streamUrl,
                        (String) transmit.getParam("key_notification_id").getSecond());
            }
        }
        isLoading.set(false);
        // Only infos that are also StreamUtils are cached in PlayerInfoManager under the requested
        // url.
        if (bundle.info instanceof StreamUtils) PlayerInfoManager.getDefault().store(streamUrl, (StreamUtils) bundle.info);
    }

    /**
     * No info exists on failure, so the requested url is passed again where the original url would
     * go.
     */
    private void onPlaybackInfoFailed(long startTime, String streamUrl, Throwable error) throws Exception {
        PlayAnalyticsCollector.Page.onFetchStreamInfoEnd(streamUrl, false, false, SystemClock.elapsedRealtime() - startTime,
                streamUrl);
        isLoading.set(false);
    }

    /**
     * Fires on every layout pass of the player root, but margins change only when the size
     * changes. A root from top 0 to bottom 600 gives the comments panel a top margin of 600 and
     * the playlist panel 600 plus 46dp.
     */
    private void onPlayerLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
            updatePanelMargins(width, height);
        }
    }

    private void onScrollTopClick(View view) {
        scrollToTop();
    }

    private void notifyFullscreenChanged() {
        layoutController.attachPlayerView("onFullscreenStateChanged");
    }

    private void onCloseConfirmed(Boolean playlistQueue) {
        MiniPlayerEvents.logClose(playlistQueue, Scene.MiniPlayer.getSceneName());
        closeMiniPlayer();
    }

    public static BaseTrack toVttSubtitle(BaseTrack stream) throws Exception {
        return new BaseTrack(MediaFormat.VTT, stream.getName(), stream.getLanguageCode(), stream.getUrl(),
                stream.isAutoGenerated());
    }

    /**
     * Each background start gets a new transmit tagged with scene "video_play", separate from the
     * page's own transmit.
     */
    private void startBackgroundPlayer(PlayQueue queue) {
        ILanvoTixTransmit transmit = ILanvoTixTransmitManager.Companion.createTransmit("video_detail");
        transmit.addParam("scene", "video_play");
        NavigationHelper.playOnBackgroundPlayer(activity, queue, true, transmit);
    }

    private void startPopupPlayer(PlayQueue queue, boolean fromSystem, ILanvoTixTransmit transmit) {
        NavigationHelper.playOnPopupPlayer(activity, queue, true, fromSystem, transmit);
    }

    /**
     * Lock-screen background mode allows background play for any player type. Otherwise the type
     * must be null or VIDEO, and NetworkUtils must report auto-play enabled.
     */
    public static boolean canPlayInBackground(MainPlayer.PlayerType playerType) {
        if (IBackgroundPlayInfo.Companion.getInstance()
                .isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN)) {
            return true;
        }
        return (playerType == null || playerType == MainPlayer.PlayerType.VIDEO)
                && NetworkUtils.isAutoPlayEnabled(BaseApp.Companion.getApp());
    }

    /**
     * Runs after prepareAndHandleInfo's delay. It drops the info if the activity is gone, or if
     * currentInfo was replaced (compared by reference) while the delay ran.
     */
    private void onDelayedInfo(boolean resetScroll, StreamInfo info) throws Exception {
        if (activity == null) {
            return;
        }
        if (currentInfo != info) {
            return;
        }
        handleInfo(info, resetScroll);
    }

    /**
     * Success and error take separate paths. On error, any player dialog is dismissed before
     * onError picks a message. On success, playback starts before the info is shown, so the player
     * can attach while the list fills.
     */
    private void onStreamResult(Notification<StreamInfoBundle> result) {
        if (result.isOnNext()) {
            StreamInfoBundle bundle = result.getValue();
            StreamInfo info = bundle.info;
            // An age limit of 0 means unrestricted. Any other value, while the setting to show
            // age-restricted content is off, shows the restricted error and a title-only list.
            if (info.getAgeLimit() != 0 && !ContentSettings.INSTANCE.getShowAgeRestricted().getValue()) {
                showRestrictedError();
                viewModel.createVideo(name, null);
            } else {
                // Starts the main player when auto-play applies, or whenever lock-screen
                // background mode is open, whatever the auto-play setting.
                if (shouldAutoplay() || IBackgroundPlayInfo.Companion.getInstance()
                        .isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN)) {
                    PlayAnalyticsCollector.PlaybackTracker.openMedia("playAfterStreamInfo", bundle.url,
                            getLanvoTixTransmit());
                    // The start reason records whether a service still has to be bound (mainPlayer
                    // null) or a queue can be sent directly.
                    PlayAnalyticsCollector.Play.logPlayerStart(mainPlayer == null ? "connectService" : "sendPlayQueue",
                            bundle.url, info, PlayerDialogState.getSource());
                    openVideoPlayer();
                }
                showStreamInfo(info);
                showContent();
            }
            updatePlayerModeButtons();
            if (getContext() != null) {
                ListHelper.preloadFormats(getContext());
            }
        } else if (result.isOnError()) {
            PlayerDialogState.dismiss(getChildFragmentManager());
            onError(result.getError());
        }
    }

    /**
     * The pending scroll event is consumed through getContentIfNotHandled, so repeated list
     * updates scroll to the top only once per request.
     */
    private void onItemsUpdated(VideoDetailViewModel.ItemModels update) {
        adapter.update(Collections.singleton(update.toSectionList()));
        if (update.getPendingScrollToTop() != null && update.getPendingScrollToTop().getContentIfNotHandled() != null) {
            scrollToTop();
        }
    }

    /**
     * The bottom padding equals the mini player height only when the mini player is enabled, not
     * hidden, and the activity's nav bar is visible; otherwise it is 0. For example, enabled and
     * shown with the nav hidden gives 0. Unchanged padding is not rewritten, which avoids a
     * relayout.
     */
    public final void updateContentPadding(boolean hidden) {
        boolean noPadding = !miniPlayerState.isMiniPlayerEnabled() ? true : hidden;
        boolean removePadding = ((Boolean) ((MainActivity) requireActivity()).getVm().getNavVisible().getValue())
                .booleanValue() ? noPadding : true;
        int padding = miniPlayerState.getMiniPlayerHeight();
        ViewGroup holder = requireActivity().findViewById(R.id.fragment_holder);
        if (removePadding) {
            padding = 0;
        }
        if (holder.getPaddingBottom() == padding) {
            return;
        }
        holder.setPadding(holder.getPaddingLeft(), holder.getPaddingTop(), holder.getPaddingRight(), padding);
    }

    @Override
    public void onPlayPrevious() {
        VideoPlayerImpl videoPlayer = player;
        if (videoPlayer != null && videoPlayer.hasPreviousItem()) {
            player.playPrevious();
        }
    }

    /**
     * Called from onStop when the app is not in the foreground. In lock-screen mode, if another
     * activity is on top, a minimize action is set, popup permission is missing, and playback is
     * playing or already in the background, the app is brought to the front and a timestamp is
     * stored. Otherwise an open lock-screen view is dismissed. The auto-popup and logging steps
     * below run in every case.
     */
    public final void handleAppBackground() {
        handled: {
            if (BackgroundPlayConfig.getMode() == IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN) {
                notBroughtToFront: {
                    if (!MainActivity.class.getName().equals(App.getInstance().getTopActivityName())
                            && PlayerPreferences.getMinimizeAction(App.getInstance()) != 0
                            && !PermissionHelper.isPopupEnabled(requireContext())) {
                        if (!PlayerHolder.inBackground) {
                            BasePlayer basePlayer = player;
                            if (basePlayer == null || !basePlayer.isPlaying()) {
                                // Leaving this inner block skips bringing the app forward, and
                                // control falls through to dismissing the lock-screen view.
                                break notBroughtToFront;
                            }
                        }
                        ActivityLauncher.bringToFront(App.getInstance(), 500L);
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                                .putLong(getString(R.string.bi), System.currentTimeMillis())
                                .apply();
                        // Leaves only the lock-screen block, so the auto-popup check and the
                        // background-play log still run.
                        break handled;
                    }
                }
                if (lockScreenView != null) {
                    PlayerControlsView videoPlayer = player;
                    // Pauses only when the player surface is still attached, so dismissing the
                    // lock screen does not leave video playing behind it.
                    if (videoPlayer != null && videoPlayer.getSurfaceView().isAttachedToWindow()) {
                        player.pausePlayback();
                    }
                    dismissLockScreenView();
                }
            }
        }
        // Switches to popup when background auto-popup is on, a minimize action is set, the
        // activity is not finishing, and MainActivity is not the top activity.
        if (IPopupPlayConfProvider.Companion.isBackgroundAutoPopupPlayEnabled() && PlayerPreferences.getMinimizeAction(App.getInstance()) != 0
                && !activity.isFinishing()
                && !MainActivity.class.getName().equals(App.getInstance().getTopActivityName())) {
            switchToPopupIfNeeded(IPopupPlayConfProvider.PopupPlayTrigger.BACKGROUND, "bgApp");
        }
        // Logs the background-play mode only when a video-mode player is actually playing.
        if (BackgroundPlayConfig.isEnabled()) {
            PlayerControlsView videoPlayer = player;
            if (videoPlayer != null && videoPlayer.isVideoMode() && player.isPlaying()) {
                ILanvoTixTransmit transmit = ILanvoTixTransmitManager.Companion.createTransmit("video_detail");
                transmit.addParam("scene", "app_background");
                IBackgroundPlayLanvoTixManager.Companion.getInstance().logButtonClick(transmit,
                        BackgroundPlayConfig.getMode());
            }
        }
    }

    /**
     * Hides the system bars only while fullscreen with the sheet expanded. In any other sheet
     * state the bars stay visible.
     */
    public void hideSystemUiIfNeeded() {
        VideoPlayerImpl videoPlayer = player;
        if (videoPlayer != null && videoPlayer.isFullscreen() && bottomSheetBehavior.getState() == 3) {
            hideSystemUi();
        }
    }

    /**
     * From Android R onward there is no storage permission check. Below R, checkStoragePermissions
     * must return true (it is called with request code 778). A pending DOWNLOAD guide dialog takes
     * the place of the download dialog.
     */
    public final void onDownloadClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || PermissionHelper.checkStoragePermissions(activity, 778)) {
            IQuaneLixComponent.Companion companion = IQuaneLixComponent.Companion;
            IQuaneLixComponent.QuaneLixType guideType = IQuaneLixComponent.QuaneLixType.DOWNLOAD;
            if (companion.checkShowTeltaNix(guideType)) {
                companion.showQuaneLixDialog2(guideType);
                return;
            }
            openDownloadDialog();
        }
    }

    /**
     * Asks for popup permission on opening the detail page only when it is missing and the remote
     * switch for automatic requests is on.
     */
    public final void showPopupPermissionIfNeeded() {
        if (!PermissionHelper.isPopupEnabled(activity)
                && IPopupPlayConfProvider.Companion.isAutoPopupPermissionRequestEnabled()) {
            ILanvoTixTransmit transmit = ILanvoTixTransmitManager.Companion.createTransmit("video_detail");
            transmit.addParam("scene", "open_detail");
            PopupPermissionDialog.newInstanceAlternate(transmit).showDialog(getChildFragmentManager());
        }
    }

    @Override
    public void onRetry() {
        reload();
    }

    @Override
    public void onSeek() {
        updateLockScreenView();
    }

    /**
     * width is not used; only topMargin sets the margins. Each margin is applied only when it
     * differs, because setLayoutParams requests a layout.
     */
    public final void updatePanelMargins(int width, int topMargin) {
        ViewGroup commentsContainer = requireView().findViewById(R.id.v_comments_container);
        ViewGroup.MarginLayoutParams commentsParams =
                (ViewGroup.MarginLayoutParams) commentsContainer.getLayoutParams();
        if (commentsParams.topMargin != topMargin) {
            commentsParams.topMargin = topMargin;
            commentsContainer.setLayoutParams(commentsParams);
        }
        ViewGroup playlistContainer = requireView().findViewById(R.id.v_playlist_container);
        int playlistOffset = DimensionKtKt.dpToPxInt(46.0F);
        ViewGroup.MarginLayoutParams playlistParams =
                (ViewGroup.MarginLayoutParams) playlistContainer.getLayoutParams();
        int playlistTopMargin = topMargin + playlistOffset;
        if (playlistParams.topMargin != playlistTopMargin) {
            playlistParams.topMargin = playlistTopMargin;
            playlistContainer.setLayoutParams(playlistParams);
        }
    }

    @Override
    public VideoPlayerImpl getPlayer() {
        return player;
    }

    @Override
    public void onCloseClick() {
        // When the queue button shows, closing needs confirmation. playlistQueue is captured at
        // click time so both log calls report the same queue kind. With no dialogController
        // nothing closes.
        if (Boolean.TRUE.equals(miniPlayerState.queueButtonVisible.getValue())) {
            Boolean playlistQueue = isPlaylistQueue(getPlayQueue());
            MiniPlayerEvents.logCloseClick(playlistQueue, Scene.MiniPlayer.getSceneName());
            DetailDialogController controller = dialogController;
            if (controller != null) {
                controller.showCloseConfirm(() -> onCloseConfirmed(playlistQueue));
            }
        } else {
            PlayerEvents.logClose(PlayerHolder.getPlayerType(), getPlayQueue(), Scene.MiniPlayer);
            closeMiniPlayer();
        }
    }

    /**
     * Pairs with showLockScreenView: a lock screen deferred because the keyguard was locked is
     * shown once the user unlocks.
     */
    public final void onUserPresent() {
        if (showLockScreenOnUnlock) {
            showLockScreenOnUnlock = false;
            showLockScreenView();
        }
    }

    /**
     * Fullscreen is left first in either path. If playAudioStream is set, the default audio track
     * goes to an external player; an index of -1 (no suitable track) shows a toast and stops.
     * Otherwise the background player opens.
     */
    public final void onBackgroundPlayClicked() {
        boolean playAudioStream = PlayerSettings.INSTANCE.getPlayAudioStream().getValue();
        VideoPlayerImpl videoPlayer = player;
        if (videoPlayer != null && videoPlayer.isFullscreen()) {
            player.toggleFullscreen();
        }
        if (!playAudioStream) {
            openBackgroundPlayer();
        } else {
            StreamInfo info = this.currentInfo;
            if (info == null) {
                return;
            }
            int index = ListHelper.getDefaultAudioIndex(activity, info.getAudioStreams());
            if (index == -1) {
                ToastHelper.show(R.string.c1, 0, IxvonexApp.app);
                return;
            }
            AudioStream audioStream = this.currentInfo.getAudioStreams().get(index);
            PlayTracker.logAudioPlay(url, this.currentInfo, audioStream, Scene.VideoDetail, "playAudio");
            playAudioStream(activity, this.currentInfo, audioStream);
        }
    }

    @Override
    public void collapsePanels() {
        panelController.closeAllPanels();
    }

    /**
     * Any exception from opening the channel is logged and swallowed, so a bad channel url does
     * not crash the detail page.
     */
    public final void openChannel(String avatarUrl, String channelUrl, String channelName) {
        try {
            ChannelLauncher.openChannel(ILanvoTixTransmitManager.Companion.createTransmit("video_detail"), avatarUrl,
                    channelUrl, channelName, getFM());
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * The order here matters. The bottom sheet must exist before updateHeight and
     * observeViewModel, because their callbacks read bottomSheetBehavior. If the service is
     * already bound, startService re-registers this fragment to receive player callbacks. The
     * receiver registered here is unregistered in onDestroyView.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        layoutController.rootLayout.addOnLayoutChangeListener(
                (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onPlayerLayoutChange(view,
                        left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        setupBottomSheet();
        layoutController.updateHeight();
        if (PlayerHolder.isBound) {
            PlayerHolder.startService(App.getInstance(), false, this);
        }
        observeViewModel(getViewLifecycleOwner());
        FlowObserver.Companion.observe(getViewLifecycleOwner(),
                IAccountComponent.Companion.createLoginStateFlow(LifecycleKt.getCoroutineScope(getViewLifecycleOwner().getLifecycle())),
                new Function1<LoginState, Unit>() {
            @Override
            public Unit invoke(LoginState state) {
                // A successful login or a reset clears the side panels and refreshes the player
                // controls. If AccountConfig asks for it, autoplay is turned off for this page.
                if (state instanceof LoginSuccess || state instanceof LoginReset) {
                    Timber.tag("account").d("VideoDetailFragment getLoginStateFlow onEach");
                    panelController.removeAllPanels();
                    if (player != null) {
                        player.refreshControls();
                    }
                    if ((Boolean) AccountConfig.INSTANCE.getResetAutoplay().getValue()) {
                        setAutoPlayEnabled(false);
                    }
                }
                return null;
            }
        });
        setupBroadcastReceiver();
        binding.ivScrollToTop.setOnClickListener(view -> onScrollTopClick(view));
    }

    /**
     * Muxed video streams and filtered video-only streams are sorted into one list, and the
     * default index points into that combined list. Subtitles are converted with blockingGet,
     * which returns at once because the source is an in-memory list. Failures are logged with the
     * stream url.
     */
    public void openDownloadDialog() {
        StreamInfo info = this.currentInfo;
        if (info == null) {
            return;
        }
        List<VideoStream> videoStreams = ListHelper.getSortedVideoStreams(activity, info.getVideoStreams(),
                ListHelper.filterVideoStreams(info.getVideoOnlyStreams()), false);
        int selectedIndex = ListHelper.getDefaultStreamIndex(activity, videoStreams);
        List<AudioStream> audioStreams = ListHelper.filterAudioStreams(info.getAudioStreams());
        try {
            ILanvoTixTransmit transmit = getLanvoTixTransmit();
            transmit.setFrom("video_play");
            DownloadDialog dialog = DownloadDialog.newInstance(info, transmit);
            dialog.setVideoStreams(videoStreams);
            dialog.setAudioStreams(audioStreams);
            dialog.setSelectedVideoIndex(selectedIndex);
            dialog.setSubtitleStreams((List) Observable.fromIterable(info.getSubtitles()).map(stream -> toVttSubtitle(stream)).toList().blockingGet());
            dialog.show(activity.getSupportFragmentManager(), "downloadDialog");
        } catch (Exception e) {
            Timber.e(e, "url: %s", info.getUrl());
        }
    }

    /**
     * Binds the list, the mini player, the error and guide stubs, and the playlist header before
     * listeners run. A collapsed start sizes the mini player to the expanded player height, and an
     * expanded start resets its progress. The play state is seeded from any player already bound.
     */
    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        binding.watchList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.watchList.setAdapter(adapter);
        FloatingBallScrollKt.bindSlideTracking(binding.watchList, Scene.VideoDetail, MainTab.VideoDetail);
        ViewStub miniPlayerStub = rootView.findViewById(R.id.stub_mini_player);
        miniPlayerState.bindViewStub(binding, miniPlayerStub, getViewLifecycleOwner());
        ViewStub errorStub = rootView.findViewById(R.id.stub_video_detail_player_error);
        errorViewModel.bindErrorView(errorStub, getViewLifecycleOwner());
        ViewStub guideStub = rootView.findViewById(R.id.stub_guide);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        detailGuide.attach(guideStub, viewLifecycleOwner, binding.watchList, bottomSheetState == 3);
        View playlistShadow = rootView.findViewById(R.id.v_playlist_info_shadow);
        ViewStub playlistStub = rootView.findViewById(R.id.stub_playlist_info);
        viewModel.getPlaylistHeaderController().bindView(playlistStub, playlistShadow, getViewLifecycleOwner());
        if (bottomSheetState == 4) {
            miniPlayerState.setPlayerHeight(layoutController.getExpandedHeight());
        } else if (bottomSheetState == 3) {
            miniPlayerState.resetProgress();
        }
        BasePlayer basePlayer = player;
        miniPlayerState.isPlaying.setValue(basePlayer != null && basePlayer.isPlaying());
    }

    /**
     * Tries in order: lock-screen view when that mode is open and a player exists; binding the
     * service when none is connected (onServiceConnected then decides about playback); reloading
     * when there is nothing to play and the player has no queue. Otherwise it hides the player
     * view, re-attaches it, and sends an append intent. playWhenReady is false while a
     * PlayerDialogState dialog blocks or auto-play is off.
     */
    public final void openMainPlayer() {
        if (IBackgroundPlayInfo.Companion.getInstance()
                .isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN) && player != null) {
            showLockScreenView();
            return;
        }
        if (mainPlayer == null) {
            PlayAnalyticsCollector.PlayerServiceLog.onBindPlayerService("openMainPlayer");
            PlayerHolder.startService(App.getInstance(), autoPlayEnabled, this);
            return;
        }
        layoutController.setPlayerVisible(true);
        if (isNothingToPlay()) {
            BasePlayer basePlayer = player;
            if (basePlayer != null && basePlayer.getPlayQueue() == null) {
                reload();
            }
            return;
        }
        PlayQueue queue = buildPlayQueue();
        if (mainPlayer.getPlayerView() != null) {
            mainPlayer.getPlayerView().setVisibility(View.GONE);
        }
        layoutController.attachPlayerView("openMainPlayer");
        PlayAnalyticsCollector.PlayerServiceLog.onSendPlayQueue("openMainPlayer", queue);
        Context context = requireContext();
        boolean playWhenReady = !PlayerDialogState.isBlocking() && autoPlayEnabled;
        Intent intent = NavigationHelper.createAppendIntent(context, MainPlayer.class, queue, false, resumePlayback,
                playWhenReady);
        activity.startService(intent);
    }

    /**
     * Switches only when a player exists, prefers popup or is already in the background, has
     * playable video, is not a popup yet, and popup permission is granted.
     */
    public final void switchToPopupIfNeeded(IPopupPlayConfProvider.PopupPlayTrigger scene, String reason) {
        BasePlayer basePlayer = player;
        if (basePlayer != null && (player.isPopupPreferred() || PlayerHolder.inBackground)
                && player.isVideoPlayable() && !player.isPopup() && PermissionHelper.isPopupEnabled(activity)) {
            PlayAnalyticsCollector.PlaybackTracker.onBackgroundPlayMode(reason, "popupPlay", player.getPlayerType(), player.getPlaybackAction(),
                    player.getPlayer() != null && player.getPlayer().getPlayWhenReady(), Boolean.TRUE, null);
            openPopupPlayer(scene);
        }
    }

    /**
     * Binding the service does not wait for a connection. Building the queue and starting the
     * background player go on at once with whatever currentInfo and playQueue hold.
     */
    public final void openBackgroundPlayer() {
        PlayAnalyticsCollector.PlaybackTracker.openMedia("openBackgroundPlayer", url, getLanvoTixTransmit());
        if (player == null) {
            PlayAnalyticsCollector.PlayerServiceLog.onBindPlayerService("openBackgroundPlayer");
            PlayerHolder.startService(App.getInstance(), false, this);
        }
        if (isNothingToPlay()) {
            return;
        }
        PlayQueue queue = buildPlayQueue();
        runAction(() -> startBackgroundPlayer(queue));
    }

    public final void disposeWorker(String reason) {
        if (currentWorker != null) {
            Timber.d("currentWorker.dispose - %s", reason);
            currentWorker.dispose();
            currentWorker = null;
        }
    }

    /**
     * Without popup permission it shows the permission dialog, sends the user to the system
     * setting, and stops. Otherwise a missing player is bound, a backgrounded one resumes,
     * fullscreen is left, and the scene is tagged: BACKGROUND gives "home_click", EXIT_APP gives
     * "back_click" (both marked fromSystem), and anything else, including null, gives "button".
     */
    public final void openPopupPlayer(IPopupPlayConfProvider.PopupPlayTrigger scene) {
        if (!PermissionHelper.isPopupEnabled(activity)) {
            ILanvoTixTransmit transmit = ILanvoTixTransmitManager.Companion.createTransmit("video_detail");
            transmit.addParam("scene", "button");
            PopupPermissionDialog.newInstance(transmit).showDialog(getChildFragmentManager());
            PermissionHelper.requestPopupPermission(activity);
            return;
        }
        Timber.tag(TAG).d("openPopupPlayer url: %s, name: %s", url, name);
        PlayAnalyticsCollector.PlaybackTracker.openMedia("openPopupPlayer", this.url, getLanvoTixTransmit());
        if (IBackgroundPlayInfo.Companion.getInstance()
                .isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST)) {
            backgroundPlayMode = null;
        }
        viewModel.updateBackgroundMode();
        BasePlayer basePlayer = player;
        if (basePlayer == null) {
            PlayAnalyticsCollector.PlayerServiceLog.onBindPlayerService("openPopupPlayer");
            PlayerHolder.startService(App.getInstance(), false, this);
        } else if (PlayerHolder.inBackground) {
            basePlayer.resumePlaybackIfNeeded();
        }
        VideoPlayerImpl videoPlayer = player;
        if (videoPlayer != null && videoPlayer.isFullscreen()) {
            player.toggleFullscreen();
        }
        if (isNothingToPlay()) {
            return;
        }
        PlayQueue queue = buildPlayQueue();
        ILanvoTixTransmit transmit = ILanvoTixTransmitManager.Companion.createTransmit("video_detail");
        boolean fromSystem = false;
        if (scene == IPopupPlayConfProvider.PopupPlayTrigger.BACKGROUND) {
            transmit.addParam("scene", "home_click");
            fromSystem = true;
        } else if (scene != IPopupPlayConfProvider.PopupPlayTrigger.EXIT_APP) {
            transmit.addParam("scene", "button");
        } else {
            transmit.addParam("scene", "back_click");
            fromSystem = true;
        }
        // A final copy is needed because the lambda below cannot capture fromSystem, which is
        // reassigned above.
        boolean startedBySystem = fromSystem;
        runAction(() -> startPopupPlayer(queue, startedBySystem, transmit));
    }

    @Override
    public void onPlayPauseClick() {
        PlayerEvents.logPlay(PlayerHolder.getPlayerType(), PlayerHolder.getCurrentQueue(), Scene.MiniPlayer);
        playFromMiniPlayer();
    }

    /**
     * Does nothing unless a load is in progress. In that case it scrolls up, shows the loading
     * state and refreshes the title.
     */
    @Override
    public final void refreshContent() {
        if (isLoading.get()) {
            scrollToTop();
            showLoading();
            updateTitle();
        }
    }

    /**
     * Audio and popup selections are highlighted only when the player's current stream has the
     * same original url as this page. Otherwise both are cleared.
     */
    public final void updatePlayerModeButtons() {
        BasePlayer basePlayer = player;
        boolean audioMode = false;
        boolean popupMode = false;
        if (basePlayer != null && basePlayer.getCurrentStreamInfo() != null
                && player.getCurrentStreamInfo().getOriginalUrl() != null
                && player.getCurrentStreamInfo().getOriginalUrl().equals(url)) {
            audioMode = player.getPlayerType() == MainPlayer.PlayerType.AUDIO;
            popupMode = player.getPlayerType() == MainPlayer.PlayerType.POPUP;
        }
        viewModel.setPlaySelection(audioMode, popupMode);
    }

    public final void openVideoPlayer() {
        Timber.tag(TAG).d("openVideoPlayer url: %s, name: %s", url, name);
        if (IBackgroundPlayInfo.Companion.getInstance()
                .isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST)) {
            backgroundPlayMode = null;
        }
        viewModel.updateBackgroundMode();
        // runAction runs the call at once, so openMainPlayer executes before openVideoPlayer
        // returns.
        runAction(() -> openMainPlayer());
    }

    @Override
    public void onPlayQueueUpdated(PlayQueue queue) {
        // The page adopts the queue's current item only when it has no url yet. compareAndSet sets
        // isLoading atomically, so two updates cannot both start this step. Playlist UI below
        // refreshes on every update.
        if (isUrlMissing() && queue.getCurrentItem() != null && isLoading.compareAndSet(false, true)) {
            currentInfo = null;
            StreamItem item = queue.getCurrentItem();
            setInitialData(item.getServiceId(), item.getOriginalUrl(), item.getTitle(), item.getThumbnailUrl(), queue);
            showLoading();
            updateTitle();
            updateOverlayData(item.getTitle(), item.getUploader(), item.getThumbnailUrl());
        }
        this.playQueue = queue;
        viewModel.getPlaylistHeaderController().updateFor(queue);
        panelController.updatePlaylistPanel(queue, getCurrentStreamInfo(), false, viewModel.getPlaylistHeaderController());
        layoutController.updateAddToQueue(currentInfo);
        miniPlayerState.updateQueueButton(queue);
        updatePlayerModeButtons();
    }

    /**
     * Locks the activity to portrait, or returns orientation to the unspecified default.
     */
    public final void setPortraitLocked(boolean locked) {
        if (locked) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Player state 1 is ExoPlayer's STATE_IDLE. The player counts as available once it has been
     * prepared, whether buffering, ready or ended.
     */
    public final boolean isPlayerAvailable() {
        BasePlayer basePlayer = player;
        return basePlayer != null && basePlayer.getPlayer() != null && player.getPlayer().getPlaybackState() != 1;
    }

    /**
     * Expects player to be non-null; its callers check this or have just assigned it.
     */
    public final void enterFullscreen() {
        if (!player.isFullscreen()) player.toggleFullscreen();
    }

    /**
     * Stores url and thumbnail from the info, briefly shows loading so the header refreshes, and
     * then shows the content at once with isLoading cleared.
     */
    public final void handleInfo(StreamInfo info, boolean resetScroll) {
        url = info.getOriginalUrl();
        thumbnailUrl = info.getThumbnailUrl();
        showLoading();
        updateTitle();
        if (resetScroll) {
            scrollToTop();
        }
        isLoading.set(false);
        showStreamInfo(info);
        showContent();
    }

    /**
     * A video-mode player has its view attached and shown on every update. State 124 shows
     * playback UI only when the player's current item matches this page's url. State 123, while
     * expanded and not fullscreen, locks portrait unless in video mode. Playlist panel, lock
     * screen, mini player and mode buttons then refresh.
     */
    @Override
    public void onPlaybackUpdate(int state, int repeatMode, boolean shuffled, PlaybackParameters parameters) {
        boolean available = isPlayerAvailable();
        if (available && player.isVideoMode()) {
            layoutController.attachPlayerView("onPlaybackUpdate");
            MainPlayer service = mainPlayer;
            if (service != null && service.getPlayerView() != null) {
                mainPlayer.getPlayerView().setVisibility(View.VISIBLE);
            }
        }
        if (state != 123) {
            if (state == 124) {
                BasePlayer basePlayer = player;
                if (basePlayer != null && basePlayer.getPlayQueue() != null
                        && player.getPlayQueue().getCurrentItem() != null
                        && player.getPlayQueue().getCurrentItem().matchesUrl(url)) {
                    layoutController.showPlaybackUI(100L);
                }
            }
        } else if (bottomSheetBehavior.getState() == 3 && !player.isFullscreen()) {
            setPortraitLocked(!player.isVideoMode());
        }
        viewModel.getPlaylistHeaderController().updateFor(getPlayQueue());
        panelController.updatePlaylistPosition(getPlayQueue(), getCurrentStreamInfo(), repeatMode, shuffled,
                viewModel.getPlaylistHeaderController());
        layoutController.updateAddToQueue(currentInfo);
        if (lockScreenView != null) {
            updateLockScreenView();
        }
        BasePlayer basePlayer = player;
        setMiniPlayerPlaying(basePlayer != null && basePlayer.isPlaying());
        updatePlayerModeButtons();
        setMiniPlayerEnabled(MiniPlayerVisibility.isMiniPlayerAllowed());
    }

    /**
     * Resets the page: url becomes null, so isUrlMissing is true, serviceId becomes 0, and the
     * title becomes "". It also cancels any load and stops the player service.
     */
    public final void cleanUp() {
        backgroundPlayMode = null;
        disposeWorker("cleanUp");
        setInitialData(0, null, "", null, null);
        currentInfo = null;
        updateOverlayData(null, null, null);
        isLoading.set(false);
        PlayerHolder.stopService(App.getInstance());
    }

    /**
     * The delay runs on the main-thread scheduler, so onDelayedInfo touches views on the UI
     * thread. Replacing currentWorker cancels any earlier load or hand-off.
     */
    public final void prepareAndHandleInfo(StreamInfo info, boolean resetScroll, long delay) {
        disposeWorker("prepareAndHandleInfo");
        currentWorker = Single.just(info).delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(result -> onDelayedInfo(resetScroll, result));
    }

    /**
     * The base class gets the first chance. Otherwise the message depends on the type: IOException
     * gives R.string.ait, DecodeException gives R.string.a4j, and anything else gives R.string.q0.
     * It always reports the error as handled.
     */
    @Override
    public boolean onError(Throwable exception) {
        if (super.onError(exception)) {
            return true;
        }
        int errorId = exception instanceof IOException ? R.string.ait
                : exception instanceof DecodeException ? R.string.a4j : R.string.q0;
        onUnrecoverableError(exception, "REQUESTED_STREAM", ServiceList.getNameOf(serviceId), url, errorId);
        return true;
    }

    public final void resetPanels() {
        panelController.removeAllPanels();
    }

    /**
     * The transmit is stored under "data_buried_point_params", where getLanvoTixTransmit reads it
     * back. Fragment.setArguments throws once the fragment is added and its state saved, so this
     * must be called before that point.
     */
    public void setLanvoTixTransmit(ILanvoTixTransmit transmit) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putSerializable("data_buried_point_params", transmit);
        setArguments(arguments);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error, boolean handled) {
        // Only unhandled errors of ExoPlaybackException type 0 (TYPE_SOURCE) or 2
        // (TYPE_UNEXPECTED) leave fullscreen and hide the main player. Renderer errors keep the
        // view.
        if (!handled) {
            int type = error.type;
            if (type == 0 || type == 2) {
                if (mainPlayer != null && player.isFullscreen()) {
                    player.toggleFullscreen();
                }
                hideMainPlayer();
            }
        }
        PlayerDialogState.dismiss(getChildFragmentManager());
    }

    /**
     * Closes the player first, then records history for the last shown stream. The position comes
     * from the live player, or from playRecords if the service already stopped. An empty record
     * skips the history write.
     */
    public final void closeMiniPlayer() {
        if (getContext() == null) {
            return;
        }
        closePlayer("closeMiniPlayer");
        IReviewManager.Companion.open(getContext(), "video_detail");
        StreamInfo result = this.lastResult;
        if (result != null) {
            VideoPlayerImpl videoPlayer = player;
            String record;
            if (videoPlayer != null) {
                record = videoPlayer.getSavedPositionSeconds(result.getUrl());
            } else {
                record = playRecords.get(result.getUrl());
            }
            if (TextUtils.isEmpty(record)) {
                return;
            }
            PlayerInfoManager.getDefault().setTimestampSeconds(this.lastResult, record); DataProvider.addToHistoryFromInfo(this.lastResult);
        }
    }

    public void reload() {
        // Without a url there is nothing to fetch. A forced load bypasses any cached info.
        if (isUrlMissing()) {
            return;
        }
        startLoading(true);
    }

    @Override
    public MainPlayer getMainPlayer() {
        return mainPlayer;
    }

    /**
     * Hiding the sheet (state 5) runs the sheet callback's hidden branch, which removes the
     * content padding.
     */
    public final void closePlayer(String reason) {
        PlayAnalyticsCollector.PlaybackTracker.closeMedia(reason);
        cleanUp();
        bottomSheetBehavior.setState(5);
    }

    /**
     * Runs the action synchronously on the calling thread; it does not defer or post it.
     */
    public final void runAction(Runnable runnable) {
        runnable.run();
    }

    /**
     * Clears the reference after hiding, so showLockScreenView can create a new dialog next time.
     */
    public final void dismissLockScreenView() {
        ILockScreenDialog view = lockScreenView;
        if (view != null) {
            backgroundPlayMode = null;
            view.hide();
            lockScreenView = null;
        }
    }

    /**
     * -1 is WindowManager's BRIGHTNESS_OVERRIDE_NONE, which hands brightness back to the system.
     * The window is written only when an override is set.
     */
    public final void restoreDefaultBrightness() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        if (attributes.screenBrightness == -1.0F) {
            return;
        }
        attributes.screenBrightness = -1.0F;
        activity.getWindow().setAttributes(attributes);
    }

    @Override
    public void onCollapseClicked() {
        // Turns auto-play on so that openMainPlayer, and any later onServiceConnected, start
        // playback after a tap.
        autoPlayEnabled = true;
        PlayAnalyticsCollector.PlaybackTracker.openMedia("playOnVideoDetail", url, getLanvoTixTransmit());
        openVideoPlayer();
    }

    /**
     * Acts only for a video-mode player with a live activity, and always releases the orientation
     * lock afterwards.
     */
    public final void exitFullscreen() {
        PlayerControlsView videoPlayer = player;
        if (videoPlayer != null && videoPlayer.isVideoMode() && activity != null) {
            VideoPlayerImpl playerImpl = player;
            if (playerImpl != null && playerImpl.isFullscreen()) {
                player.toggleFullscreen();
            }
            setPortraitLocked(false);
        }
    }

    @Override
    public void showError(String message, boolean showRetryButton) {
        showError(message, showRetryButton, R.drawable.a24);
    }

    /**
     * Uses the transmit passed in the arguments when there is one; otherwise each call creates a
     * new "video_detail" transmit.
     */
    public final ILanvoTixTransmit getLanvoTixTransmit() {
        ILanvoTixTransmitManager.Companion companion = ILanvoTixTransmitManager.Companion;
        ILanvoTixTransmit transmit = companion.readFromBundle(getArguments());
        return transmit == null ? companion.createTransmit("video_detail") : transmit;
    }

    /**
     * An empty or null url only logs a warning. The error view is cleared, and the old worker is
     * disposed before the new load is bound, so only the latest request can deliver a result.
     */
    public final void runWorker(boolean forceLoad) {
        if (TextUtils.isEmpty(url)) {
            Timber.w("VideoDetail url is null");
            return;
        }
        PlayAnalyticsCollector.Page.onFetchStreamInfo(url);
        ILanvoTixTransmit transmit = getLanvoTixTransmit();
        errorViewModel.setError(null);
        disposeWorker("runWorker");
        loadStreamInfo(url, forceLoad, transmit);
    }

    @Override
    public void onOverlayClick() {
        PlayerEvents.logExpand(PlayerHolder.getPlayerType(), PlayerHolder.getCurrentQueue());
        bottomSheetBehavior.setState(3);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        Timber.tag(TAG).d("showLoading url: %s, name: %s", url, name);
        layoutController.showLoading(thumbnailUrl);
    }

    public void scrollToTop() {
        binding.watchList.scrollToPosition(0);
    }

    @Override
    public void onPlayNext() {
        VideoPlayerImpl videoPlayer = player;
        if (videoPlayer != null && videoPlayer.hasNextItem()) {
            player.playNext();
        }
    }

    /**
     * When the player's queue differs from the requested one, its playback is cleared and the main
     * player hidden. currentInfo is kept only if it still matches, so a matching stream keeps its
     * info while the new load runs.
     */
    public void selectAndLoadVideo(int serviceId, String videoUrl, String title, String thumbnail, PlayQueue queue,
            boolean resume) {
        VideoPlayerImpl videoPlayer = player;
        if (videoPlayer != null && PlayQueueHelper.isQueueChanged(videoPlayer, videoUrl, queue)) {
            player.clearPlayback();
            hideMainPlayer();
        }
        StreamInfo info = this.currentInfo;
        if (info != null && !matchesStream(info, videoUrl, queue)) {
            this.currentInfo = null;
        }
        setInitialData(serviceId, videoUrl, title, thumbnail, queue);
        this.resumePlayback = resume;
        resetPanels();
        startLoading(false);
    }

    @Override
    public void onPlayPause() {
        BasePlayer basePlayer = player;
        // A prepared item (playing, buffering or paused) or an ended one toggles; isPlaying() reads
        // false while the clip buffers and once it is paused.
        if (basePlayer != null && (basePlayer.isPlaybackReady() || player.getPlaybackAction() == 128)) {
            player.onPlayPauseToggle();
        }
    }

    /**
     * The base class runs first so its loading state is set before the title refreshes and the
     * worker starts.
     */
    @Override
    public void startLoading(boolean forceLoad) {
        super.startLoading(forceLoad);
        updateTitle();
        runWorker(forceLoad);
    }

    /**
     * Returns the running player's queue, not the playQueue field. It is null when no player is
     * bound.
     */
    public final PlayQueue getPlayQueue() {
        BasePlayer basePlayer = player;
        return basePlayer != null ? basePlayer.getPlayQueue() : null;
    }

    /**
     * If the player can skip to the item itself, only the UI refreshes. Otherwise the item's index
     * is found, with -1 becoming 0 so a missing item selects the first entry. The queue moves
     * there, and either the video player opens (auto-play) or the info loads without playing. The
     * page url stays the clicked item's original url.
     */
    public void selectFromPlaylist(StreamItem item, PlayQueue queue, ILanvoTixTransmit transmit) {
        String originalUrl = item.getOriginalUrl();
        // A different stream clears currentInfo and shows loading at once, before the player or a
        // load delivers the new info.
        if (!item.isSameAs(currentInfo)) {
            disposeWorker("selectFromPlaylist");
            currentInfo = null;
            setInitialData(item.getServiceId(), originalUrl, item.getTitle(), item.getThumbnailUrl(), queue);
            isLoading.set(true);
            showLoading();
            updateTitle();
        }
        BasePlayer basePlayer = player;
        // No player counts as a failed skip, which sends control to the manual queue handling
        // below.
        if (basePlayer != null ? !basePlayer.skipToItem("selectPlaylistItem", item, false, transmit) : true) {
            int index = Math.max(PlayQueueHelper.indexOfItem(queue, item), 0);
            if (queue.getIndex() != index) {
                // Closes the tracked media only when the index actually changes, so selecting the
                // current item does not log a close.
                PlayAnalyticsCollector.PlaybackTracker.closeMedia("selectPlaylistItem");
            }
            StreamItem selectedItem = queue.getItem(index);
            boolean autoplay = NetworkUtils.isAutoPlayEnabled(App.getInstance());
            if (autoplay) {
                PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("selectPlaylistItem", selectedItem, transmit);
            }
            if (queue.getIndex() != index) {
                queue.setIndex(index);
            }
            setInitialData(selectedItem.getServiceId(), originalUrl, selectedItem.getTitle(),
                    selectedItem.getThumbnailUrl(), queue);
            if (autoplay) {
                autoPlayEnabled = true;
                dismissLockScreenView();
                openVideoPlayer();
            } else if (!selectedItem.isSameAs(currentInfo)) {
                autoPlayEnabled = false;
                runWorker(false);
            }
            item = selectedItem;
        }
        updateOverlayData(item.getTitle(), item.getUploader(), item.getThumbnailUrl());
        viewModel.getPlaylistHeaderController().updateFor(queue);
        panelController.updatePlaylistPanel(queue, getCurrentStreamInfo(), false, viewModel.getPlaylistHeaderController());
        layoutController.updateAddToQueue(currentInfo);
        miniPlayerState.updateQueueButton(queue);
    }

    @Override
    public boolean isInterceptEnabled() {
        return false;
    }

    /**
     * Prefers the player's current info while it has a queue, so playlist panels follow what is
     * playing rather than what the page last loaded.
     */
    public final StreamInfo getCurrentStreamInfo() {
        BasePlayer basePlayer = player;
        if (basePlayer != null && basePlayer.getPlayQueue() != null) {
            return player.getCurrentStreamInfo();
        }
        return currentInfo;
    }

    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        this.autoPlayEnabled = autoPlayEnabled;
    }

    @Override
    public void onScreenRotationButtonClicked() {
        // 1 is SCREEN_ORIENTATION_PORTRAIT and 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, so the
        // button toggles between them based on the current pixel dimensions.
        int orientation = isLandscape() ? 1 : 6;
        activity.setRequestedOrientation(orientation);
        collapsePanels();
    }

    /**
     * The fetch and the bundle mapping run on the io scheduler; both callbacks run on the main
     * thread. The mode tells the source whether the info is for playback ("play") or display only
     * ("show_info"). The disposable LiveDataBinder returns becomes currentWorker, so disposeWorker
     * can cancel it.
     */
    public final void loadStreamInfo(String streamUrl, boolean forceLoad, ILanvoTixTransmit transmit) {
        long startTime = SystemClock.elapsedRealtime();
        String mode = autoPlayEnabled ? "play" : "show_info";
        currentWorker = LiveDataBinder.bind(infoResult,
                VideoInfoDataSource.INSTANCE.loadInfoSingle(streamUrl, mode, "VideoDetail", transmit, forceLoad)
                        .subscribeOn(Schedulers.io())
                        .map(info -> createInfoBundle(streamUrl, transmit, info))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(bundle -> onPlaybackInfoLoaded(startTime, streamUrl, transmit, bundle))
                        .doOnError(error -> onPlaybackInfoFailed(startTime, streamUrl, error)));
    }

    /**
     * A null or empty title becomes "" so name is never null after this call. The other values are
     * stored as given, including null.
     */
    public void setInitialData(int serviceId, String url, String title, String thumbnailUrl, PlayQueue queue) {
        this.serviceId = serviceId;
        this.url = url;
        name = TextUtils.isEmpty(title) ? "" : title;
        this.thumbnailUrl = thumbnailUrl;
        this.playQueue = queue;
    }

    /**
     * Enqueues the current stream alone as a new single-item queue, with the requested player type
     * as an extra. It does nothing if the view is detached or no info is loaded.
     */
    public final void onPlayRequest(DetailDialogController.PlayRequest request) {
        if (getContext() != null && currentInfo != null) {
            NavigationHelper.startPlayerService(requireContext(), NavigationHelper.createEnqueueIntent(requireContext(),
                    MainPlayer.class, new SinglePlayQueue(currentInfo), false, false).putExtra("player_type", request.getMode()));
        }
    }

    /**
     * Negative offsets, between collapsed and hidden, are ignored. Mini player progress is the
     * inverse of the offset: 0 (collapsed) gives 1, 1 (expanded) gives 0.
     */
    public final void applySlideOffset(float offset) {
        if (offset < 0.0F) {
            return;
        }
        layoutController.onSlide(offset);
        miniPlayerState.updateProgress(1.0F - offset, layoutController.getExpandedHeight());
    }

    public void showStreamInfo(StreamInfo info) {
        // Skips everything once the activity is dead or the fragment detached, so a late result
        // cannot touch released views.
        if (ContextLivenessChecker.INSTANCE.isContextAlive(activity) && !isDetached()) {
            super.handleResult(info);
            StreamInfo previous = this.lastResult;
            // When a result with another id replaces the last one, the last one's saved position
            // is written to history, but only while a player can report it.
            if (previous != null && !previous.getId().equals(info.getId())) {
                VideoPlayerImpl videoPlayer = player;
                if (videoPlayer != null) {
                    String record = videoPlayer.getSavedPositionSeconds(this.lastResult.getUrl());
                    PlayerInfoManager.getDefault().setTimestampSeconds(this.lastResult, record); DataProvider.addToHistoryFromInfo(this.lastResult);
                }
            }
            this.lastResult = info;
            currentInfo = info;
            // Keeps the existing playQueue while the page adopts the info's own url and title, so
            // later isUrlMissing and matching checks use the resolved url.
            setInitialData(info.getServiceId(), info.getOriginalUrl(), info.getName(), info.getThumbnailUrl(),
                    playQueue);
            detailGuide.updateFromInfo(currentInfo);
            panelController.onStreamInfoReceived(getPlayQueue(), info);
            viewModel.createVideo(name, info);
            Timber.tag(TAG).d("handleResult url: %s, name: %s", info.getOriginalUrl(), name);
            updateErrorView();
            layoutController.bindStreamInfo(info);
            updateProgress(info);
            VideoPlayerImpl videoPlayer = player;
            // Overlay text comes from the info only while the player is missing or idle; during
            // playback the player's metadata updates drive it.
            if (videoPlayer == null || videoPlayer.getPlayer() == null || videoPlayer.getPlayer().getPlaybackState() == Player.STATE_IDLE) {
                updateOverlayData(info.getName(), firstNonEmpty(info.getUploaderName(), info.getSubChannelName()),
                        info.getThumbnailUrl());
            }
            if (!info.getErrors().isEmpty()) {
                showSnackBarError(info.getErrors(), "REQUESTED_STREAM", ServiceList.getNameOf(info.getServiceId()),
                        info.getUrl(), 0);
            }
        }
    }

    public final void setMiniPlayerPlaying(boolean playing) {
        this.miniPlayerState.isPlaying.setValue(playing);
    }

    /**
     * Each action maps to one handler: LoginRequired opens the account page with a copy of its
     * transmit; PlayAudio runs background play; PlayPopup opens popup with a null scene;
     * PlaylistClick opens add-to-playlist; SetDialogMode picks the download dialog or the
     * downloads page; ScrollToTop shares the link; CloseDialog opens the channel; ShowCommentInput
     * shows comments; CommentsClick toggles the playlist panel; AttachState shows or hides the
     * scroll-to-top button.
     */
    public final void onDetailAction(VideoDetailViewModel.Action2 action) {
        if (action instanceof VideoDetailViewModel.Action2.LoginRequired) {
            ILanvoTixTransmit transmit = ((VideoDetailViewModel.Action2.LoginRequired) action).getTransmit();
            IAccountComponent.Companion.goToAccount(requireContext(),
                    ILanvoTixTransmitManager.Companion.toBundle(transmit.cloneAll()));
        } else if (action instanceof VideoDetailViewModel.Action2.PlayAudio) {
            onBackgroundPlayClicked();
        } else if (action instanceof VideoDetailViewModel.Action2.PlayPopup) {
            openPopupPlayer(null);
        } else if (action instanceof VideoDetailViewModel.Action2.PlaylistClick) {
            StreamInfo info = this.currentInfo;
            if (info != null && info.getId() != null) {
                IPlaylistComponent.Companion.openAddToPlaylistDialogForUrl(info.getUrl(),
                        getChildFragmentManager());
            }
        } else if (action instanceof VideoDetailViewModel.Action2.SetDialogMode) {
            if (((VideoDetailViewModel.Action2.SetDialogMode) action).getDialogMode()) {
                onDownloadClicked();
            } else {
                NavigationHelper.openDownloadsIfPermitted(activity);
            }
        } else if (action instanceof VideoDetailViewModel.Action2.ScrollToTop) {
            StreamInfo info = this.currentInfo;
            if (info == null) {
                return;
            }
            // Shares the original url, falling back to the plain url when the original is empty.
            IShareManager.Companion.shareLink(info.getName(),
                    this.currentInfo.getOriginalUrl().isEmpty() ? this.currentInfo.getUrl()
                            : this.currentInfo.getOriginalUrl(),
                    viewModel.createVideoTransmit(this.currentInfo.getStreamType()));
        } else if (action instanceof VideoDetailViewModel.Action2.CloseDialog) {
            StreamInfo info = this.currentInfo;
            if (info == null) {
                return;
            }
            // The uploader channel is preferred. Only when it has no url does the sub-channel
            // open, and nothing happens if both are empty.
            if (TextUtils.isEmpty(info.getUploaderUrl())) {
                if (!TextUtils.isEmpty(this.currentInfo.getSubChannelUrl())) {
                    openChannel(this.currentInfo.getSubChannelAvatarUrl(), this.currentInfo.getSubChannelUrl(),
                            this.currentInfo.getSubChannelName());
                }
            } else {
                openChannel(this.currentInfo.getUploaderAvatarUrl(), this.currentInfo.getUploaderUrl(),
                        this.currentInfo.getUploaderName());
            }
        } else if (action instanceof VideoDetailViewModel.Action2.ShowCommentInput) {
            panelController.showCommentsPanel(url, this.currentInfo,
                    ((VideoDetailViewModel.Action2.ShowCommentInput) action).getAutoShowInput());
        } else if (action instanceof VideoDetailViewModel.Action2.CommentsClick) {
            panelController.togglePlaylistPanel(getPlayQueue(), getCurrentStreamInfo());
        } else if (action instanceof VideoDetailViewModel.Action2.AttachState) {
            boolean visible = ((VideoDetailViewModel.Action2.AttachState) action).isShow();
            binding.ivScrollToTop.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.scrollTopShadow.setVisibility(!visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Expects currentInfo to be set. An info with no video, video-only or audio streams becomes
     * the error shown, and otherwise the error is cleared.
     */
    public final void updateErrorView() {
        if (currentInfo.getVideoStreams().isEmpty() && currentInfo.getVideoOnlyStreams().isEmpty()
                && currentInfo.getAudioStreams().isEmpty()) {
            errorViewModel.setError(StreamUtils.toWrapper(currentInfo));
        } else {
            errorViewModel.setError(null);
        }
        errorViewModel.showErrorIfExists();
        updateErrorViewVisibility();
    }

    public final void showRestrictedError() {
        showError(getString(R.string.a8_), false);
    }

    /**
     * The sheet is taken from the activity's player holder, opened in the saved state, and given
     * the mini player height as its peek height. Content padding is applied unless the sheet
     * starts hidden. The callback is kept in a field so onDestroyView can remove it.
     */
    public final void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) activity.findViewById(R.id.fragment_player_holder));
        bottomSheetBehavior.setState(bottomSheetState);
        int peekHeight = miniPlayerState.getMiniPlayerHeight();
        bottomSheetBehavior.setPeekHeight(peekHeight);
        PlayAnalyticsCollector.Page.onUpdateMainPlayerUiState(bottomSheetState);
        if (bottomSheetState != 5) {
            updateContentPadding(false);
        }
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                applySlideOffset(slideOffset);
            }

            // Sheet states: 1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The previous state is passed before the field is overwritten, so the mini player
                // sees both ends of the transition.
                miniPlayerState.onSheetStateChanged(binding, bottomSheetState, newState);
                bottomSheetState = newState;
                PlayAnalyticsCollector.Page.onUpdateMainPlayerUiState(newState);
                updateErrorViewVisibility();
                detailGuide.setExpanded(newState == 3);
                // While dragging or settling, system bars return if fullscreen and the controls
                // timeout is set to 0.
                if (newState != 1 && newState != 2) {
                    if (newState != 3) {
                        if (newState != 4) {
                            if (newState == 5) {
                                updateContentPadding(true);
                                if (MiniPlayerVisibility.isMiniPlayerAllowed()) {
                                    closePlayer("closeMiniPlayer");
                                }
                            }
                        } else {
                            // Collapsed: padding is restored for the mini player, the playlist
                            // dialog closes, the slide offset is pinned to 0, and portrait is
                            // locked.
                            updateContentPadding(false);
                            if (player != null) {
                                player.dismissPlaylistDialog();
                            }
                            applySlideOffset(0.0F);
                            setPortraitLocked(true);
                        }
                    } else {
                        updateContentPadding(false);
                        hideSystemUiIfNeeded();
                        // Expanded in landscape with video playing moves straight to fullscreen.
                        // Portrait stays locked unless video is playing.
                        if (isLandscape() && player != null && player.isPlaying() && !player.isFullscreen()
                                && player.isVideoMode()) {
                            player.toggleFullscreen();
                        }
                        applySlideOffset(1.0F);
                        setPortraitLocked(player == null || !player.isVideoMode() || !player.isPlaying());
                    }
                } else {
                    if (player != null && player.isFullscreen()) {
                        showSystemUi();
                    }
                    if (player != null && player.isControlsVisible()) {
                        player.setControlsTimeout(0L, 0L);
                    }
                }
            }
        };
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
    }

    /**
     * Opens the sub-channel, unlike the channel action in onDetailAction, which prefers the
     * uploader.
     */
    public void onChannelClicked() {
        StreamInfo info = this.currentInfo;
        if (info != null) {
            openChannel(info.getSubChannelAvatarUrl(), this.currentInfo.getSubChannelUrl(),
                    this.currentInfo.getSubChannelName());
        }
    }

    /**
     * mainPlayer and player are set together in onServiceConnected and cleared together in
     * onServiceStopped, so player is non-null here whenever mainPlayer is.
     */
    public void hideMainPlayer() {
        MainPlayer service = mainPlayer;
        if (service != null && service.getPlayerView() != null && player.isVideoMode()) {
            layoutController.resumeInFragment("hideMainPlayer");
            mainPlayer.stopPlayback(shouldAutoplay());
            mainPlayer.getPlayerView().setVisibility(View.GONE);
        }
    }

    /**
     * A custom brightness is kept only for a fullscreen video player with the sheet expanded. Any
     * other case hands brightness back to the system.
     */
    public final void restoreBrightnessIfNeeded() {
        Activity currentActivity = activity;
        if (currentActivity == null) {
            return;
        }
        currentActivity.getWindow().getAttributes();
        PlayerControlsView videoPlayer = player;
        if (videoPlayer == null || !videoPlayer.isVideoMode() || !player.isFullscreen() || bottomSheetState != 3) {
            restoreDefaultBrightness();
        }
    }

    @Override
    public void onOverlayLongClick() {}

    public void onMiniPlayerShown() {}

    public final void hideSystemUi() {
        Activity currentActivity = activity;
        if (currentActivity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, letting fullscreen video extend into
            // the cutout on Android P and later.
            currentActivity.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        }
        StatusBarStyler.hideSystemBars(activity.getWindow());
    }

    public final void setupBroadcastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            private void clearSleepTimer() {
                player.setSleepTimer(null);
            }

            // Restores playback, then re-arms the player's existing sleep timer; setSleepTimer
            // starts its countdown again.
            private void restartSleepTimer() {
                player.resumePlaybackIfNeeded();
                player.setSleepTimer(player.sleepTimer);
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction()
                        .equals("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_SHOW_MAIN_PLAYER")) {
                    bottomSheetBehavior.setState(3);
                    showPopupPermissionIfNeeded();
                } else if (intent.getAction()
                        .equals("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_HIDE_MAIN_PLAYER")) {
                    MiniPlayerVisibility.hide(bottomSheetBehavior);
                } else if (intent.getAction()
                        .equals("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_PLAYER_STARTED")) {
                    // The mini player is enabled according to the player type carried by the
                    // intent. An unbound fragment binds only when the app is in the foreground or
                    // below Android O, where starting a service from the background is restricted;
                    // otherwise it just logs.
                    boolean allowed = MiniPlayerVisibility.isAllowedFor(BasePlayer.getPlayerTypeFromIntent(intent, null));
                    setMiniPlayerEnabled(allowed);
                    if (!PlayerHolder.isBound) {
                        if (!AppVisibility.INSTANCE.isForeground() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Timber.e(new Throwable("Background Broadcast"));
                        } else {
                            PlayerHolder.startService(App.getInstance(), false, VideoDetailFragment.this);
                        }
                    }
                } else if (intent.getAction().equals("android.intent.action.USER_PRESENT")) {
                    onUserPresent();
                } else if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    if (BackgroundPlayConfig.getMode() == IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN) {
                        setPortraitLocked(true);
                    }
                } else if (intent.getAction()
                        .equals("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_SHOW_TIMES_UP_DIALOG")
                        && player.sleepTimer != null) {
                    dialogController.showTimesUpDialog(context, intent, player.sleepTimer, () -> clearSleepTimer(),
                            () -> restartSleepTimer());
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_SHOW_MAIN_PLAYER");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_HIDE_MAIN_PLAYER");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_PLAYER_STARTED");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_SHOW_TIMES_UP_DIALOG");
        filter.setPriority(1000);
        activity.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Expands the sheet and swaps the comments panel for the playlist panel in one step.
     */
    @Override
    public void onQueueClick() {
        PlayQueue queue = getPlayQueue();
        MiniPlayerEvents.logExpand(isPlaylistQueue(queue), true, Scene.MiniPlayer.getSceneName());
        bottomSheetBehavior.setState(3);
        panelController.hideCommentsPanel();
        panelController.openPlaylistPanel(queue, getCurrentStreamInfo(), false);
    }

    public final void updateTitle() {
        viewModel.createVideo(name, currentInfo);
    }

    /**
     * Returns null only when neither info nor queue exists; isNothingToPlay guards callers against
     * that case.
     */
    public final PlayQueue buildPlayQueue() {
        StreamInfo info = this.currentInfo;
        if (info == null && playQueue == null) {
            return null;
        }
        return PlayQueueHelper.resolvePlayQueue(player, playQueue, info);
    }

    /**
     * A height change in a settled state re-applies that state's offset, so the mini player and
     * layout follow the new height.
     */
    @Override
    public void onHeightChanged(int height) {
        int state = this.bottomSheetState;
        if (state != 3) {
            if (state == 4) {
                applySlideOffset(0.0F);
            }
        } else {
            applySlideOffset(1.0F);
        }
    }

    /**
     * Auto-play needs three things: the page flag, a player that is absent or in video mode, and
     * NetworkUtils reporting auto-play enabled.
     */
    public final boolean shouldAutoplay() {
        if (autoPlayEnabled) {
            PlayerControlsView videoPlayer = player;
            if ((videoPlayer == null || videoPlayer.isVideoMode())
                    && NetworkUtils.isAutoPlayEnabled(requireContext())) {
                return true;
            }
        }
        return false;
    }

    public final void showContent() {
        binding.watchList.setVisibility(View.VISIBLE);
    }

    /**
     * The position is saved into playRecords before the player reference is dropped, since
     * closeMiniPlayer needs it afterwards. The mini player stays enabled only while the page still
     * has a url.
     */
    @Override
    public void onServiceStopped() {
        VideoPlayerImpl videoPlayer = player;
        if (videoPlayer != null) {
            StreamInfo result = this.lastResult;
            if (result != null) {
                String record = videoPlayer.getSavedPositionSeconds(result.getUrl());
                playRecords.put(this.lastResult.getUrl(), record);
            }
        }
        mainPlayer = null;
        player = null;
        restoreDefaultBrightness();
        playQueue = null;
        viewModel.getPlaylistHeaderController().updateFor(null);
        panelController.updatePlaylistPanel(null, null, false, viewModel.getPlaylistHeaderController());
        layoutController.updateAddToQueue(this.currentInfo);
        miniPlayerState.updateQueueButton(null);
        setMiniPlayerPlaying(false);
        updatePlayerModeButtons();
        setMiniPlayerEnabled(!isUrlMissing());
    }

    /**
     * A square display counts as portrait, since width must strictly exceed height.
     */
    public final boolean isLandscape() {
        return getResources().getDisplayMetrics().heightPixels < getResources().getDisplayMetrics().widthPixels;
    }

    public void showError(String message, boolean showRetryButton, int imageError) {
        super.showError(message, showRetryButton);
        layoutController.showErrorImage(imageError);
    }

    @Override
    public void onClose() {
        BasePlayer basePlayer = player;
        if (basePlayer != null && basePlayer.isPlaying() && player.isPopup()) {
            player.closePopup();
        }
        dismissLockScreenView();
    }

    @Override
    public void onFullScreen() {
        exitFullscreen();
    }

    /**
     * Returns a three-state value: null when there is no queue, so logging can tell no queue from
     * a non-playlist queue.
     */
    public final Boolean isPlaylistQueue(PlayQueue queue) {
        return queue == null ? null : Boolean.valueOf(queue instanceof PlaylistPlayQueue);
    }

    /**
     * A view already shown is left alone. A locked keyguard defers to USER_PRESENT, and landscape
     * defers to onResume after portrait is locked. Otherwise the popup player opens first, and the
     * lock screen appears only if DialogQueue is empty; if not, the case is logged and only the
     * popup remains.
     */
    public final void showLockScreenView() {
        if (lockScreenView != null) {
            return;
        }
        if (((KeyguardManager) activity.getSystemService("keyguard")).isKeyguardLocked()) {
            showLockScreenOnUnlock = true;
            return;
        }
        if (isLandscape()) {
            showLockScreenOnResume = true;
            setPortraitLocked(true);
            return;
        }
        openPopupPlayer(null);
        DialogQueue.Companion dialogQueue = DialogQueue.Companion;
        if (!dialogQueue.isEmpty()) {
            String queueState = dialogQueue.describe();
            Timber.tag("lock_screen").e(new IllegalStateException("dialog queue is not empty"), queueState);
            return;
        }
        lockScreenView = IPlayBackgroundComponent.Companion.getLockScreenDialog2(this);
        lockScreenView.showDialog(getChildFragmentManager());
    }

    @Override
    public void popChildBackStack() {
        // Popping after state save would throw, so the back stack is left alone then.
        if (!getChildFragmentManager().isStateSaved()) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    public final void showSystemUi() {
        Activity currentActivity = activity;
        if (currentActivity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 0 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT, undoing the short-edges mode set by
            // hideSystemUi.
            currentActivity.getWindow().getAttributes().layoutInDisplayCutoutMode = 0;
        }
        StatusBarStyler.showSystemBars(activity.getWindow(), activity);
        StatusBarStyler.setBarColors(activity.getWindow(), activity, 0, 0);
        if (!StatusBarStyler.isDarkMode(activity)) {
            StatusBarStyler.setLightStatusBar(activity.getWindow());
        } else {
            StatusBarStyler.setDarkStatusBar(activity.getWindow());
        }
    }

    /**
     * Audio players connecting without a play request stop after the references are stored.
     * Otherwise landscape forces fullscreen, and portrait with auto-rotate leaves it. Playback
     * opens when asked, or when info is loaded, auto-play applies and the player has no parent
     * activity yet.
     */
    @Override
    public void onServiceConnected(VideoPlayerImpl connectedPlayer, MainPlayer connectedService,
            boolean playAfterConnect) {
        player = connectedPlayer;
        mainPlayer = connectedService;
        hideSystemUiIfNeeded();
        if (!player.isVideoMode() && !playAfterConnect) {
            return;
        }
        if (isLandscape()) {
            enterFullscreen();
        } else if (player.isFullscreen() && PlayerPreferences.isAutoRotateEnabled(activity)) {
            player.toggleFullscreen();
        }
        if (isPlayerAvailable() && player.isVideoMode()) {
            layoutController.attachPlayerView("onServiceConnected");
        }
        if (playAfterConnect || currentInfo != null && shouldAutoplay() && player.getParentActivity() == null) {
            autoPlayEnabled = true;
            PlayAnalyticsCollector.PlaybackTracker.openMedia("playAfterConnect", url, getLanvoTixTransmit());
            openVideoPlayer();
        }
    }

    public final boolean isCurrentUrl(StreamInfo info) {
        return ObjectsCompat.equals(info.getUrl(), url) || ObjectsCompat.equals(info.getOriginalUrl(), url);
    }

    public final void playAudioStream(Context context, StreamInfo info, MediaStream stream) {
        NavigationHelper.playOnExternalPlayer(context, info.getUrl(), info.getName(), info.getUploaderName(), stream,
                Scene.VideoDetail);
    }

    public void onPopupClicked() {
        PlayerControlsView videoPlayer = player;
        if (videoPlayer != null && videoPlayer.isPopup()) {
            player.resumePlaybackIfNeeded();
        } else {
            openPopupPlayer(null);
        }
    }

    @Override
    public void onVideoDetailClicked(View view, ILanvoTixTransmit transmit) {
        if (getContext() != null && currentInfo != null) {
            dialogController.showMoreMenu(view, transmit);
        }
    }

    public final void observeViewModel(LifecycleOwner owner) {
        // Four LiveData streams are observed with the view lifecycle: load results, list items,
        // detail actions and dialog play requests. Each event wrapper is handled once.
        infoResult.observe(owner, new EventObserver<Notification<StreamInfoBundle>>(result -> { onStreamResult(result); return Unit.INSTANCE; }));
        viewModel.getLiveState().observe(owner, update -> onItemsUpdated(update));
        viewModel.getPendingEvents().observe(owner, new EventObserver<VideoDetailViewModel.Action2>(action -> { onDetailAction(action); return Unit.INSTANCE; }));
        dialogController.getPlayRequests().observe(owner, new EventObserver<DetailDialogController.PlayRequest>(request -> { onPlayRequest(request); return Unit.INSTANCE; }));
        FlowObserver.Companion flowObserver = FlowObserver.Companion;
        IAccountComponent.Companion account = IAccountComponent.Companion;
        flowObserver.observe(owner, account.getLoginCookieStateFlow(), new Function1<String, Unit>() {
            // Captured when the observer is created, so the first cookie emission reloads only if
            // login state differs from then.
            public Boolean wasLoggedIn = IAccountComponent.Companion.isLogin();

            @Override
            public Unit invoke(String cookie) {
                Timber.tag("account").d("VideoDetailFragment: getLoginCookieStateFlow onEach, $it");
                // Only a cookie with non-whitespace content counts as logged in.
                Boolean loggedIn = !TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(cookie.trim());
                if (wasLoggedIn && !loggedIn) {
                    LogoutFlag logoutFlag = LogoutFlag.INSTANCE;
                    // A logout marked pending absorbs one logged-in-to-out change without a
                    // reload, and the flag is cleared.
                    if (logoutFlag.isPending()) {
                        wasLoggedIn = loggedIn;
                        logoutFlag.setPending(false);
                        return null;
                    }
                }
                if (wasLoggedIn != loggedIn) {
                    wasLoggedIn = loggedIn;
                    // Any other login change clears cached player info and the current data, then
                    // reloads so the page reflects the new account.
                    PlayerInfoManager.getDefault().reset();
                    currentInfo = null;
                    playQueue = null;
                    reload();
                }
                return null;
            }
        });
        ContentSettings contentSettings = ContentSettings.INSTANCE;
        // The snapshot is refreshed before observing, so the first emission matching the current
        // setting does not trigger a reload.
        restrictedMode = contentSettings.getRestrictedMode().getValue();
        FlowLiveDataConversions.asLiveData(contentSettings.getRestrictedMode().observe()).observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value != restrictedMode) {
                    restrictedMode = value;
                    PlayerInfoManager.getDefault().reset();
                    currentInfo = null;
                    playQueue = null;
                    reload();
                }
            }
        });
        flowObserver.observe(owner, account.getUserInfoStateFlow(), new Function1<BusinessUserInfo, Unit>() {
            public KeyValueStore store = IKVProvider.Companion.get("ytb_user_info");
            public String pageId = store.getString("user_page_id", "");
            public String mail = store.getString("user_mail", "");

            @Override
            public Unit invoke(BusinessUserInfo info) {
                Timber.tag("account").d("VideoDetailFragment: getUserInfoStateFlow onEach, $it");
                // The player closes only when an identity was already known and the new page id or
                // mail differs. With both stored values empty, the first info is just recorded.
                if (info != null && (!TextUtils.isEmpty(pageId) || !TextUtils.isEmpty(mail))
                        && (!pageId.equals(info.getPageId()) || !mail.equals(info.getMail()))) {
                    pageId = info.getPageId();
                    mail = info.getMail();
                    closePlayer("userChanged");
                    return null;
                }
                if (info != null) {
                    pageId = info.getPageId();
                    mail = info.getMail();
                } else {
                    pageId = "";
                    mail = "";
                }
                return null;
            }
        });
    }

    public void switchToVideoPlayer(int serviceId, String videoUrl, String title, String thumbnail,
            PlayQueue queue) {
        // Nothing changes if a video player already runs. Otherwise the queue's current item, or
        // the given values when it has none, becomes the page data; unless it matches currentInfo,
        // the old load is dropped and loading shows.
        if (PlayerHolder.getPlayerType() == MainPlayer.PlayerType.VIDEO) {
            return;
        }
        StreamItem item = queue.getCurrentItem();
        if (item != null && item.isSameAs(currentInfo)) {
            setInitialData(item.getServiceId(), item.getOriginalUrl(), item.getTitle(), item.getThumbnailUrl(), queue);
        } else {
            disposeWorker("switchToVideoPlayer");
            currentInfo = null;
            if (item != null) {
                setInitialData(item.getServiceId(), item.getOriginalUrl(), item.getTitle(), item.getThumbnailUrl(),
                        queue);
            } else {
                setInitialData(serviceId, videoUrl, title, thumbnail, queue);
            }
            isLoading.set(true);
            showLoading();
            updateTitle();
        }
        // Lock-screen mode shows the lock view instead of the main player; any other mode
        // dismisses it and opens the video player.
        if (IBackgroundPlayInfo.Companion.getInstance()
                .isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN)) {
            showLockScreenView();
        } else {
            dismissLockScreenView();
            openVideoPlayer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled. RESULT_OK reopens the
        // same page with a "recaptcha" transmit.
        if (requestCode != 10) {
            Log.e(TAG, "Request code from activity not supported [" + requestCode + "]");
        } else if (resultCode == Activity.RESULT_OK) {
            NavigationHelper.openVideoDetailFragment(getFM(), serviceId, url, name, thumbnailUrl, false, null, true,
                    ILanvoTixTransmitManager.Companion.createTransmit("recaptcha"));
        } else {
            Log.e(TAG, "ReCaptcha failed");
        }
    }

    /**
     * Back is consumed in order by: a child back stack entry, an open side panel, then fullscreen
     * exit (with portrait locked). false lets the activity handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (!getChildFragmentManager().isStateSaved()) {
            int entryCount = getChildFragmentManager().getBackStackEntryCount();
            if (entryCount > 0) {
                String entryName = getChildFragmentManager().getBackStackEntryAt(entryCount - 1).getName();
                if (getChildFragmentManager().popBackStackImmediate()) {
                    Timber.d("onBackPressed-" + getClass().getSimpleName() + "-Pop-" + entryName);
                    return true;
                }
            }
        }
        if (panelController.handleBackPress()) {
            Timber.d("onBackPressed-" + getClass().getSimpleName() + "-HidePanel");
            return true;
        }
        VideoPlayerImpl videoPlayer = player;
        if (videoPlayer != null && videoPlayer.isFullscreen()) {
            player.toggleFullscreen();
            setPortraitLocked(true);
            Timber.d("onBackPressed-" + getClass().getSimpleName() + "-ChangeScreen");
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        // 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape enters fullscreen when a player
        // exists; any other orientation leaves it.
        if (orientation == 2) {
            Timber.d(TAG, "-------------\u6a2a\u5c4f-------------");
            if (player != null) {
                enterFullscreen();
            }
        } else {
            Timber.d(TAG, "-------------\u7ad6\u5c4f-------------");
            VideoPlayerImpl videoPlayer = player;
            if (videoPlayer != null && videoPlayer.isFullscreen()) {
                player.toggleFullscreen();
            }
        }
        PlayerEvents.logOrientation(Scene.VideoDetail, orientation);
        detailGuide.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model and helpers must exist before runWorker, which clears errors on
        // errorViewModel. A url restored by Icepick or set by newInstance starts loading before
        // any view is made.
        viewModel = new ViewModelProvider(this).get(VideoDetailViewModel.class);
        miniPlayerState = new MiniPlayerState(this);
        errorViewModel = new ErrorViewModel(this);
        detailGuide = new DetailGuide();
        menuBinder = new DetailMenuBinder(this, viewModel);
        if (!TextUtils.isEmpty(url)) {
            isLoading.set(true);
            runWorker(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Controllers built here hold the binding and this fragment, and initViews and
        // initListeners use them.
        binding = FragmentVideoDetailNewBinding.inflate(inflater, container, false);
        layoutController = new DetailLayoutController(binding.playerContainer, this, this);
        adapter = new BaseGroupAdapter<>();
        dialogController = new DetailDialogController(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the app is in the background with exit auto-popup enabled, it switches to popup.
        // Otherwise the service keeps running when info exists and either the activity is not
        // finishing, the player is not a video player, or background play is preferred and
        // enabled. Every other case, including no info, logs and stops the service.
        keepPlaying: {
            if (!AppVisibility.INSTANCE.isForeground() && IPopupPlayConfProvider.Companion.isAppExitAutoPopupPlayEnabled()
                    && PlayerPreferences.getMinimizeAction(App.getInstance()) != 0 && PermissionHelper.isPopupEnabled(activity)) {
                switchToPopupIfNeeded(IPopupPlayConfProvider.PopupPlayTrigger.EXIT_APP, "exitApp");
            } else {
                if (currentInfo != null) {
                    if (!activity.isFinishing()) {
                        break keepPlaying;
                    }
                    PlayerControlsView videoPlayer = player;
                    if (videoPlayer == null || !videoPlayer.isVideoMode()
                            || BackgroundPlayConfig.isEnabled() && player.isBackgroundPlayPreferred()) {
                        break keepPlaying;
                    }
                }
                VideoPlayerImpl videoPlayer = player;
                if (videoPlayer != null) {
                    PlayAnalyticsCollector.PlaybackTracker.onBackgroundPlayMode("exitApp", "stop", videoPlayer.getPlayerType(),
                            player.getPlaybackAction(), player.getPlayer() != null && player.getPlayer().getPlayWhenReady(), null, null);
                }
                PlayerHolder.stopService(App.getInstance());
            }
        }
        // The listener is removed and the loads and progress subscription are disposed whatever
        // happened above. Page data is dropped only when the activity itself is finishing.
        PlayerHolder.removeListener(this);
        Disposable disposable = this.progressDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposeWorker("onDestroy");
        disposables.dispose();
        this.progressDisposable = null;
        if (activity.isFinishing()) {
            playQueue = null;
            currentInfo = null;
        }
        PlayerDialogState.setActive(false);
    }

    @Override
    public void onDestroyView() {
        DetailDialogController controller = dialogController;
        if (controller != null) {
            controller.release();
        }
        // The callback captures this fragment, so it is removed before the views go away; the
        // receiver from initListeners is unregistered here.
        BottomSheetBehavior.BottomSheetCallback callback = this.bottomSheetCallback;
        if (callback != null) {
            bottomSheetBehavior.removeBottomSheetCallback(callback);
            this.bottomSheetCallback = null;
        }
        PlayAnalyticsCollector.Page.onUpdateMainPlayerUiState(null);
        activity.unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        restoreDefaultBrightness();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scoping the broadcast to this package keeps other apps from receiving it.
        activity.sendBroadcast(
                new Intent("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_VIDEO_FRAGMENT_RESUMED")
                        .setPackage(activity.getPackageName()));
        restoreBrightnessIfNeeded();
        // A background player is resumed on return unless a popup is active.
        if (player != null && PlayerHolder.inBackground && !PopupState.isActive()) {
            player.resumePlaybackIfNeeded();
        }
        if (showLockScreenOnResume) {
            showLockScreenOnResume = false;
            showLockScreenView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!AppVisibility.INSTANCE.isForeground()) {
            handleAppBackground();
        }
        // A configuration change such as a rotation does not broadcast a stop.
        if (!activity.isChangingConfigurations()) {
            activity.sendBroadcast(
                    new Intent("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_VIDEO_FRAGMENT_STOPPED")
                            .setPackage(activity.getPackageName()));
        }
    }

    /**
     * Expects lockScreenView to be non-null. Previous is enabled when the index is past 0, next
     * when index + 1 is below the size: index 0 of 3 gives no previous and a next. The uploader
     * falls back to the loaded info.
     */
    public final void updateLockScreenView() {
        PlayQueue queue = getPlayQueue();
        if (queue != null && queue.getCurrentItem() != null && player != null) {
            StreamItem item = queue.getCurrentItem();
            int index = queue.getIndex();
            int size = queue.size();
            String uploader;
            if (!TextUtils.isEmpty(item.getUploader())) {
                uploader = item.getUploader();
            } else {
                StreamInfo info = this.currentInfo;
                uploader = info != null ? info.getUploaderName() : "";
            }
            lockScreenView.showVideoInfo(item.getThumbnailUrl(), item.getTitle(), uploader, index > 0, index + 1 < size);
            lockScreenView.updatePlayState(player.getPlaybackAction());
        }
    }

    /**
     * Playlist UI always refreshes. While a non-video player plays a different url, the page keeps
     * its own info. Otherwise new info (by reference) updates the overlay and page data and
     * reaches the list after a 200 ms delay, which drops it if replaced meanwhile.
     */
    @Override
    public void onMetadataUpdate(StreamInfo info, PlayQueue queue) {
        viewModel.getPlaylistHeaderController().updateFor(getPlayQueue());
        panelController.updatePlaylistPanel(getPlayQueue(), info, false, viewModel.getPlaylistHeaderController());
        layoutController.updateAddToQueue(this.currentInfo);
        if (this.currentInfo != null && PlayerHolder.getPlayerType() != MainPlayer.PlayerType.VIDEO
                && !isCurrentUrl(info)) {
            Timber.tag(TAG).d("onMetadataUpdate ignore playerType: %s", PlayerHolder.getPlayerType());
            return;
        }
        Timber.tag(TAG).d("onMetadataUpdate url: %s, name: %s, info.url: %s", url, info.getName(),
                info.getOriginalUrl());
        if (this.currentInfo == info) {
            return;
        }
        this.currentInfo = info;
        updateOverlayData(info.getName(), firstNonEmpty(info.getUploaderName(), info.getSubChannelName()),
                info.getThumbnailUrl());
        disposeWorker("onMetadataUpdate");
        setInitialData(info.getServiceId(), info.getOriginalUrl(), info.getName(), info.getThumbnailUrl(), queue);
        prepareAndHandleInfo(info, true, 200L);
    }

    @Override
    public MainTab getTab() {
        return MainTab.VideoDetail;
    }

    /**
     * An available player resumes unless a dialog blocks it. Without one, auto-play is turned on
     * and the video player opens. The mini player play state is set from the result.
     */
    public final void playFromMiniPlayer() {
        boolean available = isPlayerAvailable();
        if (available) {
            if (PlayerDialogState.isBlocking()) {
                return;
            }
            player.play();
            player.setControlsTimeout(0L, 0L);
            showSystemUi();
        } else {
            autoPlayEnabled = true;
            PlayAnalyticsCollector.PlaybackTracker.openMedia("playOnVideoDetail", url, getLanvoTixTransmit());
            openVideoPlayer();
        }
        BasePlayer basePlayer = player;
        setMiniPlayerPlaying(basePlayer != null && basePlayer.isPlaying());
    }

    /**
     * The overlay falls back to the loaded info's title, uploader (or sub-channel) and thumbnail
     * once playback stops.
     */
    public void onPlayerStopped() {
        setMiniPlayerPlaying(false);
        StreamInfo info = this.currentInfo;
        if (info != null) {
            updateOverlayData(info.getName(),
                    firstNonEmpty(this.currentInfo.getUploaderName(), this.currentInfo.getSubChannelName()),
                    this.currentInfo.getThumbnailUrl());
        }
        if (lockScreenView != null) {
            dismissLockScreenView();
        }
        PlayerDialogState.dismiss(getChildFragmentManager());
    }

    /**
     * Expects mainPlayer to be non-null. It does nothing when the player has no parent activity or
     * its view is detached. From Lollipop on the view re-attaches at once; older versions post it
     * to the next loop turn.
     */
    @Override
    public void onFullscreenStateChanged(boolean fullscreen) {
        restoreBrightnessIfNeeded();
        if (mainPlayer.getPlayerView() != null && player.getParentActivity() != null) {
            if (mainPlayer.getPlayerView().getParent() == null) {
                return;
            }
            if (fullscreen) {
                hideSystemUiIfNeeded();
            } else {
                showSystemUi();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layoutController.attachPlayerView("onFullscreenStateChanged");
            } else {
                new Handler().post(() -> notifyFullscreenChanged());
            }
        }
    }

    public final void updateErrorViewVisibility() {
        // The error view shows as an icon in every sheet state except expanded.
        errorViewModel.setIconMode(bottomSheetState != 3);
    }

    public void onLoginClicked() {
        if (getContext() == null) {
            return;
        }
        IAccountComponent.Companion.goToAccount(requireContext(),
                ILanvoTixTransmitManager.Companion.toBundle(ILanvoTixTransmitManager.Companion.createTransmit("video_detail", "player")));
    }

    public void onControlsVisibilityChanged(boolean visible) {
        PlayerDialogState.dismiss(getChildFragmentManager());
    }

    /**
     * An empty or null title becomes "". In SEARCH_HOST background mode the title is formatted for
     * that mode before it reaches the mini player.
     */
    public final void updateOverlayData(String title, String uploader, String thumbnail) {
        Timber.tag(TAG).d("updateOverlayData url: %s, name: %s", url, title);
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        IBackgroundPlayInfo.Companion companion = IBackgroundPlayInfo.Companion;
        String overlayTitle = companion.getInstance().isBackgroundModeOpen(IBackgroundPlayInfo.BackgroundPlayMode.SEARCH_HOST)
                ? companion.getInstance().backgrouResourceTitleFormat(title) : title;
        viewModel.updateBackgroundMode();
        miniPlayerState.setVideoInfo(overlayTitle, uploader, thumbnail);
    }

    /**
     * Nothing shows when watched progress is hidden in detail. Otherwise a saved resume position
     * (Long.MIN_VALUE means none) is shown if the setting allows; duration is in seconds, so 90
     * becomes 90000 ms. Without one, position views are hidden.
     */
    public final void updateProgress(StreamInfo info) {
        Disposable disposable = this.progressDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        ProgressSettings progressSettings = ProgressSettings.INSTANCE;
        boolean progressHidden = progressSettings.getHideWatched().getValue().booleanValue()
                && progressSettings.getHideInDetail().getValue().booleanValue();
        boolean showResumePosition = progressSettings.getShowResumePosition().getValue();
        if (!progressHidden) {
            PlayQueue queue = getPlayQueue();
            if (queue != null && !queue.getStreams().isEmpty()
                    && queue.getCurrentItem().getRecoveryPosition() != Long.MIN_VALUE && showResumePosition) {
                layoutController.showPlaybackUI(500L);
                layoutController.updateProgress(queue.getCurrentItem().getRecoveryPosition(),
                        1000L * queue.getCurrentItem().getDuration(), queue.getCurrentItem().getStreamType() == StreamType.LIVE_STREAM);
            } else {
                layoutController.hidePositionViews();
                if (!info.getStreamType().equals(StreamType.LIVE_STREAM)) {
                    info.getStreamType().equals(StreamType.AUDIO_LIVE_STREAM);
                }
            }
        }
    }

    /**
     * An enabled mini player cannot be swiped away. A hidden sheet being enabled collapses, a
     * collapsed one being disabled hides, and a hidden nav bar always removes the padding.
     */
    public final void setMiniPlayerEnabled(boolean enabled) {
        bottomSheetBehavior.setHideable(!enabled);
        MainViewModel vm = ((MainActivity) requireActivity()).getVm();
        int state = this.bottomSheetState;
        if (state == 5 && enabled) {
            updateContentPadding(false);
            bottomSheetBehavior.setState(4);
        } else if (state == 4 && !enabled) {
            updateContentPadding(true);
            bottomSheetBehavior.setState(5);
        }
        if (!(Boolean) vm.getNavVisible().getValue()) {
            updateContentPadding(true);
        }
    }

    public final boolean isUrlMissing() {
        // Only null counts as missing; an empty url passes this check, though runWorker still
        // refuses to load it.
        return url == null;
    }

    @Override
    public void onProgressUpdate(long currentProgress, long duration, long bufferPercent) {
        // Expects player and its ExoPlayer to be set. Updates are skipped while paused, and
        // applied only when the current item matches this page's url.
        if (!player.getPlayer().isPlaying()) {
            return;
        }
        PlayQueue queue = getPlayQueue();
        StreamItem item;
        if (queue != null) {
            item = queue.getCurrentItem();
        } else {
            item = null;
        }
        if (item != null && item.matchesUrl(url)) {
            layoutController.updateProgress(currentProgress, duration, item.getStreamType() == StreamType.LIVE_STREAM);
        }
    }

    public final boolean isNothingToPlay() {
        return currentInfo == null && playQueue == null;
    }

    /**
     * Carries the requested url and transmit alongside the loaded info, so the success path can
     * report against the url that was asked for even when the info's own url differs.
     */
    public static class StreamInfoBundle {
        public final String url;
        public final StreamInfo info;
        public final ILanvoTixTransmit transmit;

        public StreamInfoBundle(String url, StreamInfo info, ILanvoTixTransmit transmit) {
            this.url = url;
            this.info = info;
            this.transmit = transmit;
        }
    }
}
