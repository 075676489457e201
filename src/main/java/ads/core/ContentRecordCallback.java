/*
 * Receives ContentRecord values one at a time through onRecord, with onComplete as a separate
 * completion signal.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

public interface ContentRecordCallback {
    void onComplete();

    void onRecord(ContentRecord record);
}
