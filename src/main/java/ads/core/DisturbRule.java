// Written for the build: DisturbRule with the members its callers use.
package ads.core;

public class DisturbRule {
    public <R> R checkNextRule(java.lang.String a0) { return null; }
    public int getHeight(java.lang.String a0) { return 0; }
    public java.lang.String getRegion(java.lang.String a0) { return null; }
    public boolean isTriggered(java.lang.String a0) { return false; }
}
