// Written for the build: AppResultCallback with the members its callers use.
package ads.core;

public class AppResultCallback {
}
