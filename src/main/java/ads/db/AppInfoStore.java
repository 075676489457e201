// Written for the build: AppInfoStore with the members its callers use.
// The Huawei ads kit's store of the app's own info; no description is stored here.
package ads.db;

public class AppInfoStore {
    private static final AppInfoStore INSTANCE = new AppInfoStore();

    public static AppInfoStore getInstance(android.content.Context context) { return INSTANCE; }

    public String getDescription() { return null; }
}
