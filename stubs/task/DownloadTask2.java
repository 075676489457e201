// Stand-in for the ad SDK class DownloadTask2: a plain placeholder with only the members the bundled SDK copies call.
package task;

public class DownloadTask2 {
    public records.DownloadRecord record;
    public static task.DownloadTask2 getTask(java.lang.String a0) { return null; }
    public <R> R setCompleted(boolean a0) { return null; }
}
