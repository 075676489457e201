// Stand-in for RiskTokenCache, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class RiskTokenCache {
    public static RiskTokenCache getInstance(android.content.Context a0) { return new RiskTokenCache(); }
    public String getToken(String packageName) { return null; }
}
