// Written for the build: ContentUtils with the members its callers use.
package ads.core;

public class ContentUtils {
    public static int getMode(java.lang.Object a0) { return 0; }
}
