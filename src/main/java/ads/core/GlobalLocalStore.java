// Written for the build: GlobalLocalStore with the members its callers use.
package ads.core;

public class GlobalLocalStore {
    public GlobalLocalStore() {}
    public GlobalLocalStore(android.content.Context a0) {}
}
