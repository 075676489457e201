/*
 * Builds ad event reports from a stored ad record and hands them to the report manager, with a
 * fixed event name for each kind of event. The report methods start from buildReport, which copies
 * a shared set of record fields, then set the fields for their own event and call sendReport,
 * which serializes the report to JSON. Most methods log an error and send nothing when the record
 * is null. reportShowStart, reportClick, reportAppOpen and reportIntentOpen still send, with only
 * their own fields set. The video-state methods all go through reportVideoState and share one
 * event name, told apart by the state string.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import app.util3.JsonUtil;

public class AdEventReporter {
    /**
     * Copies six fields from the record into a fresh report. With a null record it returns the
     * empty report rather than null, so callers can always go on to set fields and send it.
     */
    public static AdEventReport buildReport(ContentRecord contentRecord) {
        AdEventReport eventReport = new AdEventReport();
        if (contentRecord != null) {
            eventReport.g(contentRecord.a());
            eventReport.j(contentRecord.h());
            eventReport.A(contentRecord.D1());
            eventReport.D(contentRecord.u0());
            eventReport.G(contentRecord.P0());
            eventReport.H(contentRecord.Q0());
        }
        return eventReport;
    }

    public static void reportShowStart(Context context, ContentRecord contentRecord) {
        sendReport(context, "reportShowStartEvent", buildReport(contentRecord));
    }

    public static void reportClick(Context context, ContentRecord contentRecord, int clickX, int clickY, String clickType,
                                   int source, String activityName) {
        AdEventReport eventReport = buildReport(contentRecord);
        eventReport.m(clickX);
        eventReport.r(clickY);
        eventReport.u(clickType);
        eventReport.n(Integer.valueOf(source));
        // Clicks from either of the two activity classes named here are reported with an empty
        // activity name. Any other name, including null, is passed through unchanged.
        if ("com.huawei.openalliance.ad.ppskit.activity.PPSRewardActivity".equals(activityName)
                || "com.huawei.openalliance.ad.ppskit.activity.InterstitialAdActivity".equals(activityName)) {
            eventReport.N("");
        } else {
            eventReport.N(activityName);
        }
        sendReport(context, "rptClickEvent", eventReport);
    }

    public static void reportWebClose(Context context, ContentRecord contentRecord, int closeType, long duration) {
        // Unlike reportShowStart and reportClick, this drops the event on a null record instead of
        // sending a report with no record fields.
        if (contentRecord == null) {
            Logger.error("event", "onWebClose, ad data is null");
            return;
        }
        AdEventReport eventReport = buildReport(contentRecord);
        eventReport.y(closeType);
        eventReport.i(Long.valueOf(duration));
        sendReport(context, "reportWebClose", eventReport);
    }

    public static void reportLinkedContinuePlay(Context context, ContentRecord contentRecord) {
        // Passes the same constant -111111 for both times and both progress values, as do the
        // other state methods that take no timing arguments.
        reportVideoState(context, contentRecord, "linkedContinuePlay", -111111, -111111, -111111, -111111);
    }

    public static void reportPlayPause(Context context, ContentRecord contentRecord, long startTime, long endTime,
                                       int startProgress, int endProgress) {
        reportVideoState(context, contentRecord, "playPause", startTime, endTime, startProgress, endProgress);
    }

    public static void reportPlayBtnPause(Context context, ContentRecord contentRecord, long startTime, long endTime,
                                          int startProgress, int endProgress) {
        reportVideoState(context, contentRecord, "playBtnPause", startTime, endTime, startProgress, endProgress);
    }

    public static void reportPlayStart(Context context, ContentRecord contentRecord) {
        reportVideoState(context, contentRecord, "playStart", -111111, -111111, -111111, -111111);
    }

    public static void reportPlayEnd(Context context, ContentRecord contentRecord, long startTime, long endTime,
                                     int startProgress, int endProgress) {
        reportVideoState(context, contentRecord, "playEnd", startTime, endTime, startProgress, endProgress);
    }

    /**
     * Has no null check, so a null record still yields an event built from the empty report.
     */
    public static void reportAppOpen(Context context, ContentRecord contentRecord, Integer source) {
        AdEventReport eventReport = buildReport(contentRecord);
        eventReport.n(source);
        sendReport(context, "rptAppOpenEvt", eventReport);
    }

    /**
     * Reports a show flagged as a basic event, with no source or activity name.
     * reportShowWithParams takes the same path with the flag false and those two values supplied.
     */
    public static void reportShowEvent(Context context, ContentRecord contentRecord, Long duration, Integer showRatio) {
        reportShowInternal(context, contentRecord, true, duration, showRatio, (Integer) null, (String) null);
    }

    public static void reportShowWithParams(Context context, ContentRecord contentRecord, Long duration, Integer showRatio,
                                            Integer source, String activityName) {
        reportShowInternal(context, contentRecord, false, duration, showRatio, source, activityName);
    }

    public static void reportPlayBtnStart(Context context, ContentRecord contentRecord) {
        reportVideoState(context, contentRecord, "playBtnStart", -111111, -111111, -111111, -111111);
    }

    public static void reportRePlay(Context context, ContentRecord contentRecord) {
        reportVideoState(context, contentRecord, "rePlay", -111111, -111111, -111111, -111111);
    }

    public static void reportPlayResume(Context context, ContentRecord contentRecord) {
        reportVideoState(context, contentRecord, "playResume", -111111, -111111, -111111, -111111);
    }

    /**
     * Common sink for every video-state method. The times and progress values are written exactly
     * as passed. The state string is the only thing that separates these events, since all of them
     * share the name rptVideoStateEvent.
     */
    public static void reportVideoState(Context context, ContentRecord contentRecord, String state, long startTime, long endTime,
                                        int startProgress, int endProgress) {
        if (contentRecord == null) {
            Logger.error("event", "reportVideoPlayState, ad data is null");
            return;
        }
        AdEventReport eventReport = buildReport(contentRecord);
        eventReport.p(state);
        eventReport.s(startProgress);
        eventReport.o(startTime);
        eventReport.t(Long.valueOf(endTime));
        eventReport.z(endProgress);
        sendReport(context, "rptVideoStateEvent", eventReport);
    }

    /**
     * eventType goes into the same setter that reportVideoState uses for its state string. The
     * record is not null-checked, so this sends even without one.
     */
    public static void reportIntentOpen(Context context, ContentRecord contentRecord, String eventType,
                                        Integer openSource, Integer openResult) {
        AdEventReport eventReport = buildReport(contentRecord);
        eventReport.p(eventType);
        eventReport.C(openSource);
        eventReport.F(openResult);
        sendReport(context, "rptIntentOpenEvt", eventReport);
    }

    public static void reportWebOpen(Context context, ContentRecord contentRecord) {
        if (contentRecord == null) {
            Logger.error("event", "onWebOpen, ad data is null");
            return;
        }
        sendReport(context, "reportWebOpen", buildReport(contentRecord));
    }

    public static void reportLandingEvent(Context context, ContentRecord contentRecord, String eventType,
                                          String extraInfo, boolean result) {
        if (contentRecord == null) {
            Logger.error("event", "onLandingEventReport, ad data is null");
            return;
        }
        AdEventReport eventReport = buildReport(contentRecord);
        eventReport.p(eventType);
        eventReport.K(extraInfo);
        eventReport.v(result);
        sendReport(context, "rptLandingEvent", eventReport);
    }

    public static void reportSoundButtonClick(Context context, ContentRecord contentRecord, boolean muted) {
        if (contentRecord == null) {
            Logger.error("event", "reportSoundButtonClick, ad data is null");
            return;
        }
        AdEventReport eventReport = buildReport(contentRecord);
        eventReport.q(muted);
        sendReport(context, "rptSoundBtnEvent", eventReport);
    }

    public static void reportWebLoadFinish(Context context, ContentRecord contentRecord) {
        if (contentRecord == null) {
            Logger.error("event", "onWebLoadFinish, ad data is null");
            return;
        }
        sendReport(context, "reportWebLoadFinish", buildReport(contentRecord));
    }

    /**
     * source is applied only when it is non-null; otherwise that field stays as buildReport left
     * it. activityName is always set, so a null name is written through. For reportShowEvent the
     * call arrives with basicEvent true, source null and activityName null.
     */
    public static void reportShowInternal(Context context, ContentRecord contentRecord,
                                          boolean basicEvent, Long duration, Integer showRatio, Integer source, String activityName) {
        if (contentRecord == null) {
            Logger.error("event", "on ad show, ad data is null");
            return;
        }

        AdEventReport report = buildReport(contentRecord);
        report.k(basicEvent);
        report.i(duration);
        report.h(showRatio);
        if (source != null) {
            report.n(source);
        }
        report.N(activityName);
        sendReport(context, "reportShowEvent", report);
    }

    /**
     * Serializes the report with JsonUtil and passes the JSON string under eventName to the
     * ReportManager obtained for this context. The two trailing arguments are always null here.
     */
    public static void sendReport(Context context, String eventName, AdEventReport report) {
        ReportManager.getInstance(context).reportEvent(eventName, JsonUtil.toJson(report), null, null);
    }
}
