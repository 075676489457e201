// Stand-in for ConfigLoader of the SDK that sdk.init.SdkInitializer starts (its source is not in the repo): a plain
// placeholder with only the members the initializer calls.
package services;

import android.content.Context;

public class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public static ConfigLoader getInstance() { return INSTANCE; }

    public void init(Context context) { }
}
