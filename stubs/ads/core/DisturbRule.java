// Stand-in for DisturbRule, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class DisturbRule {
    public <R> R checkNextRule(java.lang.String a0) { return null; }
    public int getHeight(java.lang.String a0) { return 0; }
    public java.lang.String getRegion(java.lang.String a0) { return null; }
    public boolean isTriggered(java.lang.String a0) { return false; }
}
