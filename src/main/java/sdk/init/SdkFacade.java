/*
 * Static entry point that hands the application context to one shared SdkInitializer and reports
 * whether that initializer has run.
 */
package sdk.init;

import android.content.Context;

public final class SdkFacade {
    public static SdkInitializer core = new SdkInitializer();

    /**
     * 初始化方法。
     */
    public static void initialize(Context context) {
        core.initialize(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return core.isInitialized();
    }
}
