// Stand-in for OwnerKind, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class OwnerKind {
    public boolean isSupported() { return false; }
    public Object toOmid(ads.core.OwnerKind a0) { return null; }
}
