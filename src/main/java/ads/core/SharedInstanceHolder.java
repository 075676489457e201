/*
 * Lazily supplies one shared OaidAccessor, creating a DefaultOaidAccessor on first use, and lets
 * callers swap in another one.
 */
package ads.core;

import app.util3.OaidAccessor;

public class SharedInstanceHolder {
    public static volatile OaidAccessor instance;
    public static final byte[] lock = new byte[0];

    public static OaidAccessor getInstance() {
        // The volatile field is read once so the common path takes no lock. The null re-check
        // inside the lock stops two threads from both creating an instance.
        OaidAccessor oaidAccessor = instance;
        if (oaidAccessor != null) {
            return oaidAccessor;
        }
        synchronized (lock) {
            if (instance == null) {
                instance = new DefaultOaidAccessor();
            }
        }
        return instance;
    }

    public static void setInstance(OaidAccessor oaidAccessor) {
        synchronized (lock) {
            instance = oaidAccessor;
        }
    }
}
