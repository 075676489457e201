// Written for the build: DaoProvider with the members its callers use.
package ads.db;

public class DaoProvider {
    public static <R> R getUserCloseRecordDao(android.content.Context a0) { return null; }
}
