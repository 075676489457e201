// Stand-in for LinkedAdConfig, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class LinkedAdConfig {
    public String getLinkedVideoMode() { return null; }
    public String getMuteState() { return null; }
    public String getReturnAdDirect() { return null; }
    public String getShowId() { return null; }
    public String getVideoProgress() { return null; }
}
