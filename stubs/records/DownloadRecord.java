// Stand-in for the flat-ads SDK's download record (not in the repo): what a task carries.
package records;

public class DownloadRecord {
    public Object extra1;
    public boolean completed;
}
