/*
 * Stores consent results as strings in the multi-process SharedPreferences file
 * consent_confirm_sp, through one shared instance. getInstance and getOrCreate return the same
 * object, which is built on the first call under INSTANCE_LOCK. Each getter returns null when its
 * key is unset. Each setter ignores null and writes with a blocking commit under the per-instance
 * lock, so reads and writes through this object never interleave.
 */
package ads.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import app.util3.AppContexts;

public class ConsentPrefs {
    /**
     * Guards every read and write of prefs. It is kept apart from INSTANCE_LOCK so that value
     * access never waits on instance creation.
     */
    public final byte[] lock = new byte[0];
    public final SharedPreferences prefs;
    public static final byte[] INSTANCE_LOCK = new byte[0];
    /**
     * Assigned once under INSTANCE_LOCK and reused afterwards, so only the first caller's context
     * is used.
     */
    public static ConsentPrefs instance;

    public ConsentPrefs(final Context context) {
        // MODE_MULTI_PROCESS asks Android to reload the file when another process changes it.
        prefs = AppContexts.getAppContext(context).getSharedPreferences("consent_confirm_sp", Context.MODE_MULTI_PROCESS);
    }

    public static ConsentPrefs getInstance(final Context context) {
        return getOrCreate(context);
    }

    /**
     * Checking and assigning inside one synchronized block stops two threads from each building an
     * instance.
     */
    public static ConsentPrefs getOrCreate(final Context context) {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new ConsentPrefs(context);
            }
            return instance;
        }
    }

    public String getOpenOaid() {
        synchronized (lock) {
            return prefs.getString("legal_interest_open_oaid", null);
        }
    }

    /**
     * A null argument returns without writing, so a stored value cannot be cleared here. commit()
     * writes synchronously, and the caller blocks until the file is saved.
     */
    public void setOpenOaid(String str) {
        if (str == null) {
            return;
        }
        synchronized (lock) {
            prefs.edit().putString("legal_interest_open_oaid", str).commit();
        }
    }

    public String getClickNext() {
        synchronized (lock) {
            return prefs.getString("legal_interest_click_next", null);
        }
    }

    public void setClickNext(String str) {
        if (str == null) {
            return;
        }
        synchronized (lock) {
            prefs.edit().putString("legal_interest_click_next", str).commit();
        }
    }

    /**
     * Same contract as the OAID pair: null until first set, and null arguments are ignored.
     */
    public String getLocationConfirmResult() {
        synchronized (lock) {
            return prefs.getString("location_confirm_result_key", null);
        }
    }

    public void setLocationConfirmResult(String str) {
        if (str == null) {
            return;
        }
        synchronized (lock) {
            prefs.edit().putString("location_confirm_result_key", str).commit();
        }
    }

    public String getLegalInterestResult() {
        synchronized (lock) {
            return prefs.getString("legal_interest_result_key", null);
        }
    }

    public void setLegalInterestResult(String str) {
        if (str == null) {
            return;
        }
        synchronized (lock) {
            prefs.edit().putString("legal_interest_result_key", str).commit();
        }
    }

    public String getSwitchConfirmResult() {
        synchronized (lock) {
            return prefs.getString("switch_confirm_result_key", null);
        }
    }

    public void setSwitchConfirmResult(String str) {
        if (str == null) {
            return;
        }
        synchronized (lock) {
            prefs.edit().putString("switch_confirm_result_key", str).commit();
        }
    }

    public String getResetConfirmResult() {
        synchronized (lock) {
            return prefs.getString("reset_confirm_result_key", null);
        }
    }

    /**
     * As with every setter here, the commit runs while holding lock, so a getter on another thread
     * waits until the write finishes.
     */
    public void setResetConfirmResult(String str) {
        if (str == null) {
            return;
        }
        synchronized (lock) {
            prefs.edit().putString("reset_confirm_result_key", str).commit();
        }
    }
}
