/*
 * Contract for a runnable location component that can be configured, resumed, cancelled, stopped
 * and reset.
 */
package com.kochava.dase;

import org.json.JSONObject;

public interface LocationControl extends Runnable {
    boolean isFinished();
    boolean isRunning();

    void reset();
    void applySettings2(final JSONObject settings);

    void onActivityResume2();
    void cancel();
    void stop2(final boolean full);
}
