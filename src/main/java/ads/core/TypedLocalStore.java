// Written for the build: TypedLocalStore with the members its callers use.
package ads.core;

public class TypedLocalStore {
    public TypedLocalStore() {}
    public TypedLocalStore(android.content.Context a0, int a1) {}
}
