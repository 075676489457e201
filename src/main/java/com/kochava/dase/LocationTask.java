/*
 * Forwards location control calls to the LocationTracker singleton. Any Throwable from a call,
 * including a missing module, is caught and logged as the module not being found instead of
 * propagating. As the tracker's listener, it turns location updates into requests that are sent
 * and answered, and geo events into queued events.
 */
package com.kochava.dase;

import android.util.Log;

import com.kochava.dase.location.LocationTracker;
import com.kochava.dase.location.LocationTrackerListener;

import org.json.JSONObject;

final class LocationTask extends BaseTask implements LocationTrackerListener, LocationControl {
    public LocationTask(final TaskContext ctx) {
        super(ctx, false);
    }

    @Override
    public final void onActivityResume2() {
        try {
            LocationTracker.getInstance().onActivityResume(ctx.appContext);
        } catch (Throwable t) {
            Tracker.log(Log.WARN, "LTS", "onActivityRes", "Location module not found");
        }
    }

    @Override
    public final void stop2(final boolean full) {
        try {
            LocationTracker.getInstance().stop(ctx.appContext, full);
        } catch (Throwable t) {
            Tracker.log(Log.WARN, "LTS", "stop", "Location module not found");
        }
    }

    @Override
    public final void run() {
        try {
            LocationTracker.getInstance().start(ctx.appContext, this);
        } catch (Throwable t) {
            Tracker.log(Log.WARN, "LTS", "run", "Location module not found");
        }
        // Finishes right after start is attempted, whether or not the module was found; ongoing
        // tracking is left to LocationTracker.
        finish();
    }

    @Override
    public final void applySettings2(final JSONObject settings) {
        try {
            LocationTracker.getInstance().applySettings(ctx.appContext, settings);
        } catch (Throwable t) {
            Tracker.log(Log.WARN, "LTS", "applySettings", "Location module not found");
        }
    }

    public final JSONObject locationUpdate(final JSONObject locations) {
        final JSONObject data = new JSONObject();
        // The locations are wrapped under a location key before the payload is filled and sent in
        // this call.
        CoreUtils.putValue("location", locations, data);

        final JSONObject payload = new JSONObject();
        fillPayload(10, payload, data);

        final JSONObject response = sendRequest(10, null, payload);
        // Returns null when checkError flags the response, so the caller can tell a failure from a
        // usable reply.
        if (checkError(response, false)) return null;
        return response;
    }

    public final void sendGeoEvent(final String name, final JSONObject data) {
        final JSONObject event = new JSONObject();
        CoreUtils.putValue("event_data", data, event);
        CoreUtils.putValue("event_name", name, event);

        final JSONObject request = new JSONObject();
        fillPayload(11, request, event);

        // Geo events are queued in the store instead of being sent directly, and complete()
        // follows.
        ctx.store.queueEvent(request);
        complete();
    }

    public final void log(final int level, final String component, final String method, final Object... data) {
        // Lets the location module log through the tracker's own logger.
        Tracker.log(level, component, method, data);
    }
}
