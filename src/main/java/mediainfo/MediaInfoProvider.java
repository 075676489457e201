package mediainfo;

import playback.StreamInfo;

/** A media item tag that carries the stream info it plays. */
public interface MediaInfoProvider {
    StreamInfo getStreamInfo();
}
