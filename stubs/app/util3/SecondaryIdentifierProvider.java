// Stand-in for SecondaryIdentifierProvider, an internal class of a bundled ad SDK copy whose source is not in the repo:
// the kit's second device-identifier source (a vendor service); it has none here.
package app.util3;

public class SecondaryIdentifierProvider {
    public static String getIdentifier(android.content.Context context) { return null; }
}
