// Written for the build: PlatformVersions with the members its callers use.
package app.util3;

public class PlatformVersions {
    public static Object HwVersionHolder;
}
