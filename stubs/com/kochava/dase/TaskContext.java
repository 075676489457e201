// Stand-in for the Kochava SDK's shared task state (the SDK is not available here): its settings
// store, attribution, install state and start latch, as the task copies read them.
package com.kochava.dase;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

final class TaskContext {
    final Context appContext;
    final Store store = new Store();
    final Attribution attribution = new Attribution();
    final CountDownLatch initLatch = new CountDownLatch(1);
    GooglePlayInstantState instantState = GooglePlayInstantState.DISABLED;
    boolean firstLaunch;

    TaskContext(Context appContext) {
        this.appContext = appContext;
    }

    /** The SDK's endpoints are not known here: every action's URL is empty. */
    String buildUrl(int action, Object override) {
        return "";
    }

    /** Settings as the SDK keeps them; queued clicks and events are kept, never sent. */
    static final class Store {
        private final JSONObject settings = new JSONObject();

        synchronized Object getSetting(String name) {
            return settings.opt(name);
        }

        synchronized void saveObject(String name, JSONObject value) {
            CoreUtils.putValue(name, value, settings);
        }

        void queueClick(JSONObject click) {
        }

        void queueEvent(JSONObject event) {
        }
    }

    /** No attribution ever arrives (as Tracker answers). */
    static final class Attribution {
        void requestAttribution(AttributionUpdateListener listener, boolean retry) {
        }
    }
}
