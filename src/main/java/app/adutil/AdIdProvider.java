// Written for the build: AdIdProvider with the members its callers use.
package app.adutil;

public class AdIdProvider {
    public static class AdIdInfo {
    }
}
