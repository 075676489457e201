/*
 * Declares reporting calls for skip, click, exposure, close and generic events, each taking an
 * EventRecord and a ContentRecord, plus a per-id reporting switch.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.EventRecord;

public interface EventReporter {
    void reportSkip(String slotId, EventRecord event, ContentRecord extra);

    void setReportEnabled(String adId, boolean value);
    void reportEvent(String str, EventRecord event, boolean status, ContentRecord extra);

    /**
     * Unlike skip and close, the click, expose and generic calls also carry a boolean status.
     */
    void reportClick(String posNote, EventRecord event, boolean status, ContentRecord extra);

    void reportExpose(String posNote, EventRecord event, boolean status, ContentRecord extra);

    void reportClose(String s, EventRecord ev, ContentRecord extraData);
}
