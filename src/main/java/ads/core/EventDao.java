/*
 * Storage contract for ad event records and third-party event records, identified by string IDs.
 * Queries return records of a given type, or third-party records for a time value, up to a limit.
 * The other methods mark, update or delete records chosen by ID list, by content and slot, by
 * type, or by a time value with a count. insertEvent returns a long.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.EventRecord;
import com.huawei.openalliance.ab.ppskit.db.bean.ThirdPartyEventRecord;

import java.util.List;
import java.util.Map;

public interface EventDao
{
    Map<String, EventRecord> queryEvents(final Class<? extends EventRecord> recordClass, final int limit);
    
    void markEventsSent(final long time, final List<String> ids);
    
    void deleteEvents(final long time, final int count);
    
    void updateEventStatus(final Class<? extends EventRecord> recordClass, final String key, final String value, final long time, final List<String> ids);
    
    void deleteEventsByIds(final long time, final List<String> ids);
    
    void deleteByContent(final String contentId, final String slotId);
    
    void insertThirdPartyEvent(final ThirdPartyEventRecord record);
    
    void deleteEventsOfType(final Class<? extends EventRecord> clazz, final List<String> list);
    
    List<ThirdPartyEventRecord> queryThirdPartyEvents(final long time, final int limit);
    
    void deleteByIds(final List<String> ids);
    
    long insertEvent(final Class<? extends EventRecord> recordClass, final EventRecord record);
}
