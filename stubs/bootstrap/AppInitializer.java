// Stand-in for the dex protector's installer (the protected build loads its native bodies here).
// Nothing is protected in this build, so installing does nothing.
package bootstrap;

import android.app.Application;

public final class AppInitializer {
    private AppInitializer() {
    }

    public static void install(Application app) {
    }
}
