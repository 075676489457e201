// Stand-in for the Kochava SDK tracker (the SDK is not available here). It keeps the app guid it
// is configured with, sends nothing, and never gets an attribution.
package com.kochava.dase;

import android.content.Context;

public final class Tracker {
    private static Configuration configuration;

    private Tracker() {
    }

    public static final class Configuration {
        final Context context;
        String appGuid;
        AttributionUpdateListener listener;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public static final class Event {
        final String name;

        public Event(String name) {
            this.name = name;
        }
    }

    public static synchronized void configure(Configuration c) {
        configuration = c;
    }

    public static synchronized boolean isConfigured() {
        return configuration != null;
    }

    /** No attribution ever arrives here: "" as the SDK answers before it has one. */
    public static String getAttribution() {
        return "";
    }

    public static void sendEvent(Event event) {
    }

    /** The SDK's internal log line (level, tag, method, message parts): dropped here. */
    static void log(int level, String tag, String method, Object... message) {
    }
}
