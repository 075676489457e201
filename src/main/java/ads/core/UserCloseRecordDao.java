/*
 * Contract for storing user close records, deleting them by a time value, and querying them for an
 * id within a start and end range.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.UserCloseRecord;

import java.util.List;

public abstract interface UserCloseRecordDao {
	public abstract void insertUserCloseRecord(final UserCloseRecord record);

	public abstract void deleteUserCloseRecords(long time);

	public abstract List<UserCloseRecord> queryUserCloseRecords(String id, long start, long end);
}
