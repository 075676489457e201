// Written for the build: BaseContentFilter with the members its callers use.
package ads.core;

public class BaseContentFilter {
    public BaseContentFilter() {}
    public BaseContentFilter(android.content.Context a0) {}
    public boolean accept(com.huawei.openalliance.ab.ppskit.beans.metadata.Content a0) { return false; }
    public java.lang.String getName() { return null; }
    public int getPriority() { return 0; }
}
