package app.ad.sdk;

import android.content.Context;

import app.visibility.AppContextHolder;
import app.visibility.ForegroundMonitor;
import app.visibility.VisibilityManager;

import common.ContextInitializer;
import common.Preconditions;

public class AdSdkCore {

    /**
     * This field is set to true the first time start() is called.
     */
    public boolean initialized;

    /**
     * Returns the current SDK version name.
     */
    public String getVersion() {
        return "1.3.16-Mopub";
    }

    /**
     * Initializes the AdSdk SDK once.
     *
     * @param context The Application Context
     */
    public void start(Context context) {
        // The null check comes before the initialized test, so a null context throws even after a
        // successful start.
        this.checkContext(context);

        if (!this.isInitialized()) {
            // The flag is set before registration, so a step that throws is not retried by later
            // start calls.
            this.setInitialized(true);

            VisibilityManager.getInstance().register(context);

            ForegroundMonitor.getInstance().register(context);

            ContextInitializer.initialize(context);

            AppContextHolder.getInstance().init(context);
        }
    }

    /**
     * Set the "Initialized" state of the SDK. This field is set to true the first time start() is called.
     *
     * @param initialized The new initialized state of the SDK
     */
    public void setInitialized(boolean initialized) {
        // Setting false lets the next start call run every registration again.
        this.initialized = initialized;
    }

    public final void checkContext(Context context) {
        Preconditions.checkNotNull(context, "Application Context cannot be null");
    }

    public boolean isInitialized() {
        return this.initialized;
    }
}
