/*
 * Declares the persistence operations for content records: inserting and deleting keys, lookups
 * and deletions by id, record, timestamp and status updates, spare-result checks, record token
 * building and cache and data clearing.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.metadata.SpareCheckResult;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import java.util.List;

public interface ContentRecordDao {
    void insertKeys(List<String> keys);

    void deleteKeys(List<String> list);

    void deleteByKey(String key);

    String queryTokenById(long id);

    void clearCache();

    void deleteById(long id);

    void updateRecord(ContentRecord contentRecord, String key);

    void updateTimestamp(long num);

    void updateStatus(int statusToken);

    void setFlag(boolean flag);

    SpareCheckResult checkSpareResult(String contentId, String themeId);

    String buildRecordToken(ContentRecord contentRecord, long time, byte[] data);

    void clearData();
}
