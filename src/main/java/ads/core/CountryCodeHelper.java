// Written for the build: CountryCodeHelper with the members its callers use.
package ads.core;

public class CountryCodeHelper {
    public static String getInstance(android.content.Context a0) { return null; }
}
