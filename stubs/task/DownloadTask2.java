// Stand-in for the flat-ads SDK's download task (not in the repo): holds its record and callbacks;
// starting it downloads nothing.
package task;

import ba.DownloadCallback;
import downloader.DownloadManager2;
import records.DownloadRecord;

public class DownloadTask2 {
    public final String name;
    public records.DownloadRecord record = new DownloadRecord();
    private DownloadCallback callback;

    public DownloadTask2(String name) { this.name = name; }

    public static DownloadTask2 getTask(String name) { return DownloadManager2.getInstance().getTask(name); }

    public void setCompleted(boolean completed) { record.completed = completed; }

    public DownloadTask2 prepare() { return this; }

    public DownloadTask2 addCallback(DownloadCallback callback) { this.callback = callback; return this; }

    public DownloadTask2 setExtra(Object extra) { record.extra1 = extra; return this; }

    public void start() { if (callback != null) callback.onPending(record); }

    public void remove(String name) { DownloadManager2.getInstance().remove(name); }
}
