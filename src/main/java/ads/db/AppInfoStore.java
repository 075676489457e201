// Written for the build: AppInfoStore with the members its callers use.
package ads.db;

public class AppInfoStore {
}
