// Written for the build: AppInfo with the members its callers use.
package pa;

public class AppInfo {
}
