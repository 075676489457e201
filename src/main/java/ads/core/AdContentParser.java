package ads.core;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Ad30;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Content;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Precontent;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import ads.db.AdDbHelper;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 对广告返回报文的解析
 */
public abstract class AdContentParser {

    /**
     * Returns an empty list when the map is null or empty, the context is null or the slot id is
     * empty. Each content id is looked up in the database for this slot, and the result is added
     * without filtering.
     */
    public static List<ContentRecord> toContentRecords(Context context, String slotId, Map<String, List<AdContentData>> contentMap) {
        List<ContentRecord> contentRecords = new ArrayList<>();
        if ((contentMap != null && !contentMap.isEmpty()) &&  context != null && !TextUtils.isEmpty(slotId)) {
            for (List<AdContentData> adContentDataList : contentMap.values()) {
                for (AdContentData adContentData : adContentDataList) {
                    String contentId = adContentData.u();
                    ContentRecord db = AdDbHelper.getInstance(context).queryContent(slotId, contentId);
                    contentRecords.add(db);
                }
            }
        }
        return contentRecords;
    }

    /**
     * The response must not be null here. A non-200 ad is only logged and its contents are still
     * converted.
     */
    public static List<ContentRecord> parseAds(String slotId, String requestId, AdContentRsp adRspContent, int templateId) {
        List<Ad30> ads = adRspContent.j();
        List<ContentRecord> contents = new ArrayList<>();
        String contentId;
        int retCode;
        List<Content> contentSet;
        if (!CollectionUtils.isEmpty(ads)) {
            for (Ad30 ad : ads) {
                contentId = ad.j();
                retCode = ad.o();
                if (200 != retCode) {
                    Logger.warnFormat("NetElementGetter", "ad failed, retcode30: %s, slotId: %s.", retCode, contentId);
                }
                // Copied into a new list, so a null content list counts as empty and the ad is
                // skipped.
                contentSet = new ArrayList();
                if (ad.p() != null)
                    contentSet.addAll(ad.p());
                if (CollectionUtils.isEmpty(contentSet))
                    continue;
                for (Content content : contentSet) {
                    // Each content is prepared with the response data and template before
                    // conversion. Records that convert to null are dropped.
                    content.U(adRspContent.x(), templateId);
                    ContentRecord contentRecord = EventRecordConverter.toContentRecordWithContent(slotId, requestId, contentId, content, templateId);
                    if (contentRecord == null)
                        continue;
                    contentRecord.B(adRspContent.m());
                    contentRecord.X(adRspContent.J());
                    contentRecord.Z(adRspContent.T());
                    contentRecord.k2(adRspContent.Y());
                    contents.add(contentRecord);
                }
            }
        }
        return contents;
    }

    /**
     * Returns an empty list for a null response or when there are no precontents. Every record
     * gets the response's request id.
     */
    public static List<ContentRecord> parsePrecontents(String slotId, String sraPubBeg, AdContentRsp adRspContent, int templateId) {
        List<ContentRecord> contentRecords = new ArrayList();
        if (adRspContent == null)
            return contentRecords;
        List<Precontent> precontents = adRspContent.v();
        String reqId = adRspContent.m();
        if (CollectionUtils.isEmpty(precontents))
            return contentRecords;
        for (Precontent precontent : precontents) {
            precontent.k(adRspContent.x(), templateId);
            ContentRecord contentRecord = EventRecordConverter.toContentRecordFromPrecontent(slotId, sraPubBeg, precontent.j(), precontent, templateId);
            if (contentRecord == null)
                continue;
            contentRecord.B(reqId);
            contentRecord.X(adRspContent.J());
            contentRecord.Z(adRspContent.T());
            contentRecord.N1(precontent.z());
            contentRecords.add(contentRecord);
        }
        return contentRecords;
    }

}
