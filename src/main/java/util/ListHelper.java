package util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import caption.MediaFormat;
import playback.AudioStream;
import playback.VideoStream;
import settings.PlayerSettings;

/**
 * Orders and picks the streams offered to the user (download dialog, audio-only play): video
 * streams by resolution, highest first, with the preferred container first among equals; audio
 * streams by bitrate.
 */
public final class ListHelper {
    /** The default resolution when none is stored: 720p. */
    public static final String DEFAULT_RESOLUTION = "720p";
    public static final String KEY_DEFAULT_RESOLUTION = "default_resolution";

    private ListHelper() {
    }

    /** "1080p60" gives 1080; a label without digits gives 0. */
    public static int resolutionOf(String label) {
        if (label == null) {
            return 0;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : label.toCharArray()) {
            if (!Character.isDigit(c)) {
                break;
            }
            digits.append(c);
        }
        return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
    }

    /** Only the streams that carry no audio. A null list gives an empty list. */
    public static List<VideoStream> filterVideoStreams(List<VideoStream> streams) {
        List<VideoStream> result = new ArrayList<>();
        if (streams != null) {
            for (VideoStream stream : streams) {
                if (stream.isVideoOnly()) {
                    result.add(stream);
                }
            }
        }
        return result;
    }

    /** Streams with a url, highest bitrate first. */
    public static List<AudioStream> filterAudioStreams(List<AudioStream> streams) {
        List<AudioStream> result = new ArrayList<>();
        if (streams != null) {
            for (AudioStream stream : streams) {
                if (stream.getUrl() != null && !stream.getUrl().isEmpty()) {
                    result.add(stream);
                }
            }
        }
        Collections.sort(result, (a, b) -> Integer.compare(b.getBitrate(), a.getBitrate()));
        return result;
    }

    /**
     * Muxed and video-only streams together (video-only dropped when [videoOnly] is false and a
     * muxed stream of that resolution exists), highest resolution first, the preferred container
     * first among equal resolutions.
     */
    public static List<VideoStream> getSortedVideoStreams(Context context, List<VideoStream> videoStreams,
            List<VideoStream> videoOnlyStreams, boolean ascending) {
        List<VideoStream> result = new ArrayList<>();
        if (videoStreams != null) {
            result.addAll(videoStreams);
        }
        if (videoOnlyStreams != null) {
            for (VideoStream stream : videoOnlyStreams) {
                boolean muxedExists = false;
                for (VideoStream muxed : result) {
                    if (!muxed.isVideoOnly() && resolutionOf(muxed.getResolution()) == resolutionOf(stream.getResolution())) {
                        muxedExists = true;
                        break;
                    }
                }
                if (!muxedExists) {
                    result.add(stream);
                }
            }
        }
        MediaFormat preferred = context == null ? null : PlayerSettings.INSTANCE.getPreferredVideoFormat(context);
        Comparator<VideoStream> order = (a, b) -> {
            int byResolution = Integer.compare(resolutionOf(b.getResolution()), resolutionOf(a.getResolution()));
            if (byResolution != 0) {
                return byResolution;
            }
            return Boolean.compare(b.getFormat() == preferred, a.getFormat() == preferred);
        };
        Collections.sort(result, ascending ? order.reversed() : order);
        return result;
    }

    /**
     * The index of the stored default resolution; without an exact match, the highest one below
     * it, else the lowest. -1 for an empty list.
     */
    public static int getDefaultStreamIndex(Context context, List<VideoStream> streams) {
        if (streams == null || streams.isEmpty()) {
            return -1;
        }
        String wanted = config.GeneralSettings.INSTANCE.getValueS().getValue();
        // "best" (no digits) takes the highest resolution offered
        int target = resolutionOf(wanted) == 0 ? Integer.MAX_VALUE : resolutionOf(wanted);
        int best = -1;
        int lowest = 0;
        for (int i = 0; i < streams.size(); i++) {
            int res = resolutionOf(streams.get(i).getResolution());
            if (res == target) {
                return i;
            }
            if (res < target && (best == -1 || res > resolutionOf(streams.get(best).getResolution()))) {
                best = i;
            }
            if (res < resolutionOf(streams.get(lowest).getResolution())) {
                lowest = i;
            }
        }
        return best != -1 ? best : lowest;
    }

    /**
     * The stream of the preferred audio container with the highest bitrate, else the highest
     * bitrate overall; -1 when the list is empty.
     */
    public static int getDefaultAudioIndex(Context context, List<AudioStream> streams) {
        if (streams == null || streams.isEmpty()) {
            return -1;
        }
        MediaFormat preferred = context == null ? null : PlayerSettings.INSTANCE.getPreferredAudioFormat(context);
        int best = -1;
        for (int i = 0; i < streams.size(); i++) {
            AudioStream stream = streams.get(i);
            if (preferred != null && stream.getFormat() == preferred
                    && (best == -1 || stream.getBitrate() > streams.get(best).getBitrate())) {
                best = i;
            }
        }
        if (best != -1) {
            return best;
        }
        best = 0;
        for (int i = 1; i < streams.size(); i++) {
            if (streams.get(i).getBitrate() > streams.get(best).getBitrate()) {
                best = i;
            }
        }
        return best;
    }

    /**
     * Reads the preferred containers once, so the first quality or download list after a page
     * load doesn't wait on the preference file.
     */
    public static void preloadFormats(Context context) {
        if (context != null) {
            PlayerSettings.INSTANCE.getPreferredVideoFormat(context);
            PlayerSettings.INSTANCE.getPreferredAudioFormat(context);
        }
    }
}
