// Written for the build: DbManager with the members its callers use.
package ads.db;

public class DbManager {
    public static <R> R getTemplateStore(android.content.Context a0) { return null; }
}
