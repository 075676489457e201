// Written for the build: AdContentProcessor with the members its callers use.
package ads.core;

public class AdContentProcessor {
    public static class AdRequestInfo {
    }
}
