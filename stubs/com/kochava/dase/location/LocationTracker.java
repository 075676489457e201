// Stand-in for the Kochava location module (not available here): it tracks no location.
package com.kochava.dase.location;

import android.content.Context;

import org.json.JSONObject;

public final class LocationTracker {
    private static final LocationTracker INSTANCE = new LocationTracker();

    public static LocationTracker getInstance() {
        return INSTANCE;
    }

    public void start(Context context, LocationTrackerListener listener) {
    }

    public void stop(Context context, boolean full) {
    }

    public void onActivityResume(Context context) {
    }

    public void applySettings(Context context, JSONObject settings) {
    }
}
