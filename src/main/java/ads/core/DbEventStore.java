// Written for the build: DbEventStore with the members its callers use.
package ads.core;

public class DbEventStore {
    public DbEventStore() {}
    public DbEventStore(android.content.Context a0) {}
}
