/*
 * Callback receiving a message name and its accompanying Intent.
 */
package com.huawei.openalliance.ab.msgnotify;

import android.content.Intent;

import com.huawei.hms.ads.annotation.AllApi;

@AllApi
public interface NotifyCallback {
    void onMessageNotify(String messageName, Intent intent);
}
