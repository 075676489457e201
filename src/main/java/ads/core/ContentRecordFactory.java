/*
 * Converts stored event records into AdEvent objects for reporting, and turns server Content,
 * Precontent and Template beans into database records. toAdEvents is the batch entry point: it
 * fetches one key, then either converts records in order or groups them by the package from J()
 * and sets an app name on trackable events before appending. toContentRecord does the
 * field-by-field mapping shared by the two content entry points, which differ only in whether a
 * blank slot id is allowed and in the value passed to h1. All methods are static and keep no state
 * between calls.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import app.util3.CollectionUtils;
import app.util3.DateFormatCache;
import app.util3.JsonUtil;
import app.util3.KeyStore2;
import app.util3.StringUtils;

import com.huawei.openalliance.ab.ppskit.beans.metadata.AdEvent;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Content;
import com.huawei.openalliance.ab.ppskit.beans.metadata.ImageInfo;
import com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ab.ppskit.beans.metadata.ParamFromServer;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Precontent;
import com.huawei.openalliance.ab.ppskit.beans.metadata.RewardItem;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Skip;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Template;
import com.huawei.openalliance.ab.ppskit.beans.metadata.VideoInfo;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.EncryptionField;
import com.huawei.openalliance.ab.ppskit.db.bean.EventRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.TemplateRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Converter for ContentRecord and AdEvent
public abstract class ContentRecordFactory {
    /**
     * Copies each EventRecord field into a new AdEvent; string fields pass through
     * StringUtils.decode and the W list through decodeList. Returns null only for a null record.
     */
    public static AdEvent toAdEvent(EventRecord eventRecord, Context context) {
        if (eventRecord == null) {
            return null;
        }

        AdEvent adEvent = new AdEvent();
        adEvent.q(eventRecord.i());
        adEvent.b(eventRecord.V0());
        adEvent.a(eventRecord.d1());
        adEvent.h(eventRecord.f1());
        adEvent.n(eventRecord.h1());
        adEvent.u(eventRecord.h());
        adEvent.l(eventRecord.X0());
        adEvent.g(eventRecord.l1());
        adEvent.m(eventRecord.n1());
        adEvent.i(eventRecord.t1());
        adEvent.y(eventRecord.p1());
        adEvent.A(eventRecord.r1());
        adEvent.s(StringUtils.decode(eventRecord.v1()));
        adEvent.r(eventRecord.x1());
        adEvent.v(StringUtils.decode(eventRecord.z1()));
        adEvent.x(StringUtils.decode(eventRecord.x()));
        adEvent.z(StringUtils.decode(eventRecord.y()));
        adEvent.B(StringUtils.decode(eventRecord.z()));
        adEvent.V(eventRecord.l0());
        adEvent.W(eventRecord.m0());
        adEvent.E(StringUtils.decode(eventRecord.D()));
        adEvent.G(StringUtils.decode(eventRecord.C()));
        adEvent.C(eventRecord.F());
        adEvent.I(StringUtils.decode(eventRecord.Y()));
        adEvent.t(StringUtils.decodeList(eventRecord.W()));
        adEvent.K(StringUtils.decode(eventRecord.a0()));
        adEvent.M(StringUtils.decode(eventRecord.T()));
        adEvent.F(eventRecord.L());
        adEvent.H(eventRecord.b0());
        adEvent.J(eventRecord.c0());
        adEvent.L(eventRecord.d0());
        adEvent.N(eventRecord.e0());
        adEvent.P(eventRecord.f0());
        adEvent.R(eventRecord.g0());
        adEvent.O(eventRecord.h0());
        adEvent.Q(eventRecord.i0());
        adEvent.X(eventRecord.w0());
        adEvent.Y(eventRecord.x0());
        // -111111 marks an unset value
        if (-111111 != eventRecord.n0()) {
            adEvent.S(eventRecord.n0());
        }
        if (-111111 != eventRecord.o0()) {
            adEvent.U(eventRecord.o0());
        }
        if (-111111 != eventRecord.P0()) {
            adEvent.d(eventRecord.P0());
        }
        if (-111111L != eventRecord.p0()) {
            adEvent.e(eventRecord.p0());
        }
        adEvent.f(eventRecord.b());
        if (-111111L != eventRecord.C0()) {
            adEvent.k(eventRecord.C0());
        }
        if (-111111L != eventRecord.d()) {
            adEvent.p(eventRecord.d());
        }
        if (-111111 != eventRecord.J0()) {
            adEvent.j(eventRecord.J0());
        }
        if (-111111 != eventRecord.M0()) {
            adEvent.o(eventRecord.M0());
        }
        // Both encrypted fields are read with the record's own key from k() when it has one and
        // with the context otherwise; a blank result leaves the AdEvent field unset rather than
        // storing an empty value.
        EncryptionField paramEncryptField = eventRecord.b1();
        if (paramEncryptField != null) {
            byte[] key = eventRecord.k();
            String paramStr =
                (String) (key != null ? paramEncryptField.b(key) : paramEncryptField.a(context));
            if (!StringUtils.isBlank(paramStr)) {
                // The server parameters are held as JSON text, so they are parsed back into a
                // ParamFromServer here.
                adEvent.c(JsonUtil.fromJson(paramStr, ParamFromServer.class));
            }
        }
        EncryptionField userInfoField = eventRecord.j1();
        if (userInfoField != null) {
            byte[] key = eventRecord.k();
            String paramStr =
                (String) (key != null ? userInfoField.b(key) : userInfoField.a(context));
            if (!StringUtils.isBlank(paramStr)) {
                adEvent.w(paramStr);
            }
        }
        return adEvent;
    }

    /**
     * Maps a server Content onto a new ContentRecord. Returns null for null content, and for a
     * blank slot id unless isPrecontent is true, so precontent can be stored without a slot.
     */
    public static ContentRecord toContentRecord(String slotId, Content content, int adType,
        boolean isPrecontent) {
        if (content == null || (!isPrecontent && StringUtils.isBlank(slotId))) {
            return null;
        }

        ContentRecord cr = new ContentRecord();
        // Every new record starts with zeros for E1 and L1, today's date as a yyyy-MM-dd string
        // and the current time from DateFormatCache.
        cr.E1(0);
        cr.M1(DateFormatCache.formatCurrentDate("yyyy-MM-dd"));

        cr.I1(content.f0());
        cr.O1(content.Y());
        cr.A1(content.a0());
        cr.F1(content.g());
        cr.u1(slotId);
        cr.i1(content.d0());
        cr.n1(content.e0());
        cr.m1(content.b0());

        cr.L1(0);
        cr.t1(DateFormatCache.getCurrentTime());
        cr.w1(content.v() != 0);
        cr.z1(content.z());
        cr.f0(content.C());
        cr.K1(content.r0());

        // Keywords, like the ignored fields below, are encoded item by item; a null or empty list
        // leaves the record's list unset instead of writing an empty one.
        List<String> keyWords = content.n();
        if (keyWords != null && keyWords.size() > 0) {
            ArrayList<String> keyDb = new ArrayList<>();
            for (String item : keyWords) {
                keyDb.add(StringUtils.encode(item));
            }
            cr.A0(keyDb);
        }
        List<String> ignoredField = content.h0();
        if (ignoredField != null && ignoredField.size() > 0) {
            ArrayList<String> ignoredFieldDb = new ArrayList<>();
            for (String item : ignoredField) {
                ignoredFieldDb.add(StringUtils.encode(item));
            }
            cr.k1(ignoredFieldDb);
        }

        cr.t2(content.j());

        ParamFromServer extra = content.g0();
        if (extra != null) {
            cr.W1(JsonUtil.toJson(extra));
        }

        RewardItem reward = content.o();
        if (reward != null) {
            cr.D(reward.getType());
            cr.Y1(reward.getAmount());
        }
        cr.w0(adType);
        cr.z0(content.b());

        // The text position from k0 is written first and replaced by the Skip's own position when
        // that is non-empty; height and text size are copied only when positive, so zero keeps the
        // record's value.
        cr.c2(content.k0());
        Skip skip = content.s();
        if (skip != null) {
            if (!TextUtils.isEmpty(skip.getTextPos())) {
                cr.c2(skip.getTextPos());
            }
            if (skip.getHeight() > 0) {
                cr.e2(skip.getHeight());
            }
            if (skip.getTextSize() > 0) {
                cr.b2(skip.getTextSize());
            }
        }
        cr.j1(content.X());

        MetaData metaData = content.W();
        if (metaData != null) {
            cr.Z1(metaData.U());
            cr.T1(metaData.A());
            cr.G1(metaData.d0());

            // With video info present, the size comes from its aspect ratio at a fixed width of
            // 720, so a ratio of 1.6 gives 720 by 450, with any fraction of the height dropped.
            // Without video info the first image supplies width, height and the P1 value. When
            // video info exists but its ratio is null, no size is set.
            VideoInfo videoInfo = metaData.s();
            if (videoInfo != null) {
                Float ratio = videoInfo.y();
                if (ratio != null) {
                    int height = (int) (720 * 1.0f / ratio);
                    cr.s1(720);
                    cr.y1(height);
                }
            } else {
                List<ImageInfo> images = metaData.W();
                if (images != null && images.size() > 0) {
                    ImageInfo image = images.get(0);
                    cr.P1(image.f());
                    cr.s1(image.j());
                    cr.y1(image.k());
                }
            }
            cr.y2(metaData.j0());
            cr.A2(metaData.k0());
            cr.N1(metaData.j());
        }
        cr.v1(content.i0());
        cr.p1(content.T());
        cr.f2(StringUtils.encode(content.j0()));
        cr.i2(content.l0());
        cr.S1(content.r());
        cr.B1(content.m0());

        cr.o2(content.n0());
        cr.q2(content.o0());

        cr.w2(content.k());
        cr.h0(content.G());
        cr.D2(content.D());
        cr.F2(content.p());

        cr.y(content.F());
        cr.I(content.t() != null ? String.valueOf(content.t()) : null);
        cr.n2(content.A());
        cr.V1(content.p0());

        // s2 and p2 are set only for non-null values, so the record keeps its own values when the
        // content lacks them.
        if (content.y() != null) {
            cr.s2(content.y());
        }

        if (content.x() != null) {
            cr.p2(content.x());
        }

        cr.Q1(content.J());
        return cr;
    }

    /**
     * Builds a record with the slot id required, then stamps the content id and type and sets h1
     * to 1. A null from toContentRecord is passed back unchanged.
     */
    public static ContentRecord toContentRecordWithContent(String contentId, String contentType,
        String slotId, Content content, int adType) {
        ContentRecord result = toContentRecord(slotId, content, adType, false);
        if (result != null) {
            result.C2(contentId);
            result.z(contentType);
            result.h1(1);
        }
        return result;
    }

    /**
     * Wraps the Precontent in a Content and converts it with the blank-slot check skipped, then
     * sets h1 to 0, which is how these records differ from those made by
     * toContentRecordWithContent.
     */
    public static ContentRecord toContentRecordFromPrecontent(String contentId, String contentType,
        String slotId, Precontent precontent, int adType) {
        ContentRecord result = toContentRecord(slotId, new Content(precontent), adType, true);
        if (result != null) {
            result.C2(contentId);
            result.z(contentType);
            result.h1(0);
        }
        return result;
    }

    /**
     * Returns null for an incomplete template, otherwise a record holding only its id and content.
     * The template itself must not be null.
     */
    public static TemplateRecord toTemplateRecord(Template template) {
        boolean isComplete = template.isComplete();

        if (!isComplete) {
            return null;
        }
        TemplateRecord record = new TemplateRecord();
        record.y(template.getTemplateId());
        record.z(template.getTemplateContent());
        return record;
    }

    /**
     * Returns an empty list, never null, for null or empty input. The key is fetched once and
     * handed to every record, and isAppNameEnabled picks the grouped path that adds app names or
     * the plain path that keeps input order.
     */
    public static List<AdEvent> toAdEvents(
        Collection<EventRecord> eventRecords, Context context) {
        List<AdEvent> adEvents = new ArrayList<>();
        if (CollectionUtils.isEmpty(eventRecords)) {
            return adEvents;
        }

        byte[] key = KeyStore2.getKey(context);
        boolean apNameEnabled = DateFormatCache.isAppNameEnabled(context);
        if (apNameEnabled) {
            convertGroupedEvents(adEvents, eventRecords, key, context);
        } else {
            convertEvents(adEvents, eventRecords, key, context);
        }
        return adEvents;
    }

    /**
     * For each package group, sets an app name on click, imp, install and download events, then
     * appends the whole group, trackable or not. Group order follows the HashMap, so the output is
     * not in input order.
     */
    public static void appendAppNames(Context context, List<AdEvent> adEvents, Map<String, List<AdEvent>> groups) {
        for (Map.Entry<String, List<AdEvent>> entry : groups.entrySet()) {
            String pkg = entry.getKey();
            List<AdEvent> events = entry.getValue();
            String appName = "";
            int count = 1;
            for (AdEvent ev : events) {
                if (isTrackableEvent(ev)) {
                    // the app name is looked up at most once per package
                    if (TextUtils.isEmpty(appName)) {
                        // Lookups run only while the name is empty and count is non-negative;
                        // count starts at 1, so a package whose name keeps coming back empty is
                        // looked up at most twice and its later events get the empty name.
                        if (count >= 0) {
                            appName = AppNameProvider.getAppName(context, pkg);
                            count--;
                        }
                    }
                    ev.T(appName);
                }
            }
            adEvents.addAll(events);
        }
    }

    /**
     * Hands the key to each record before converting it, skips records that convert to null, and
     * buckets the rest by the package from J(); a null package forms its own group, since HashMap
     * accepts a null key.
     */
    public static void convertGroupedEvents(
        List<AdEvent> adEvents, Collection<EventRecord> eventRecords, byte[] key, Context context) {
        Map<String, List<AdEvent>> groups = new HashMap<>();
        for (EventRecord eventRecord : eventRecords) {
            String pkg = eventRecord.J();
            eventRecord.f(key);

            AdEvent event = toAdEvent(eventRecord, context);
            if (event == null) {
                continue;
            }
            if (!groups.containsKey(pkg)) {
                groups.put(pkg, new ArrayList<AdEvent>());
            }
            groups.get(pkg).add(event);
        }
        appendAppNames(context, adEvents, groups);
    }

    /**
     * Matches exactly four event types, case-sensitively; a null type from D() gives false.
     */
    public static boolean isTrackableEvent(AdEvent ev) {
        final String eventType = ev.D();
        return "click".equals(eventType)
            || "imp".equals(eventType)
            || "install".equals(eventType)
            || "download".equals(eventType);
    }

    /**
     * Converts records in input order, passing the key to each first, and drops any that convert
     * to null.
     */
    public static void convertEvents(
        List<AdEvent> adEvents, Collection<EventRecord> eventRecords, byte[] key, Context context) {
        for (EventRecord eventRecord : eventRecords) {
            eventRecord.f(key);

            AdEvent event = toAdEvent(eventRecord, context);
            if (event == null) {
                continue;
            }
            adEvents.add(event);
        }
    }
}
