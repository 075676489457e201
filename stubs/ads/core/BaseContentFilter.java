// Stand-in for BaseContentFilter, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class BaseContentFilter {
    public BaseContentFilter() {}
    public BaseContentFilter(android.content.Context a0) {}
    public boolean accept(com.huawei.openalliance.ab.ppskit.beans.metadata.Content a0) { return false; }
    public java.lang.String getName() { return null; }
    public int getPriority() { return 0; }
}
