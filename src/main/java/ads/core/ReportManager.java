// Written for the build: ReportManager with the members its callers use.
package ads.core;

public class ReportManager {
    public static String getInstance(android.content.Context a0) { return null; }
}
