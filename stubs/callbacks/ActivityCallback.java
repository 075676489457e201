// Stand-in for the flat-ads SDK's ActivityCallback (not in the repo): told when a download task is added.
package callbacks;

public interface ActivityCallback {
    void onTaskAdded(String link, String title, String icon);
}
