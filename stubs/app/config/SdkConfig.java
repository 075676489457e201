// Stand-in for SdkConfig, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.config;

public class SdkConfig {
    public static <R> R getBaseUrl() { return null; }
    public <R> R setDebug(boolean a0) { return null; }
}
