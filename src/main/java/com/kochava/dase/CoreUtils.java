/*
 * Static helpers shared by the SDK, starting with lenient conversions that turn arbitrary objects
 * into numbers, booleans, strings and org.json values, giving null or a caller default instead of
 * throwing. The comparison helpers valuesEqual, jsonEquals, unorderedEquals and matchesAll call
 * one another, so nested JSON is compared by content and arrays match regardless of order.
 * putValue normalises value types before writing into a JSONObject, and diff, copyFields and the
 * partner-grant helpers write through it. The foreground check answers true whenever it cannot
 * decide, and the connectivity check does so on a failed permission check or an exception. httpGet
 * and httpPost block on a connection with fixed timeouts, use UTF-8 for bodies, and turn any
 * failure into an IOException.
 */
package com.kochava.dase;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.wrappers.InstantApps;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

final class CoreUtils {

    // =================================================================================================================
    // Conversions
    // =================================================================================================================

    private static final String FORMAT_DATE = "yyyyMMdd";

    public static long nowMillis() { return System.currentTimeMillis(); }

    /**
     * Truncates toward zero: a clock reading of 1999 ms gives 1.
     */
    public static int nowSeconds() { return (int) (nowMillis() / 1000); }

    /**
     * Formats in UTC rather than the device zone, so the same instant yields the same yyyyMMdd key
     * on every device; each call builds its own SimpleDateFormat, which is not thread-safe, so no
     * instance is shared between threads.
     */
    public static int toDateKey(final long time) {
        final Date date = new Date(time);
        final SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The eight-digit string parses as an int; the 0 default applies only if parsing fails.
        return optInt(format.format(date), 0);
    }
    /**
     * Rounds to the nearest millisecond, e.g. 0.0016 s is 1.6 ms and becomes 2.
     */
    public static long toMillis(final double time) { return Math.round(time * 1_000); }
    /**
     * Floating division keeps the fraction, e.g. 1500 ms gives 1.5.
     */
    public static double toSeconds(final long time) { return time / 1_000.0; }
    /**
     * Checks min before max, so when min is greater than max the result is min for values below
     * min and max otherwise: clamp(5, 10, 3) gives 10 and clamp(12, 10, 3) gives 3.
     */
    public static long clamp(final long value, final long min, final long max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Same check order as the long overload; a NaN value fails both comparisons and comes back
     * unchanged.
     */
    public static double clamp(final double value, final double min, final double max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Same check order and edge behaviour as the long overload.
     */
    public static int clamp(final int value, final int min, final int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Compares the calling thread with the thread of the main Looper, the one Android uses for UI
     * work.
     */
    public static boolean isMainThread() { return Thread.currentThread().equals(Looper.getMainLooper().getThread()); }

    /**
     * Numbers are narrowed with intValue, so 3.9 gives 3; strings must be plain decimal integers,
     * so "3.0" or " 3" fail, and failures, other types and null all give null.
     */
    public static Integer toInteger(final Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        else if ((value instanceof String)) {
            try { return Integer.parseInt((String) value); }
            catch (final Throwable ignored) {}
        }
        return null;
    }

    /**
     * Same rules as toInteger at long width; a Double is truncated by longValue.
     */
    public static Long toLong(final Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        else if ((value instanceof String)) {
            try { return Long.parseLong((String) value); }
            catch (final Throwable ignored) {}
        }
        return null;
    }

    /**
     * Strings go through Double.parseDouble, which also accepts forms such as "1e3" and "NaN".
     */
    public static Double toDouble(final Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        else if ((value instanceof String)) {
            try { return Double.parseDouble((String) value); }
            catch (final Throwable ignored) {}
        }
        return null;
    }

    /**
     * Recognises Boolean, the strings true, false, 1 and 0 in any letter case, and Integer 1 or 0;
     * everything else, such as "yes" or " true", gives null so the caller's default decides.
     */
    public static Boolean toBooleanOrNull(final Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            final String lowerCase = (String) value;
            if (Boolean.toString(true).equalsIgnoreCase(lowerCase) ||
                Integer.toString(1).equalsIgnoreCase(lowerCase)) {
                return true;
            }
            if (Boolean.toString(false).equalsIgnoreCase(lowerCase) ||
                Integer.toString(0).equalsIgnoreCase(lowerCase)) {
                return false;
            }
        }
        // Only Integer is tested, so a Long or Double equal to 1 still ends in null.
        if (value instanceof Integer) {
            if (1 == (Integer) value) {
                return true;
            }
            if (0 == (Integer) value) {
                return false;
            }
        }
        return null; // Default.
    }

    /**
     * A JSONObject comes back as the same instance; Bundle entries are copied one by one through
     * putValue so they get its type normalisation; strings are parsed and Maps wrapped; anything
     * else, or text that fails to parse, gives null.
     */
    public static JSONObject toJsonObject(final Object value) {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof Bundle) {
            final Bundle bundle = (Bundle) value;
            final JSONObject json = new JSONObject();
            for (final String key : bundle.keySet()) {
                putValue(key, bundle.get(key), json);
            }
            return json;
        }
        try {
            if (value instanceof String) {
                return new JSONObject((String) value);
            }
            if (value instanceof Map) {
                return new JSONObject((Map) value);
            }
        } catch (final Throwable ignored) {}
        return null;
    }

    public static Uri toUri(final Object value) {
        if (value instanceof String) {
            try { return Uri.parse((String) value); }
            catch (final Exception ignored) {}
        }
        return null;
    }

    /**
     * Only strings and serialised JSONObject or JSONArray are returned; numbers and booleans give
     * null, so optString(5, "x") yields "x".
     */
    public static String toJsonString(final Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof JSONObject) {
            return value.toString();
        }
        if (value instanceof JSONArray) {
            return value.toString();
        }
        return null;
    }

