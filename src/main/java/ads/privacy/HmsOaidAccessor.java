/*
 * Supplies the OAID and its limit-tracking flag from HmsOaidHelper. When an OaidException is
 * thrown, it logs the exception's class name and returns null.
 */
package ads.privacy;

import android.content.Context;
import android.util.Pair;

import ads.core.Logger;

import app.util3.OaidAccessor;

public class HmsOaidAccessor implements OaidAccessor {

    @Override
    public Pair<String, Boolean> getOaidAndTrackLimit(Context context) {
        Pair<String, Boolean> oaidInfo = null;
        try {
            oaidInfo = HmsOaidHelper.getOaidAndTrackLimit(context);
        } catch (OaidException e) {
            Logger.warn("HmsOaidAccessor", "getOaidAndTrackLimit " + e.getClass().getSimpleName());
        }
        return oaidInfo;
    }
}
