// Written for the build: FileEventStore with the members its callers use.
package ads.core;

public class FileEventStore {
    public FileEventStore() {}
    public FileEventStore(android.content.Context a0) {}
}
