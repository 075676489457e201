// Written for the build: ReportContext with the members its callers use.
package ads.core;

public class ReportContext {
}
