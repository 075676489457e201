// Stand-in for AdLoader, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads;

public class AdLoader<T0> {
    public <R> R load(java.util.HashMap<java.lang.String,java.lang.String> a0, Object a1) { return null; }
}
