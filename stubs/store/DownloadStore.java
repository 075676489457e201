// Stand-in for the flat-ads SDK's download store (not in the repo): no downloads are kept here.
package store;

import records.DownloadRecord;

import java.util.ArrayList;
import java.util.List;

public class DownloadStore {
    private static final DownloadStore INSTANCE = new DownloadStore();
    private final List<DownloadRecord> records = new ArrayList<>();

    public static DownloadStore getInstance() { return INSTANCE; }
    public List<DownloadRecord> getRecords() { return records; }
    public String getDownloadPath() { return null; }
}
