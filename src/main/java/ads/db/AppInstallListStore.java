/*
 * Persists install-list data for the app in a private SharedPreferences file: the list string, its
 * uuid and two timestamps, each under its own key. One process-wide instance is created lazily
 * under INSTANCE_LOCK. Every read and write on that instance takes its lock, and writes are
 * committed synchronously before the lock is released.
 */
package ads.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ads.core.AppInstallListRepo;

import app.util3.AppContexts;

public class AppInstallListStore implements AppInstallListRepo {
    /**
     * Guards creation of the shared instance; a zero-length array serves only as a monitor.
     */
    public static final byte[] INSTANCE_LOCK = new byte[0];
    public static AppInstallListRepo instance;
    public Context context;
    public final byte[] lock = new byte[0];
    public final SharedPreferences preferences;

    public AppInstallListStore(Context context) {
        this.context = AppContexts.getAppContext(context.getApplicationContext());
        this.preferences = this.context.getSharedPreferences("HiAd_AppDataSharedPreferences", Context.MODE_PRIVATE);
    }

    public static AppInstallListRepo getInstance(Context context) {
        return getOrCreateInstance(context);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static AppInstallListRepo getOrCreateInstance(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new AppInstallListStore(context);
            }
            return instance;
        }
    }

    @Override
    public long getAppInstallListLastTime() {
        long time;

        synchronized (this.lock) {
            // Returns 0 when no time has been stored yet.
            time = this.preferences.getLong("app_install_list_last_time", 0L);
        }

        return time;
    }

    @Override
    public void setAllAppInstallListTime(long time) {
        synchronized (this.lock) {
            // Uses a different key from setAppInstallListLastTime, so the two timestamps are
            // tracked independently; commit writes to disk before returning.
            this.preferences.edit().putLong("all_app_install_list_time", time).commit();
        }
    }

    @Override
    public void setAppInstallList(String value) {
        synchronized (this.lock) {
            // Null or empty values are ignored, so an existing stored list is kept rather than
            // cleared.
            if (!TextUtils.isEmpty(value)) {
                this.preferences.edit().putString("app_install_list", value).commit();
            }
        }
    }

    @Override
    public String getAppInstallList() {
        String value;

        synchronized (this.lock) {
            // Null until a non-empty list has been stored.
            value = this.preferences.getString("app_install_list", null);
        }

        return value;
    }

    @Override
    public void setAppInstallListLastTime(long time) {
        synchronized (this.lock) {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putLong("app_install_list_last_time", time);
            edit.commit();
        }
    }

    @Override
    public void setAppInstallListUuid(String value) {
        synchronized (this.lock) {
            // Same rule as the list: an empty or null uuid leaves the previous one in place.
            if (!TextUtils.isEmpty(value)) {
                this.preferences.edit().putString("app_install_list_uuid", value).commit();
            }
        }
    }

    @Override
    public long getAllAppInstallListTime() {
        long time;
        synchronized (this.lock) {
            time = this.preferences.getLong("all_app_install_list_time", 0L);
        }
        return time;
    }

    @Override
    public String getAppInstallListUuid() {
        String value;

        synchronized (this.lock) {
            value = this.preferences.getString("app_install_list_uuid", null);
        }

        return value;
    }
}
