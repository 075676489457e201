package resolver;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

import java.util.List;

import app.player.mapping.DashSourceMapper;
import app.player.mapping.MediaSourceTag;
import app.playqueue.StreamItem;
import media.retry.CacheManager;
import playback.AudioStream;
import playback.StreamInfo;
import util.ListHelper;

/**
 * The audio player's source: the audio-only DASH manifest where the streams allow it, else the
 * default audio stream (preferred container, highest bitrate). Null when the stream has no audio
 * stream, so the player falls back to its video source.
 */
public class PlayerMapper {
    private final Context context;
    private final CacheManager cache;

    public PlayerMapper(Context context, CacheManager cache) {
        this.context = context;
        this.cache = cache;
    }

    public MediaSource resolve(StreamInfo info) {
        List<AudioStream> audios = info.getAudioStreams();
        int index = ListHelper.getDefaultAudioIndex(context, audios);
        if (index < 0) {
            return null;
        }
        AudioStream audio = audios.get(index);
        MediaItem item = new MediaItem.Builder()
                .setMediaId(info.getUrl() == null ? "" : info.getUrl())
                .setUri(Uri.parse(audio.getUrl() == null ? "" : audio.getUrl()))
                .setTag(new MediaSourceTag(info, null, -1, audio, null, false, new StreamItem(info)))
                .build();
        DashManifest manifest = DashSourceMapper.createSourceIfPlayable(info, true);
        return manifest != null ? cache.getDashMediaSourceFactory().createMediaSource(manifest, item)
                : cache.getExtractorMediaSourceFactory().createMediaSource(item);
    }
}
