// Written for the build: UrlHelper with the members its callers use.
package p9;

public class UrlHelper {
    public static java.lang.String toFileName(java.lang.String a0) { return null; }
}
