/*
 * Builds analytics event payloads for an ad and queues them with the SDK's event manager. Most
 * public methods put together a JSONObject, often by copying a details object or a caller's map
 * into a string nested under one key, and pass it to sendEvent. sendEvent adds the ad's extra info
 * and report value, wraps everything in an AdRequestItem and adds it to
 * SdkManager.getEventManager(). Calls with no payload go through sendBasicEvent instead, while
 * sendDialogEvent, sendLoadEvent and sendSystemInfoEvent build their own items and may also send
 * the ad's tracking URLs through SdkManager.getUrlSender(). Fixed keys, labels and log text come
 * from static lookup methods on key holder classes rather than from literals.
 */
package com.bytedance.sdk.openadsok.events;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.common.constants.BroadcastActions;
import com.bytedance.sdk.component.common.constants.PrefKeys;
import com.bytedance.sdk.component.common.keys.ActionKeys;
import com.bytedance.sdk.component.common.keys.DeviceInfoKeys;
import ads.core.Logger;
import com.bytedance.sdk.openadsok.FilterWord;
import com.bytedance.sdk.openadsok.core.ConnectionInfo;
import com.bytedance.sdk.openadsok.core.LogFlusher;
import com.bytedance.sdk.openadsok.core.SdkManager;
import com.bytedance.sdk.openadsok.core.cache.CacheReporter;
import com.bytedance.sdk.openadsok.core.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.openadsok.core.dynamic.dynamicview.DynamicTimeOuterSkip;
import com.bytedance.sdk.openadsok.core.dynamic.keys.DialogKeys;
import com.bytedance.sdk.openadsok.core.dynamic.keys.EventKeys;
import com.bytedance.sdk.openadsok.core.model.AdModel;
import com.bytedance.sdk.openadsok.core.model.EventExtras;
import com.bytedance.sdk.openadsok.dislike.DislikeManager;
import com.bytedance.sdk.openadsok.filter.FilterSerializer;
import com.bytedance.sdk.openadsok.util.AppInfo2;
import com.bytedance.sdk.openadsok.util.DeviceInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and only static members, so nothing carries over between calls inside this class;
 * callers never need an instance.
 */
public class EventReporter {

