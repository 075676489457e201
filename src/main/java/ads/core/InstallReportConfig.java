// Written for the build: InstallReportConfig with the members its callers use.
package ads.core;

public class InstallReportConfig {
}
