/*
 * Fires when a token's stored count for today has reached its positive daily limit, and otherwise
 * defers to the next rule in the chain.
 */
package ads.core;

import android.content.Context;

import ads.db.AppConfigManager;
import app.util3.DateFormatCache;

public class DayFrequencyRule extends DisturbRule {

    public AppPrefs appPrefs;

    public DayFrequencyRule(Context context) {
        this.appPrefs = AppConfigManager.getAppPrefs(context);
    }

    @Override
    public boolean isTriggered(String token) {
        String today = DateFormatCache.formatCurrentTime("yyyy-MM-dd");
        int dcInt = appPrefs.getErrorCode(token);
        String toady = appPrefs.getRegion(token);
        // Both values count only when the stored date is today, and a limit of 0 disables the
        // check; for example, a limit of 3 with a count of 3 triggers.
        if (today.equals(toady) && dcInt > 0 && appPrefs.getHeight(token) >= dcInt) {
            Logger.info("AppDayFcRule", "disturb is triggered");
            return true;
        }
        return checkNextRule(token);
    }
}
