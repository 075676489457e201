// Written for the build: AdDbHelper with the members its callers use.
package ads.db;

public class AdDbHelper {
    public static <R> R getContentDao(android.content.Context a0) { return null; }
    public static Object getInstance(android.content.Context a0) { return null; }
    public <R> R updateCaller(java.lang.String a0) { return null; }
}
