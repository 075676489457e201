/*
 * Works out once whether the device behaves like a television and caches the answer in a static
 * field. It checks the UI mode, several package-manager features and, from Android N, a battery
 * reading. A separate helper tells whether a key code is one of the confirm keys a remote sends.
 */
package app.common;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.view.KeyEvent;

import free.tube.premium.cydetro.tuber.ptoapp.App;

public final class DeviceTypeChecker {

    /**
     * The result is stored for the life of the process, so later calls return it without looking
     * at their context argument.
     */
    public static Boolean cachedTvState = null;

    /**
     * Checks if the current device is an Android TV
     * @param context context used to reach the system services
     * @return whether the current device is an Android TV
     */
    public static boolean isTelevision(final Context context) {
        if(cachedTvState != null) {
            return cachedTvState;
        }
        final PackageManager pm = App.getInstance().getPackageManager();
        final UiModeManager uiMM = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
        final boolean isLeanBackMode = uiMM.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        final boolean isAmazonTV = isLeanBackMode || pm.hasSystemFeature("amazon.hardware.fire_tv")
                || pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION);
        final boolean isAndroidTV;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // A capacity reading of 0 is taken to mean the device runs without a battery.
            final boolean isDeviceWithFixedBattery = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) == 0;
            // Because && binds tighter than ||, the touchscreen, USB host and ethernet checks
            // qualify only the battery condition, not the mode or feature checks.
            isAndroidTV = isLeanBackMode || isAmazonTV || isDeviceWithFixedBattery
                            && !pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
                            && pm.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
                            && pm.hasSystemFeature(PackageManager.FEATURE_ETHERNET);
        } else {
            isAndroidTV = isLeanBackMode || isAmazonTV;
        }
        // The leanback feature is consulted only from Lollipop on. The assignment both caches and
        // returns the final value.
        return cachedTvState = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? isAndroidTV
                : isAndroidTV || pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * Returns true for the D-pad center, space, enter and numpad enter keys only.
     */
    public static boolean isRemoteKey(final int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_SPACE
                || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

}
