/*
 * Resolves a deeplink once for the host app and reports it through a listener on the main thread.
 * The constructor arms a timeout. run then either queries the smartlink endpoint for a given path
 * or, for a blank path, uses stored or newly requested attribution to find a deferred deeplink.
 * The timeout and both routes end in deliver, whose synchronized finish check lets only the first
 * result reach the listener and drops later ones. When attribution must be fetched,
 * onAttributionUpdated wakes the task to continue.
 */
package com.kochava.dase;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

final class DeeplinkTask extends BaseTask implements AttributionUpdateListener {
    private final String deeplinkPath;
    private final DeeplinkProcessedListener listener;
    /**
     * Bound to the main looper, so both the timeout and the listener callback run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long timeoutMillis;
    /**
     * Delivers an empty payload with the original path if no result arrives within timeoutMillis.
     */
    private final Runnable timeoutRunnable;

    public DeeplinkTask(
        final TaskContext ctx,
        final String deeplinkPath,
        final long timeoutMillis,
        final DeeplinkProcessedListener listener
    ) {
        super(ctx, true);

        this.timeoutRunnable = new Runnable() {
            public final void run() {
                // Uses the constructor parameter because the deeplinkPath field is only assigned
                // further down.
                deliver(new Deeplink(new JSONObject(), deeplinkPath));
            }
        };
        this.deeplinkPath = deeplinkPath;
        this.listener = listener;

        // Settings can set the allowed timeout range; when they are absent, the bounds are 250 ms
        // and 30000 ms.
        final long minimumTimeout = CoreUtils.optLong(
            ctx.store.getSetting("deeplinks_timeout_minimum"),
            250
        );
        final long maximumTimeout = CoreUtils.optLong(
            ctx.store.getSetting("deeplinks_timeout_maximum"),
            30000
        );

        this.timeoutMillis = CoreUtils.clamp(timeoutMillis, minimumTimeout, maximumTimeout);

        // Armed at construction, so the countdown also covers any time before run starts.
        handler.postDelayed(timeoutRunnable, this.timeoutMillis);
    }

    /* Deliver the deeplink data and finish */
    private void deliver(final Deeplink deeplink) {
        // The check and the finish happen under one lock because the timeout and run may both call
        // deliver; only the first call gets past this point.
        synchronized (this) {
            if (isFinished()) return;
            finish();
        }

        // The pending timeout is dropped once a result is delivered, so it cannot deliver a second
        // time.
        handler.removeCallbacks(timeoutRunnable);
        handler.post(new Runnable() {
            public final void run() {
                // Exceptions from the host's listener are caught and logged so they do not escape
                // into the main looper.
                try {
                    listener.onDeeplinkProcessed(deeplink);
                } catch (Throwable t) {
                    Tracker.log(Log.VERBOSE, "TSL", "callback", "Exception in Host App", t);
                }
            }
        });
    }

    /* Build the smartlink request URL */
    private String buildSmartlinkUrl() {
        try {
            final String baseUrl = ctx.buildUrl(13, null);
            // appendQueryParameter encodes the path, so characters such as ? or & inside it stay
            // part of the single path value.
            return Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter("path", deeplinkPath)
                .build()
                .toString();
        } catch (Throwable t) {
            // Any failure while building the URL yields an empty string instead of an exception.
            return "";
        }
    }

    /* Extract the click URL from the smartlink response */
    private String extractClickUrl(final JSONObject response) {
        String clickUrl = "";

        // Instant apps try the instant_app_app_link click URL first. app_link is the fallback when
        // that one is empty, and the result stays empty if neither has one.
        if (ctx.instantState == GooglePlayInstantState.ENABLED_INSTANT) {
            final Object instantAppLink = response.opt("instant_app_app_link");
            clickUrl = CoreUtils.optString(CoreUtils.optJsonObject(instantAppLink, true).opt("click_url"), "");
        }

        if (clickUrl.isEmpty()) {
            final Object appLink = response.opt("app_link");
            clickUrl = CoreUtils.optString(CoreUtils.optJsonObject(appLink, true).opt("click_url"), "");
        }

        return clickUrl;
    }

    /* Send a click URL event */
    private void sendClickUrl(final String template) {
        // An empty template means the response had no click URL, so nothing is queued.
        if (template.isEmpty()) return;

        final String deviceId = CoreUtils.optString(ctx.store.getSetting("kochava_device_id"), "");
        // Example: c?id={device_id}&t={type} with device id abc becomes
        // c?id=abc&t=kochava_device_id, and a missing device id is replaced by an empty string.
        final String clickUrl = template
            .replace("{device_id}", deviceId)
            .replace("{type}", "kochava_device_id");

        final JSONObject click = new JSONObject();
        CoreUtils.putValue("click_url", clickUrl, click);
        // The click goes into the store's queue instead of being sent from this task.
        ctx.store.queueClick(click);
    }

