// Stand-in for AdIdProvider, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls. There is no Play services advertising id
// here: it answers the zeroed id a device gives when ad tracking is limited.
package app.adutil;

import android.content.Context;

public class AdIdProvider {
    public static class AdIdInfo {
        public String getGaid() {
            return "00000000-0000-0000-0000-000000000000";
        }
    }

    public static AdIdInfo getAdIdInfo(Context context) {
        return new AdIdInfo();
    }
}
