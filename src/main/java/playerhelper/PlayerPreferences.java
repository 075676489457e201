package playerhelper;

import android.content.Context;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

import free.tube.premium.cydetro.tuber.ptoapp.App;

/**
 * The player's settings read by VideoPlayerImpl: what minimizing the player does (0 nothing,
 * 1 background audio, 2 popup), auto-rotation, the volume and brightness gestures, and playing on
 * the lock screen.
 */
public final class PlayerPreferences {

    private PlayerPreferences() {
    }

    public static int getMinimizeAction(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("minimize_on_exit", 0);
    }

    /** Follows the system auto-rotate switch unless the player setting turns it off. */
    public static boolean isAutoRotateEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("player_auto_rotate", true)
                && Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static boolean isVolumeGestureEnabled(Context context) {
        return config.GeneralSettings.INSTANCE.getVolumeGesture().getValue();
    }

    public static boolean isBrightnessGestureEnabled(Context context) {
        return config.GeneralSettings.INSTANCE.getBrightnessGesture().getValue();
    }

    public static boolean isLockScreenPlayEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getBoolean("lock_screen_play", false);
    }
}