    /* Handle AttributionUpdateListener callback */
    @Override
    public final void onAttributionUpdated(final String result) {
        Tracker.log(Log.INFO, "TSL", "onAttribution", "Retrieved attribution, waking to process smartlink");
        // Reached through the attribution request made in processDeferred; wake(0) resumes
        // processing with no delay.
        wake(0);
    }

    /* Record app install data */
    private void recordInstall() {
        // An install record is saved only for instant apps with a non-blank path.
        if (ctx.instantState == GooglePlayInstantState.ENABLED_INSTANT) {
            if (!deeplinkPath.trim().isEmpty()) {
                final JSONObject install = new JSONObject();
                CoreUtils.putValue(
                    "install_app_id",
                    CoreUtils.optString(ctx.store.getSetting("kochava_app_id"), ""),
                    install
                );
                CoreUtils.putValue("install_url", deeplinkPath, install);
                CoreUtils.putValue("install_time", CoreUtils.nowSeconds(), install);

                ctx.store.saveObject("deeplinks", install);
            }
        }

        // Counted down on every call, whether or not a record was saved, so threads waiting on
        // initLatch are released either way.
        ctx.initLatch.countDown();
    }

    /* Process when there is no input deeplink (deferred deeplink path) */
    private void processDeferred() {
        final boolean allowDeferred = CoreUtils.optBoolean(
            ctx.store.getSetting("deeplinks_allow_deferred"),
            true
        );

        // Deferred deeplinks are considered only on first launch, and only when the setting allows
        // them (allowed by default).
        if (ctx.firstLaunch && allowDeferred) {
            final Object attrObject = ctx.store.getSetting("attribution");
            final String attrString = CoreUtils.toJsonString(attrObject);

            // No attribution yet: it is requested with this task as the listener, and the method
            // returns without delivering. The timeout or a later pass finishes the task.
            if (null == attrString || attrString.isEmpty()) {
                Tracker.log(Log.INFO, "TSL", "runNoInputDes", "First launch, requesting attribution");
                ctx.attribution.requestAttribution(this, true);
                return;
            }

            Tracker.log(Log.INFO, "TSL", "runNoInputDes", "First launch, using attribution");
            final JSONObject attribution = CoreUtils.optJsonObject(attrString, true);
            final Object firstInstallObj = attribution.opt("is_first_install");
            // A missing is_first_install counts as true, so the deferred deeplink is used by
            // default.
            final boolean isFirstInstall = CoreUtils.optBoolean(firstInstallObj, true);

            if (isFirstInstall) {
                final Object deferredDeeplinkObj = attribution.opt("deferred_deeplink");
                final JSONObject deferredDeeplinkJson = CoreUtils.optJsonObject(deferredDeeplinkObj, true);
                // Deferred results carry an empty path because no deeplink was passed in.
                deliver(new Deeplink(deferredDeeplinkJson, ""));
            }
            else {
                Tracker.log(
                    Log.INFO, "TSL",
                    "runNoInputDes", "First launch, not the first install, ignoring deferred deeplink"
                );
                deliver(new Deeplink(new JSONObject(), ""));
            }

            return;
        }

        // Not a first launch, or deferred deeplinks are disabled: an empty result is delivered at
        // once.
        deliver(new Deeplink(new JSONObject(), ""));
    }

    @Override
    public final void run() {
        Tracker.log(Log.INFO, "TSL", "run");

        // Already finished, for example by the timeout or by an earlier pass that delivered, so
        // only marking completion remains.
        if (isFinished()) {
            Tracker.log(Log.INFO, "TSL", "run", "Task complete");
            markComplete();
            return;
        }

        // Runs before either branch, so initLatch is counted down on each unfinished pass through
        // run.
        recordInstall();

        // A whitespace-only path is treated as no path and takes the deferred route.
        if (deeplinkPath.trim().isEmpty()) {
            Tracker.log(
                Log.INFO, "TSL",
                "run", "Kochava Diagnostic - Processing a deferred deeplink with a timeout of " +
                    CoreUtils.toSeconds(timeoutMillis) + " seconds"
            );
            processDeferred();
            return;
        }

        Tracker.log(
            Log.INFO, "TSL",
            "run", "Kochava Diagnostic - Processing a standard deeplink with a timeout of " +
                CoreUtils.toSeconds(timeoutMillis) + " seconds"
        );
        Tracker.log(Log.INFO, "TSL", "run", "has path, querying smartlink API");

        final String response = fetchJson(buildSmartlinkUrl(), true);
        final JSONObject responseJson = CoreUtils.toJsonObject(response);

        // A missing or unparseable response falls back to an empty payload with the path. If the
        // timeout already delivered, this deliver call does nothing.
        if (null == responseJson || isFinished()) {
            deliver(new Deeplink(new JSONObject(), deeplinkPath));
            return;
        }

        // The click URL, if any, is queued before the deeplink data is handed to the listener.
        sendClickUrl(extractClickUrl(responseJson));

        final Object deeplinkObj = responseJson.opt("deeplink");
        final JSONObject deeplinkData = CoreUtils.optJsonObject(deeplinkObj, true);
        deliver(new Deeplink(deeplinkData, deeplinkPath));
        markComplete();
    }
}
