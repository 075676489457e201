// Stand-in for the Vungle SDK's job manager (the SDK is not available here).
package r80;

public class JobManager {
}
