// Stand-in for the Vungle SDK's config service (the SDK is not available here): refreshes nothing.
package m80;

public class ConfigService {
    public void refresh() {
    }
}
