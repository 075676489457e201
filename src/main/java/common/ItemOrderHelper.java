package common;

import android.content.Context;

import java.util.List;

import playback.VideoStream;
import util.ListHelper;

/**
 * Picks the stream index the player starts with: the quality the user selected when the list
 * offers it, else the stored default resolution of the main player or of the popup.
 */
public final class ItemOrderHelper {
    public static final String KEY_POPUP_RESOLUTION = "default_popup_resolution";
    /** The popup is small; without a stored choice it starts at 480p. */
    public static final String DEFAULT_POPUP_RESOLUTION = "480p";

    private ItemOrderHelper() {
    }

    public static int getVideoResolutionIndex(Context context, List<VideoStream> streams, String selectedFormat) {
        int index = indexOf(streams, selectedFormat);
        return index != -1 ? index : getDefaultVideoResolutionIndex(context, streams);
    }

    public static int getPopupResolutionIndex(Context context, List<VideoStream> streams, String selectedFormat) {
        int index = indexOf(streams, selectedFormat);
        return index != -1 ? index : getDefaultPopupResolutionIndex(context, streams);
    }

    public static int getDefaultVideoResolutionIndex(Context context, List<VideoStream> streams) {
        return ListHelper.getDefaultStreamIndex(context, streams);
    }

    /** As ListHelper.getDefaultStreamIndex, against the popup's stored resolution. */
    public static int getDefaultPopupResolutionIndex(Context context, List<VideoStream> streams) {
        if (streams == null || streams.isEmpty()) {
            return -1;
        }
        String wanted = config.GeneralSettings.INSTANCE.getValueQ().getValue();
        // "best" (no digits) takes the highest resolution offered
        int target = ListHelper.resolutionOf(wanted) == 0 ? Integer.MAX_VALUE : ListHelper.resolutionOf(wanted);
        int best = -1;
        int lowest = 0;
        for (int i = 0; i < streams.size(); i++) {
            int res = ListHelper.resolutionOf(streams.get(i).getResolution());
            if (res == target) {
                return i;
            }
            if (res < target && (best == -1 || res > ListHelper.resolutionOf(streams.get(best).getResolution()))) {
                best = i;
            }
            if (res < ListHelper.resolutionOf(streams.get(lowest).getResolution())) {
                lowest = i;
            }
        }
        return best != -1 ? best : lowest;
    }

    private static int indexOf(List<VideoStream> streams, String format) {
        if (streams == null || format == null || format.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < streams.size(); i++) {
            if (format.equals(streams.get(i).getResolution())) {
                return i;
            }
        }
        return -1;
    }
}
