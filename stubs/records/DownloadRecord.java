// Stand-in for the ad SDK class DownloadRecord: a plain placeholder with only the members the bundled SDK copies call.
package records;

public class DownloadRecord {
    public Object extra1;
}
