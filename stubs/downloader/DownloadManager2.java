// Stand-in for the flat-ads SDK's download manager (not in the repo): keeps the tasks it is asked
// for by name; it downloads nothing.
package downloader;

import pa.AppInfo;
import task.DownloadTask2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();
    private final Map<String, DownloadTask2> tasks = new ConcurrentHashMap<>();
    private final Config config = new Config();
    private String downloadDir;

    public static DownloadManager2 getInstance() { return INSTANCE; }

    public static void init(String downloadPath) { INSTANCE.downloadDir = downloadPath; }

    public static DownloadTask2 getTask(String name, AppInfo appInfo) {
        return INSTANCE.tasks.computeIfAbsent(name, DownloadTask2::new);
    }

    public DownloadTask2 getTask(String name) { return tasks.get(name); }

    public void remove(String name) { tasks.remove(name); }

    public void setDownloadDir(String dir) { downloadDir = dir; }

    public Config getConfig() { return config; }

    public void start() { }

    public static class Config {
        public void setMaxConcurrent(int count) { }
    }
}
