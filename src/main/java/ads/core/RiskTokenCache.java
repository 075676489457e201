// Written for the build: RiskTokenCache with the members its callers use.
package ads.core;

public class RiskTokenCache {
    public static boolean getInstance(android.content.Context a0) { return false; }
}
