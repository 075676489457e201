// Written for the build: AdLoader with the members its callers use.
package ads;

public class AdLoader<T0> {
    public <R> R load(java.util.HashMap<java.lang.String,java.lang.String> a0, Object a1) { return null; }
}
