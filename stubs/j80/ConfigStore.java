// Stand-in for the Vungle SDK's stored config (the SDK is not available here).
package j80;

public class ConfigStore {
}
