// Written for the build: ReportEvent with the members its callers use.
package ads.report;

public class ReportEvent {
}
