// Stand-in for PlatformVersions, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class PlatformVersions {
    public static class HwVersionHolder {
        public static Integer platformCode;
    }
}
