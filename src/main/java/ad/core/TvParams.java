/*
 * Adds a device-mode parameter that says whether the Android UI mode is car mode.
 */
package ad.core;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class TvParams extends DeviceParams {
    static public boolean isCarMode(final Context context) {
        final UiModeManager uiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager counts as not car mode.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {
            return true;
        } else {
            return false;
        }
    }

    public void addDeviceMode(final Context context) {
        // Outside car mode the value is null, not "0".
        this.putParam("isc", isCarMode(context) ? "1" : null);
    }
}
