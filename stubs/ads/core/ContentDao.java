// Stand-in for ContentDao, an internal class of a bundled ad SDK copy whose source is not in the repo:
// the content-record access the copy calls; ads.db.AdDbHelper is the store that implements it.
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;
import java.util.List;

public abstract class ContentDao {
    public abstract void insertAll(List<ContentRecord> records);
    public abstract ContentRecord query(String owner, String contentId);
    public abstract void saveContent(ContentRecord record);
    public abstract void saveContents(List<ContentRecord> records);
    public abstract void syncRecord(String owner, Object contentId, Object data);
    public abstract void update(ContentRecord record, List<String> fields, Object owner);
    public abstract ContentRecord queryRecord(String owner, String contentId);
    public abstract ContentRecord queryContent(String owner, String contentId);
}