    /**
     * Checks run in order: an existing JSONArray, a Collection, JSON text, then any Java array
     * copied element by element through reflection, which also covers primitive arrays such as
     * int[]; other types or malformed text give null.
     */
    public static JSONArray toJsonArray(final Object value) {
        if (value != null) {
            if (value instanceof JSONArray) {
                return (JSONArray) value;
            }
            if (value instanceof Collection) {
                return new JSONArray((Collection) value);
            }
            try {
                if (value instanceof String) {
                    return new JSONArray((String) value);
                }
                if (value.getClass().isArray()) {
                    final JSONArray jsonArray = new JSONArray();
                    for (int i = 0, l = Array.getLength(value); i < l; ++i) {
                        jsonArray.put(Array.get(value, i));
                    }
                    return jsonArray;
                }
            } catch (Throwable ignored) { }
        }
        return null;
    }

    /**
     * Integers are accepted only in 0..5, and the names NONE, ERROR, WARN, INFO, DEBUG and TRACE
     * map to 0..5 in any letter case, so "warn" gives 2 while 6 or a Long 3 return defaultValue.
     */
    public static int toLogLevel(final Object value, final int defaultValue) {
        if ((value instanceof Integer) &&
            (0 <= (int) value &&
             5 >= (int) value)) {
            return (int) value;
        }
        if (value instanceof String) {
            if ("NONE".equalsIgnoreCase((String) value)) { return 0; }
            if ("ERROR".equalsIgnoreCase((String) value)) { return 1; }
            if ("WARN".equalsIgnoreCase((String) value)) { return 2; }
            if ("INFO".equalsIgnoreCase((String) value)) { return 3; }
            if ("DEBUG".equalsIgnoreCase((String) value)) { return 4; }
            if ("TRACE".equalsIgnoreCase((String) value)) { return 5; }
        }
        return defaultValue;
    }

    /**
     * Each opt helper wraps the matching converter and substitutes the caller's default when the
     * conversion gives null.
     */
    public static double optDouble(final Object value, final double defaultValue) {
        final Double d = toDouble(value);
        return d != null ? d : defaultValue;
    }

