// Stand-in for the Kochava SDK's internal value helper (the SDK is not available here): reads
// values out of JSON (a wrong type gives the fallback), writes them, and gives the clock.
package com.kochava.dase;

import org.json.JSONException;
import org.json.JSONObject;

final class ab_2 {
    private ab_2() {
    }

    /** The value as a string, or null when it is not one. */
    static String a(Object value) {
        return value instanceof String ? (String) value : null;
    }

    static String a(Object value, String fallback) {
        String s = a(value);
        return s != null ? s : fallback;
    }

    static double a(Object value, double fallback) {
        return value instanceof Number ? ((Number) value).doubleValue() : fallback;
    }

    static int b(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    static Boolean b(Object value) {
        return value instanceof Boolean ? (Boolean) value : null;
    }

    static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Seconds as whole milliseconds. */
    static long a(double seconds) {
        return Math.round(seconds * 1000.0);
    }

    static void a(String key, Object value, JSONObject json) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    static long d() {
        return System.currentTimeMillis();
    }
}
