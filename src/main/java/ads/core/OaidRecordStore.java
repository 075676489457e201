/*
 * Key-based storage contract for reading and writing OaidRecord objects.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.metadata.OaidRecord;

public interface OaidRecordStore {
    OaidRecord getOaidRecord(String key);

    void putOaidRecord(String key, OaidRecord oaidRecord);
}
