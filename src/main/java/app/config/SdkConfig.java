// Written for the build: SdkConfig with the members its callers use.
package app.config;

public class SdkConfig {
    public static <R> R getBaseUrl() { return null; }
    public <R> R setDebug(boolean a0) { return null; }
}
