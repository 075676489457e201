/*
 * Holds a process-wide on/off switch, 1 meaning on and 2 off, starting on. setSwitchState ignores
 * any other value and acts only when the state really changes. Turning it on starts SDK services;
 * turning it off stops each of the loggers, the tracker and the uploader that exist.
 */
package com.bytedance.sdk.openadsok.core.status;

import android.util.Log;

import com.bytedance.sdk.openadsok.core.SdkManager;

import java.util.concurrent.atomic.AtomicInteger;

public class SwitchStatus {
    /**
     * Starts at 1, so isSwitchOn is true until a value of 2 is set.
     */
    private static AtomicInteger switchState = new AtomicInteger(1);

    public static void setSwitchState(int i) {
        boolean z = false;
        // Values other than 1 and 2, such as 0 or -1, leave the state and services untouched.
        if (i == 1 || i == 2) {
            try {
                // Setting the current value again is a no-op, so services are not restarted or
                // stopped twice.
                if (switchState.get() != i) {
                    z = true;
                    switchState.set(i);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (z) {
                Log.e("SdkSwitch", "switch status changed: " + isSwitchOn());
                if (isSwitchOn()) {
                    SdkManager.startServices();
                    return;
                }
                // Each stop group has its own try so one failing component does not keep the later
                // ones running.
                try {
                    if (SdkManager.getEventLogger() != null) {
                        SdkManager.getEventLogger().stop();
                    }
                    if (SdkManager.getStatsLogger() != null) {
                        SdkManager.getStatsLogger().stop();
                    }
                    if (SdkManager.getAdEventLogger() != null) {
                        SdkManager.getAdEventLogger().stop();
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                try {
                    if (SdkManager.getTracker() != null) {
                        SdkManager.getTracker().stop();
                    }
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
                try {
                    if (SdkManager.getUploader() != null) {
                        SdkManager.getUploader().stop();
                    }
                } catch (Throwable th4) {
                    th4.printStackTrace();
                }
            }
        }
    }

    public static boolean isSwitchOn() {
        return switchState.get() == 1;
    }
}
