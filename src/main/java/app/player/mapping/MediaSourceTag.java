package app.player.mapping;

import app.playqueue.StreamItem;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import mediainfo.MediaInfoHolder;
import mediainfo.MediaInfoProvider;
import playback.AudioStream;
import playback.StreamInfo;
import playback.VideoStream;

/**
 * The tag a media source carries in its MediaItem: the stream info it was built from, the video
 * qualities offered (sorted) with the one picked (-1 = automatic), the audio and video tracks in
 * use, whether the source is an OTF (segment-by-segment) one, and the queue entry it plays.
 */
public class MediaSourceTag implements MediaInfoHolder, MediaInfoProvider, Serializable {

    private final StreamInfo metadata;
    private final List<VideoStream> sortedAvailableVideoStreams;
    private final int selectedIndex;
    private final AudioStream audioStream;
    private final VideoStream videoStream;
    private final boolean otf;
    private final StreamItem streamItem;

    public MediaSourceTag(StreamInfo metadata, List<VideoStream> sortedAvailableVideoStreams, int selectedIndex,
                          AudioStream audioStream, VideoStream videoStream, boolean otf, StreamItem streamItem) {
        this.metadata = metadata;
        this.sortedAvailableVideoStreams = sortedAvailableVideoStreams != null
                ? sortedAvailableVideoStreams : Collections.emptyList();
        this.selectedIndex = selectedIndex;
        this.audioStream = audioStream;
        this.videoStream = videoStream;
        this.otf = otf;
        this.streamItem = streamItem;
    }

    public StreamInfo getMetadata() {
        return metadata;
    }

    @Override
    public StreamInfo getStreamInfo() {
        return metadata;
    }

    @Override
    public StreamItem getStreamItem() {
        return streamItem;
    }

    public List<VideoStream> getSortedAvailableVideoStreams() {
        return sortedAvailableVideoStreams;
    }

    /** The picked quality's index in the sorted list, -1 when the player chooses by itself. */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getQualityIndex() {
        return selectedIndex;
    }

    /** The picked quality, null in automatic mode or when the index is out of the list. */
    public VideoStream getSelectedStream() {
        if (selectedIndex < 0 || selectedIndex >= sortedAvailableVideoStreams.size()) {
            return null;
        }
        return sortedAvailableVideoStreams.get(selectedIndex);
    }

    /** The picked quality's resolution label, or the playing video track's, or null. */
    public String getQualityLabel() {
        VideoStream selected = getSelectedStream();
        if (selected != null) {
            return selected.getResolution();
        }
        return videoStream != null ? videoStream.getResolution() : null;
    }

    public AudioStream getAudioStream() {
        return audioStream;
    }

    public VideoStream getVideoStream() {
        return videoStream;
    }

    public boolean isOtf() {
        return otf;
    }
}
