/*
 * Turns a reward-ad server response into stored content records and per-slot ad data.
 * parseResponse walks each slot's ad result and hands it to buildContentData. buildContentData
 * checks each content item with isContentValid, converts it to a record and queues its video
 * download in the background. Records from all slots go to the database in one batch, and the map
 * from slot id to ad data goes to the callback. parseResponse stores the response in adContentRsp
 * before the loop because buildContentData reads it, and setSlotId must be called before parsing
 * for slotId to reach the records.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Ad30;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Content;
import com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ab.ppskit.beans.metadata.ParamFromServer;
import com.huawei.openalliance.ab.ppskit.beans.metadata.VideoInfo;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import ads.db.AdDbHelper;
import app.util3.AsyncExecutor;
import app.util3.CollectionUtils;
import app.util3.KeyStore2;
import app.util3.Masker;
import app.util3.ResponseProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdContentLoader {
    public Context appContext;
    public AwardAdCallback callback;
    public ContentDao contentManager;
    public AppGlobals downloadManager;
    /**
     * Copied into every record built by buildContentData; it stays null unless setSlotId is called
     * first.
     */
    public String slotId;
    public AdContentRsp adContentRsp;

    public AdContentLoader(Context context, AwardAdCallback callback) {
        this.appContext = context;
        this.callback = callback;
        contentManager = AdDbHelper.getContentDao(context);
        downloadManager = AppGlobals.getInstance(context);
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /**
     * A null response reports code 499 and returns without calling onAdsLoaded. Otherwise
     * onAdsLoaded gets a map, which is empty when no slot yields usable content.
     */
    public void parseResponse(String requestId, AdContentRsp response) {
        Logger.info("AwardAdProcessor", "parser");
        if (response == null) {
            callback.onFailure(499);
            Logger.warn("AwardAdProcessor", "response is null");
            return;
        }
        this.adContentRsp = response;
        ResponseProcessor.process(appContext, 7, response.o(), requestId);
        List<Ad30> ads = response.j();
        // Keyed by slot id, so a later ad with the same slot id replaces the earlier list.
        Map<String, List<AdContentData>> adContentDataList = new HashMap<>(4);
        final ArrayList<ContentRecord> contentRecords = new ArrayList<>();
        // Fetched once and applied to every record through f(key), instead of once per content.
        byte[] key = KeyStore2.getKey(appContext);
        if (!CollectionUtils.isEmpty(ads)) {
            for (Ad30 ad : ads) {
                String adSlotId = ad.j();
                int retCode = ad.o();
                // A non-200 code is only logged; that ad's contents are still built and stored.
                if (200 != retCode) {
                    Logger.infoFormat("AwardAdProcessor", "ad failed, retcode30: %s, slotId: %s.", retCode, adSlotId);
                }
                List<AdContentData> adContentDatas = buildContentData(contentRecords, requestId, ad, key);
                if (!CollectionUtils.isEmpty(adContentDatas)) {
                    adContentDataList.put(adSlotId, adContentDatas);
                }

            }
            // One batch insert after every slot has added its records; nothing is inserted when
            // the ad list is empty.
            contentManager.insertAll(contentRecords);
        }
        if (null != callback) {
            callback.onAdsLoaded(adContentDataList);
        }
    }

    /**
     * Returns null when the ad is null, has an empty slot id, or has no contents; otherwise a list
     * that may be empty. Each record built is also appended to the caller's contentRecords, which
     * parseResponse inserts later.
     */
    public final List<AdContentData> buildContentData(final ArrayList<ContentRecord> contentRecords, String requestId, Ad30 ad, byte[] key) {
        if (ad == null || TextUtils.isEmpty(ad.j())) {
            return null;
        }
        String adSlotId = ad.j();
        List<Content> contents = ad.p();
        if (CollectionUtils.isEmpty(contents)) {
            Logger.warn("AwardAdProcessor", "content is null" + adSlotId);
            return null;
        }
        List<AdContentData> adContentDatas = new ArrayList<>(4);
        for (Content content : contents) {
            if (content == null) {
                continue;
            }
            if (null != adContentRsp) {
                // Response-level data is pushed into each content before validation and conversion
                // read it.
                content.U(adContentRsp.x(), 7);
            }
            MetaData meta = content.W();
            if (meta != null && isContentValid(content)) {
                // The factory may return null; then no ad data is added, but the video download
                // below is still queued.
                ContentRecord contentRecord = ContentRecordFactory.toContentRecordWithContent(requestId, slotId, adSlotId, content, 7);
                if (contentRecord != null) {
                    contentRecord.f(key);
                    contentRecord.B(adContentRsp.m());
                    contentRecord.L(adContentRsp.G());
                    contentRecord.X(adContentRsp.J());
                    contentRecord.Z(adContentRsp.T());
                    contentRecord.k2(adContentRsp.Y());
                    // Reward type and amount are copied only when the content carries that object.
                    if (content.o() != null) {
                        contentRecord.D(content.o().getType());
                        contentRecord.Y1(content.o().getAmount());
                    }
                    contentRecords.add(contentRecord);
                    AdContentData adContentData = AdContentData.h(appContext, contentRecord);
                    adContentDatas.add(adContentData);
                }
                downloadRewardVideo(meta.s(), content.a0(), adSlotId, content.t());
            } else {
                Logger.error("AwardAdProcessor", "content is invalid:" + content.a0());
            }
        }
        return adContentDatas;
    }

    /**
     * Runs on AsyncExecutor so parsing does not wait for downloads. The screen-off flag is set
     * only when x() is 1, and the third task argument is true only when u() is 0.
     */
    public final void downloadRewardVideo(final VideoInfo video, final String contentId, final String adSlotId, final Integer priority) {
        AsyncExecutor.executeCal(new Runnable() {
            @Override
            public void run() {
                Logger.debugFormat("AwardAdProcessor", "download reward video:%s", Masker.mask(video.a()));
                boolean needScreenOff = 1 == video.x();
                DownloadTask2 task = new DownloadTask2(video.a(), video.j(), video.u() == 0, video.s(), null,
                        needScreenOff, 1, contentId, adSlotId, 7, false);
                task.setPriority(priority);
                AppGlobals downloadManager = getDownloadManager(AdContentLoader.this);
                downloadManager.download(task);
            }
        });
    }


    /**
     * Requires a non-empty a0(), a positive e0(), metadata, a server parameter with a value or a
     * signature, and a video with positive f() and j() below 209715200 (200 × 1024 × 1024). A
     * video whose j() is exactly 209715200 is rejected.
     */
    public final boolean isContentValid(Content content) {
        if (content == null || TextUtils.isEmpty(content.a0()) || content.e0() <= 0L) {
            return false;
        }
        MetaData meta = content.W();
        if (meta == null) {
            return false;
        }
        ParamFromServer p = content.g0();
        if (p == null
                || (TextUtils.isEmpty(p.getParamValue()) && TextUtils.isEmpty(p.getSignature()))) {
            return false;
        }
        VideoInfo video = meta.s();
        // reward videos must be smaller than 200 MB
        if (video == null || video.f() <= 0
                || video.j() >= 209715200L) {
            return false;
        }
        return true;
    }

    /**
     * Lets the anonymous Runnable in downloadRewardVideo read the loader's download manager.
     */
    public static AppGlobals getDownloadManager(AdContentLoader instance) {
        return instance.downloadManager;
    }

    public interface AwardAdCallback {
        void onAdsLoaded(Map<String, List<AdContentData>> data);

        void onFailure(int errorCode);
    }
}
