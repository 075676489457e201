// Stand-in for EventTracker of the SDK that sdk.init.SdkInitializer starts (its source is not in the repo): a plain
// placeholder with only the members the initializer calls.
package services;

import android.content.Context;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() { return INSTANCE; }

    public void init(Context context) { }
}
