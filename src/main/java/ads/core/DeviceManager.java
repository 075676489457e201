/*
 * Picks and caches one DeviceInfo implementation per process and answers brand questions about the
 * device. getDeviceInfo builds the instance lazily with double-checked locking, trying
 * isHuaweiPhone first and isDroiChannel second. isHuaweiPhone stores its answer in AppSettings so
 * later calls skip detection, while isDroiChannel re-reads a system property on every call.
 * isHonorDevice and isHuaweiDevice compare brand and manufacturer taken from the cached
 * DeviceInfo.
 */
package ads.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.util3.AppSettings;
import app.util3.DeviceInfoUtil;

public class DeviceManager {

    /**
     * A zero-length array used only as the monitor for the lazy initialization in getDeviceInfo.
     */
    public static final byte[] LOCK = new byte[0];

    /**
     * Volatile so that the unlocked first null check never sees a half-built instance.
     */
    public static volatile DeviceInfo deviceInfo;

    public static DeviceInfo getDeviceInfo(Context context) {
        if (deviceInfo == null) {
            synchronized (LOCK) {
                if (deviceInfo == null) {
                    // Order matters: a device that passes both checks gets the isHuaweiPhone
                    // implementation.
                    deviceInfo = isHuaweiPhone(context) ? HuaweiDeviceInfo.getInstance(context) : isDroiChannel() ? DroiDeviceInfo.getInstance(context) : GenericDeviceInfo.getInstance(context);
                }
            }
        }
        return deviceInfo;
    }

    public static boolean isDroiChannel() {
        String channel = DeviceInfoUtil.getSystemProperty("ro.build.2b2c.partner.ext_channel");
        // A channel value starting with "02" yields true; a null or empty value yields false.
        boolean isDroi = !TextUtils.isEmpty(channel) && channel.startsWith("02");
        if (Logger.isDebugEnabled()) {
            Logger.debugFormat("DeviceManager", "channel:%s", channel);
        }
        Logger.infoFormat("DeviceManager", "isDroi:%s", Boolean.valueOf(isDroi));
        return isDroi;
    }

    public static boolean isHuaweiFamily(Context context) {
        return isHuaweiPhone(context) || isDroiChannel();
    }

    public static boolean isHuaweiPhone(Context context) {
        AppSettings settings = AppSettings.getInstance(context);
        String cached = settings.getIsHuaweiPhone();
        // The detection result is cached in the settings after the first check
        if (!TextUtils.isEmpty(cached)) {
            return TextUtils.equals(String.valueOf(true), cached);
        }
        // Any exception, including a reflected class that cannot be found, leaves this false, and
        // that false is still cached below.
        boolean isHuawei = false;
        try {
            if (!Build.BRAND.equalsIgnoreCase("HUAWEI") && !Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") && !Build.BRAND.equalsIgnoreCase("HONOR") && !Build.MANUFACTURER.equalsIgnoreCase("HONOR")) {
                // Other brands still count when they report an EMUI SDK version
                isHuawei = ((Integer) Class.forName("com.huawei.android.os.BuildEx$VERSION").getDeclaredField("EMUI_SDK_INT").get(null)).intValue() > 0;
            } else {
                isHuawei = true;
            }
        } catch (RuntimeException e) {
            StringBuilder builder = new StringBuilder("isHuaweiPhone RuntimeException:");
            builder.append(e.getClass().getSimpleName());
            Logger.warn("DeviceManager", builder.toString());
        } catch (Throwable th) {
            StringBuilder builder = new StringBuilder("isHuaweiPhone Error:");
            builder.append(th.getClass().getSimpleName());
            Logger.warn("DeviceManager", builder.toString());
        }
        settings.setIsHuaweiPhone(isHuawei);
        return isHuawei;
    }

    public static boolean isHonorDevice(Context context) {
        String brand = getDeviceInfo(context).getBrand();
        String manufacturer = getDeviceInfo(context).getManufacturer();
        // Both brand and manufacturer must match here, whereas isHuaweiPhone accepts either one.
        return "HONOR".equalsIgnoreCase(brand) && "HONOR".equalsIgnoreCase(manufacturer);
    }

    public static boolean isHuaweiDevice(Context context) {
        String brand = getDeviceInfo(context).getBrand();
        String manufacturer = getDeviceInfo(context).getManufacturer();
        return "HUAWEI".equalsIgnoreCase(brand) && "HUAWEI".equalsIgnoreCase(manufacturer);
    }
}
