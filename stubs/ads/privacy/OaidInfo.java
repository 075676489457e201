// Stand-in for OaidInfo, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.privacy;

public class OaidInfo {
    public java.lang.String getOaid() { return null; }
    public java.lang.String getTrackLimit() { return null; }
}
