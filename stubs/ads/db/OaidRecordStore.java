// Stand-in for OaidRecordStore, the Huawei ads kit's store of OAID report records (not in the repo): a plain
// placeholder with only the members the copy calls. It keeps no records: a query finds none.
package ads.db;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.beans.metadata.OaidRecord;

public class OaidRecordStore {
    private static final OaidRecordStore INSTANCE = new OaidRecordStore();

    public static OaidRecordStore getInstance(Context context) { return INSTANCE; }

    public OaidRecord query(String key) { return null; }

    public void save(String key, OaidRecord record) {}
}
