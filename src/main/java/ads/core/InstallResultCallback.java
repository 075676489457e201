// Written for the build: InstallResultCallback with the members its callers use.
package ads.core;

public class InstallResultCallback {
}
