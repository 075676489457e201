package app.media.util;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.history2.VideoInfoDataSource;
import app.player.mapping.DashSourceMapper;
import app.player.mapping.MediaSourceTag;
import app.playqueue.PlayQueue;
import app.playqueue.StreamItem;
import helper.PlayerHelper;
import free.tube.premium.cydetro.tuber.ptoapp.App;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import playback.BaseTrack;
import playback.StreamInfo;
import playback.VideoStream;
import resolver.StreamErrors;
import util.ListHelper;

/**
 * Loads the play queue's items into the player. The player gets one playlist with a window per
 * queue item; an item is a placeholder (the player waits on it) until its stream info is loaded
 * and it is replaced by its DASH or progressive source. The current item is loaded first and the
 * player synced to it; each queue change (next, previous, a picked item, shuffle) loads the new
 * current item and syncs again. A load failure stops playback through onPlaybackShutdown.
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
                .map(info -> createSource(info, item, listener.getPlaybackQuality()))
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

    /**
     * The item's source: DASH built from its streams where they allow it, else the progressive
     * stream of the quality picked in the player's list (the first one while none is picked) with
     * the item's captions beside it. The media item carries the MediaSourceTag the player reads.
     */
    private static MediaSource createSource(StreamInfo info, StreamItem item, String quality) throws StreamErrors.ScreenError {
        List<VideoStream> muxed = info.getVideoStreams();
        VideoStream video = muxed == null || muxed.isEmpty() ? null : muxed.get(0);
        // The quality list holds the video-only streams too (the HD gate acts on picking one).
        List<VideoStream> videos = ListHelper.getSortedVideoStreams(App.getInstance(), muxed, info.getVideoOnlyStreams(), false);
        for (VideoStream stream : videos) {
            if (stream.getResolution().equals(quality)) {
                video = stream;
            }
        }
        MediaSourceTag tag = new MediaSourceTag(info, videos, videos.indexOf(video), null, video, false, item);
        DefaultDataSource.Factory dataSource = new DefaultDataSource.Factory(App.getInstance());
        DashManifest manifest = DashSourceMapper.createSourceIfPlayable(info, false);
        String uri = video != null ? video.getUrl() : info.getUrl();
        // captions as the DASH path gives them: labelled, and in the language the caption choice selects by (the label)
        List<MediaItem.SubtitleConfiguration> captions = new ArrayList<>();
        for (BaseTrack track : info.getSubtitles() == null ? new ArrayList<BaseTrack>() : info.getSubtitles()) {
            String label = DashSourceMapper.INSTANCE.getTrackLabel(track);
            captions.add(new MediaItem.SubtitleConfiguration.Builder(PlayerHelper.buildUri(track.getFormat(), track.getUrl()))
                    .setMimeType(PlayerHelper.subtitleMimeTypesOf(track.getFormat())).setLanguage(label).setLabel(label).build());
        }
        MediaItem mediaItem = new MediaItem.Builder()
                .setMediaId(item.getUrl())
                .setUri(Uri.parse(uri == null ? "" : uri))
                .setSubtitleConfigurations(captions)
                .setTag(tag)
                .build();
        if (manifest != null) {
            return new DashMediaSource.Factory(dataSource).createMediaSource(manifest, mediaItem);
        }
        if (video == null || video.getUrl() == null) {
            throw new StreamErrors.ScreenError("no playable stream: " + info.getUrl());
        }
        return new DefaultMediaSourceFactory(dataSource).createMediaSource(mediaItem);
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
