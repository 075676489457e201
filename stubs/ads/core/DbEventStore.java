// Stand-in for DbEventStore, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class DbEventStore extends CountryCodeProvider {
    public DbEventStore(android.content.Context a0) { super(a0); }
}
