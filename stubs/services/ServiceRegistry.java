// Stand-in for ServiceRegistry of the SDK that sdk.init.SdkInitializer starts (its source is not in the repo): a plain
// placeholder with only the members the initializer calls.
package services;

import android.content.Context;

public class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public static ServiceRegistry getInstance() { return INSTANCE; }

    public void init(Context context) { }
}