    public static int optInt(final Object value, final int defaultValue) {
        final Integer i = toInteger(value);
        return i != null ? i : defaultValue;
    }

    public static long optLong(final Object value, final long defaultValue) {
        final Long l = toLong(value);
        return l != null ? l : defaultValue;
    }

    public static boolean optBoolean(final Object value, final boolean defaultValue) {
        final Boolean b = toBooleanOrNull(value);
        return b != null ? b : defaultValue;
    }

    /**
     * With create true the result is never null; a JSON string input is parsed into a new object
     * rather than returned as given.
     */
    public static JSONObject optJsonObject(final Object json, final boolean create) {
        final JSONObject jsonObject = toJsonObject(json);
        return jsonObject != null ? jsonObject : create ? new JSONObject() : null;
    }

    public static JSONArray optJsonArray(final Object json, final boolean create) {
        final JSONArray jsonArray = toJsonArray(json);
        return jsonArray != null ? jsonArray : create ? new JSONArray() : null;
    }

    public static String optString(final Object value, final String defaultValue) {
        final String s = toJsonString(value);
        return s != null ? s : defaultValue;
    }

    /**
     * Keeps at most length characters; string must be non-null and length non-negative, or
     * length() or substring throws.
     */
    public static String truncate(final String string, final int length) {
        return string.length() > length ? string.substring(0, length) : string;
    }

    /**
     * Uses wall-clock time, so the result is negative for a timestamp in the future, e.g. one 2000
     * ms ahead gives about -2.0.
     */
    public static double secondsSince(final long time) {
        return toSeconds(nowMillis() - time);
    }

    /**
     * Milliseconds since boot, including deep sleep; unlike nowMillis it does not jump when the
     * user changes the clock.
     */
    public static long elapsedRealtime() { return SystemClock.elapsedRealtime(); }

    // =================================================================================================================
    // Data Manipulation
    // =================================================================================================================

    public static int findLatestDayKey(final long referenceTime, final JSONObject json) {
        // Returns the largest numeric key that is not after the UTC day of referenceTime, so with
        // keys K1 < K2 < K3 and a reference day between K2 and K3 the result is K2; keys that do
        // not parse become 0 and are skipped.
        final int dateKey = toDateKey(referenceTime);
        // -1 sits below every real key, so it doubles as the not-found result, including for an
        // empty object.
        int lastKey = -1; // Not found.
        for (final Iterator<String> i = json.keys(); i.hasNext(); ) {
            final int key = optInt(i.next(), 0);
            if (key != 0 && lastKey < key && key <= dateKey) { lastKey = key; }
        }
        return lastKey;
    }

    /**
     * Null is never added. With duplicates false the check uses equals, not valuesEqual, so
     * Integer 1 and Long 1 count as different; the scan is linear, so each add costs O(n).
     */
    public static void addToArray(final Object value, final JSONArray array, final boolean duplicates) {
        if (value == null) {
            return;
        }
        try {
            if (!duplicates) {
                for (int i = 0; i < array.length(); ++i) {
                    if (value.equals(array.opt(i))) {
                        return; // Duplicate found.
                    }
                }
            }
            array.put(value);
        } catch (final Throwable t) { Tracker.log(4, "UTL", "putJsonObject", value, t); }
    }

