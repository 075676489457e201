package app.media.util;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.history2.VideoInfoDataSource;
import app.playqueue.PlayQueue;
import app.playqueue.StreamItem;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import playback.StreamInfo;
import resolver.StreamErrors;

/**
 * Loads the play queue's items into the player. The player gets one playlist with a window per
 * queue item; an item is a placeholder (the player waits on it) until its stream info is loaded
 * and it is replaced by the source the player resolves for it (PlaybackListener.resolveSource).
 * The current item is loaded first and the player synced to it; each queue change (next,
 * previous, a picked item, shuffle) loads the new current item and syncs again. A load failure
 * stops playback through onPlaybackShutdown.
 */
public class PlayQueueReloader {

    private final PlaybackListener listener;
    private final PlayQueue queue;
    private final ILanvoTixTransmit transmit;
    private final ConcatenatingMediaSource playlist = new ConcatenatingMediaSource(true);
    private final List<StreamItem> playlistItems = new ArrayList<>();
    private final Map<StreamItem, MediaSource> loaded = new IdentityHashMap<>();
    private final Runnable queueListener = this::onQueueChanged;

    private Disposable loading;
    private StreamItem loadingItem;
    private boolean blocked;
    private boolean cancelled;

    public PlayQueueReloader(PlaybackListener listener, PlayQueue queue, ILanvoTixTransmit transmit) {
        this.listener = listener;
        this.queue = queue;
        this.transmit = transmit;
        syncPlaylist();
        queue.addListener(queueListener);
        block();
        loadCurrent();
    }

    public void cancel() {
        cancelled = true;
        queue.removeListener(queueListener);
        if (loading != null) {
            loading.dispose();
        }
    }

    private void block() {
        blocked = true;
        listener.onPlaybackBlock();
    }

    private void onQueueChanged() {
        if (cancelled) {
            return;
        }
        syncPlaylist();
        listener.onQueueChanged();
        loadCurrent();
    }

    /**
     * Makes the playlist's windows follow the queue's items, keeping the loaded sources. The windows
     * of the leading items still in place are kept as they are: a window taken out and put back is
     * a new one to the player, which would start the playing item again.
     */
    private void syncPlaylist() {
        List<StreamItem> items = queue.getStreams();
        if (items.equals(playlistItems)) {
            return;
        }
        int kept = 0;
        while (kept < items.size() && kept < playlistItems.size() && items.get(kept) == playlistItems.get(kept)) {
            kept++;
        }
        List<MediaSource> sources = new ArrayList<>();
        for (StreamItem item : items.subList(kept, items.size())) {
            MediaSource source = loaded.get(item);
            sources.add(source != null ? source : new Placeholder());
        }
        playlist.removeMediaSourceRange(kept, playlistItems.size());
        playlist.addMediaSources(sources);
        playlistItems.subList(kept, playlistItems.size()).clear();
        playlistItems.addAll(items.subList(kept, items.size()));
    }

    private void loadCurrent() {
        StreamItem item = queue.getCurrentItem();
        if (item == null) {
            return;
        }
        if (loaded.containsKey(item)) {
            synchronize(item);
            return;
        }
        if (item == loadingItem) {
            return;
        }
        if (loading != null) {
            loading.dispose();
        }
        loadingItem = item;
        loading = VideoInfoDataSource.INSTANCE.loadInfoSingle(item.getUrl(), "play", "PlayQueueReloader", transmit, false)
                .onErrorResumeNext(error -> Single.error(new StreamErrors.LoadError(error)))
                .map(info -> createSource(info, item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(source -> onLoaded(item, source), this::onLoadFailed);
    }

    private void onLoaded(StreamItem item, MediaSource source) {
        loadingItem = null;
        if (cancelled) {
            return;
        }
        loaded.put(item, source);
        int index = playlistItems.indexOf(item);
        if (index >= 0) {
            playlist.removeMediaSource(index);
            playlist.addMediaSource(index, source);
        }
        if (item == queue.getCurrentItem()) {
            // A seek to the new source's window would be resolved against the placeholder's,
            // which is gone: the player is handed the playlist again, as after a block.
            if (!blocked && index >= 0) {
                block();
            }
            synchronize(item);
        }
    }

    private void synchronize(StreamItem item) {
        boolean wasBlocked = blocked;
        if (blocked) {
            if (!listener.onPlaybackUnblock(playlist, queue.getIndex())) {
                return;
            }
            blocked = false;
        }
        listener.onPlaybackSynchronize(item, wasBlocked);
    }

    private void onLoadFailed(Throwable error) {
        loadingItem = null;
        if (!cancelled) {
            listener.onPlaybackShutdown();
        }
    }

    /** The item's source as the player resolves it (its quality rules, its audio-only mode). */
    private MediaSource createSource(StreamInfo info, StreamItem item) throws StreamErrors.ScreenError {
        MediaSource source = listener.resolveSource(item, info);
        if (source == null) {
            throw new StreamErrors.ScreenError("no playable stream: " + info.getUrl());
        }
        return source;
    }

    /** A queue item not loaded yet: its window never prepares, so the player waits on it. */
    private static final class Placeholder extends BaseMediaSource {
        private static final MediaItem ITEM = new MediaItem.Builder().setMediaId("placeholder").build();

        @Override
        public MediaItem getMediaItem() {
            return ITEM;
        }

        @Override
        protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        }

        @Override
        public void maybeThrowSourceInfoRefreshError() {
        }

        @Override
        public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
            throw new UnsupportedOperationException("placeholder");
        }

        @Override
        public void releasePeriod(MediaPeriod mediaPeriod) {
        }

        @Override
        protected void releaseSourceInternal() {
        }
    }
}
