/*
 * Subclass of the install activity that sends the install result as a broadcast to receivers in
 * this app's own package, instead of calling a registered StatusCallback.
 */
package com.huawei.openalliance.ab.ppskit.activity;

import android.content.Intent;

import ads.core.Logger;
import ads.core.StatusCallback;

public class HMSSDKInstallActivity extends InstallActivity{

    public final void broadcastInstallResult(String requestId, boolean result,
                                        int reason, boolean isJson) {
        // notify to hms sdk activity
        Logger.info("HMSSDKInstallActivity", "notify to hms sdk activity");
        Intent intent = new Intent("com.huawei.hms.pps.action.INSTALL_RESULT");
        intent.setPackage(getPackageName());
        // The request id, JSON flag, result and reason travel as extras; receivers read them under
        // these same keys.
        intent.putExtra("install_requst_id", requestId);
        intent.putExtra("is_json", isJson);
        intent.putExtra("install_result", result);
        intent.putExtra("install_reason", reason);
        sendBroadcast(intent);
    }

    @Override
    public void notifyListener(StatusCallback listener, boolean result,
                               int reason) {
        // The listener argument is ignored; requestId and isJson come from the fields the parent
        // filled while parsing its intent.
        broadcastInstallResult(requestId, result, reason, isJson);
    }
}
