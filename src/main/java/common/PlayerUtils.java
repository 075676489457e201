package common;

import android.content.Context;
import android.widget.Toast;

import playback.StreamType;

/** Checks for handing a stream to an external player. */
public final class PlayerUtils {

    private PlayerUtils() {
    }

    /** Only on-demand and live video streams can be handed to another player. */
    public static boolean isSupported(StreamType type) {
        return type == StreamType.VIDEO_STREAM || type == StreamType.LIVE_STREAM;
    }

    public static void showExternalPlayerError(Context context) {
        if (context != null) {
            Toast.makeText(context, free.tube.premium.dzapk.R.string.a61, Toast.LENGTH_SHORT).show();
        }
    }
}
