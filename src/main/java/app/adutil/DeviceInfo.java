/*
 * Supplies device identifiers, locale, country and build details for the reports. The ab slot,
 * android id and soft id are each kept in a static field, read back from PrefStore, and generated
 * and persisted only when both are empty. The advertising id is fetched on the shared
 * ExecutorHolder pool through AdIdProvider. getGaid and loadGaid both lock DeviceInfo.class, so a
 * read never interleaves with the write of a newly fetched id.
 */
package app.adutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.listener.GaidCallback;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class DeviceInfo {

    public static String gaid = "";
    public static String androidId;
    public static String softId;
    public static String abSlot;

    public static void fetchGaidAsync(Context context, GaidCallback cb) {
        ExecutorHolder.fixedExecutor.submit(() -> loadGaid(context, cb));
    }

    /**
     * The slot is a random number from 0 to 99, stored as text. Once persisted, it stays the same
     * across launches.
     */
    public static String getAbSlot() {
        if (TextUtils.isEmpty(abSlot)) {
            abSlot = PrefStore.getString("key_ab_slot", "");
        }
        if (TextUtils.isEmpty(abSlot)) {
            abSlot = String.valueOf(new Random().nextInt(100));
            PrefStore.putString("key_ab_slot", abSlot);
        }
        return abSlot;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (TextUtils.isEmpty(androidId)) {
            androidId = PrefStore.getString("key_androidId", "");
        }
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            PrefStore.putString("key_androidId", androidId);
        }
        return androidId;
    }

    /**
     * Uses the mobile network's country code and falls back to the default locale's country when
     * that is empty.
     */
    public static String getCountry(Context context) {
        String country = getNetworkCountry(context);
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country;
    }

    /**
     * When neither memory nor preferences hold an id, this starts a background fetch and returns
     * the current value, which is normally "". Calls made after loadGaid finishes get the fetched
     * id.
     */
    public synchronized static String getGaid(Context applicationContext) {
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }
        gaid = PrefStore.getString("key_gaid", "");
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }
        fetchGaidAsync(applicationContext, null);
        return gaid;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getNetworkCountry(Context c) {
        return ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsName() {
        return "android";
    }

    public static String getSoftId() {
        if (TextUtils.isEmpty(softId)) {
            softId = PrefStore.getString("key_soft_id", "");
        }
        if (TextUtils.isEmpty(softId)) {
            softId = UUID.randomUUID().toString();
            PrefStore.putString("key_soft_id", softId);
        }
        return softId;
    }

    /**
     * A null AdIdInfo leaves gaid unchanged, and neither callback fires. Only an exception reaches
     * onFailure.
     */
    public static void loadGaid(Context context, GaidCallback cb) {
        try {
            AdIdProvider.AdIdInfo adIdInfo = AdIdProvider.getAdIdInfo(context);
            if (adIdInfo != null) {
                String id = adIdInfo.getGaid();
                synchronized (DeviceInfo.class) {
                    gaid = id;
                    PrefStore.putString("key_gaid", id);
                }
                AppLog.logInfo("Gaid " + id);
                if (cb != null) {
                    cb.onSuccess(id);
                }
            }
        } catch (Exception e) {
            if (cb != null) {
                cb.onFailure(e.getMessage());
            }
            e.printStackTrace();
        }
    }
}
