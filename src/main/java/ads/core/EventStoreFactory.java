/*
 * Lazily creates one shared store and returns it to every caller. The first call picks the type: a
 * database-backed store when the device check passes and database storage is supported, otherwise
 * a file-backed store when file storage is supported, otherwise a country-code provider. Later
 * calls return that first choice whatever context they pass.
 */
package ads.core;

import android.content.Context;

import app.util3.StorageModeChecker;

public class EventStoreFactory
{
    public static volatile ServiceInfoProvider instance;
    public static final byte[] lock;
    
    static {
        instance = null;
        lock = new byte[0];
    }
    
    /**
     * Double-checked locking on the volatile field lets only one thread build the instance. Every
     * branch assigns it, so the result is non-null unless a constructor throws.
     */
    public static ServiceInfoProvider getInstance(final Context context) {
        if (EventStoreFactory.instance == null) {
            synchronized (EventStoreFactory.lock) {
                if (EventStoreFactory.instance == null) {
                    if (DeviceManager.isHuaweiDevice(context) && StorageModeChecker.isDbStoreSupported()) {
                        EventStoreFactory.instance = new DbEventStore(context);
                    }
                    else if (StorageModeChecker.isFileStoreSupported()) {
                        EventStoreFactory.instance = new FileEventStore(context);
                    }
                    else {
                        EventStoreFactory.instance = new CountryCodeProvider(context);
                    }
                }
            }
        }
        return EventStoreFactory.instance;
    }
}
