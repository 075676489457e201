// Stand-in for BaseConverter2, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class BaseConverter2 {
    public java.lang.Object convert(java.lang.String a0) { return null; }
}
