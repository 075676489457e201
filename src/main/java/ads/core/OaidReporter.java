package ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.openalliance.ab.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.openalliance.ab.ppskit.beans.client.ConfirmResultReq;
import com.huawei.openalliance.ab.ppskit.beans.metadata.AdditionalInfo;
import com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo;
import com.huawei.openalliance.ab.ppskit.beans.metadata.OaidRecord;
import com.huawei.openalliance.ab.ppskit.handlers.ConfigSpHandler;

import ads.db.AppInfoStore;
import ads.db.InstallChannelStore;
import ads.db.OaidRecordStore;
import ads.privacy.HmsOaidHelper;
import ads.privacy.OaidException;
import app.util3.AppContexts;
import app.util3.DateFormatCache;
import app.util3.JsonUtil;
import app.util3.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and sends analysis events for channel info, OAID setting changes, OAID requests and API
 * statistics. The OS type, OAID and udid are each skipped when tracking is limited.
 */
public class OaidReporter extends AdRecordManager implements ConfirmResultDispatcher {
    public OaidReporter(Context context) {
        super(context);
    }

    /**
     * When tracking is limited the OS type stays unset, so the report goes out without it.
     */
    private void setChannelInfo(AnalysisInfo info, String osType) {
        if (HmsOaidHelper.isTrackingLimited(this.context)) {
            return;
        }

        info.setOsType(osType);
    }

    /**
     * The OAID is stored in the start-time field. A failed lookup is only logged, and the report
     * still goes out without it.
     */
    public final void setOaidIfAllowed(AnalysisInfo info) {
        if (HmsOaidHelper.isTrackingLimited(this.context)) {
            return;
        }

        try {
            info.setStartTime(HmsOaidHelper.getOaid(this.context));
        } catch (OaidException e) {
            Logger.warn("KitAnalysisReport", "get oaid error");
        }

    }