    /**
     * With a payload, extra is turned into a string, stored in a fresh wrapper and sent through
     * sendEvent. With a null payload the call falls back to sendBasicEvent, which carries only the
     * ad's own fields. The two paths treat a null adModel differently: sendEvent returns quietly,
     * while sendBasicEvent dereferences it.
     */
    public static void sendJsonEvent(Context context, AdModel adModel, String tag, String label, JSONObject extra) {
        if (extra != null) {
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""), extra.toString());
            } catch (JSONException e) {
                // A failed put is only printed; the wrapper is still sent, possibly empty.
                e.printStackTrace();
            }
            sendEvent(context, adModel, tag, label, wrapper);
            return;
        }
        sendBasicEvent(context, adModel, tag, label);
    }

    /**
     * Sends extra as it is rather than nested as a string. A null payload is replaced by an empty
     * object, so sendEvent always gets a JSONObject to add the ad's fields to.
     */
    @Keep
    @JProtect
    public static void sendJsonEventChecked(Context context, AdModel adModel, String tag, String label, JSONObject extra) {
        if (extra == null) {
            extra = new JSONObject();
        }
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * Unlike sendJsonEvent, this never falls back to sendBasicEvent. A null payload still yields
     * an empty wrapper, and any failure while storing the string is swallowed, so the event always
     * goes through sendEvent.
     */
    public static void sendJsonEventSafe(Context context, AdModel adModel, String tag, String label, JSONObject extra) {
        JSONObject wrapper = new JSONObject();
        if (extra != null) {
            try {
                wrapper.put(DynamicRootView.DynamicRootView1631716799135dc(""), extra.toString());
            } catch (Exception ignored) {
            }
        }
        sendEvent(context, adModel, tag, label, wrapper);
    }

    /**
     * Drops the event without any log when context, adModel or extra is null. Otherwise extra is
     * nested as a string and duration is put into the same wrapper.
     */
    public static void sendJsonEventWithDuration(Context context, AdModel adModel, String tag, String label, JSONObject extra, long duration) {
        if (context != null && adModel != null && extra != null) {
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put(EventKeys.e1631716799137dc(""), extra.toString());
                wrapper.put(EventKeys.e1631716799137dc(""), duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendEvent(context, adModel, tag, label, wrapper);
        }
    }

    /**
     * Uses the SDK-wide context from SdkManager rather than a caller's context. The current time
     * in milliseconds goes into an inner object, which is stored as a string, giving one level of
     * JSON inside a string.
     */
    public static void sendStartEvent(AdModel adModel, String tag) {
        JSONObject extra = new JSONObject();
        try {
            JSONObject details = new JSONObject();
            details.put(EventKeys.e1631716799137dc(""), System.currentTimeMillis());
            extra.put(EventKeys.e1631716799137dc(""), details.toString());
        } catch (Exception ignored) {
        }
        sendEvent(SdkManager.getContext(), adModel, tag, EventKeys.e1631716799137dc(""), extra);
    }

    /**
     * adModel must not be null, because its extra info, report value and ad id are read without a
     * check, unlike in sendEvent. A null context falls back to SdkManager.getContext() for both
     * device info and the item.
     */
    @Keep
    @JProtect
    public static void sendDialogEvent(Context context, String label, AdModel adModel, EventExtras eventExtras, String tag, boolean flag, Map<String, Object> map) {
        Context appContext;
        if (context == null) {
            appContext = SdkManager.getContext();
        } else {
            appContext = context;
        }
        JSONObject extra = new JSONObject();
        try {
            // Without eventExtras no details entry is written at all. The ad fields and the
            // elapsed seconds below are still added.
            if (eventExtras != null) {
                JSONObject details = eventExtras.toJson();
                details.put(DialogKeys.d1631716799146dc(""), DeviceInfo.getInfo(appContext).toString());
                details.put(DialogKeys.d1631716799146dc(""), flag);
                // Map entries are written after the device info and the flag, so a map key equal
                // to either of those keys replaces that value.
                if (map != null) {
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        details.put(entry.getKey(), entry.getValue());
                    }
                }
                extra.put(DialogKeys.d1631716799146dc(""), details.toString());
            }
            extra.putOpt(DialogKeys.d1631716799146dc(""), adModel.getExtraInfo());
            // The integer division truncates to whole seconds before the cast; for example, 5999
            // ms gives 5.0.
            double nowSeconds = (double) (System.currentTimeMillis() / 1000);
            // The value reported is now minus the time AppInfo2.parseTime reads from the ad's
            // extra info. For example, now 1000 and parsed 940 gives 60.0, while parsed 1200 gives
            // -200, which the check below turns into 0.
            double parsedSeconds = AppInfo2.parseTime(adModel.getExtraInfo());
            float floatValue = Double.valueOf(nowSeconds - parsedSeconds).floatValue();
            // Negative or NaN differences are reported as zero.
            if (!(floatValue > 0.0f)) {
                floatValue = 0.0f;
            }
            extra.putOpt(DialogKeys.d1631716799146dc(""), Float.valueOf(floatValue));
            extra.putOpt(DialogKeys.d1631716799146dc(""), adModel.getReportValue());
        } catch (JSONException ignored) {
        }
        // A JSON failure above leaves extra only partly filled, but the item is still created and
        // queued.
        AdRequestItem item = AdRequestItem.create(appContext, tag, label, adModel.getAdId(), extra);
        SdkManager.getEventManager().addEvent(item);
        // The extra tracking URLs are sent only when ConnectionInfo reports a non-empty network
        // type and the label equals one specific key. The list passes through
        // FilterSerializer.serialize with its flag set to true before reaching the URL sender.
        if (!TextUtils.isEmpty(ConnectionInfo.getType(SdkManager.getContext())) && DialogKeys.d1631716799146dc("").equals(label)) {
            List<String> urls = adModel.getExtraTrackingUrls();
            SdkManager.getUrlSender().send(FilterSerializer.serialize(urls, true));
        }
        // Logs the label and ad id in debug builds only; it has no effect on what is queued or
        // sent.
        if (Logger.isDebug()) {
            Logger.debug(DialogKeys.d1631716799146dc(""), label + DialogKeys.d1631716799146dc("") + adModel.getAdId());
        }
    }

    /**
     * adModel may be null here. The item is built from tag, label, category and the two times
     * without an ad id, and the model is read only after a null check, for tracking URLs. A null
     * extra skips every enrichment step and is queued as null.
     */
    @Keep
    @JProtect
    public static void sendLoadEvent(AdModel adModel, String tag, String label, String category, long startTime, long endTime, JSONObject extra) {
        JSONObject details;
        if (extra != null) {
            try {
                // An existing nested details string is parsed and extended, so earlier details
                // survive. A malformed string throws JSONException, which skips all remaining
                // enrichment but still queues the event.
                String detailsText = extra.optString(BroadcastActions.r1631716799185dc(""), null);
                if (detailsText != null) {
                    details = new JSONObject(detailsText);
                } else {
                    details = new JSONObject();
                }
                details.put(DeviceInfoKeys.i1631716799175dc(""), DeviceInfo.getInfo(SdkManager.getContext()).toString());
                // Details go back into extra as a string, keeping the JSON-in-string shape the
                // caller supplied.
                extra.put(DeviceInfoKeys.i1631716799175dc(""), details.toString());
                extra.put(DeviceInfoKeys.i1631716799175dc(""), label);
                // Only for one category, the elapsed seconds are computed from a value already in
                // extra, written by the caller rather than read from adModel. The ad's extra
                // tracking URLs are then sent, but only if a network type is known.
                if (DeviceInfoKeys.i1631716799175dc("").equals(category)) {
                    String extraInfo = extra.optString(DeviceInfoKeys.i1631716799175dc(""));
                    // Same whole-second arithmetic and zero floor as in sendDialogEvent; for
                    // example, now 500 and parsed 480 gives 20.0.
                    double nowSeconds = (double) (System.currentTimeMillis() / 1000);
                    double parsedSeconds = AppInfo2.parseTime(extraInfo);
                    float floatValue = Double.valueOf(nowSeconds - parsedSeconds).floatValue();
                    // Negative or NaN differences are reported as zero.
                    if (!(floatValue > 0.0f)) {
                        floatValue = 0.0f;
                    }
                    extra.putOpt(DeviceInfoKeys.i1631716799175dc(""), Float.valueOf(floatValue));
                    if (!TextUtils.isEmpty(ConnectionInfo.getType(SdkManager.getContext())) && adModel != null) {
                        List<String> urls = adModel.getExtraTrackingUrls();
                        SdkManager.getUrlSender().send(FilterSerializer.serialize(urls, true));
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        // createWithTimes receives no context and no ad id, unlike AdRequestItem.create used by
        // the other senders.
        AdRequestItem item = AdRequestItem.createWithTimes(tag, label, category, startTime, endTime, extra);
        SdkManager.getEventManager().addEvent(item);
        if (Logger.isDebug()) {
            Logger.debug(BroadcastActions.r1631716799185dc(""), BroadcastActions.r1631716799185dc(""));
        }
    }

    /**
     * A plain alias for sendBasicEvent, so adModel must be non-null.
     */
    public static void sendValueEvent(Context context, AdModel adModel, String tag, String label) {
        sendBasicEvent(context, adModel, tag, label);
    }

    /**
     * Builds a fixed nested object holding a lookup string and 0, and sends it unnested through
     * sendJsonEventChecked. Tag and label both come from lookup keys, so the caller supplies only
     * the context and the ad.
     */
    public static void sendEmptyEvent(Context context, AdModel adModel) {
        JSONObject extra = new JSONObject();
        try {
            JSONObject details = new JSONObject();
            details.putOpt(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""), DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""));
            details.putOpt(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""), 0);
            extra.putOpt(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""), details);
        } catch (Exception ignored) {
        }
        sendJsonEventChecked(context, adModel, DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""), DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""), extra);
    }

    /**
     * Copies the map into a details object and nests its string form in the wrapper; a null map
     * yields an empty details string. Any Throwable during the copy is logged, and the wrapper is
     * sent as far as it got.
     */
    public static void sendMapEventWithKey(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject details = new JSONObject();
        JSONObject wrapper = new JSONObject();
        try {
            if (map != null) {
                // A non-finite double value makes JSONObject.put throw, which ends the copy at
                // that entry.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
            }
            wrapper.put(EventKeys.e1631716799137dc(""), details.toString());
        } catch (Throwable th) {
            Logger.error(th.toString());
        }
        sendEvent(context, adModel, tag, label, wrapper);
    }

    /**
     * value and count sit at the top level of extra, next to the nested map string rather than
     * inside it.
     */
    public static void sendCountedEvent(Context context, AdModel adModel, String tag, String label, long value, int count, Map<String, Object> map) {
        JSONObject extra = new JSONObject();
        JSONObject details = new JSONObject();
        try {
            extra.put(BroadcastActions.r1631716799185dc(""), value);
            extra.put(BroadcastActions.r1631716799185dc(""), count);
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
            }
            extra.put(BroadcastActions.r1631716799185dc(""), details.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * Sends a basic event with a fixed label, so adModel must be non-null.
     */
    public static void sendNamedEvent(Context context, AdModel adModel, String tag) {
        sendBasicEvent(context, adModel, tag, DynamicRootView.DynamicRootView1631716799135dc(""));
    }

    /**
     * value is nested as an object, not as a string. putOpt skips a null value, which leaves an
     * empty inner object that is still sent.
     */
    public static void sendNamedValueEvent(AdModel adModel, String tag, String value) {
        JSONObject extra = new JSONObject();
        JSONObject details = new JSONObject();
        try {
            details.putOpt(PrefKeys.s1631716799187dc(""), value);
            extra.putOpt(PrefKeys.s1631716799187dc(""), details);
        } catch (JSONException ignored) {
        }
        sendEvent(SdkManager.getContext(), adModel, tag, PrefKeys.s1631716799187dc(""), extra);
    }

    // Intentionally does nothing.
    public static void reportAdModel(AdModel adModel) {
    }

    /**
     * Like sendDialogEvent, this builds its own item and needs a non-null adModel. It always uses
     * a fixed label and also adds the ad's flag and a scaled price. It sends the primary tracking
     * URLs from getTrackingUrls whenever a network type is known, and ends by calling
     * LogFlusher.flush.
     */
    @Keep
    @JProtect
    public static void sendSystemInfoEvent(Context context, AdModel adModel, String tag, Map<String, Object> map) {
        Context appContext;
        if (context == null) {
            appContext = SdkManager.getContext();
        } else {
            appContext = context;
        }
        JSONObject extra = new JSONObject();
        try {
            JSONObject details = new JSONObject();
            details.put(EventKeys.e1631716799137dc(""), DeviceInfo.getInfo(appContext).toString());
            // The flag is stored as 1 or 0 rather than as a JSON boolean.
            details.put(EventKeys.e1631716799137dc(""), adModel.isFlagSet() ? 1 : 0);
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
            }
            extra.put(EventKeys.e1631716799137dc(""), details.toString());
            extra.putOpt(EventKeys.e1631716799137dc(""), adModel.getExtraInfo());
            double nowSeconds = (double) (System.currentTimeMillis() / 1000);
            double parsedSeconds = AppInfo2.parseTime(adModel.getExtraInfo());
            float floatValue = Double.valueOf(nowSeconds - parsedSeconds).floatValue();
            // Negative or NaN differences are reported as zero.
            if (!(floatValue > 0.0f)) {
                floatValue = 0.0f;
            }
            extra.putOpt(EventKeys.e1631716799137dc(""), Float.valueOf(floatValue));
            extra.putOpt(EventKeys.e1631716799137dc(""), adModel.getReportValue());
            // The price string is scaled by 100000 and truncated to a long; for example, "1.25"
            // gives 125000. An unparseable string makes parseFloat throw, and 0 is written under a
            // key instead. A null or empty price adds nothing.
            String price = adModel.getPrice();
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(price)) {
                try {
                    extra.put(EventKeys.e1631716799137dc(""), (long) (Float.parseFloat(price) * 100000.0f));
                } catch (Throwable th) {
                    extra.put(ApiKeys.c1631716799150dc(""), 0);
                    th.printStackTrace();
                }
            }
        } catch (JSONException ignored) {
        }
        AdRequestItem item = AdRequestItem.create(appContext, tag, EventKeys.e1631716799137dc(""), adModel.getAdId(), extra);
        SdkManager.getEventManager().addEvent(item);
        // Unlike sendDialogEvent, no label check applies here; only the network type decides
        // whether the URLs are sent.
        if (!TextUtils.isEmpty(ConnectionInfo.getType(SdkManager.getContext()))) {
            List<String> urls = adModel.getTrackingUrls();
            SdkManager.getUrlSender().send(FilterSerializer.serialize(urls, true));
        }
        if (Logger.isDebug()) {
            Logger.debug(EventKeys.e1631716799137dc(""), EventKeys.e1631716799137dc("") + adModel.getAdId());
        }
        // The flush runs last, after the item is queued and any URLs are handed to the sender.
        LogFlusher.flush();
    }

    /**
     * Uses SdkManager's context and a fixed label, and stores duration at the top level of extra.
     */
    public static void sendDurationEvent(AdModel adModel, String tag, long duration) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(PrefKeys.s1631716799187dc(""), duration);
        } catch (Exception ignored) {
        }
        sendEvent(SdkManager.getContext(), adModel, tag, PrefKeys.s1631716799187dc(""), extra);
    }

    /**
     * The caller's map is changed: the entry under one lookup key is removed before copying, so it
     * never appears in details. A null or empty map skips all of this and sends a basic event with
     * the same label.
     */
    @Keep
    @JProtect
    public static void sendPageEvent(AdModel adModel, String tag, Map<String, Object> map) {
        Context appContext = SdkManager.getContext();
        JSONObject extra = new JSONObject();
        if (map != null && map.size() > 0) {
            try {
                JSONObject details = new JSONObject();
                details.put(ApiKeys.c1631716799150dc(""), DeviceInfo.getInfo(appContext).toString());
                Object removedValue = map.remove(ApiKeys.c1631716799150dc(""));
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
                // The removed value is copied to the top level only if it is a Long. For example,
                // 42L stays 42, while an int 42, a String or a missing entry all become 0.
                if (removedValue instanceof Long) {
                    extra.put(ApiKeys.c1631716799150dc(""), removedValue);
                } else {
                    extra.put(ApiKeys.c1631716799150dc(""), 0);
                }
                extra.put(ApiKeys.c1631716799150dc(""), details.toString());
            } catch (Exception ignored) {
            }
            // A failure partway through is swallowed, and whatever extra holds at that point is
            // still sent.
            sendEvent(appContext, adModel, tag, ApiKeys.c1631716799150dc(""), extra);
            return;
        }
        sendBasicEvent(appContext, adModel, tag, ApiKeys.c1631716799150dc(""));
    }

    /**
     * Same shape as sendMapEventWithKey and sendMapEvent; only the wrapper key differs, taken here
     * from DynamicRootView.
     */
    public static void sendViewEvent(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject details = new JSONObject();
        JSONObject wrapper = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
            }
            wrapper.put(DynamicRootView.DynamicRootView1631716799135dc(""), details.toString());
        } catch (Throwable th) {
            Logger.error(th.toString());
        }
        sendEvent(context, adModel, tag, label, wrapper);
    }

    /**
     * Sends extra unnested through sendJsonEventChecked with a fixed label, and a constant details
     * object travels with the duration. For example, 900000 ms becomes 600000 and 30000 stays as
     * it is; a negative value passes unchanged because min keeps the smaller number.
     */
    public static void sendTimedEvent(Context context, AdModel adModel, String tag, long duration) {
        JSONObject extra = new JSONObject();
        try {
            JSONObject details = new JSONObject();
            details.putOpt(BaseKeys.Keys.h$b1631716799155dc(""), BaseKeys.Keys.h$b1631716799155dc(""));
            details.putOpt(BaseKeys.Keys.h$b1631716799155dc(""), 0);
            extra.putOpt(BaseKeys.Keys.h$b1631716799155dc(""), details);
            // The reported duration is capped at ten minutes.
            extra.put(BaseKeys.Keys.h$b1631716799155dc(""), Math.min(duration, 600000L));
        } catch (Exception ignored) {
        }
        sendJsonEventChecked(context, adModel, tag, BaseKeys.Keys.h$b1631716799155dc(""), extra);
    }

    /**
     * Hands extra straight to sendEvent without wrapping; StatsSender sends through this method.
     */
    public static void sendStatsJson(Context context, AdModel adModel, String tag, String label, JSONObject extra) {
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * The common sink for most senders. A null adModel drops the event without any log. For a
     * non-null extra, the ad's extra info and report value are added in place, so the caller's
     * JSONObject is changed; putOpt skips either one when it is null. A null extra is only logged
     * and is still queued as null.
     */
    @Keep
    @JProtect
    private static void sendEvent(Context context, AdModel adModel, String tag, String label, JSONObject extra) {
        if (adModel == null) {
            return;
        }
        try {
            if (extra != null) {
                extra.putOpt(ApiKeys.c1631716799150dc(""), adModel.getExtraInfo());
                extra.putOpt(ApiKeys.c1631716799150dc(""), adModel.getReportValue());
            } else {
                Logger.debug(ApiKeys.c1631716799150dc(""), ApiKeys.c1631716799150dc(""));
            }
        } catch (JSONException ignored) {
        }
        // The item is queued whether or not the ad fields above could be added.
        AdRequestItem item = AdRequestItem.create(context, tag, label, adModel.getAdId(), extra);
        SdkManager.getEventManager().addEvent(item);
        // The debug message joins tag, label and ad id with lookup separators, and is built only
        // when debug logging is on.
        if (Logger.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(ApiKeys.c1631716799150dc(""));
            sb.append(tag);
            sb.append(ApiKeys.c1631716799150dc(""));
            sb.append(label);
            sb.append(ApiKeys.c1631716799150dc(""));
            sb.append(adModel.getAdId());
            Logger.debug(ApiKeys.c1631716799150dc(""), sb.toString());
        }
    }

    /**
     * Skips the event manager and hands tag and value directly to CacheReporter.
     */
    public static void forwardTimedEvent(Context context, String tag, long value) {
        CacheReporter.report(context, tag, value);
    }

    /**
     * Builds a fresh extra holding only the ad's extra info and report value. There is no null
     * check on adModel, and the JSONException catch does not cover the NullPointerException that a
     * null model raises.
     */
    @Keep
    @JProtect
    private static void sendBasicEvent(Context context, AdModel adModel, String tag, String label) {
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt(ActionKeys.a1631716799162dc(""), adModel.getExtraInfo());
            extra.putOpt(ActionKeys.a1631716799162dc(""), adModel.getReportValue());
        } catch (JSONException ignored) {
        }
        AdRequestItem item = AdRequestItem.create(context, tag, label, adModel.getAdId(), extra);
        SdkManager.getEventManager().addEvent(item);
        if (Logger.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(ActionKeys.a1631716799162dc(""));
            sb.append(tag);
            sb.append(ActionKeys.a1631716799162dc(""));
            sb.append(label);
            sb.append(ActionKeys.a1631716799162dc(""));
            sb.append(adModel.getAdId());
            Logger.debug(ActionKeys.a1631716799162dc(""), sb.toString());
        }
    }

    /**
     * Reporting is handed to DislikeManager's singleton; adModel is read here only for the debug
     * log.
     */
    public static void sendDislikeEvent(AdModel adModel, List<FilterWord> list) {
        DislikeManager.getInstance().report(adModel, list);
        if (Logger.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(DynamicRootView.DynamicRootView1631716799135dc(""));
            sb.append(adModel.getAdId());
            Logger.debug(DynamicRootView.DynamicRootView1631716799135dc(""), sb.toString());
        }
    }

    /**
     * Same as sendMapEventWithKey, except that the wrapper key comes from BaseKeys.Keys.
     */
    public static void sendMapEvent(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject details = new JSONObject();
        JSONObject wrapper = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
            }
            wrapper.put(BaseKeys.Keys.h$b1631716799155dc(""), details.toString());
        } catch (Throwable th) {
            Logger.error(th.toString());
        }
        sendEvent(context, adModel, tag, label, wrapper);
    }

    /**
     * Checks adModel before building anything. value is put directly, and a null value leaves the
     * key out, because JSONObject.put with null removes the mapping.
     */
    @Keep
    @JProtect
    public static void sendErrorEvent(String value, AdModel adModel, String tag) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put(BaseKeys.Keys.h$b1631716799155dc(""), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(SdkManager.getContext(), adModel, tag, BaseKeys.Keys.h$b1631716799155dc(""), extra);
    }

    /**
     * Does nothing without a context, or when the settings from SdkManager turn off duration
     * reporting. The elapsed time is now minus startTime in milliseconds; for example, start 1000
     * and now 4500 gives 3500. A start later than now gives a negative value, which is sent as it
     * is. tag must be non-null, since hashCode is called on it.
     */
    @Keep
    @JProtect
    public static void sendTypedEvent(Context context, AdModel adModel, String tag, long startTime) {
        if (context == null) {
            return;
        }
        if (!SdkManager.getSettings().isDurationReportEnabled()) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""), System.currentTimeMillis() - startTime);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        int type = -1;
        // Maps tag to one of six types by its hash, then confirms the match with equals, so a
        // different string with the same hash keeps type -1. Each type then picks its own label
        // below.
        switch (tag.hashCode()) {
            case -1695837674:
                if (tag.equals(BaseKeys.Keys.h$b1631716799155dc(""))) {
                    type = 0;
                }
                break;
            case -1364000502:
                if (tag.equals(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""))) {
                    type = 3;
                }
                break;
            case -764631662:
                if (tag.equals(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""))) {
                    type = 4;
                }
                break;
            case -712491894:
                if (tag.equals(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""))) {
                    type = 2;
                }
                break;
            case 1844104722:
                if (tag.equals(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""))) {
                    type = 1;
                }
                break;
            case 1912999166:
                if (tag.equals(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""))) {
                    type = 5;
                }
                break;
            default:
                break;
        }
        String label;
        switch (type) {
            case 0:
                label = DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc("");
                break;
            case 1:
                label = DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc("");
                break;
            case 2:
                label = DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc("");
                break;
            case 3:
                label = DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc("");
                break;
            case 4:
                label = DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc("");
                break;
            case 5:
                label = DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc("");
                break;
            default:
                // An unrecognised tag still sends the event, with an empty label.
                label = "";
                break;
        }
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * Nests the map string under a PrefKeys key. A JSONException is printed, and the partly built
     * extra is sent anyway.
     */
    public static void sendStatsMap(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject extra = new JSONObject();
        JSONObject details = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
            }
            extra.put(PrefKeys.s1631716799187dc(""), details.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * Same as sendStatsMap, but every Exception is swallowed without printing.
     */
    public static void sendSilentMap(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject extra = new JSONObject();
        try {
            JSONObject details = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
            }
            extra.put(PrefKeys.s1631716799187dc(""), details.toString());
        } catch (Exception ignored) {
        }
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * Same as sendStatsMap, with the nesting key taken from BroadcastActions.
     */
    public static void sendRawMap(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject extra = new JSONObject();
        JSONObject details = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
            }
            extra.put(BroadcastActions.r1631716799185dc(""), details.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * Same as sendStatsMap, with the nesting key taken from DynamicTimeOuterSkip.
     */
    public static void sendPlainMap(Context context, AdModel adModel, String tag, String label, Map<String, Object> map) {
        JSONObject extra = new JSONObject();
        try {
            JSONObject details = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    details.put(entry.getKey(), entry.getValue());
                }
            }
            extra.put(DynamicTimeOuterSkip.DynamicTimeOuterSkip1631716799115dc(""), details.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(context, adModel, tag, label, extra);
    }

    /**
     * Static helpers that derive the tag from the ad model: the prefix from AppInfo2.getTag plus a
     * fixed suffix. A null prefix sends nothing. Any Throwable, including one from a null data, is
     * caught and logged at debug level through android.util.Log.
     */
    public static class StatsSender {
        /**
         * data is stored as a string under one key and passed to sendStatsJson with the caller's
         * label.
         */
        public static void sendJsonStatus(String label, JSONObject data, AdModel adModel) {
            try {
                String prefix = AppInfo2.getTag(adModel);
                if (prefix == null) {
                    return;
                }
                String tag = prefix + BroadcastActions.r1631716799185dc("");
                JSONObject wrapper = new JSONObject();
                wrapper.put(BroadcastActions.r1631716799185dc(""), data.toString());
                EventReporter.sendStatsJson(SdkManager.getContext(), adModel, tag, label, wrapper);
            } catch (Throwable th) {
                Log.d(BroadcastActions.r1631716799185dc(""), BroadcastActions.r1631716799185dc(""), th);
            }
        }

        /**
         * code and value go into a details object, which is nested as a string and sent with a
         * fixed label. For example, value 3 and code 200 give a details string that holds both
         * numbers.
         */
        public static void sendNumericEvent(int value, int code, AdModel adModel) {
            try {
                String prefix = AppInfo2.getTag(adModel);
                if (prefix == null) {
                    return;
                }
                String tag = prefix + DynamicRootView.DynamicRootView1631716799135dc("");
                JSONObject details = new JSONObject();
                details.put(DynamicRootView.DynamicRootView1631716799135dc(""), code);
                details.put(DynamicRootView.DynamicRootView1631716799135dc(""), value);
                JSONObject wrapper = new JSONObject();
                wrapper.put(DynamicRootView.DynamicRootView1631716799135dc(""), details.toString());
                EventReporter.sendStatsJson(SdkManager.getContext(), adModel, tag, DynamicRootView.DynamicRootView1631716799135dc(""), wrapper);
            } catch (Throwable th) {
                Log.d(DynamicRootView.DynamicRootView1631716799135dc(""), DynamicRootView.DynamicRootView1631716799135dc(""), th);
            }
        }
    }
}
