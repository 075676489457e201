// Stand-in for KeyedCallbackRegistry, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public interface KeyedCallbackRegistry<T0> {
    void registerCallback(java.lang.String a0, ads.core.ValueHolder2<T0> a1);
}
