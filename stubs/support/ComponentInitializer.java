// Stand-in for ComponentInitializer of the SDK that sdk.init.SdkInitializer starts (its source is not in
// the repo): a plain placeholder with only the member the initializer calls.
package support;

import android.content.Context;

public class ComponentInitializer {
    public static void init(Context context) { }
}
