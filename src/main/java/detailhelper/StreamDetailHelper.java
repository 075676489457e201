package detailhelper;

import app.media.util.MediaStreamUtils;
import detail.StreamDetail;
import extractor.stream.VideoDetailWrapper;
import playback.StreamInfo;
import playlist.video.StreamUtils;

/** The playability of a loaded stream, from its streams and its video detail's error state. */
public final class StreamDetailHelper {

    private StreamDetailHelper() {
    }

    public static StreamDetail getStreamDetail(StreamInfo streamInfo) {
        if (streamInfo == null) {
            return null;
        }
        VideoDetailWrapper detail = StreamUtils.Companion.toWrapper(streamInfo);
        boolean errorState = detail != null && detail.isErrorState();
        return new StreamDetail(!errorState && MediaStreamUtils.INSTANCE.hasStreams(streamInfo));
    }
}
