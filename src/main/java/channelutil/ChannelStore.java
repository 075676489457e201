package channelutil;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvonex.channel.v1_impl.host.ISPInstallConfig;

/**
 * The channel module's own preferences: raw zip comment and Walle block, install-referrer and
 * Kochava answers, kept so that later starts need not read them again.
 */
public final class ChannelStore {
    private ChannelStore() {
    }

    private static SharedPreferences prefs() {
        return ISPInstallConfig.Companion.getContextCompat()
                .getSharedPreferences("channel_store", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
