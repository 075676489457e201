package resolver;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

import java.util.ArrayList;
import java.util.List;

import app.player.mapping.DashSourceMapper;
import app.player.mapping.MediaSourceTag;
import app.premium.PrivilegeManager;
import app.playqueue.StreamItem;
import helper.PlayerHelper;
import media.retry.CacheManager;
import playback.BaseTrack;
import playback.StreamInfo;
import playback.VideoStream;
import util.ListHelper;

/**
 * Builds the video player's source for a stream at the quality it plays: the config (main player
 * or popup rules) picks the stream index from the selected quality, or the default one when none
 * is selected, held to a non-HD stream without the HD privilege. DASH where the streams allow it, else the picked progressive stream with the
 * stream's captions beside it (DefaultMediaSourceFactory merges them in); null when the stream has
 * no video.
 */
public class LayoutRes {

    /** The player's rules for the starting resolution. */
    public interface Config {
        int selectResolution(List<VideoStream> videoStreams, String selectedFormat);

        int selectDefaultResolution(List<VideoStream> videoStreams);
    }

    private final Context context;
    private final CacheManager cache;
    private final Config config;
    private String quality;

    public LayoutRes(Context context, CacheManager cache, Config config) {
        this.context = context;
        this.cache = cache;
        this.config = config;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public MediaSource buildSource(StreamInfo info) {
        List<VideoStream> videos = ListHelper.getSortedVideoStreams(context, info.getVideoStreams(), info.getVideoOnlyStreams(), false);
        if (videos == null || videos.isEmpty()) {
            return null;
        }
        // the default start passes the HD gate (a picked quality was gated when it was picked)
        int index = quality == null ? PrivilegeManager.findStreamIndex(videos, config.selectDefaultResolution(videos)) : config.selectResolution(videos, quality);
        VideoStream video = videos.get(index < 0 || index >= videos.size() ? 0 : index);
        // captions as the DASH path gives them: labelled, and in the language the caption choice selects by (the label)
        List<MediaItem.SubtitleConfiguration> captions = new ArrayList<>();
        for (BaseTrack track : info.getSubtitles() == null ? new ArrayList<BaseTrack>() : info.getSubtitles()) {
            String label = DashSourceMapper.INSTANCE.getTrackLabel(track);
            captions.add(new MediaItem.SubtitleConfiguration.Builder(PlayerHelper.buildUri(track.getFormat(), track.getUrl()))
                    .setMimeType(PlayerHelper.subtitleMimeTypesOf(track.getFormat())).setLanguage(label).setLabel(label).build());
        }
        MediaItem item = new MediaItem.Builder()
                .setMediaId(info.getUrl() == null ? "" : info.getUrl())
                .setUri(Uri.parse(video.getUrl() == null ? "" : video.getUrl()))
                .setSubtitleConfigurations(captions)
                .setTag(new MediaSourceTag(info, videos, videos.indexOf(video), null, video, false, new StreamItem(info)))
                .build();
        DashManifest manifest = DashSourceMapper.createSourceIfPlayable(info, false);
        return manifest != null ? cache.getDashMediaSourceFactory().createMediaSource(manifest, item)
                : new DefaultMediaSourceFactory(cache.getCacheDataSourceFactory()).createMediaSource(item);
    }
}