    public static boolean contains(final int[] array, final int value) {
        for (final int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-string elements pass through toJsonString, so a number 5 becomes null and never matches
     * "5"; a null array or value gives false.
     */
    public static boolean containsIgnoreCase(final JSONArray array, final String value) {
        if (array != null && value != null) {
            for (int i = 0; i < array.length(); ++i) {
                if (value.equalsIgnoreCase(toJsonString(array.opt(i)))) { return true; }
            }
        }
        return false;
    }

    /**
     * True when every key of criteria has a valuesEqual match in object; extra keys in object are
     * ignored, an empty criteria matches anything, and a key that object lacks reads as null,
     * which never equals a criterion.
     */
    public static boolean matchesAll(final JSONObject object, final JSONObject criteria) {
        for (final Iterator<String> i = criteria.keys(); i.hasNext(); ) {
            final String key = i.next();
            if (!valuesEqual(criteria.opt(key), object.opt(key))) { return false; }
        }
        return true;
    }

    // We only allow a few types to be written to Json.
    public static void putValue(final String name, final Object value, final JSONObject json) { putValue(name, value, json, true); }
    /**
     * Null or blank names and null values are skipped, and blank strings too when includeEmpty is
     * false. Boolean, Number, JSONObject and JSONArray are stored as they are, Date becomes a UTC
     * timestamp string with milliseconds, Bundle and Map become JSONObject, Collection and arrays
     * become JSONArray, and anything else its toString.
     */
    public static void putValue(final String name, final Object value, final JSONObject json, final boolean includeEmpty) {
        if (name == null || value == null || (name.trim().isEmpty())) {
            return;
        }
        try {
            Object put = value;
            if ((value instanceof Boolean) ||
                (value instanceof Number) ||
                (value instanceof JSONObject) ||
                (value instanceof JSONArray)) {
                // Do nothing, inert.
            }
            else if (value instanceof String) {
                // Whitespace-only strings count as empty because of the trim.
                if (!includeEmpty && ((String) put).trim().isEmpty()) { return; }
            }
            else if (value instanceof Date) {
                // The formatter uses UTC and a literal Z, so the string denotes the same instant
                // on any device.
                final String FORMAT_DATETIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
                final DateFormat format = new SimpleDateFormat(FORMAT_DATETIME, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                put = format.format((Date) value);
            }
            else if ((value instanceof Bundle) ||
                (value instanceof Map)) {
                put = toJsonObject(value);
            }
            else if ((value instanceof Collection) ||
                value.getClass().isArray()) {
                put = toJsonArray(value);
            }
            else { // Conform any other type to its string form.
                put = value.toString();
            }
            // Any exception here, for example org.json refusing a NaN or infinite number, is
            // swallowed.
            json.put(name, put);
        }
        catch (final Throwable t) {
            /* Silently ignored. */
        }
    }

    /**
     * Every non-null top-level value goes through putValue, so copies get the same normalisation
     * and, with includeEmpty false, blank strings are dropped; keys already in dest are
     * overwritten.
     */
    public static void copyFields(final JSONObject dest, final JSONObject source, final boolean includeEmpty) {
        for (final Iterator<String> i = source.keys(); i.hasNext(); ) {
            final String key = i.next();
            final Object value = source.opt(key);
            if (value != null) {
                putValue(key, value, dest, includeEmpty);
            }
        }
    }

    /**
     * Compares by type pair: strings, Booleans, Integers and Longs exactly, Floats within 0.00001,
     * Doubles within 0.000001, other mixed numbers through doubleValue within 0.000001, and
     * objects or arrays recursively. Any other pairing, null on either side included, is false, so
     * "1" never equals 1, while Integer 3 and Long 3 reach the mixed branch and are equal.
     */
    public static boolean valuesEqual(final Object lv, final Object rv) {
        return (lv instanceof String && rv instanceof String)
            ? lv.equals(rv)
            : (lv instanceof JSONObject && rv instanceof JSONObject)
            ? CoreUtils.jsonEquals((JSONObject) lv, (JSONObject) rv)
            : (lv instanceof JSONArray && rv instanceof JSONArray)
            ? CoreUtils.unorderedEquals((JSONArray) lv, (JSONArray) rv)
            : (lv instanceof Boolean && rv instanceof Boolean)
            ? lv.equals(rv)
            : (lv instanceof Integer && rv instanceof Integer)
            ? lv.equals(rv)
            : (lv instanceof Long && rv instanceof Long)
            ? lv.equals(rv)
            : (lv instanceof Float && rv instanceof Float)
            ? Math.abs((float) lv - (float) rv) < 0.00001f
            : (lv instanceof Double && rv instanceof Double)
            ? Math.abs((double) lv - (double) rv) < 0.000001d
            : (lv instanceof Number && rv instanceof Number)
            ? Math.abs(((Number) lv).doubleValue() - ((Number) rv).doubleValue()) < 0.000001d
            : false;
    }

    /**
     * With equal key counts, checking that every rv key matches in lv also proves both key sets
     * are the same, so one matchesAll call suffices; empty objects skip it.
     */
    public static boolean jsonEquals(final JSONObject lv, final JSONObject rv) {
        return ((lv != null && rv != null) &&
            (lv.length() == rv.length()) &&
            (lv.length() == 0 || matchesAll(lv, rv)));
    }

    /**
     * Compares as multisets: each lv element claims the first unclaimed rv element it equals, so
     * one rv element cannot satisfy two. For [1,1,2] against [1,2,2] the second 1 finds no
     * unclaimed 1 and the result is false. Cost is quadratic in the length.
     */
    public static boolean unorderedEquals(final JSONArray lv, final JSONArray rv) {
        if ((lv != null && rv != null) && lv.length() == rv.length()) {
            if (lv.length() == 0) { return true; }
            // Sized from lv but indexed by rv positions, which holds because the lengths were
            // checked equal.
            final boolean[] matched = new boolean[lv.length()];
            outer: for (int i = 0; i < lv.length(); ++i) {
                final Object value = lv.opt(i);
                for (int j = 0; j < rv.length(); ++j) {
                    if (!matched[j]) {
                        if (valuesEqual(value, rv.opt(j))) {
                            matched[j] = true;
                            continue outer; // Value found.
                        }
                    }
                }
                return false; // Value not found.
            }
            return true;
        }
        return false;
    }

    // =================================================================================================================
    // Attribution Data Marshaling
    // =================================================================================================================

    public static JSONObject diff(final JSONObject lastResponse, final JSONObject payload) {
        // Collects payload keys whose values differ from lastResponse by valuesEqual, including
        // keys lastResponse lacks; keys only in lastResponse are not reported. For last {a:1,
        // b:"x"} and payload {a:1, b:"y", c:2} the delta is {b:"y", c:2}. Changed values that are
        // blank strings are left out because putValue gets includeEmpty false.
        final JSONObject delta = new JSONObject();

        ROOT: for (final Iterator<String> i = payload.keys(); i.hasNext(); ) {
            final String key = i.next();
            final Object value = payload.opt(key);
            if (value == null || valuesEqual(value, lastResponse.opt(key))) { continue ROOT; }
            putValue(key, value, delta, false);
        }
        return delta;
    }

    // Copies each known partner's grant onto the current list; 2 if any partner is unknown, 1 if the sizes differ, else 0.
    public static int comparePartnerGrants(final JSONArray original, final JSONArray current) {
        // Object entries of current are updated in place through the name lookup, so the caller's
        // current array carries the merged grants after the call.
        boolean missing = false;
        for (int c = 0; c < current.length(); ++c) {
            final JSONObject cp = optJsonObject(current.opt(c), true);
            final JSONObject op = findPartnerByName(original, optString(cp.opt("name"), ""));
            if (op == null) {
                putValue("granted", false, cp);
                putValue("response_time", 0L, cp);
                missing = true;
            } else {
                putValue("granted", optBoolean(op.opt("granted"), false), cp);
                putValue("response_time", optLong(op.opt("response_time"), 0L), cp);
            }
        }
        // Example: original [A, B] with current [A] gives 1, and current [A, C] gives 2 although
        // the sizes match.
        if (missing) { return 2; }
        return original.length() == current.length() ? 0 : 1;
    }

    /**
     * Stamps the decision with the current epoch seconds on status, then on each partner. When
     * granting, partners already granted keep their earlier response_time; when revoking, all are
     * overwritten. If status has no partners key, an empty local array is used and status gains no
     * partners entry.
     */
    public static void putGrantedStatus(final JSONObject status, final boolean grant) {
        // Read once so status and every changed partner share the same response_time.
        final int now = nowSeconds();
        CoreUtils.putValue("granted", grant, status);
        CoreUtils.putValue("response_time", now, status);

        final JSONArray partners = CoreUtils.optJsonArray(status.opt("partners"), true);
        for (int i = 0; i < partners.length(); ++i) {
            final JSONObject partner = CoreUtils.optJsonObject(partners.opt(i), true);
            if (grant && CoreUtils.optBoolean(partner.opt("granted"), false)) { continue; }
            CoreUtils.putValue("granted", grant, partner);
            CoreUtils.putValue("response_time", now, partner);
        }
    }

    // =================================================================================================================
    // Information
    // =================================================================================================================

    public static boolean isAppForeground(final Context context) {
        // Looks for a process of foreground importance whose package list names this app. If the
        // ActivityManager, the package name or the process list is unavailable, or anything
        // throws, the answer is true, so callers proceed rather than stall.
        try {
            final String packageName = context.getPackageName();
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && packageName != null) {
                final List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
                if (list != null && list.size() != 0) {
                    for (final ActivityManager.RunningAppProcessInfo ai : list) {
                        if (ai != null && ai.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            if (ai.pkgList == null) { return true; } // In this case assume true.
                            for (final String pkg : ai.pkgList) {
                                if (packageName.equals(pkg)) {
                                    return true;
                                }
                            }
                        }
                    }
                    // Reached only when the process list was non-empty and no foreground process
                    // listed this package.
                    return false;
                }
                else { return true; } // In this case assume true.
            }
            else { return true; } // In these cases allow the request to be entertained.
        } catch (final Throwable t) {
            Tracker.log(4, "UTL", "isAppForegrou", t);
        }
        return true; // In these cases allow the request to be entertained.
    }

    /**
     * Outcomes: a failed permission check or any exception give true, while a null
     * ConnectivityManager or no active network give false.
     */
    public static boolean hasNetworkConnection(final Context context) {
        if (!isPermissionGranted(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return true; // This app hasn't declared the right permission to check if it has network.
        }
        try {
            final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) { return false; }
            @SuppressWarnings("deprecation") final NetworkInfo infoA = connectivity.getActiveNetworkInfo();
            // Either connected or trying still indicates there is a reasonable chance on pending connection..
            return (infoA != null && infoA.isConnectedOrConnecting());
        } catch (final Throwable t) {
            Tracker.log(4, "UTL", "hasNetworkCon", t);
        }
        return true; // In these cases allow the request to be entertained.
    }

    /**
     * The PackageManager check must pass first; from API 23 checkSelfPermission must also report
     * the grant, while older versions accept the first check alone.
     */
    public static boolean hasPermission(final Context context, final String permission) {
        final boolean requestPresent = isPermissionGranted(context, permission);
        if (!requestPresent) { return false; }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Asks PackageManager.checkPermission about this app's own package name.
     */
    public static boolean isPermissionGranted(final Context context, final String permission) {
        final PackageManager pm = context.getPackageManager();
        return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the first entry whose name is a string equal to name, compared case-sensitively, or
     * null; entries without a string name never match, and name must be non-null.
     */
    public static JSONObject findPartnerByName(final JSONArray partners, final String name) {
        for (int p = 0; p < partners.length(); ++p) {
            final JSONObject partner = optJsonObject(partners.opt(p), true);
            if (name.equals(toJsonString(partner.opt("name")))) {
                return partner;
            }
        }
        return null;
    }

    /**
     * From API 26 the PackageManager answers directly; older versions call the InstantApps wrapper
     * from com.google.android.gms by reflection, then try a second class lookup, and give false if
     * both throw.
     */
    public static boolean isInstantApp2(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().isInstantApp();
        }
        try {
            return (boolean) InstantApps.class.getMethod("isInstantApp", Context.class).invoke(null, context);
        }
        catch (final Throwable t) {
            try {
                // Fall back to looking the method up by class name.
                return (boolean) Class.forName("com.google.android.instantapps").getMethod("isInstantApp", Context.class).invoke(null, context);
            }
            catch (final Throwable tt) {
                /* nothing */
            }
        }
        return false;
    }

    // =================================================================================================================
    // Networking
    // =================================================================================================================

    // Blocking helper for core sdk networking.
    public static String httpGet(final String urlString, boolean readBody) throws IOException {
        // Blocks for up to the 30 s connect and read timeouts, so call it off the main thread;
        // Android rejects network access there by default.
        String result = null;
        HttpURLConnection urlConnection = null;
        try {
            final String agent = defaultUserAgent();
            Tracker.log(4, "UTL", "httpGet", "SEND>", agent, urlString, "<SEND");
            final long time = nowMillis();
            urlConnection = openConnection2(urlString, "GET", agent, false);
            urlConnection.connect();
            // With readBody false the response is still drained line by line but discarded, so the
            // result is an empty string.
            result = readStream(urlConnection.getInputStream(), readBody);
            urlConnection.disconnect();
            Tracker.log(4, "UTL", "httpGet", "RECEIVE>", agent, urlString, result, "<RECEIVE");
            Tracker.log(5, "UTL", "httpGet", "Get Duration: " + toSeconds(nowMillis() - time) + "s to URL: " + urlString);
        } catch (Throwable t) {
            // HttpURLConnection.getInputStream throws for error statuses such as 404, so
            // non-success responses end up here as well.
            Tracker.log(4, "UTL", "httpGet", t);
            // Rethrow as an IOException carrying the original message.
            throw new IOException(t.getMessage());
        } finally {
            // Releases the connection on the failure path, where the earlier disconnect was
            // skipped.
            if (urlConnection != null) { urlConnection.disconnect(); }
        }
        return result;
    }

    // Blocking helper for core sdk networking.
    public static String httpPost(final String urlString, final String postData) throws IOException {
        // Same flow as httpGet, but postData is written before the reply is read and the reply
        // body is always kept.
        String result = null;
        HttpURLConnection urlConnection = null;
        try {
            final String agent = defaultUserAgent();
            Tracker.log(4, "UTL", "httpPost", "SEND>", agent, urlString, postData, "<SEND");
            final long time = nowMillis();
            urlConnection = openConnection2(urlString, "POST", agent, true);
            urlConnection.connect();
            final OutputStream outputStream = urlConnection.getOutputStream();
            // The body is written and its stream closed before the reply is requested through
            // getInputStream.
            writeStream(outputStream, postData);
            final InputStream inputStream = urlConnection.getInputStream();
            result = readStream(inputStream, true);
            urlConnection.disconnect();
            Tracker.log(4, "UTL", "httpPost", "RECEIVE>", agent, urlString, result, "<RECEIVE");
            Tracker.log(5, "UTL", "httpPost", "Post Duration: " + toSeconds(nowMillis() - time) + "s to URL: " + urlString);
        } catch (Throwable t) {
            Tracker.log(4, "UTL", "httpPost", t);
            // Rethrow as an IOException carrying the original message.
            throw new IOException(t.getMessage());
        } finally {
            if (urlConnection != null) { urlConnection.disconnect(); }
        }
        return result;
    }

    /**
     * Returns the http.agent system property, or an empty string, which makes openConnection2
     * leave User-Agent unset.
     */
    private static String defaultUserAgent() {
        try {
            final String agent = System.getProperty("http.agent");
            if (agent != null) { return agent; }
        }
        catch (final Exception e) {
            Tracker.log(4, "UTL", "post", e);
        }
        return "";
    }

    /**
     * Configures without connecting: 30 s connect and read timeouts, the given method, an optional
     * User-Agent, input enabled, and for output a JSON Content-Type naming the utf8Charset
     * charset.
     */
    private static HttpURLConnection openConnection2(final String urlString, final String method, final String agent, final boolean output) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
        connection.setConnectTimeout(30 * 1000);
        connection.setReadTimeout(30 * 1000);
        connection.setRequestMethod(method);
        if (!agent.trim().isEmpty()) {
            connection.setRequestProperty("User-Agent", agent);
        }
        connection.setDoInput(true);
        if (output) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=" + utf8Charset().name());
        }
        return connection;
    }

    /**
     * Encodes with utf8Charset to agree with the Content-Type header, writes through a buffer and
     * closes both streams; closing the buffer flushes it, and errors while closing are ignored.
     */
    private static void writeStream(final OutputStream stream, final String postData) throws IOException {
        final byte[] bytes = postData.getBytes(CoreUtils.utf8Charset());
        final OutputStream bufferedOutputStream = new BufferedOutputStream(stream);
        try {
            bufferedOutputStream.write(bytes);
        } catch (IOException e) {
            // The original exception is replaced by one with a fixed message.
            throw new IOException("Failed to write output stream");
        } finally {
            try {
                bufferedOutputStream.close();
                stream.close();
            } catch (IOException e) {
                /* this is okay, silently ignore and continue */
            }
        }
    }

    /**
     * Joins lines without separators, so a body of "a", newline, "b" comes back as "ab"; with read
     * false the stream is drained and "" returned. Both streams are closed whatever happens.
     */
    private static String readStream(final InputStream stream, final boolean read) throws IOException {
        final StringBuilder builder = new StringBuilder();
        final BufferedReader reader = new BufferedReader(new InputStreamReader(stream, CoreUtils.utf8Charset()));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (read) {
                    builder.append(line);
                }
            }
        } catch (IOException e) {
            throw new IOException("Failed to read input stream");
        } finally {
            try {
                reader.close();
                stream.close();
            } catch (IOException ignored) {
                /* this is okay, silently ignore and continue */
            }
        }
        return builder.toString();
    }

    /**
     * Yields "[]" if toString throws or returns null, so callers always get JSON array text.
     */
    public static String jsonArrayToString(final JSONArray array) {
        String string = null;
        try {
            string = array.toString();
        } catch (final Throwable t) {
            Tracker.log(2, "UTL", "jsonArrayToSt", t);
        }
        return string != null ? string : "[]";
    }

    /**
     * Same fallback as jsonArrayToString, with "{}".
     */
    public static String jsonObjectToString(final JSONObject object) {
        String string = null;
        try {
            string = object.toString();
        } catch (final Throwable t) {
            Tracker.log(2, "UTL", "jsonObjectToS", t);
        }
        return string != null ? string : "{}";
    }

    /**
     * Shared by request encoding, the Content-Type header, response decoding and query decoding,
     * so all of them name one charset.
     */
    public static Charset utf8Charset() {
        return Charset.isSupported("UTF-8") ? Charset.forName("UTF-8") : Charset.defaultCharset();
    }

    /**
     * Splits on &, URL-decodes keys and values, keeps the first value for a repeated key and drops
     * pairs with no value. For "a=1&b=&a=2&c&x%20y=3" the map is {a=1, "x y"=3}: b is empty, the
     * second a repeats, and c has no =. Null or empty input gives an empty map; a decoding error
     * such as a broken % escape gives null.
     */
    public static Map<String, String> parseQuery(final String query) {
        final Map<String, String> parameters = new LinkedHashMap<>();
        // Attempt to perform a lenient parse.
        if (query == null || query.isEmpty()) {
            return parameters;
        }
        try {
            for (final String pair : query.split("&")) {
                final int separator = pair.indexOf("=");
                // separator must exceed 0, so a pair starting with = keeps the whole pair as its
                // key and, having no value, is then dropped.
                final String key = (separator > 0) ? URLDecoder.decode(pair.substring(0, separator), utf8Charset().name()) : pair;
                if (!parameters.containsKey(key)) {
                    final String value;
                    if (separator > 0 && pair.length() > separator + 1) {
                        value = URLDecoder.decode(pair.substring(separator + 1), utf8Charset().name());
                    }
                    else { value = null; }
                    if (value != null) {
                        parameters.put(key, value);
                    }
                }
            }
        } catch (final Throwable t) { return null; } // If something goes wrong, forfeit.
        return parameters;
    }
}
