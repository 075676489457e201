/*
 * Supplies device facts through one shared DeviceInfo: notch height and whether the notch is
 * shown, a fixed-value check on the hw_optb property, metered Wi-Fi via reflection, a region check
 * and several build version strings. The three version getters share one pattern with
 * VersionCache: an empty cache is filled by a synchronous property read, while a cached value is
 * returned at once and, when TimeIntervalControl allows, refreshed on a background task. Missing
 * properties are cached as NOT_FOUND, so they are not re-read synchronously on every call, and
 * reach callers as null.
 */
package ads.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.huawei.android.util.HwNotchSizeUtil;

import app.util3.AppContexts;
import app.util3.AsyncExecutor;
import app.util3.DeviceInfoUtil;
import app.util3.PlatformVersions;
import app.util3.TimeIntervalControl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class HuaweiDeviceInfo extends BaseContextHolder {
    /**
     * Created lazily under lock; the first context passed wins and later contexts are ignored.
     */
    public static DeviceInfo instance;
    /**
     * An empty array used only as the monitor for getInstance.
     */
    public static final byte[] lock = new byte[0];

    public HuaweiDeviceInfo(Context context) {
        super(context);
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        return getInstance(context);
    }

    public static DeviceInfo getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new HuaweiDeviceInfo(context);
            }
            return instance;
        }
    }

    /**
     * Hw notch height
     */
    @Override
    public int getNotchHeight(View view) {
        int notchHeight = 0;
        try {
            if (HwNotchSizeUtil.hasNotchInScreen()) {
                // Only index 1 of the size array is used as the height; no notch, an array with
                // fewer than two entries, or any thrown error yields 0.
                int[] notchRect = HwNotchSizeUtil.getNotchSize();
                if (notchRect.length >= 2) {
                    return notchRect[1];
                }
            }
        } catch (Exception e) {
            Logger.warn("HwDeviceImpl", "getNotchHeight error:" + e.getClass().getSimpleName());
        } catch (Throwable e) {
            Logger.warn("HwDeviceImpl", "getNotchHeight error:" + e.getClass().getSimpleName());
        }
        return notchHeight;
    }

    /**
     * Hw optb
     */
    @Override
    public boolean isHwOptB() {
        String optb = DeviceInfoUtil.getSystemProperty("ro.config.hw_optb");
        // Compares against one fixed value, so a missing property gives false.
        return "156".equals(optb);
    }

    /**
     * NotchEnable
     */
    @Override
    public boolean isNotchEnabled(Context context) {
        boolean notchEnabled = true;
        int isEnabled = 0;
        try {
            // When the setting is absent or reading it throws, isEnabled stays 0 and the notch is
            // reported as enabled; a stored value of 1 gives false.
            isEnabled = Settings.Secure.getInt(context.getContentResolver(), "display_notch_status");
        } catch (Settings.SettingNotFoundException e) {
            Logger.info("HwDeviceImpl", "isNotchEnable error:" + e.getClass().getSimpleName());
        } catch (Throwable e) {
            Logger.info("HwDeviceImpl", "isNotchEnable Throwable:" + e.getClass().getSimpleName());
        }
        Logger.debug("HwDeviceImpl", "isNotchEnable, displayNotch: %s", isEnabled);
        // isEnabled equals 0.then notch is enabled.
        if (isEnabled != 0) {
            notchEnabled = false;
        }
        return notchEnabled;
    }

    /**
     * WifiMetered
     */
    @Override
    public boolean isMeteredWifi() {
        final String msg0 = "isMeteredWifi ClassNotFoundException";
        final String msg1 = "isMeteredWifi NoSuchMethodException";
        final String msg2 = "isMeteredWifi InvocationTargetException";
        final String msg3 = "isMeteredWifi InstantiationException";
        final String msg4 = "isMeteredWifi IllegalAccessException";
        final String msg5 = "isMeteredWifi IllegalArgumentException";
        final String msg6 = "isMeteredWifi SecurityException";
        final String msg7 = "isMeteredWifi ClassCastException";
        boolean hasMetered = false;
        String msg = "";
        try {
            // With a null context no reflection is attempted and false is returned without
            // logging.
            if (context != null) {
                Class<?> clazz = Class.forName("com.huawei.android.net.wifi.WifiManagerCommonEx");
                Method method = clazz.getMethod("getHwMeteredHint", Context.class);
                Object obj = method.invoke(clazz.newInstance(), context);
                hasMetered = (boolean) obj;
            }
            return hasMetered;
        } catch (ClassNotFoundException e) {
            msg = msg0;
        } catch (NoSuchMethodException e) {
            msg = msg1;
        } catch (InvocationTargetException e) {
            msg = msg2;
        } catch (InstantiationException e) {
            msg = msg3;
        } catch (IllegalAccessException e) {
            msg = msg4;
        } catch (IllegalArgumentException e) {
            msg = msg5;
        } catch (SecurityException e) {
            msg = msg6;
        } catch (ClassCastException e) {
            msg = msg7;
        }
        Logger.warn("HwDeviceImpl", msg);
        return hasMetered;
    }

    /**
     * Check CN
     */
    @Override
    public boolean isChinaRegion() {
        // Three sources are tried in order and the first non-empty one decides, even when it says
        // no: a region property of us returns false without looking at the locale.
        String region = DeviceInfoUtil.getSystemProperty("ro.product.locale.region");
        if (!TextUtils.isEmpty(region)) {
            return "cn".equalsIgnoreCase(region);
        }

        region = DeviceInfoUtil.getSystemProperty("ro.product.locale");
        if (!TextUtils.isEmpty(region)) {
            // The locale form only needs to contain cn after lowercasing, so zh_CN matches.
            return region.toLowerCase(Locale.ENGLISH).contains("cn");
        }

        region = DeviceInfoUtil.getRegion();
        if (!TextUtils.isEmpty(region)) {
            return "cn".equalsIgnoreCase(region);
        }

        return false;
    }

    @Override
    public String getEmuiVersionName() {
        // An empty cache triggers a synchronous read, which also fills the cache through
        // getEmuiVersion.
        String version = VersionCache.getEmuiVersion();
        if (TextUtils.isEmpty(version)) {
            version = getEmuiVersion();
        } else if (TimeIntervalControl.isIntervalElapsed("getEmuiVersionName")) {
            // ping ro.build.version.emui
            AsyncExecutor.executeCal(new Runnable() {
                @Override
                public void run() {
                    // Runs on the executor and only updates VersionCache; the current call has
                    // already returned the older cached value.
                    refreshEmuiVersion(HuaweiDeviceInfo.this);
                }
            });
        }
        // The NOT_FOUND marker from getPropertyOrNotFound becomes null for callers.
        return TextUtils.equals("NOT_FOUND", version) ? null : version;
    }

    public static String refreshEmuiVersion(HuaweiDeviceInfo defaultDeviceInfo) {
        // Re-reads the property and stores it in VersionCache as a side effect of getEmuiVersion.
        return defaultDeviceInfo.getEmuiVersion();
    }

    @Override
    public String getHosVersionName() {
        // Same cache-then-refresh pattern as getEmuiVersionName, for the
        // hw_sc.build.platform.version property.
        String version = VersionCache.getHosVersion();
        if (TextUtils.isEmpty(version)) {
            version = getPlatformVersion();
        } else if (TimeIntervalControl.isIntervalElapsed("getHosVersionName")) {
            // ping hw_sc.build.platform.version
            AsyncExecutor.executeCal(new Runnable() {
                @Override
                public void run() {
                    refreshPlatformVersion(HuaweiDeviceInfo.this);
                }
            });
        }
        return TextUtils.equals("NOT_FOUND", version) ? null : version;
    }

    public static String refreshPlatformVersion(HuaweiDeviceInfo defaultDeviceInfo) {
        return defaultDeviceInfo.getPlatformVersion();
    }

    @Override
    public boolean hasHosVersion() {
        // Goes through getHosVersionName, so it may start a background refresh; a missing property
        // (cached as NOT_FOUND, returned as null) gives false.
        return !TextUtils.isEmpty(getHosVersionName());
    }

    @Override
    public Integer getPlatformCode() {
        // Read from a static field of PlatformVersions.HwVersionHolder, with no VersionCache
        // involvement.
        return PlatformVersions.HwVersionHolder.platformCode;
    }

    @Override
    public String getMagicUiVersionName() {
        // Same cache-then-refresh pattern, for the ro.build.version.magic property.
        String version = VersionCache.getMagicUiVersion();
        if (TextUtils.isEmpty(version)) {
            version = getMagicUiVersion();
        } else if (TimeIntervalControl.isIntervalElapsed("getMagicuiVersionName")) {
            // ping ro.build.version.magic
            AsyncExecutor.executeCal(new Runnable() {
                @Override
                public void run() {
                    refreshMagicUiVersion(HuaweiDeviceInfo.this);
                }
            });
        }
        return TextUtils.equals("NOT_FOUND", version) ? null : version;
    }

    public static String refreshMagicUiVersion(HuaweiDeviceInfo defaultDeviceInfo) {
        return defaultDeviceInfo.getMagicUiVersion();
    }

    @Override
    public boolean isFlagSet() {
        return AppContexts.isFlagSet(context);
    }

    public final String getPropertyOrNotFound(String key) {
        String version = DeviceInfoUtil.getSystemProperty(key);
        // A null property becomes NOT_FOUND so VersionCache holds a non-empty value and later
        // getter calls skip the synchronous read.
        if (version == null) {
            version = "NOT_FOUND";
        }
        return version;
    }

    public final String getEmuiVersion() {
        String version = getPropertyOrNotFound("ro.build.version.emui");
        // Writing to the cache here is what lets later getEmuiVersionName calls take the cached
        // path.
        VersionCache.setEmuiVersion(version);
        return version;
    }

    public final String getPlatformVersion() {
        String version = getPropertyOrNotFound("hw_sc.build.platform.version");
        VersionCache.setHosVersion(version);
        return version;
    }

    public final String getMagicUiVersion() {
        String version = getPropertyOrNotFound("ro.build.version.magic");
        VersionCache.setMagicUiVersion(version);
        return version;
    }
}
