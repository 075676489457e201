/*
 * Drives one ExoPlayer instance at a time from a PlayQueue and folds the player's listener
 * callbacks into a single integer playback code kept by setPlaybackAction, which then steers
 * progress ticking, auto-advance and restarts. Requests arrive through handleIntent, which merges
 * or replaces the queue and may first fetch saved progress; it ends in initPlayback, which
 * rebuilds the player and asks a PlayQueueReloader for the current item. The PlaybackListener
 * callbacks onPlaybackBlock, onPlaybackUnblock and onPlaybackSynchronize then stop, load and seek
 * the player. Positions are written into the queue in memory and, through StreamLoader, into
 * stored history, subject to the history settings and the login state. Most methods expect the
 * main thread, but checkMainThread only logs when that rule is broken.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.load.DataSource;

import app.common.ObjectCache;


import com.bumptech.glide.Glide;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager;
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag;
import com.ixvonex.module.account_interface.IAccountComponent;

import com.bumptech.glide.load.engine.GlideException;

import detail.StreamDetail;

import detailhelper.StreamDetailHelper;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.App;
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector;

import history.StreamLoader;

import app.image.ImageLoadHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import app.player.mapping.MediaSourceTag;

import app.media.util.CustomTrackSelector;
import app.media.util.MediaStreamUtils;
import app.media.util.PlayQueueReloader;
import app.media.util.PlaybackListener;
import app.media.util.PlayerMediaCallback;

import io.reactivex.Completable;
import io.reactivex.Observable;

import app.playbackconfig.LocalPlaybackFlags;

import app.playeroptions.OptionsTimerEntity;
import app.playeroptions.TimerType;

import app.playqueue.PlayQueue;
import app.playqueue.PlayQueueHelper;
import app.playqueue.StreamItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import s90.Interval;

import resolver.StreamErrors;

import media.retry.AudioReactor;
import media.retry.CacheManager;
import media.retry.LoadControlProvider;
import media.retry.MediaSessionHelper;
import media.retry.NetworkUtils;
import media.retry.NotificationHelper;

import settings.HistorySettings;
import settings.PlayerSettings;

import playback.StreamInfo;

import app.history2.PlayerInfoManager;
import app.history2.VideoInfoDataSource;

import com.bumptech.glide.request.RequestListener;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import toast.ToastUtils;

import app.analytics.QueueTracker;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.util.RepeatModeUtil;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;

import timber.log.Timber;

public abstract class BasePlayer implements Player.Listener, PlaybackListener {

    /**
     * Fixed speed steps from half to double speed; each is already exact to two decimals, so the
     * rounding in setPlaybackParameters leaves them unchanged.
     */
    public static final float[] PLAYBACK_SPEEDS = {
            0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f
    };

    private static final String TAG = "BasePlayer";

    public final Context context;
    /**
     * Receives AUDIO_BECOMING_NOISY and any action a subclass adds through addNoisyAction; it is
     * registered in initPlayer and removed in destroy.
     */
    public final BroadcastReceiver noisyReceiver;
    public final IntentFilter noisyFilter;

    public final StreamLoader streamLoader;
    public final SharedPreferences preferences;

    /**
     * Holds at most one progress ticker: setting a new disposable disposes the old one, and a null
     * value means no ticker is running, which isProgressUpdating relies on.
     */
    public final SerialDisposable progressUpdater;

    /**
     * Collects the one-shot history writes and the saved-progress fetch; destroy disposes it, and
     * after that RxJava disposes anything added to it at once.
     */
    public final CompositeDisposable disposables;
    public final CacheManager streamCache;
    /**
     * ExoPlayer track selector built on the cache-backed factory; setMediaTag forwards video track
     * choices to it.
     */
    public final CustomTrackSelector mediaSourceProvider;
    public final LoadControlProvider loadControl;
    public final RenderersFactory renderersFactory;

    /**
     * Policy flags read to decide whether local progress is used and whether recovery of saved
     * progress is skipped.
     */
    public final LocalPlaybackFlags playbackPolicy;

    /**
     * True once the player has reached READY since its last idle or ended state;
     * onPlayerStateChanged sets and clears it, and it gates buffering codes and seek-time saves.
     */
    public boolean isReady = false;
    /**
     * Set only by destroy; reloadCurrentItem refuses to run once it is true.
     */
    public boolean isDestroyed = false;

    public ExoPlayer player;
    public AudioReactor audioReactor;
    public MediaSessionHelper sessionManager;
    public NotificationHelper notificationManager;

    // Playback state
    public int playerAction = -1;
    /**
     * Holds the second argument of the last onPlayWhenReadyChanged call, which ExoPlayer supplies
     * as the change reason rather than a playback state; resumePlaybackIfNeeded compares it with
     * 5, the end-of-media-item reason.
     */
    public int playbackState;
    /**
     * Subscription of the saved-progress fetch started by handleIntent; a newer fetch or
     * destroyPlayer disposes it so an outdated result cannot rebuild the player.
     */
    public Disposable loadDisposable;

    /**
     * Returns the last code stored by setPlaybackAction; it is -1 until the first code is set, and
     * reloadIfNeeded treats -1 as nothing started yet.
     */
    public int getPlaybackAction(){
        return playerAction;
    }

    /**
     * Stores the code before dispatching, so hooks and later checks already see the new value. 123
     * goes to onBlocked, 124 to onPlaybackResumedDone, 125 to onBuffering, 126 to
     * onPlaybackStopped, 127 to onPlaybackSuspended, 128 to onEndOfPlaylist when a queue exists,
     * 129 to onMediaItemEnded, and 130 resets the playback UI. Any other value is stored with no
     * dispatch.
     */
    public void setPlaybackAction(int action) {
        playerAction = action;
        switch (action) {
            case 123:
                onBlocked();
                break;
            case 124:
                onPlaybackResumedDone();
                break;
            case 125:
                onBuffering();
                break;
            case 126:
                onPlaybackStopped();
                break;
            case 127:
                onPlaybackSuspended();
                break;
            case 128:
                if (playQueue != null) {
                    onEndOfPlaylist();
                }
                break;
            case 129: {
                boolean loop = true;
                // Continuation is wanted unless the player or queue is missing, or repeat is off
                // (mode 0) on an unshuffled queue; repeat off with shuffle on still yields true.
                if (player == null || playQueue == null || (getRepeatMode() == 0 && !playQueue.isShuffled())) {
                    loop = false;
                }
                onMediaItemEnded(loop);
            }
            break;
            case 130:
                // The UI is reset only when the player's current window still holds the queue's
                // current item, so a code 130 raised for some other item leaves the UI alone.
                if (isCurrentItemPlaying()) {
                    resetPlaybackUi();
                }
                break;
        }
    }

    public void onBuffering() {
        // Do nothing
    }

    /**
     * Starts the 500 ms ticker only when none is running, since another start would just replace
     * the running ticker.
     */
    public void onPlaybackResumedDone() {
        if (!isProgressUpdating()) {
            startProgressUpdates();
        }
    }

    public void onPlaybackStopped() {
        if (isProgressUpdating()) {
            stopProgressUpdates();
        }
    }

    /**
     * Code 123, set by onPlaybackBlock, also keeps the ticker running, so progress keeps being
     * reported while the next item loads.
     */
    public void onBlocked() {
        if (!isProgressUpdating()) {
            startProgressUpdates();
        }
    }

    public void onPlaybackSuspended() {
        // Do nothing
    }

    /**
     * Reports the end of the queue for the current item and stops the ticker; setPlaybackAction
     * only calls this with a queue present, and the null check keeps direct calls from failing.
     */
    public void onEndOfPlaylist() {
        if (playQueue != null) {
            PlayAnalyticsCollector.PlaybackTracker.onMediaPlayEnded("endOfPlaylist", playQueue.getCurrentItem());
        }
        if (isProgressUpdating()) {
            stopProgressUpdates();
        }
    }

    /**
     * Codes 126, 128, 129 and 130 count as inactive; every other value, including -1 before any
     * code is set, counts as active.
     */
    public boolean isActiveState() {
        switch (playerAction) {
            case 126:
            case 128:
            case 129:
            case 130:
                return false;
            default:
                return true;
        }
    }

    /**
     * Counts retries of unexpected-type player errors in handlePlayerError; it resets when
     * playback actually starts or when a different stream becomes current.
     */
    public int errorRetryCount = 0;

    /**
     * Queue item for which onPlaybackSynchronize already asked for a reload; a second sync of the
     * same item goes on instead of reloading again, and each media item transition clears it.
     */
    public StreamItem pendingSyncItem;

    // ----------- Player ---------
    // Current play state
    public PlayQueue playQueue;
    /**
     * Tag of the media item the player last moved to; savePlaybackPosition and the stream name
     * getters depend on it being set.
     */
    public MediaSourceTag currentStreamItem;
    /**
     * Stream of the current media item; onMediaItemTransition compares it with the new stream to
     * decide whether the retry counters reset.
     */
    public StreamInfo currentStream;
    /**
     * Last item passed to onPlaybackSynchronize; null makes the next sync count as the first,
     * which forces a seek.
     */
    public StreamItem lastSyncedItem;

    // ----------- Sleep Timer ---------
    public OptionsTimerEntity sleepTimer = null;
    /**
     * Remaining time in milliseconds for minute-based timers; the timer runnable lowers it by 1000
     * on each tick.
     */
    public long sleepTimerMillis = 0;
    /**
     * Created on the constructing thread's looper, so timer ticks run on that thread;
     * setSleepTimer and destroy remove all of its callbacks.
     */
    public Handler handler = new Handler();
    public Runnable sleepTimerRunnable = null;

    /**
     * Number of 403 cache-clear retries already run for the current stream; clearCacheAndRetry
     * allows only one.
     */
    public int reloadCount = 0;

    // ----------- Thumbnail ---------
    public Bitmap thumbnail;
    /**
     * The pending Glide target, kept so that a newer load or destroy can cancel it.
     */
    public ThumbnailTarget thumbnailTarget;

    /**
     * Last toast shown by the error helpers; handlePlayerError cancels and clears it first so each
     * new error can show its own message.
     */
    public Toast toast;

    // ----------- Constructor ---------------

    public BasePlayer(Context context) {
        this.context = context;
        // The receiver only forwards to onNoisyBroadcast, so a subclass changes the reaction by
        // overriding that method.
        this.noisyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNoisyBroadcast(intent);
            }
        };
        this.noisyFilter = new IntentFilter();
        // addNoisyAction is overridable and runs inside this constructor, so a subclass override
        // executes before the subclass's own field initializers.
        addNoisyAction(noisyFilter);

        this.streamLoader = new StreamLoader(context);
        // The default preferences hold the saved speed, pitch and skip-silence values read in
        // handleIntent.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

        this.progressUpdater = new SerialDisposable();

        this.disposables = new CompositeDisposable();
        this.streamCache = CacheManager.getInstance();
        ExoTrackSelection.Factory cacheDataSourceFactory = NetworkUtils.createCacheBuilder(context);
        this.mediaSourceProvider = new CustomTrackSelector(
                context, cacheDataSourceFactory);

        this.loadControl = new LoadControlProvider();
        this.renderersFactory = new DefaultRenderersFactory(context);
        this.playbackPolicy = new LocalPlaybackFlags();
    }

    /**
     * Writes position 0 for the given stream through the same StreamLoader call that
     * savePlaybackState uses; updateItemProgress chains it after loading the item's info to reset
     * that item's stored position.
     */
    private Completable loadProgressFor(StreamInfo currentInfo) throws Exception {
        long loadTime = 0;
        return streamLoader.loadStream(currentInfo, loadTime);
    }

    private static void logError(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }

    /**
     * Copies the fetched progress into the queue's current index before the player is built, so
     * the later sync can seek to it; the value stored is the Interval's getDuration. The elapsed
     * time reported is now minus the fetch start.
     */
    private void onPlaybackSuccess(PlayQueue queue, long playbackStartTimeMillis, StreamItem currentItem, int repeatMode, float playbackSpeed, float playbackPitch, boolean playbackSkipSilence, boolean playOnReady, boolean isMuted, Interval progress) throws Exception {
        queue.setProgress(queue.getIndex(), progress.getDuration());
        PlayAnalyticsCollector.PlaybackTracker.onStreamLoadStatus(currentItem, SystemClock.elapsedRealtime() - playbackStartTimeMillis, "succ");
        initPlayback(queue, repeatMode, playbackSpeed, playbackPitch, playbackSkipSilence, playOnReady, isMuted);
    }

    /**
     * A failed progress fetch is logged and reported with its elapsed time, but playback still
     * starts, just without a saved position.
     */
    private void onPlaybackFailure(long playbackStartTimeMillis, StreamItem currentItem, PlayQueue queue, int repeatMode, float playbackSpeed, float playbackPitch, boolean playbackSkipSilence, boolean playOnReady, boolean isMuted, Throwable throwable) throws Exception {
        Timber.e(throwable);
        PlayAnalyticsCollector.PlaybackTracker.onStreamLoadStatus(currentItem, SystemClock.elapsedRealtime() - playbackStartTimeMillis, "err");
        initPlayback(queue, repeatMode, playbackSpeed, playbackPitch, playbackSkipSilence, playOnReady, isMuted);

    }

    /**
     * An empty fetch result is reported and playback starts from the item's default position.
     */
    private void onPlaybackEmpty(long playbackStartTimeMillis, StreamItem currentItem, PlayQueue queue, int repeatMode, float playbackSpeed, float playbackPitch, boolean playbackSkipSilence, boolean playOnReady, boolean isMuted) throws Exception {
        PlayAnalyticsCollector.PlaybackTracker.onStreamLoadStatus(currentItem, SystemClock.elapsedRealtime() - playbackStartTimeMillis, "empty");
        initPlayback(queue, repeatMode, playbackSpeed, playbackPitch, playbackSkipSilence, playOnReady, isMuted);

    }

    // ------ Progress Handling -----------

    public void startProgressUpdates() {
        // SerialDisposable.set disposes any running ticker, so repeated calls never stack timers.
        progressUpdater.set(createProgressTicker());
    }

    public void stopProgressUpdates() {
        // Setting null disposes the ticker and makes isProgressUpdating return false.
        progressUpdater.set(null);
    }

    /**
     * Emits every 500 ms on the main thread and calls updateProgress on each tick; an error is
     * logged through logProgressError and ends that ticker, since an RxJava stream stops after its
     * error.
     */
    public final Disposable createProgressTicker() {
        return Observable.interval(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> updateProgress(), BasePlayer::logProgressError);
    }

    public boolean isProgressUpdating() {
        return progressUpdater.get() != null;
    }

    /**
     * Does nothing without a player. The position is clamped at zero, while duration and buffered
     * percentage pass through as ExoPlayer reports them, so duration can be C.TIME_UNSET before it
     * is known.
     */
    public void updateProgress() {
        ExoPlayer localPlayer = player;
        if (localPlayer == null) {
            return;
        }

        // Time is at least zero (if -1)
        onProgressUpdated(Math.max(localPlayer.getCurrentPosition(), 0),
                localPlayer.getDuration(),
                localPlayer.getBufferedPercentage()
        );
    }

    private static void logProgressError(Throwable throwable) throws Exception {
        Log.e(TAG, "Progress update failure: ", throwable);
    }

    /**
     * Resets the stored history position of the given item to zero: it loads the item's info by
     * URL, then writes 0 through loadProgressFor. It is skipped for a null item, when progress
     * saving is off, or when shouldSavePlaybackState is false; failures are logged at info level
     * and swallowed by onErrorComplete.
     */
    public final void updateItemProgress(StreamItem progressLoadTime) {
        if (progressLoadTime == null) {
            return;
        }

        if (!HistorySettings.INSTANCE.getSaveProgress().getValue() || !shouldSavePlaybackState()) {
            return;
        }

        Disposable it = VideoInfoDataSource.INSTANCE.loadInfoSingle(progressLoadTime.getUrl(), "update_local", "Player_resetProgress", getLanvoTixTransmit(), false)
                .flatMapCompletable(this::loadProgressFor)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(BasePlayer::logPositionError)
                .onErrorComplete().subscribe();
        disposables.add(it);
    }

    private static void logPositionError(Throwable throwable) throws Exception {
        Timber.i(throwable);
    }

    /**
     * Called on each ticker tick, after relative seeks and on timeline changes, with a
     * non-negative position in milliseconds, the duration and the buffered percentage.
     */
    public abstract void onProgressUpdated(long currentProgress,
                                           long duration,
                                           long bufferPercent);

    /**
     * Called at the end of onMediaItemTransition, after the current tag and stream fields are
     * updated; it starts the thumbnail load for the new stream.
     */
    public void onMediaReady(StreamInfo streamInfo) {
        loadThumbnail(streamInfo.getThumbnailUrl());
        onPlaybackPositionReset();
    }

    public PlayQueue getPlayQueue() {
        return playQueue;
    }

    public AudioReactor getAudioReactor() {
        return audioReactor;
    }

    public MediaSessionHelper getSessionManager() {
        return sessionManager;
    }

    public LoadControlProvider getLoadControl() {
        return loadControl;
    }

    public MediaSourceTag getCurrentTag() {
        return currentStreamItem;
    }

    public StreamInfo getCurrentStreamInfo() {
        return currentStream;
    }

    /**
     * Handles the end of one item. A stop-after-video sleep timer wins: its runnable is posted and
     * pauses at once, because that timer leaves sleepTimerMillis at 0. Otherwise, with
     * continuation wanted, the queue moves to the next index unless repeat-one is on or the next
     * index equals the current one, in which case the same item restarts at its default position.
     * Without continuation the ticker stops.
     */
    public void onMediaItemEnded(boolean playWhenReady) {
        PlayAnalyticsCollector.PlaybackTracker.onMediaPlayEnded("endOfMediaItem", playQueue.getCurrentItem());
        OptionsTimerEntity timer = sleepTimer;
        if (timer != null && timer.getType() == TimerType.StopAfterVideo && sleepTimerRunnable != null) {
            handler.post(sleepTimerRunnable);
            return;
        }

        // Auto play next
        if (playWhenReady) {
            if (getRepeatMode() != 1 && playQueue.getNextIndex() != playQueue.getIndex()) {
                PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("autoPlayNext", playQueue.getItemAt(playQueue.getNextIndex()), getLanvoTixTransmit());
                playQueue.setIndex(playQueue.getNextIndex());
            } else {
                PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("autoPlayNext", playQueue.getItemAt(playQueue.getIndex()), getLanvoTixTransmit());
                seekToDefault();
                // Setting the same index again and then resumePlaybackIfNeeded restores play when
                // the pause came with the end-of-item reason 5.
                playQueue.setIndex(playQueue.getIndex());
                resumePlaybackIfNeeded();
            }
        } else {
            if (isProgressUpdating()) {
                stopProgressUpdates();
            }
        }
    }

    /**
     * Hook called by initPlayback after the new queue is assigned and initialised, before the
     * current item is reloaded.
     */
    public void onPlayQueueReady() {
    }

    /* ------------thumbnail load----------------*/

    public final void onPlaybackPositionReset() {
    }

    /**
     * Glide cleared the target, so the cached bitmap is dropped and getThumbnail falls back to the
     * default drawable.
     */
    public void onThumbnailCleared(String imageUri) {
        thumbnail = null;
    }

    /**
     * Scales the bitmap down to at most the R.dimen.sx width while keeping its aspect ratio;
     * narrower bitmaps keep their size. With that dimension at 320 px and a 1280 by 720 image,
     * size is 320, scale is 4 and height is 180; a 200 by 100 image gives scale 1 and is copied at
     * 200 by 100.
     */
    public void onThumbnailLoaded(String imageUri,
                                  Bitmap loadedImage) {
        float dimenSXPx = context.getResources().getDimension(R.dimen.sx);
        float thumbnailSize = Math.min(dimenSXPx, loadedImage.getWidth());
        float thumbnailScale = loadedImage.getWidth() / thumbnailSize;
        int height = (int) (loadedImage.getHeight() / thumbnailScale);
        thumbnail = Bitmap.createScaledBitmap(loadedImage, (int) thumbnailSize, height, true);
    }

    public void onThumbnailLoadStarted(String imgUrl) {
    }

    /**
     * Logs the failure and drops the cached bitmap so the default one is used.
     */
    public void onThumbnailLoadFailed(String imageUri,
                                      Exception exception) {
        Timber.tag(TAG).w(exception, "Thumbnail - onLoadingFailed() called on imageUri = [%s]", imageUri);
        thumbnail = null;
    }

    /**
     * Cancels any pending target first, so a late result for an old URL cannot replace the new
     * stream's thumbnail, then starts a Glide load into a fresh ThumbnailTarget that also serves
     * as the request listener. A null or empty URI cancels without starting a load and leaves the
     * previous bitmap in place. If Glide cannot supply a RequestManager, the method logs and
     * returns without cancelling anything.
     */
    public final void loadThumbnail(String imageUri) {
        final RequestManager glide;
        try {
            glide = Glide.with(context.getApplicationContext());
        } catch (Exception ek) {
            Timber.d(ek, "Fail to get RequestManager to loadBitmap");
            return;
        }

        if (this.thumbnailTarget != null) {
            Timber.tag(TAG).d("cancelLoad thumbnailTarget");
            ImageLoadHelper.clear(glide, thumbnailTarget);
            this.thumbnailTarget = null;
        }


        if (imageUri == null || imageUri.isEmpty()) {
            return;
        }

        thumbnailTarget = new ThumbnailTarget(imageUri, this);
        Timber.tag(TAG).d("loadBitmapInto thumbnailTarget");
        ImageLoadHelper.loadInto(glide, imageUri, thumbnailTarget, 0, thumbnailTarget);
    }

    /**
     * Decodes the default drawable once and caches it in the field; a later successful load
     * replaces it.
     */
    public Bitmap getThumbnail() {
        // Falls back to the default thumbnail
        if (thumbnail == null) {
            thumbnail = BitmapFactory.decodeResource(context.getResources(), R.drawable.i4);
        }
        return thumbnail;
    }

    /**
     * Values that were never saved fall back to the live player's values, or to
     * PlaybackParameters.DEFAULT when there is no player.
     */
    public final PlaybackParameters loadPlaybackParameters() {
        // Reads the same keys that savePlaybackParameters writes; the skip-silence value stored
        // with them is read separately in handleIntent.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        float speed = preferences.getFloat(context.getString(R.string.a5t), getPlaybackSpeed());
        float pitch = preferences.getFloat(context.getString(R.string.a5p), getPlaybackPitch());

        return new PlaybackParameters(speed, pitch);
    }

    /**
     * Persists the already rounded values passed by setPlaybackParameters; apply writes to disk in
     * the background, while reads right after already see the new values in memory.
     */
    public final void savePlaybackParameters(float speed, float pitch, boolean skipSilence) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putFloat(context.getString(R.string.a5t), (float) speed)
                .putFloat(context.getString(R.string.a5p), (float) pitch)
                .putBoolean(context.getString(R.string.a5r), skipSilence)
                .apply();
    }

    /**
     * Falls back to PlaybackParameters.DEFAULT, speed 1 and pitch 1, when there is no player or it
     * reports none.
     */
    public PlaybackParameters getPlaybackParameters() {

        ExoPlayer localPlayer = player;
        if (localPlayer == null) {
            return PlaybackParameters.DEFAULT;
        }

        PlaybackParameters parameters = localPlayer.getPlaybackParameters();
        return parameters == null
                ? PlaybackParameters.DEFAULT
                : parameters;
    }

    public float getPlaybackSpeed() {
        return getPlaybackParameters().speed;
    }

    public float getPlaybackPitch() {
        return getPlaybackParameters().pitch;
    }

    /**
     * Builds a new ExoPlayer with this class's track selector, load control and renderers, and
     * with lazy preparation so playlist items are prepared only when needed. It registers this
     * object as listener, passes false for audio-focus handling, lets ExoPlayer pause when audio
     * becomes noisy, and creates the audio, session and notification helpers bound to the new
     * player. Any previous player must be released first, as initPlayback does through
     * destroyPlayer; ensurePlayerReady only calls this when player is null.
     */
    public void initPlayer(boolean playOnReady) {
        checkMainThread("initPlayer");
        player = new ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(mediaSourceProvider)
                .setLoadControl(loadControl)
                .setUseLazyPreparation(true)
                .build();

        PlayAnalyticsCollector.PlayerLog.onCreatePlayer();
        PlayAnalyticsCollector.attachAnalytics(player, mediaSourceProvider);

        player.addListener(this);
        player.setPlayWhenReady(playOnReady);
        player.setAudioAttributes(NetworkUtils.getAudioAttributes(context), false);

        Log.d("BasePlayer", "initPlayer");

        player.setHandleAudioBecomingNoisy(true);
        audioReactor = new AudioReactor(context);

        sessionManager = new MediaSessionHelper(context, player);
        notificationManager = new NotificationHelper(context, player,
                new PlayerMediaCallback(this));
        registerNoisyReceiver();
    }

    public void registerNoisyReceiver() {
        // Unregisters first, so calling this again, as each initPlayer does, never registers the
        // receiver twice.
        unregisterNoisyReceiver();
        // From target 34 a receiver of the app's own actions must say it is not exported.
        ContextCompat.registerReceiver(context, noisyReceiver, noisyFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterNoisyReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; that
        // case is logged and ignored, so this may be called whether or not the receiver is
        // registered.
        try {
            context.unregisterReceiver(noisyReceiver);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Broadcast receiver already unregistered (" + e.getMessage() + ")");
        }
    }

    public void onPlayerInitialized() {
        // Do nothing
    }

    public void addNoisyAction(IntentFilter intentFilter) {
        intentFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
    }

    /**
     * Pauses only for AUDIO_BECOMING_NOISY; other actions a subclass adds through addNoisyAction
     * arrive here and are ignored unless this method is overridden.
     */
    public void onNoisyBroadcast(Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equals("android.media.AUDIO_BECOMING_NOISY")) {
                pausePlayback();
            }
        }
    }

    // --------- Playable states----------------------

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** The last playback action was 125 (buffering). */
    public boolean isBuffering() {
        return playerAction == 125;
    }

    public boolean isLoading() {
        return player != null && player.isLoading();
    }

    /**
     * True when playback is requested and not suppressed, where reason 0 is ExoPlayer's
     * no-suppression value; unlike isPlaying it stays true while buffering.
     */
    public boolean isActivelyPlaying() {
        return player != null && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0;
    }

    public boolean isPlaybackReady() {
        return isReady;
    }

    /**
     * True only when the player's current window index equals the queue index and the stream in
     * that window's tag has the same id as the queue's current item; a missing player, queue, item
     * or tag gives false. It does not check whether playback is running.
     */
    public final boolean isCurrentItemPlaying() {
        if (player == null
                || playQueue == null
                || playQueue.getCurrentItem() == null) {
            return false;
        }

        if (player.getCurrentMediaItemIndex() != playQueue.getIndex()) {
            return false;
        }

        MediaItem window = player.getCurrentMediaItem();
        MediaSourceTag playingSource = MediaStreamUtils.getMediaSourceTag(window);
        if (playingSource == null) {
            return false;
        }

        StreamInfo currentPlayingStream = playingSource.getStreamInfo();

        return ObjectsCompat.equals(currentPlayingStream.getId(), playQueue.getCurrentItem().getId());
    }

    // ------ Controls ------------

    public abstract void onPlaybackPrepared();

    /**
     * Called from onMediaItemTransition when the new item has no stream info or its stream detail
     * is missing or not available.
     */
    public abstract void onNoStreamAvailable();

    /**
     * Builds a player that plays when ready only if none exists, then always calls the
     * onPlayerInitialized hook.
     */
    public void ensurePlayerReady() {
        if (player == null) {
            initPlayer(true);
        }

        onPlayerInitialized();
    }

    /**
     * Without a player the mode is dropped; with one, the change fires onRepeatModeChanged, which
     * refreshes the queue selection.
     */
    public void setRepeatMode(int repeatMode) {
        checkMainThread("setRepeatMode");

        ExoPlayer localPlayer = player;
        if (localPlayer != null) {
            localPlayer.setRepeatMode(repeatMode);
        }

    }

    /**
     * Returns 0, ExoPlayer's repeat-off mode, when there is no player.
     */
    public int getRepeatMode() {
        return player == null
                ? 0
                : player.getRepeatMode();
    }

    /**
     * Cancels any old toast and saves the position, then branches on ExoPlaybackException.type.
     * Source errors (0) reset the retry count, set code 130 and return true only if
     * handleSourceError started a reload. Unexpected errors (2) retry: with the count at 0 to 4
     * the progress is saved and the item reloaded, so five retries resume in place; at 5 the
     * queue's stored progress is cleared first, so the sixth retry starts at the default position;
     * after that the error is shown and playback shut down. Other types show the error and shut
     * down.
     */
    public boolean handlePlayerError(ExoPlaybackException rendererError, int window) {

        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        savePlaybackPosition();

        switch (rendererError.type) {
            case 0:
                errorRetryCount = 0;
                setPlaybackAction(130);
                boolean result = handleSourceError(rendererError.getSourceException());
                if (!result) {
                    showPlaybackFailure(rendererError);
                }
                return result;
            case 2:
                if (errorRetryCount < 5) {
                    errorRetryCount++;
                    showSourceError(rendererError);
                    saveCurrentItemProgress();
                    reloadCurrentItem();
                    return true;
                } else if (errorRetryCount == 5) {
                    errorRetryCount++;
                    showSourceError(rendererError);
                    syncQueueIndex();
                    reloadCurrentItem();
                    return true;
                } else {
                    showPlayerError(rendererError);
                    onPlaybackShutdown();
                    return false;
                }
            default:
                showPlayerError(rendererError);
                onPlaybackShutdown();
                // A decoder that failed to initialise also gets a second toast, posted to the main
                // looper so it runs after this call has finished.
                if (rendererError.getCause() != null && rendererError.getCause() instanceof MediaCodecRenderer.DecoderInitializationException) {
                    Timber.e(rendererError);
                    new Handler(Looper.getMainLooper()).post(this::showAdsToast);
                }
                return false;
        }

    }

    /**
     * Always replaces the current toast. Renderer errors (type 1) whose format support is anything
     * other than 4, ExoPlayer's handled level, get the a5x message; every other error gets a62.
     */
    public void showPlayerError(ExoPlaybackException error) {
        Timber.e(error);

        // Toast already showing
        if (toast != null) {
            toast.cancel();
        }

        if (error.type == 1
                && error.rendererFormatSupport != 4) {
            toast = ToastUtils.makeToast(App.getInstance(), R.string.a5x, Toast.LENGTH_SHORT);
        } else {
            toast = ToastUtils.makeToast(App.getInstance(), R.string.a62, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Shows nothing while the toast field is set; handlePlayerError clears it first, so during one
     * error handling this message does appear.
     */
    public void showPlaybackFailure(Exception error) {
        Timber.e(error);

        // Toast already showing
        if (toast != null) {
            return;
        }

        toast = ToastUtils.makeToast(App.getInstance(), R.string.a61,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Follows the same rule as showPlaybackFailure: an existing toast suppresses this message.
     */
    public void showSourceError(Exception error) {
        Timber.e(error);

        // Toast already showing
        if (toast != null) {
            return;
        }

        toast = ToastUtils.makeToast(App.getInstance(), R.string.a60,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    private void showAdsToast() {
        toast = ToastUtils.makeToast(App.getInstance(), R.string.ads,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Posted from onPlayerError, so the prepare runs on a later main-looper turn, and only if a
     * player still exists then.
     */
    private void prepareLater() {
        ExoPlayer localPlayer = player;
        if (localPlayer != null) {
            localPlayer.prepare();
        }
    }

    /**
     * Flips the volume between 1 and 0; isMuted counts only exactly 0 as muted.
     */
    public void toggleMute() {
        checkMainThread("onMuteUnmuteButtonClicked");

        player.setVolume(isMuted() ? 1 : 0);
    }

    public boolean isMuted() {
        return player != null && player.getVolume() == 0;
    }

    // ---------- Player ----------------------

    public void onPlayPauseToggle() {
        // While buffering (state 2) the player is not yet playing, yet the toggle still pauses, so
        // a tap during loading stops playback instead of asking to play again.
        if (isPlaying()) {
            pausePlayback();
        } else {
            if (player != null && player.getPlaybackState() == 2) {
                pausePlayback();
            } else {
                startPlayback(true, true, true);
            }
        }
    }

    /**
     * Plays without the reload and queue-index checks in startPlayback, since updateAnalysis is
     * false.
     */
    public void play() {
        startPlayback(true, false, true);
    }

    /**
     * Needs a session, a queue and a player, otherwise it does nothing. With updateAnalysis set,
     * an idle player with an empty timeline triggers a reload and is only marked to play; a queue
     * index that differs from the player's after code 128 or 129 calls moveIndex(0) and returns.
     * Otherwise codes 128 and 129 restart the current item at its default position, and code 130
     * reached from the play button calls moveIndex(0) before play is requested; with updateQueueUi
     * the position is saved.
     */
    public void startPlayback(boolean updateQueueUi, boolean updateAnalysis, boolean fromPlayBtn) {
        checkMainThread("onPlay");

        if (sessionManager == null || playQueue == null || player == null) {
            return;
        }

        PlayAnalyticsCollector.PlaybackTracker.onUserPlayOnReadyMedia("play");

        sessionManager.activate();
        if (updateAnalysis && reloadIfNeeded()) {
            player.setPlayWhenReady(true);
            return;
        }

        if (updateAnalysis && playQueue.getIndex() != player.getCurrentMediaItemIndex()) {
            if (getPlaybackAction() == 128 || getPlaybackAction() == 129) {
                PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("playFromDiscontinuity", playQueue.getCurrentItem(), getLanvoTixTransmit());
                playQueue.moveIndex(0);
                return;
            }
        }

        if (getPlaybackAction() == 128) {
            onAutoPlayChanged(true);
            seekToDefault();
        } else if (getPlaybackAction() == 129) {
            onAutoPlayChanged(false);
            seekToDefault();
        } else if (getPlaybackAction() == 130 && fromPlayBtn) {
            PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("playFromError", playQueue.getCurrentItem(), getLanvoTixTransmit());
            if (playQueue != null) {
                playQueue.moveIndex(0);
            }
        }

        player.setPlayWhenReady(true);

        if (updateQueueUi) {
            savePlaybackPosition();
        }
    }

    public void onAutoPlayChanged(boolean autoPlay) {
    }

    public void pausePlayback() {
        pausePlayer(true);
    }

    /**
     * Whether playback was active is read before setPlayWhenReady(false), because afterwards it is
     * always false; the position is saved only when something was actually playing and
     * updateQueueUi is set.
     */
    public void pausePlayer(boolean updateQueueUi) {
        checkMainThread("onPause");

        if (sessionManager == null || player == null) {
            return;
        }
        PlayAnalyticsCollector.PlaybackTracker.onUserPlayOnReadyMedia("pause");

        boolean playing = isActivelyPlaying();

        sessionManager.deactivate();
        player.setPlayWhenReady(false);

        if (updateQueueUi && playing) {
            savePlaybackPosition();
        }
    }

    /**
     * Stops what is playing before another video or queue replaces it; the item's progress is
     * saved first so it resumes where it stopped.
     */
    public void clearPlayback() {
        if (player != null) {
            saveCurrentItemProgress();
            player.stop();
        }
    }

    /**
     * Acts only when the last play-when-ready change came with reason 5, ExoPlayer's pause at the
     * end of a media item, and then turns play-when-ready back on. A pause the user asked for
     * records a different reason and is left alone.
     */
    public final void resumePlaybackIfNeeded() {
        checkMainThread("resumePlaybackIfNeeded");
        if (playbackState == 5) {
            ExoPlayer localPlayer = player;
            if (localPlayer != null && !localPlayer.getPlayWhenReady()) {
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Clears the current item's stored queue progress once it has been used, so a later sync seeks
     * to the default position; Long.MIN_VALUE is the value the code here treats as no stored
     * progress, so nothing is cleared then. It runs when buffering ends and before the last retry
     * in handlePlayerError.
     */
    public final void syncQueueIndex() {
        if (playQueue == null) {
            return;
        }
        StreamItem currentItem = playQueue.getCurrentItem();
        if (currentItem == null) {
            return;
        }
        if (currentItem.getProgress() == Long.MIN_VALUE) {
            return;
        }
        playQueue.clearProgress(playQueue.getIndex());
    }

    /**
     * Reached when the player first becomes ready; the media session is activated only when
     * playback is requested.
     */
    public void onPlaybackResumed(boolean playWhenReady) {
        if (playWhenReady) {
            sessionManager.activate();
        }
        setPlaybackAction(playWhenReady ? 124 : 126);
    }

    public void rewind() {
        // Seeks back by the configured increment and refreshes the progress UI at once instead of
        // waiting for the next 500 ms tick.
        seekRelative(-getSeekIncrement());
        updateProgress();
    }

    public void fastForward() {
        // Seeks forward by the configured increment and refreshes the progress UI at once.
        seekRelative(getSeekIncrement());
        updateProgress();
    }

    /**
     * The setting is a string parsed as milliseconds, since it is added to millisecond positions;
     * a value that is not a whole number throws NumberFormatException.
     */
    public final int getSeekIncrement() {
        return Integer.parseInt(PlayerSettings.INSTANCE.getSeekDuration().getValue());
    }

    public void seekToDefault() {
        checkMainThread("seekToDefault");

        ExoPlayer localPlayer = player;
        if (localPlayer != null) {
            localPlayer.seekToDefaultPosition();
        }
    }

    /**
     * Clamps the target into the range 0 to duration: -500 becomes 0, and with a 60000 ms duration
     * a target of 75000 becomes 60000.
     */
    public void seekTo(long positionMillis) {
        checkMainThread("seekTo");

        ExoPlayer localPlayer = player;
        if (localPlayer != null) {
            if (positionMillis < 0) {
                positionMillis = 0;
            } else if (positionMillis > localPlayer.getDuration()) {
                positionMillis = player.getDuration();
            }
            player.seekTo(positionMillis);
        }
    }

    public void seekRelative(long incrementMillis) {
        // Relative seeks go through seekTo and are clamped there, so rewinding 10000 ms from 4000
        // ms lands on 0.
        seekTo(player.getCurrentPosition() + incrementMillis);
    }

    public boolean isSkipSilenceEnabled() {
        if (player == null) {
            return false;
        }
        return getPlayer().getSkipSilenceEnabled();
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlaybackSpeed(float speed) {
        // Changes only the speed; the current pitch and skip-silence setting are kept.
        setPlaybackParameters(speed, getPlaybackPitch(), isSkipSilenceEnabled());
    }

    /**
     * Rounds speed and pitch to two decimals, for example 1.234 becomes 123.4, then 123, then
     * 1.23, saves them with skip-silence to preferences, then applies them to the player. The log
     * line shows the unrounded inputs.
     */
    public void setPlaybackParameters(float speed, float pitch, boolean skipSilence) {
        checkMainThread("setPlaybackParameters");

        float currentSpeed = Math.round(speed * 100f) / 100f;
        float currentPitch = Math.round(pitch * 100f) / 100f;

        savePlaybackParameters(currentSpeed, currentPitch, skipSilence);

        Timber.tag("BasePlayer").i("setPlaybackParameters - speed: %s, pitch: %s, skipSilence: %s", speed, pitch, skipSilence);
        player.setPlaybackParameters(new PlaybackParameters(currentSpeed, currentPitch));
        player.setSkipSilenceEnabled(skipSilence);
    }

    /**
     * Only flips the player's mode; onShuffleModeEnabledChanged then shuffles or unshuffles the
     * queue to match.
     */
    public void toggleShuffle() {
        checkMainThread("onShuffleClicked");

        ExoPlayer localPlayer = player;
        if (localPlayer == null) {
            return;
        }

        localPlayer.setShuffleModeEnabled(!localPlayer.getShuffleModeEnabled());
    }


    // Whats current stream
    public String getStreamUrl() {
        // Without a current tag each stream getter returns the adx string resource instead of
        // null.
        if (currentStreamItem == null) return context.getString(R.string.adx);

        return currentStreamItem.getStreamInfo().getUrl();
    }

    public String getStreamName() {
        if (currentStreamItem == null) return context.getString(R.string.adx);

        return currentStreamItem.getStreamInfo().getName();
    }

    public String getStreamUploader() {
        if (currentStreamItem == null) return context.getString(R.string.adx);

        return currentStreamItem.getStreamInfo().getUploaderName();
    }


    // ----- Queue control playback states -----

    public void playPrevious() {
        // At the first item it restarts playback at the default position and calls moveIndex(0);
        // otherwise it saves the position of the item being left, reports the previous item and
        // moves back one. reloadIfNeeded then reloads if the player is idle with an empty
        // timeline.
        if (player == null || playQueue == null) {
            return;
        }

        if (playQueue.getIndex() == 0) {
            seekToDefault();
            PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("playPrevious", playQueue.getItemAt(0), getLanvoTixTransmit());
            playQueue.moveIndex(0);
        } else {
            savePlaybackPosition();

            PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("playPrevious", playQueue.getItemAt(playQueue.getIndex() - 1), getLanvoTixTransmit());
            playQueue.moveIndex(-1);
        }
        reloadIfNeeded();
    }

    public void playNext() {
        if (playQueue == null) {
            return;
        }

        // Saves before setIndex so the position is stored under the item being left; which index
        // getNextIndex returns is up to the queue.
        savePlaybackPosition();
        PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("playNext", playQueue.getItemAt(playQueue.getNextIndex()), getLanvoTixTransmit());
        playQueue.setIndex(playQueue.getNextIndex());
        reloadIfNeeded();
    }

    // ------- Repeat Mode handling ----------------------

    public void cycleRepeatMode() {
        // Flag value 3 enables both repeat-one and repeat-all, so the mode cycles from off to one
        // to all and back to off.
        setRepeatMode(RepeatModeUtil.getNextRepeatMode(getRepeatMode(), 3));
    }

    /**
     * Returns whether ExoPlayer marks the current item as dynamic; an IndexOutOfBoundsException
     * from that lookup is logged and read as false.
     */
    public boolean isMetadataLoaded() {
        ExoPlayer localPlayer = player;
        if (localPlayer == null) {
            return false;
        }

        try {
            return localPlayer.isCurrentMediaItemDynamic();
        } catch (IndexOutOfBoundsException ek) {
            Timber.tag(TAG).e(ek, "Could not update metadata");
            return false;
        }
    }

    /**
     * Needs a player whose current item is reported dynamic and a valid window index; it then
     * compares the window's default position with the current position, so a default of 30000 ms
     * and a position of 31000 ms give true.
     */
    public boolean isAtEndOfWindow() {
        if (player == null || !isMetadataLoaded()) {
            return false;
        }

        Timeline timeline = player.getCurrentTimeline();
        int index = player.getCurrentMediaItemIndex();
        if (timeline.isEmpty() || index < 0 || index >= timeline.getWindowCount()) {
            return false;
        }
        Timeline.Window window = new Timeline.Window();
        timeline.getWindow(index, window);
        return window.getDefaultPositionMs() <= player.getCurrentPosition();
    }

    /*--------- Utils ---------------------- */
    public static boolean isPlayingItem(ExoPlayer player, StreamItem streamInfo) {

        // Compares the stream stored with the player's current item against the queue item through
        // matchesStream; a null player or item gives false.
        if (player != null && streamInfo != null) {
            final StreamInfo playingStreamInfo = MediaStreamUtils.getStreamInfo(player);
            return (playingStreamInfo != null && streamInfo.matchesStream(playingStreamInfo));
        }

        return false;
    }

    /**
     * Replaces any earlier timer: the fields are reset and every pending handler callback is
     * removed, so a null timer just cancels. Minute and custom timers store value times 60000 ms
     * and start ticking at once; a value of 5 stores 300000, and since each tick subtracts 1000
     * and re-posts after one second, the pause comes roughly 300 seconds later. Stop-after-video
     * timers are not posted here; onMediaItemEnded posts the runnable, which pauses at once
     * because the count stays 0.
     */
    public void setSleepTimer(OptionsTimerEntity timer) {
        sleepTimer = timer;
        sleepTimerMillis = 0;
        handler.removeCallbacksAndMessages(null);
        if (timer == null) {
            return;
        }
        sleepTimerRunnable = new Runnable() {
            @Override
            public void run() {
                if (sleepTimerMillis <= 0) {
                    pausePlayback();
                    sleepTimerMillis = 0;
                    // The tip text depends on the timer type; for custom timers the minute value
                    // is split into value / 60 and value % 60, so 90 gives 1 and 30.
                    String timeTip = "";
                    if (timer.getType() == TimerType.TimeInMinute) {
                        timeTip = context.getResources().
                                getString(R.string.a4b, context.getResources()
                                        .getString(R.string.a42, timer.getValue()));
                    } else if (timer.getType() == TimerType.Custom) {
                        timeTip = context.getResources().
                                getString(R.string.a4b, context.getResources()
                                        .getString(R.string.a40, timer.getValue() / 60, timer.getValue() % 60));
                    } else if (timer.getType() == TimerType.StopAfterVideo) {
                        timeTip = context.getResources().getString(R.string.a4d);
                    }
                    // The times-up broadcast is limited to this app's package through setPackage
                    // and carries the tip under key_times_up_tip.
                    Intent intent = new Intent("free.tube.premium.cydetro.tuber.ptoapp.VideoDetailFragment.ACTION_SHOW_TIMES_UP_DIALOG");
                    intent.putExtra("key_times_up_tip", timeTip);
                    context.sendBroadcast(intent.setPackage(context.getPackageName()));
                } else {
                    // Time is left: count down one second and re-post this same runnable.
                    sleepTimerMillis -= 1000;
                    handler.postDelayed(this, 1000);
                }
            }
        };
        if ((timer.getType() == TimerType.TimeInMinute) || (timer.getType() == TimerType.Custom)) {
            sleepTimerMillis = timer.getValue() * 60 * 1000L;
            handler.post(sleepTimerRunnable);
        }
    }

    /**
     * Entry point for a new queue request. The queue comes from ObjectCache under play_queue_key,
     * and a missing key or entry ends the call. Without clear_queue the new queue is merged into
     * the current one; when the merge keeps the current instance only play-when-ready and an idle
     * reload are handled. Otherwise saved speed, pitch, skip-silence, repeat and mute settings are
     * gathered, and the request reuses the loaded item, fetches saved progress first, or rebuilds
     * playback through initPlayback.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Resolve play queue
        if (!intent.hasExtra("play_queue_key")) {
            return;
        }
        String intentCacheKey = intent.getStringExtra("play_queue_key");
        PlayQueue newQueue = ObjectCache.getInstance().get(intentCacheKey, PlayQueue.class);
        if (newQueue == null) {
            return;
        }

        boolean addAsQueue = intent.getBooleanExtra("add_to_queue",
                false);
        boolean playReady = intent.getBooleanExtra("play_when_ready",
                true);

        if (!intent.getBooleanExtra("clear_queue", false)) {
            boolean playNext = intent.getBooleanExtra("play_next", false);
            boolean appendMode = intent.getBooleanExtra("append_mode", false);
            // Selection on append follows select_on_append, defaulting to true when not adding to
            // the queue, and is forced on after the queue has ended (code 128).
            boolean replaceRelated = intent.getBooleanExtra("select_on_append", !addAsQueue) || (getPlaybackAction() == 128);
            // Handle playback changes, e.g. from ACTION_VIEW or duplicate inputs
            Pair<PlayQueue, Boolean> queueResult = PlayQueueHelper
                    .mergeQueues(playQueue, newQueue, appendMode, replaceRelated, addAsQueue, playNext);
            newQueue = queueResult.getFirst();

            boolean queueChanged = queueResult.getSecond();

            QueueTracker.trackQueueChange(newQueue, playQueue, queueChanged);

            // The current queue was kept
            if (newQueue == playQueue) {
                // The merge kept the current instance, so no rebuild happens; play-when-ready
                // changes only when selection applies, and an idle player (state 1) reloads its
                // item.
                if (replaceRelated) {
                    player.setPlayWhenReady(playReady);
                }
                if (player.getPlaybackState() == 1) {
                    reloadCurrentItem();
                }
                return;
            }
        } else {
            QueueTracker.trackQueueChange(newQueue, playQueue, true);
        }

        // Setup playback
        PlaybackParameters playbackParams = loadPlaybackParameters();
        // Saved speed and pitch win over the live player's values, which are used only when
        // nothing was saved.
        float playbackSpeed = playbackParams.speed;
        float playbackPitch = playbackParams.pitch;

        SharedPreferences currentPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Skip-silence is read with the player's current setting as the default.
        boolean playbackSkipSilence = currentPreferences.getBoolean(context.getString(R.string.a5r),
                isSkipSilenceEnabled());

        // Check if new and old queues are the same playlist
        boolean sameQueue = (playQueue != null && playQueue.equals(newQueue));

        // Repeat mode and mute come from the intent when present, otherwise from the current
        // player.
        int playbackRepeatMode = intent.getIntExtra("repeat_mode", getRepeatMode());
        boolean playbackMuted = intent.getBooleanExtra("is_muted",
                isMuted());

        PlayAnalyticsCollector.PlayerServiceLog.onReceivePlayQueue(newQueue, sameQueue);

        boolean indexChanged;
        // With an equal queue but a different index, only the index moves on the existing queue;
        // indexChanged later lets saved progress be fetched for the newly selected item.
        if (sameQueue && newQueue.getIndex() != playQueue.getIndex()) {
            playQueue.setIndex(newQueue.getIndex());
            indexChanged = true;
        } else {
            indexChanged = false;
        }

        checkMainThread("handleIntent");

        // Shortcut for the same single-item queue with the same original URL and a stored
        // position: the existing player seeks to that position instead of being rebuilt, preparing
        // first when idle.
        if (player != null
                && sameQueue
                && newQueue.size() == 1
                && newQueue.getCurrentItem() != null
                && playQueue != null
                && playQueue.size() == 1
                && playQueue.getCurrentItem() != null
                && newQueue.getCurrentItem().getOriginalUrl().equals(playQueue.getCurrentItem().getOriginalUrl())
                && newQueue.getCurrentItem().getProgress() != Long.MIN_VALUE) {
            // Seek manually to the saved position of the item
            if (player.getPlaybackState() == 1) {
                player.prepare();
                onAutoPlayChanged(getPlaybackAction() == 128);
            }
            player.seekTo(playQueue.getIndex(), newQueue.getCurrentItem().getProgress());
            player.setPlayWhenReady(playReady);
            return;
        } else if (sameQueue && !playQueue.isDisposed()
                && player != null && player.getCurrentMediaItemIndex() == playQueue.getIndex()) {
            // The same queue is already on the right window, so an idle player is only prepared
            // and play-when-ready applied.
            if (player.getPlaybackState() == 1) {
                player.prepare();
                onAutoPlayChanged(getPlaybackAction() == 128);
            }
            player.setPlayWhenReady(playReady);
            return;
        }


        // If the player is already playing the requested item, its live position is copied into
        // the new queue so the rebuild continues from there.
        if (player != null && isPlayingItem(player, newQueue.getCurrentItem())) {
            newQueue.setProgress(newQueue.getIndex(), player.getCurrentPosition());

        } else if (intent.getBooleanExtra("resume_playback", false)
                && isFeatureEnabled()
                && (!sameQueue || indexChanged)
                && shouldSavePlaybackState()) {
            // Saved progress is fetched only for resume requests with saving and resuming enabled,
            // when the queue or its index is new and saving applies; the item qualifies if it has
            // no stored progress or the policy does not ignore recovery.
            StreamItem currentItem = newQueue.getCurrentItem();
            if (currentItem != null && (currentItem.getProgress() == Long.MIN_VALUE || !playbackPolicy.shouldIgnoreRecovery())) {
                long playbackAttemptStartTimeMillis = SystemClock.elapsedRealtime();
                PlayQueue queueToLoad = newQueue;
                // A previous fetch is disposed so only the latest request can rebuild the player;
                // all three outcomes, value, error and empty, end in initPlayback.
                if (loadDisposable != null) {
                    loadDisposable.dispose();
                }
                loadDisposable = streamLoader.loadProgress(currentItem, "play", "Player_loadProgress", getLanvoTixTransmit())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                progress -> onPlaybackSuccess(
                                        queueToLoad, playbackAttemptStartTimeMillis,
                                        currentItem, playbackRepeatMode, playbackSpeed, playbackPitch, playbackSkipSilence, playReady, playbackMuted, progress
                                ),
                                throwable -> onPlaybackFailure(
                                        playbackAttemptStartTimeMillis, currentItem, queueToLoad,
                                        playbackRepeatMode, playbackSpeed, playbackPitch, playbackSkipSilence, playReady, playbackMuted, throwable
                                ),
                                () -> onPlaybackEmpty(
                                        playbackAttemptStartTimeMillis, currentItem, queueToLoad,
                                        playbackRepeatMode, playbackSpeed, playbackPitch, playbackSkipSilence, playReady, playbackMuted
                                )
                        );
                disposables.add(loadDisposable);
                return;
            }
        }

        if (addAsQueue) {
            PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("addToQueue", newQueue.getCurrentItem(), getLanvoTixTransmit());
        }

        // An equal queue keeps the existing queue object, whose index was already updated above.
        initPlayback(sameQueue ? playQueue : newQueue,
                playbackRepeatMode, playbackSpeed, playbackPitch, playbackSkipSilence, playReady, playbackMuted);
    }

    /**
     * Tears down the old player and builds a new one, then applies repeat mode, the queue's
     * shuffle flag and playback parameters before assigning and initialising the queue.
     * onPlayQueueReady runs next, and reloadCurrentItem comes after the assignment because it
     * builds its reloader from playQueue. The volume, 0 or 1, is applied last.
     */
    public void initPlayback(PlayQueue newQueue,
                             int repeatMode,
                             float playbackSpeed,
                             float playbackPitch,
                             boolean playbackSkipSilence,
                             boolean playOnReady,
                             boolean muteStream) {
        Log.d(TAG, "initPlayback");

        destroyPlayer();
        initPlayer(playOnReady);
        setRepeatMode(repeatMode);
        player.setShuffleModeEnabled(newQueue.isShuffleModeEnabled());
        setPlaybackParameters(playbackSpeed, playbackPitch, playbackSkipSilence);

        playQueue = newQueue;
        playQueue.init();

        onPlayQueueReady();

        reloadCurrentItem();

        checkMainThread("initPlayback");
        player.setVolume(muteStream ? 0 : 1);
    }

    @Override
    public void onPlaybackBlock() {
        // Stops the player while an item loads: sync and tag state are cleared so the next sync
        // counts as first, isReady drops, and code 123 keeps the progress ticker running.
        if (player == null) {
            return;
        }

        checkMainThread("onPlaybackBlock");

        lastSyncedItem = null;
        currentStreamItem = null;
        player.stop();
        isReady = false;

        PlayAnalyticsCollector.PlayerLog.onStopPlayer();
        setPlaybackAction(123);
    }

    public void destroyPlayer() {
        // The listener is removed before stop and release, so this object gets no callbacks from
        // the player being discarded. The ticker, queue, session, reloader, notification and
        // pending progress fetch are released as well. The player field still refers to the
        // released instance until initPlayer replaces it.
        checkMainThread("destroyPlayer");

        if (player != null) {
            player.removeListener(this);
            player.stop();
            PlayAnalyticsCollector.PlayerLog.onStopPlayer();
            player.release();
            Log.d(TAG, "destroyPlayer");
            PlayAnalyticsCollector.PlayerLog.onReleasePlayer();
        }

        if (isProgressUpdating()) {
            stopProgressUpdates();
        }

        if (playQueue != null) {
            playQueue.dispose();
        }

        if (sessionManager != null) {
            sessionManager.release();
        }

        if (reloadTask != null) {
            reloadTask.cancel();
        }

        if (notificationManager != null) {
            notificationManager.dispose();
        }

        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    /**
     * Current reloader; reloadCurrentItem cancels it before creating another, and destroyPlayer
     * cancels it.
     */
    public PlayQueueReloader reloadTask;

    /**
     * Stops the ticker and lets the subclass redraw through onPlaybackPrepared.
     */
    public void resetPlaybackUi() {
        if (isProgressUpdating()) {
            stopProgressUpdates();
        }

        onPlaybackPrepared();
    }

    /**
     * Aligns the player with the queue item being synced. Work is done only when the item differs
     * from the last synced one and either playback was not blocked or the item has stored
     * progress. An idle player first checks whether its timeline window at the item's queue index
     * already holds this stream; then the player seeks to the item's stored position or its
     * default position. lastSyncedItem is updated on every call, even when nothing else happens.
     */
    @Override
    public void onPlaybackSynchronize(StreamItem streamItem,
                                      boolean wasBlocked) {
        checkMainThread("onPlaybackSynchronize");

        if (player == null || playQueue == null) {
            return;
        }

        // Identity comparison: only the very same StreamItem object counts as unchanged, not an
        // equal one.
        final boolean isFirstSync = lastSyncedItem == null;
        final boolean hasPlayQueueItemChanged = lastSyncedItem != streamItem;

        int currentPlayQueueIndex = playQueue.indexOf(streamItem);
        int currentPlaylistIndex = player.getCurrentMediaItemIndex();
        int currentPlaylistSize = player.getCurrentTimeline().getWindowCount();

        // Sync automatically when first loaded or streamItem has changed
        if (hasPlayQueueItemChanged && (!wasBlocked || streamItem.getProgress() != Long.MIN_VALUE)) {

            // Check whether the window at the queue index already holds this item
            if (player.getPlaybackState() == 1) {
                StreamInfo loadedTag = null;
                // The window lookup is used only when the timeline has one window per queue item
                // and the item is in the queue.
                if (currentPlaylistSize == playQueue.size() && currentPlayQueueIndex >= 0) {
                    Timeline.Window test = new Timeline.Window();
                    MediaItem currentWindowTag = null;
                    currentWindowTag = test.mediaItem;
                    test = player.getCurrentTimeline()
                            .getWindow(currentPlayQueueIndex, test);
                    if (!test.mediaItem.mediaId.equals(currentWindowTag.mediaId)) {
                        loadedTag = MediaStreamUtils.getStreamInfo(test.mediaItem);
                        if (!streamItem.matchesStream(loadedTag)) {
                            loadedTag = null;
                        }
                    }
                }
                // A matching window whose stream reports streams only needs preparing. When
                // nothing matched, the first sync of this item asks for a reload and returns;
                // pendingSyncItem makes the next sync of the same item go on instead of reloading
                // again.
                if (MediaStreamUtils.hasStreams(loadedTag)) {
                    pendingSyncItem = null;
                    player.prepare();
                } else if (loadedTag == null) {
                    if (pendingSyncItem != streamItem) {
                        pendingSyncItem = streamItem;
                        reloadCurrentItem();
                        return;
                    }
                }
            }

            lastSyncedItem = streamItem;

            // The item's index and the queue index disagree, for example -1 after the queue
            // changed, so only a log is written and no seek is made.
            if (currentPlayQueueIndex != playQueue.getIndex()) {
                // Could be -1 if playback queue was changed, so be cautious
                Log.e(TAG, "Playback - Play Queue may be desynchronized: item "
                        + "index=[" + currentPlayQueueIndex + "], "
                        + "queue index=[" + playQueue.getIndex() + "]");
            } else if ((currentPlaylistSize > 0 && currentPlayQueueIndex >= currentPlaylistSize)
                    || currentPlayQueueIndex < 0) {
                Log.e(TAG, "Playback - Trying to seek to invalid "
                        + "index=[" + currentPlayQueueIndex + "] with playlist length=[" + currentPlaylistSize + "]");
            } else if (currentPlaylistIndex != currentPlayQueueIndex || isFirstSync || !isPlaying()) {
                // Seeks when the window differs, on the first sync, or when not playing. Duration
                // is in seconds and progress in milliseconds: with 300 s and 299000 ms, 300000
                // minus 299000 is 1000, below 2000, so the default position is used instead of a
                // seek almost at the end; durations of 0 or less also use the default. Used
                // progress is then cleared from the queue.
                if (streamItem.getProgress() != Long.MIN_VALUE) {
                    long seekTime = streamItem.getProgress();
                    if (streamItem.getDuration() <= 0) {
                        player.seekToDefaultPosition(currentPlayQueueIndex);
                    } else if (streamItem.getDuration() > 0 &&
                            (streamItem.getDuration() * 1000L - seekTime) < 2000) {
                        player.seekToDefaultPosition(currentPlayQueueIndex);
                    } else {
                        player.seekTo(currentPlayQueueIndex, seekTime);
                    }
                    if (streamItem.getProgress() != Long.MIN_VALUE) {
                        playQueue.clearProgress(currentPlayQueueIndex);
                    }
                } else {
                    player.seekToDefaultPosition(currentPlayQueueIndex);
                }
            }

            // Refreshes the progress UI now and resumes a player that paused at an item end.
            updateProgress();
            resumePlaybackIfNeeded();
        }

        // Update lastSyncedItem after seeking and assigning new index
        lastSyncedItem = streamItem;
    }

    /**
     * Glide target and request listener in one; it holds the player only through a WeakReference
     * so a pending image load does not keep the player reachable, and each callback is dropped
     * once the player has been collected.
     */
    public static final class ThumbnailTarget extends CustomTarget<Bitmap> implements RequestListener<Bitmap> {

        public final String imageUrl;
        public final WeakReference<BasePlayer> playerRef;

        public ThumbnailTarget(String imageUrl, BasePlayer basePlayer) {
            this.imageUrl = imageUrl;
            this.playerRef = new WeakReference<>(basePlayer);
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
            Timber.tag("ThumbnailTarget").d("onResourceReady");
            BasePlayer basePlayer = playerRef.get();
            if (basePlayer != null) {
                basePlayer.onThumbnailLoaded(imageUrl, bitmap);
            }
        }

        @Override
        public void onLoadCleared(Drawable errorDrawable) {
            Timber.tag("ThumbnailTarget").d("onLoadCleared");
            BasePlayer basePlayer = playerRef.get();
            if (basePlayer != null) {
                basePlayer.onThumbnailCleared(imageUrl);
            }
        }

        @Override
        public void onLoadStarted(Drawable placeholderDrawable) {
            Timber.tag("ThumbnailTarget").d("onLoadStarted");
            BasePlayer basePlayer = playerRef.get();
            if (basePlayer != null) {
                basePlayer.onThumbnailLoadStarted(imageUrl);
            }
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model,
                         Target<Bitmap> target, boolean isFirstResource) {
            Timber.tag("ThumbnailTarget").d("onLoadFailed");
            BasePlayer basePlayer = playerRef.get();
            if (basePlayer != null) {
                // Glide may pass a null exception, so a generic one is made and the player
                // callback always receives an exception.
                basePlayer.onThumbnailLoadFailed(imageUrl, e == null ? new GlideException("fail to load image") : e);
            }
            // Returning false lets Glide go on to notify the target as usual.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model,
                         Target<Bitmap> target,
                         DataSource dataSource,
                         boolean isFirstResource) {
            // Returning false leaves delivery of the bitmap to onResourceReady on the target.
            return false;
        }
    }


    // ------- Listener implementation --------------

    @Override
    public boolean onPlaybackUnblock(MediaSource mediaSource, int windowIdx) {
        // Loads the given source as the player's only media item and prepares it; code 123 from
        // onPlaybackBlock becomes 125. When windowIdx equals the current index the position is
        // kept, since resetPosition is false; otherwise windowIdx is passed as the start index
        // with C.TIME_UNSET, which means the item's default start position.
        if (player == null) {
            return false;
        }

        checkMainThread("onPlaybackUnblock");

        if (getPlaybackAction() == 123) {
            setPlaybackAction(125);
        }

        PlayAnalyticsCollector.PlayerLog.onPreparePlayer(mediaSource, windowIdx);

        if (windowIdx == player.getCurrentMediaItemIndex()) {
            player.setMediaSources(Collections.singletonList(mediaSource), false);
        } else {
            // Start position left unset
            player.setMediaSources(Collections.singletonList(mediaSource), windowIdx, C.TIME_UNSET);
        }
        player.prepare();

        return true;
    }

    @Override
    public boolean isNearPlaybackEnd(long timeToEndMillis) {
        // True only for a playing item that is not reported dynamic and whose remaining time is
        // below the threshold: duration 60000 ms, position 55000 ms and threshold 10000 ms give
        // 5000, below 10000, so true.
        ExoPlayer localPlayer = player;
        boolean nearEnd = false;
        if (localPlayer != null && !isMetadataLoaded() && isPlaying()) {
            long currentPosition = player.getCurrentPosition();
            if (player.getDuration() - currentPosition < timeToEndMillis) {
                nearEnd = true;
            }
        }
        return nearEnd;
    }

    /**
     * Playback can not go on (a fatal player error, or the queue item's stream could not be
     * loaded), so the player is torn down.
     */
    @Override
    public void onPlaybackShutdown() {
        destroy();
    }

    @Override
    public void onQueueChanged() {
        // Queue changes refresh the selection only while the player is READY (3); before that, the
        // READY transition refreshes it.
        ExoPlayer localPlayer = player;
        if (localPlayer != null && localPlayer.getPlaybackState() == 3) {
            updateQueueSelection();
        }
    }

    public void setMediaTag(IBusinessMediaTag tag) {
        mediaSourceProvider.selectVideoTrack(tag);
    }

    /**
     * Stores the live position in the queue only when it lies above 0 and at most the duration; a
     * position of 0 at start, or a duration not yet known and so negative, stores nothing.
     */
    public void saveCurrentItemProgress() {
        PlayQueue queue = playQueue;
        if (queue != null && player != null) {
            int index = queue.getIndex();
            long currentPosition = player.getCurrentPosition();
            if (currentPosition > 0 && currentPosition <= player.getDuration()) {
                setItemProgress(index, currentPosition);
            }
        }
    }

    /**
     * Indexes at or past the queue size are ignored.
     */
    public void setItemProgress(int index, long position) {
        if (playQueue.size() <= index) {
            return;
        }
        playQueue.setProgress(index, position);
    }

    // --------- Player listeners -------
    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // Repeat mode affects which next streams are appended, so the selection is refreshed.
        updateQueueSelection();
    }

    /**
     * Final teardown: marks the player destroyed so later reloads are refused, removes sleep-timer
     * callbacks, releases the player and receiver, and disposes pending history writes; after
     * that, writes added to the composite are disposed at once. The thumbnail cancel runs last and
     * is skipped if Glide cannot supply a RequestManager.
     */
    public void destroy() {
        Log.d(TAG, "destroy");
        isDestroyed = true;
        handler.removeCallbacksAndMessages(null);
        destroyPlayer();
        unregisterNoisyReceiver();
        disposables.dispose();
        progressUpdater.set(null);
        if (thumbnailTarget != null) {
            RequestManager glide;
            try {
                glide = Glide.with(context.getApplicationContext());
            } catch (Exception ek) {
                Timber.d(ek, "Fail to get RequestManager to cancelLoad");
                return;
            }
            Timber.tag(TAG).d("cancelLoad thumbnailTarget");
            ImageLoadHelper.clear(glide, thumbnailTarget);
            this.thumbnailTarget = null;
        }
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Runs when the player moves to another item. The stream in the item's tag decides between
        // onPlaybackPrepared and onNoStreamAvailable, then the queue's playlist is refreshed and
        // next streams appended. Retry counters reset only when the stream differs from the
        // previous one, so retries of one stream keep counting across reloads. The tag and stream
        // fields are set before onMediaReady loads the thumbnail.
        ExoPlayer localPlayer = player;
        if (localPlayer == null) {
            return;
        }
        StreamInfo streamInfo = MediaStreamUtils.getStreamInfo(localPlayer);
        if (streamInfo == null) {
            onNoStreamAvailable();
            return;
        }
        StreamItem currentItem = playQueue.getCurrentItem();
        if (currentItem != null) {
            TextUtils.equals(streamInfo.getId(), currentItem.getId());
        }
        StreamDetail streamDetail = StreamDetailHelper.getStreamDetail(streamInfo);
        if (streamDetail != null && streamDetail.isAvailable()) {
            onPlaybackPrepared();
        } else {
            onNoStreamAvailable();
        }
        PlayQueueHelper.refreshPlaylist(playQueue, streamInfo);
        PlayQueueHelper.appendNextStreams(playQueue, streamInfo, getRepeatMode());
        pendingSyncItem = null;
        if (!MediaStreamUtils.isSameStream(currentStream, streamInfo)) {
            reloadCount = 0;
            errorRetryCount = 0;
        }
        currentStreamItem = MediaStreamUtils.getMediaSourceTag(player);
        currentStream = streamInfo;
        onMediaReady(streamInfo);
    }

    //Player state changes
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
        // The second argument is ExoPlayer's change reason and is stored for
        // resumePlaybackIfNeeded; nothing else happens while code 127 is set.
        this.playbackState = playbackState;

        if ((getPlaybackAction() == 127)) {
            return;
        }

        // Reason 5 is the pause ExoPlayer applies at the end of a media item: the position is
        // saved and, when the player is READY, code 129 runs the end-of-item handling. Any other
        // change while READY maps to 124 when playing is requested and 126 when not.
        if (!playWhenReady && playbackState == 5) {
            savePlaybackPosition();
            if (player != null && player.getPlaybackState() == 3) {
                setPlaybackAction(129);
            }
        } else {
            if (player != null && player.getPlaybackState() == 3) {
                setPlaybackAction(playWhenReady ? 124 : 126);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Maps ExoPlayer states to codes: idle (1) clears isReady; buffering (2) after ready sets
        // 125; ready (3) runs the first-ready path or, after buffering, sets 124 or 126 and clears
        // used queue progress; ended (4) sets 128, stores position 0 for the ended stream and
        // clears isReady. Code 127 suspends all of this.
        if ((getPlaybackAction() == 127)) {
            return;
        }

        switch (playbackState) {
            case 1:
                isReady = false;
                break;
            case 2:
                if (isReady) {
                    setPlaybackAction(125);
                }
                break;
            case 3:
                updateQueueSelection();
                if (!isReady) {
                    isReady = true;
                    onPlaybackResumed(playWhenReady);
                } else {
                    if (getPlaybackAction() == 125) {
                        setPlaybackAction(playWhenReady ? 124 : 126);
                        syncQueueIndex();
                    }
                }
                break;
            case 4:
                setPlaybackAction(128);
                StreamInfo endedStream = currentStream;
                if (endedStream != null) {
                    clearStreamProgress(endedStream);
                }
                isReady = false;
                break;
        }
    }

    /**
     * Appends following streams to the queue based on the player's current stream and repeat mode;
     * the local currentStream hides the field and is read from the player, not from
     * onMediaItemTransition.
     */
    public final void updateQueueSelection() {
        ExoPlayer localPlayer = player;
        if (localPlayer == null || playQueue == null) {
            return;
        }

        StreamInfo currentStream = MediaStreamUtils.getStreamInfo(localPlayer);
        if (currentStream == null) {
            return;
        }

        PlayQueueHelper.appendNextStreams(playQueue, currentStream, getRepeatMode());
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // ExoPlayer reasons: 0 is an automatic transition, 1 a seek, 2 to 5 seek adjustment, skip,
        // removal and internal changes. A repeat-one automatic transition on the same index only
        // resets and refreshes. A seek first saves through onSeekProcessed and then runs the
        // shared step below, like reasons 2 to 5: if the player's index differs from the queue's,
        // the old item's stored progress is reset to 0 and the queue index follows the player.
        if (playQueue == null) {
            return;
        }

        int currentPlayerIndex = player.getCurrentMediaItemIndex();
        switch (reason) {
            case 0:
                // In repeat-one mode the index does not change
                if (getRepeatMode() == 1 && currentPlayerIndex == playQueue.getIndex()) {
                    onPlaybackPositionReset();
                    updateQueueSelection();
                    return;
                }
                break;
            case 1:
                // Player.Listener has no onSeekProcessed in 2.19; a seek discontinuity is that event.
                onSeekProcessed();
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                updateQueueSelection();
                return;
        }

        if (playQueue.getIndex() != currentPlayerIndex) {
            // Runs before setIndex so the reset targets the item being left.
            updateItemProgress(playQueue.getCurrentItem());
            PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem("onPositionDiscontinuity", playQueue.getItemAt(currentPlayerIndex), getLanvoTixTransmit());
            playQueue.setIndex(currentPlayerIndex);
        }
        updateQueueSelection();
    }

    @Override
    public void onTimelineChanged(Timeline timeline,
                                  int reason) {
        // A new timeline can change window counts and durations, so the selection and the progress
        // UI are refreshed.
        updateQueueSelection();
        updateProgress();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The ticker stops when loading ends while paused (126) and starts when loading begins, so
        // the buffered percentage keeps updating during loading even while paused.
        if (!isLoading && getPlaybackAction() == 126 && isProgressUpdating()) {
            stopProgressUpdates();
        } else if (isLoading && !isProgressUpdating()) {
            startProgressUpdates();
        }
        updateQueueSelection();
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        updateQueueSelection();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Reset error count when playing
        if (isPlaying) {
            reloadCount = 0;
            errorRetryCount = 0;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Error code 1002 is ExoPlayer's behind-live-window error and only reloads the item. Other
        // errors are mapped to the window of the failing period; an error without a period id gets
        // window -1. Errors from any window other than the current one are ignored, except that an
        // idle player still on the queue's item is prepared again on a later main-looper turn.
        if (error.errorCode == 1002) {
            reloadCurrentItem();
            return;
        }

        ExoPlaybackException playbackException = (ExoPlaybackException) error;
        int window = -1;
        if (player != null && playbackException.mediaPeriodId != null) {
            window = player.getCurrentTimeline().getIndexOfPeriod(playbackException.mediaPeriodId.periodUid);
        }

        if (player != null && player.getCurrentMediaItemIndex() != window) {
            if (playQueue != null) {
                Timber.tag(TAG).d("onPlayerError ignore errorWindowIndex: %d, player.windowIndex: %d, playQueue.index: %d, player.state: %d",
                        window, player.getCurrentMediaItemIndex(), playQueue.getIndex(), player.getPlaybackState());
            }
            // The error handler only runs for the current media item

            if (player.getPlaybackState() == 1 && isCurrentItemPlaying()) {
                Timber.tag(TAG).i("onPlayerError isCurrentMediaItemMatched, prepare later");
                new Handler(Looper.getMainLooper()).post(this::prepareLater);
            }
            return;
        }

        handlePlayerError(playbackException, window);
    }

    /**
     * Saves after a seek only once the player has been ready, so seeks made during setup write no
     * positions.
     */
    public void onSeekProcessed() {
        if (isReady) {
            savePlaybackPosition();
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean isShuffled) {
        // Keeps the queue's order in step with the player's shuffle flag.
        if (playQueue == null) {
            return;
        }

        if (isShuffled) {
            playQueue.shuffle();
        } else {
            playQueue.unshuffle();
        }
    }

    /**
     * Finds the item in the queue and returns false when it is absent (-1). The old media is
     * reported closed only when the index changes. If queue and player are both already on the
     * item, resetStream restarts it; otherwise the old item's position is saved before setIndex
     * moves on. The auto-play preference then decides between starting playback with the reload
     * checks and pausing without saving.
     */
    public boolean skipToItem(String position, StreamItem streamItem, boolean resetStream, ILanvoTixTransmit lanvoTixTransmit) {
        if (playQueue != null && player != null) {
            int currentIndex = playQueue.indexOf(streamItem);
            if (currentIndex == -1) return false;
            ILanvoTixTransmit pointTransmit = lanvoTixTransmit != null ? lanvoTixTransmit : getLanvoTixTransmit();
            boolean play = NetworkUtils.isAutoPlayEnabled(App.getInstance());
            if (playQueue.getIndex() != currentIndex) {
                PlayAnalyticsCollector.PlaybackTracker.closeMedia(position);
            }
            PlayAnalyticsCollector.PlaybackTracker.openMediaFromItem(position, playQueue.getItemAt(currentIndex), pointTransmit);

            if (playQueue.getIndex() == currentIndex && player.getCurrentMediaItemIndex() == currentIndex) {
                if (resetStream) {
                    seekToDefault();
                }
            } else {
                savePlaybackPosition();
            }
            playQueue.setIndex(currentIndex);

            if (play) {
                startPlayback(false, true, false);
            } else {
                pausePlayer(false);
            }
            return true;
        }
        return false;
    }

    /**
     * Saves progress, then classifies the IO error. Only HTTP 403 leads to a cache clear and
     * retry; network, captcha and error-screen causes are only logged, and every other path
     * returns false so handlePlayerError shows the failure toast.
     */
    public final boolean handleSourceError(IOException error) {
        if (player != null && playQueue != null) {
            saveCurrentItemProgress();
            if (error instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException responseError = (HttpDataSource.InvalidResponseCodeException) error;
                Timber.tag(TAG).w("processSourceError - isInvalidResponseCodeException, code: %s", responseError.responseCode);
                if (responseError.responseCode == 403) {
                    return clearCacheAndRetry(responseError);
                }
            } else if (error.getCause() instanceof StreamErrors.LoadError && ((StreamErrors.LoadError) error.getCause()).isNetworkError()) {
                Timber.tag(TAG).w("processSourceError - isNetworkError, cause: %s", String.valueOf(error.getCause().getCause()));
            } else if (error.getCause() instanceof StreamErrors.LoadError && ((StreamErrors.LoadError) error.getCause()).isReCaptchaException()) {
                Timber.tag(TAG).w("processSourceError - isReCaptchaException, cause: %s",
                        String.valueOf(error.getCause().getCause()));
            } else if (error.getCause() instanceof StreamErrors.ScreenError) {
                Timber.tag(TAG).w("processSourceError - isErrorScreen, cause: %s", String.valueOf(error.getCause()));
            }
        }
        return false;
    }

    /**
     * When the failing request's URL belongs to the current stream, only that stream's cached info
     * is released; otherwise the whole cache is reset. A reload follows only while reloadCount is
     * 0, so each stream gets one retry until playback starts or the stream changes.
     */
    public final boolean clearCacheAndRetry(HttpDataSource.InvalidResponseCodeException e) {
        StreamInfo currentStream = this.currentStream;
        StreamInfo targetStream = currentStream != null
                && MediaStreamUtils.containsDataSpecUrl(e.dataSpec, currentStream)
                ? this.currentStream
                : null;
        ExoPlayer localPlayer = player;
        final int playerState = localPlayer != null ? localPlayer.getPlaybackState() : -1;
        if (targetStream != null) {
            Timber.tag(TAG).i("processSourceError - markCachedStreamExpired, playerState: %s, reloadCount: %s", playerState, reloadCount);
            PlayerInfoManager.Companion.getDefault().release(targetStream);
        } else {
            Timber.tag(TAG).i("processSourceError - clearCache, playerState: %s, reloadCount: %s", playerState, reloadCount);
            PlayerInfoManager.Companion.getDefault().reset();
        }

        if (reloadCount == 0) {
            reloadCount++;
            reloadCurrentItem();
            return true;
        }

        return false;
    }

    /**
     * Refused after destroy. Any running reloader is cancelled first so at most one is active,
     * then a PlayQueueReloader is created for the current queue with no further call made on it
     * here. Without a queue the old reloader is cancelled and none replaces it.
     */
    public void reloadCurrentItem() {
        if (isDestroyed) {
            return;
        }

        Timber.tag(TAG).i("reload");
        if (reloadTask != null) {
            reloadTask.cancel();
        }

        if (playQueue != null) {
            reloadTask = new PlayQueueReloader(this, playQueue, getLanvoTixTransmit());
        }
    }

    /**
     * Reloads only when a code has been set and it is not 123, the queue is not empty, and the
     * player is idle with an empty timeline, meaning nothing is loaded.
     */
    public final boolean reloadIfNeeded() {
        boolean reload = getPlaybackAction() != -1
                && getPlaybackAction() != 123
                && playQueue.size() > 0
                && player.getPlaybackState() == 1
                && player.getCurrentTimeline().isEmpty();

        if (reload) {
            reloadCurrentItem();
        }
        return reload;
    }

    /**
     * Saving applies to logged-out users, and to logged-in users only when the policy asks for
     * local progress.
     */
    public final boolean shouldSavePlaybackState() {
        return !IAccountComponent.Companion.isLogin() || playbackPolicy.shouldUseLocalProgress();
    }

    /**
     * Resuming needs both the save-progress and the resume-playback history settings turned on.
     */
    public final boolean isFeatureEnabled() {
        HistorySettings settings = HistorySettings.INSTANCE;
        return settings.getSaveProgress().getValue() && settings.getResumePlayback().getValue();
    }

    public void onPlayerInitializedIfNeeded() {
    }

    /**
     * The queue stores player.getCurrentPosition(), while history stores the current position.
     */
    public void savePlaybackPosition() {
        if (player != null) {
            // Nothing is saved before a media item transition has set the tag, so a player that
            // has not yet moved to an item writes no position.
            MediaSourceTag tag = currentStreamItem;
            if (tag != null) {
                StreamInfo streamInfo = tag.getStreamInfo();
                if (playQueue != null) {
                    playQueue.setProgress(playQueue.getIndex(), player.getCurrentPosition());
                }

                savePlaybackState(streamInfo, player.getCurrentPosition());
            }
        }
    }

    /**
     * Stores position 0 for the stream; onPlayerStateChanged calls it when a stream ends, so a
     * later resume finds no mid-stream position.
     */
    public void clearStreamProgress(StreamInfo streamInfo) {
        savePlaybackState(streamInfo, 0L);
    }

    /**
     * Writes the position to history through StreamLoader unless the stream is null, saving is
     * disabled or shouldSavePlaybackState is false; errors are logged and turned into completion,
     * and the subscription stays in disposables until destroy.
     */
    public final void savePlaybackState(StreamInfo streamInfo, long position) {
        if (streamInfo == null) {
            return;
        }

        if (!HistorySettings.INSTANCE.getSaveProgress().getValue() || !shouldSavePlaybackState()) {
            return;
        }

        Disposable it = streamLoader.loadStream(streamInfo, position)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(BasePlayer::logError)
                .onErrorComplete().subscribe();
        disposables.add(it);
    }

    /**
     * Only logs an IllegalStateException naming the action; the caller goes on even off the main
     * thread.
     */
    public static void checkMainThread(String action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Timber.tag("BasePlayer").e(new IllegalStateException("CallPlayerOnWrongThread: " + action),
                    "Please call player on main thread, action: %s", action);
        }
    }

    /**
     * Maps player_type 1 to audio, 2 to popup and 0 to video; a missing extra, read as -1, or any
     * other value returns the given default.
     */
    public static MainPlayer.PlayerType getPlayerTypeFromIntent(Intent intent, MainPlayer.PlayerType playerType) {
        int intentType = intent.getIntExtra("player_type", -1);
        if(intentType == 1){
            playerType = MainPlayer.PlayerType.AUDIO;
        }else if(intentType == 2){
            playerType = MainPlayer.PlayerType.POPUP;
        }else if(intentType == 0){
            playerType = MainPlayer.PlayerType.VIDEO;
        }
        return playerType;
    }

    /**
     * A new transmit object named player is created on each call.
     */
    private ILanvoTixTransmit getLanvoTixTransmit() {
        return ILanvoTixTransmitManager.Companion.createTransmit("player");
    }

}
