// Written for the build: OaidInfo with the members its callers use.
package ads.privacy;

public class OaidInfo {
    public java.lang.String getOaid() { return null; }
    public java.lang.String getTrackLimit() { return null; }
}
