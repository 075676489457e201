// Written for the build: ConsentManager with the members its callers use.
package ads.core;

public class ConsentManager {
    public static android.util.Pair getInstance() { return null; }
}