    /**
     * Type "13" builds the info without a package name and stores pkgName in extra as
     * uninstalledApp instead. Every exception is logged and swallowed, so callers never see a
     * failure.
     */
    public final void reportChannelInfo(String type, String pkgName, LocalChannelInfo channelInfo, Integer adType) {
        if (channelInfo == null || TextUtils.isEmpty(type)) {
            Logger.warn("KitAnalysisReport", "onChannelInfoRequested, param is null");
            return;
        }

        try {
            AnalysisInfo info = createAnalysisInfo(false, "13".equals(type) ? null : pkgName);
            if (info == null) {
                return;
            }

            info.setAnalysisType(type);
            this.setChannelInfo(info, channelInfo.h());
            JSONObject extra = channelInfo.d();
            // This makes type "25" always take the extra branch. Without it, a "25" report with no
            // channel extra would carry AdditionalInfo instead of the slot, content, udid and
            // count fields.
            if (extra == null && "25".equals(type)) {
                extra = new JSONObject();
            }

            String sdkCode;
            if (extra != null) {
                // 广告位
                info.setCarrier(extra.optString("slotId"));
                // 内容id
                info.setTimeZone(extra.optString("contentId"));
                info.setAdType(extra.optInt("adType", -1));
                // Type "25" leaves the install time and read count out of the info fields. The
                // read count still goes into extra below.
                if (!"25".equals(type)) {
                    info.setExtraTime1(channelInfo.g());//安装时间
                    info.setEndTime(String.valueOf(channelInfo.e()));
                }

                info.setErrorMessage(channelInfo.i());
                this.setOaidIfAllowed(info);
                // These two types carry the udid in extra. All other types carry the install time
                // there instead.
                if ("25".equals(type) || "12".equals(type)) {
                    this.putUdid(extra);
                } else {
                    extra.put("installTime", channelInfo.g());
                }

                extra.put("readCount", channelInfo.e());
                if ("13".equals(type)) {
                    extra.put("uninstalledApp", pkgName);
                }

                sdkCode = StringUtils.encode(this.buildExtraContent(extra, adType));
            } else {
                sdkCode = StringUtils.encode(JsonUtil.toJson(new AdditionalInfo(this.context, pkgName, channelInfo.a())));
            }

            info.setSdkCode(sdkCode);
            if ("25".equals(type)) {
                info.setQuality(AppContexts.getDeviceInfo(this.context));
            }

            new InstallReporter(this.context, new InstallReportConfig(this.context))
                    .reportAnalysis(pkgName, info, true, true, false);
        } catch (RuntimeException e) {
            Logger.warn("KitAnalysisReport", "onAdResDownloadFailed RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            Logger.warn("KitAnalysisReport", "onAdResDownloadFailed Exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Adds nothing when tracking is limited, so the udid key may be absent. A JSON error is logged
     * and extra keeps its other keys.
     */
    public final void putUdid(JSONObject extra) {
        if (HmsOaidHelper.isTrackingLimited(this.context)) {
            return;
        }

        try {
            extra.put("udid", AppContexts.getUdid());
        } catch (JSONException e) {
            Logger.error("KitAnalysisReport", "setUdid JSONException");
        }

    }

    /**
     * The limit-change hook runs first, even when no report follows. The record is saved on every
     * pass that reaches the end, whether or not a report was sent.
     */
    @Override
    public void sendResult(String analysisType, String eventKey) {
        if ("limit_oaid_open".equalsIgnoreCase(eventKey) ||
                "limit_oaid_close".equalsIgnoreCase(eventKey)) {
            this.onLimitOaidChanged(eventKey);
        }

        try {
            OaidRecord record = OaidRecordStore.getInstance(this.context).query(eventKey);
            if (record == null) {
                record = new OaidRecord();
            }

            record.e();
            if (ConfigSpHandler.b(this.context).a(record.d())) {
                Logger.info("KitAnalysisReport", "report oaid setting event");
                String packageName = this.context.getPackageName();
                AnalysisInfo info = this.createAnalysisInfo(false, packageName);
                // Returning here also skips the save below, so changes made to the record by e()
                // are not stored.
                if (info == null) {
                    return;
                }

                this.setOaidIfAllowed(info);
                info.setAnalysisType(analysisType);
                JSONObject extra = new JSONObject();
                extra.put("count", record.a());
                this.putUdid(extra);
                info.setSdkCode(StringUtils.encode(extra.toString()));
                new InstallReporter(this.context, ReporterFactory.getReporter(this.context, -1))
                        .reportEvent(packageName, info, true, true);
                // The timestamp and b(0) are set only after a report has been handed to the
                // reporter.
                record.c(System.currentTimeMillis());
                record.b(0);
            }

            OaidRecordStore.getInstance(this.context).save(eventKey, record);
        } catch (RuntimeException e) {
            Logger.warn("KitAnalysisReport", "onOaidSettingReport RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            Logger.warn("KitAnalysisReport", "onOaidSettingReport Exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Empty package names are ignored. Sends a type "25" report with the caller's code as the ad
     * type, after copying the record's a() into the channel info.
     */
    @Override
    public void notifyCode(String pkgName, int code) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        try {
            OaidRecord record = OaidRecordStore.getInstance(this.context).query(pkgName);
            if (record == null) {
                record = new OaidRecord();
            }

            record.e();
            if (ConfigSpHandler.b(this.context).a(record.d())) {
                Logger.info("KitAnalysisReport", "try to report oaid event");
                LocalChannelInfo channelInfo = InstallChannelStore.obtain(this.context).getChannelInfo(pkgName);
                if (channelInfo == null) {
                    channelInfo = new LocalChannelInfo();
                }

                channelInfo.b(record.a());
                this.reportChannelInfo("25", pkgName, channelInfo, code);
                // reportChannelInfo never throws, so the timestamp is set even when that report
                // was dropped or failed.
                record.c(System.currentTimeMillis());
            }

            OaidRecordStore.getInstance(this.context).save(pkgName, record);
        } catch (RuntimeException e) {
            Logger.error("KitAnalysisReport", "onOaidRequest, exception:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            Logger.error("KitAnalysisReport", "onOaidRequest, exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Builds one info per statistics entry and sends them all in one batch with the callback. If
     * any entry gets a null info, nothing is sent and the callback is not called here.
     */
    @Override
    public void requestConfirm(String pkgName, String referrer, ConfirmResultReq req, AppResultCallback callback) {
        try {
            List<AnalysisInfo> infos = new ArrayList<>();
            for (ApiStatisticsReq statisticsReq : req.a()) {
                AnalysisInfo info = this.createApiAnalysisInfo(pkgName, false);
                if (info == null) {
                    return;
                }

                info.setAnalysisType("66");
                // i() is read as epoch milliseconds. For example, 0 formats as 1970-01-01
                // 00:00:00.000+0000 in a UTC zone.
                info.setAppPackage(DateFormatCache.getFormat("yyyy-MM-dd HH:mm:ss.SSSZ")
                        .format(new Date(statisticsReq.i())));
                info.setSdkCode(StringUtils.encode(statisticsReq.m()));
                info.setReferrer(referrer);
                info.setPackageName(statisticsReq.a());
                info.setAppName(statisticsReq.d());
                info.setWidth(statisticsReq.f());
                info.setHeight(statisticsReq.g());
                info.setTitle(statisticsReq.p());
                // An OAID from the caller takes precedence. Otherwise the shared pair's first
                // element is used, and the field stays unset when there is no pair.
                if (statisticsReq.o() == null) {
                    Pair pair = SharedInstanceHolder.getInstance().getOaidPair(this.context);
                    if (pair != null) {
                        info.setStartTime((String) pair.first);
                    }
                } else {
                    info.setStartTime(statisticsReq.o());
                }

                if (statisticsReq.n() != null) {
                    info.setClickUrl(statisticsReq.n());
                }

                info.setLandingPage(AppContexts.getUdid());
                info.setDescription(AppInfoStore.getInstance(this.context).getDescription());
                infos.add(info);
            }

            new InstallReporter(this.context, ReporterFactory.getReporter(this.context, -1))
                    .reportApiStatistics(pkgName, infos, callback);
        } catch (RuntimeException e) {
            Logger.warn("KitAnalysisReport", "onApiStatisticsReport RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            Logger.warn("KitAnalysisReport", "onApiStatisticsReport Exception:" + e.getClass().getSimpleName());
        }

    }

}
