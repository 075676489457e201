// Stand-in for FileEventStore, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class FileEventStore extends CountryCodeProvider {
    public FileEventStore(android.content.Context a0) { super(a0); }
}
