// Stand-in for GenericDeviceInfo, an internal class of a bundled ad SDK copy whose source is not in the repo:
// the device info of a phone that is neither Huawei's nor a Droi channel's (the base answers), one per process.
package ads.core;

import android.content.Context;

public class GenericDeviceInfo extends BaseContextHolder {
    private static DeviceInfo instance;

    public GenericDeviceInfo(Context context) { super(context); }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) instance = new GenericDeviceInfo(context.getApplicationContext());
        return instance;
    }
}
