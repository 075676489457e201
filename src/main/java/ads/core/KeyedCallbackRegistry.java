// Written for the build: KeyedCallbackRegistry with the members its callers use.
package ads.core;

public interface KeyedCallbackRegistry<T0> {
    void registerCallback(java.lang.String a0, ads.core.ValueHolder2 a1);
}
