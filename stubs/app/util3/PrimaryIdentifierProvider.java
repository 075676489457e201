// Stand-in for PrimaryIdentifierProvider, an internal class of a bundled ad SDK copy whose source is not in the repo:
// the kit's first device-identifier source (a vendor service); it has none here.
package app.util3;

public class PrimaryIdentifierProvider {
    public static String getIdentifier(android.content.Context context) { return null; }
}
