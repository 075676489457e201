// Stand-in for GenericDeviceInfo, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class GenericDeviceInfo {
    public static boolean getInstance(android.content.Context a0) { return false; }
}
