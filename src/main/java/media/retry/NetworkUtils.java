package media.retry;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.preference.PreferenceManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import free.tube.premium.dzapk.R;

/** The player's network-side settings: track adaptation, audio attributes and autoplay. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Adaptive selection between a stream's qualities, by the measured bandwidth. */
    public static ExoTrackSelection.Factory createCacheBuilder(Context context) {
        return new AdaptiveTrackSelection.Factory();
    }

    public static AudioAttributes getAudioAttributes(Context context) {
        return new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build();
    }

    /**
     * How the app's process last ended (ApplicationExitInfo reason, 0 when unknown), reported
     * with background play decisions.
     */
    public static int getAppExitAction(Context context) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            return 0;
        }
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<android.app.ApplicationExitInfo> exits = manager == null ? null
                : manager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 1);
        return exits == null || exits.isEmpty() ? 0 : exits.get(0).getReason();
    }

    /**
     * The autoplay setting: "always" plays, "never" does not, and "wifi" (the default) plays only
     * on an unmetered network.
     */
    public static boolean isAutoPlayEnabled(Context context) {
        String mode = config.GeneralSettings.INSTANCE.getValueD().getValue();
        if ("always".equals(mode)) {
            return true;
        }
        if ("never".equals(mode)) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && !manager.isActiveNetworkMetered();
    }

    /** "1.25x"; whole speeds without decimals ("2x"). */
    public static String formatSpeed(float speed) {
        return (speed == (int) speed ? String.valueOf((int) speed) : String.valueOf(speed)) + "x";
    }

    /** A position as m:ss, or h:mm:ss from one hour on. */
    public static String getTimeString(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format(java.util.Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** The system caption size (CaptioningManager), 1 when captioning is off. */
    public static float getCaptionScale(Context context) {
        android.view.accessibility.CaptioningManager manager = (android.view.accessibility.CaptioningManager)
                context.getSystemService(Context.CAPTIONING_SERVICE);
        return manager == null || !manager.isEnabled() ? 1f : manager.getFontScale();
    }

    /** The system caption style, or ExoPlayer's default when captioning is off. */
    public static com.google.android.exoplayer2.ui.CaptionStyleCompat getCaptionStyle(Context context) {
        android.view.accessibility.CaptioningManager manager = (android.view.accessibility.CaptioningManager)
                context.getSystemService(Context.CAPTIONING_SERVICE);
        return manager == null || !manager.isEnabled()
                ? com.google.android.exoplayer2.ui.CaptionStyleCompat.DEFAULT
                : com.google.android.exoplayer2.ui.CaptionStyleCompat.createFromCaptionStyle(manager.getUserStyle());
    }

    /** The label of a resize mode (AspectRatioFrameLayout's fit, fill or zoom). */
    public static String getResizeModeName(Context context, int resizeMode) {
        switch (resizeMode) {
            case com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL:
                return context.getString(R.string.player_resize_fill);
            case com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM:
                return context.getString(R.string.player_resize_zoom);
            default:
                return context.getString(R.string.player_resize_fit);
        }
    }

    /** The player's "autoplay next" switch (on by default). */
    public static boolean isAutoPlayNextEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.player_autoplay_next_key), true);
    }
}
