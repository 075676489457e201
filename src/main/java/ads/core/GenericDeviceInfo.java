// Written for the build: GenericDeviceInfo with the members its callers use.
package ads.core;

public class GenericDeviceInfo {
    public static boolean getInstance(android.content.Context a0) { return false; }
}
