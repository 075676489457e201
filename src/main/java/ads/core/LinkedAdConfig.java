// Written for the build: LinkedAdConfig with the members its callers use.
package ads.core;

public class LinkedAdConfig {
    public String getLinkedVideoMode() { return null; }
    public String getMuteState() { return null; }
    public String getReturnAdDirect() { return null; }
    public String getShowId() { return null; }
    public String getVideoProgress() { return null; }
}
