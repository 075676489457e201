/*
 * Looks up the risk token for a caller package, first in RiskTokenCache and, when that yields an
 * empty token, in AppConfigManager. An empty package name yields null without any lookup. Any
 * Throwable is logged and swallowed, leaving whatever the cache returned.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import ads.db.AppConfigManager;

public class RiskTokenService {

    public static String getRiskToken(Context context, String callerPkg) {
        // The check skips formatting the debug message when debug logging is off.
        if (Logger.isDebugEnabled()) {
            Logger.debugFormat("UserDetectService", "getRiskToken callerPkg: %s", callerPkg);
        }

        String token = null;
        if (!TextUtils.isEmpty(callerPkg)) {
            try {
                token = RiskTokenCache.getInstance(context).getToken(callerPkg);
                if (TextUtils.isEmpty(token)) {
                    token = AppConfigManager.getInstance(context).getRiskToken(callerPkg);
                }
            } catch (Throwable e) {
                Logger.warn("UserDetectService",
                        "UserDetectService getRiskToken encounter " + e.getClass().getSimpleName());
            }
        }

        return token;
    }
}
