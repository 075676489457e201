// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

import android.view.View;

import ad.core.AdConfig3;
import ad.core.TimeProvider;

/** Watches a banner view; here the view counts as shown as soon as tracking starts. */
public class ViewTracker {
    public static class TrackerCallback {
        public void onAdShown() {
        }
    }

    public TrackerCallback callback;
    public boolean started;

    public static ViewTracker create(TimeProvider timeProvider, AdConfig3 network) {
        return new ViewTracker();
    }

    /** How long the media shown in the view plays, in seconds; a placeholder has none. */
    public static double getDuration(View view) {
        return 0.0;
    }

    public void setCallback(TrackerCallback callback) {
        this.callback = callback;
    }

    public void start(View view) {
        started = true;
        if (callback != null) callback.onAdShown();
    }

    public void stop() {
        started = false;
    }
}
