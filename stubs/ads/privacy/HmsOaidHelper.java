// Stand-in for HmsOaidHelper, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.privacy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;

/**
 * Reads the OAID (open advertising id) and its limit-tracking flag from HMS Core. Without HMS Core
 * on the device there is no OAID: getOaidAndTrackLimit and getOaidInfo throw OaidException.
 */
public class HmsOaidHelper {
    static final String HMS_PACKAGE = "com.huawei.hwid";

    public static Pair<String, Boolean> getOaidAndTrackLimit(Context context) throws OaidException {
        try {
            context.getPackageManager().getPackageInfo(HMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new OaidException("HMS Core not installed");
        }
        throw new OaidException("OAID service not bound");
    }

    /** Tracking counts as limited while there is no OAID. */
    public static boolean isTrackingLimited(Context context) {
        try {
            return getOaidAndTrackLimit(context).second;
        } catch (OaidException e) {
            return true;
        }
    }

    public static String getOaid(Context context) throws OaidException {
        return getOaidAndTrackLimit(context).first;
    }

    public static Pair<String, Boolean> getOaidInfo(Context context) throws OaidException {
        return getOaidAndTrackLimit(context);
    }
}
