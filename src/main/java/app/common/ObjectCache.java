package app.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Hands objects to a service or screen started by an intent: put returns a key for the intent's
 * extras and get gives the object back to the receiver once, by key and type.
 */
public final class ObjectCache {

    private static final ObjectCache INSTANCE = new ObjectCache();

    private final Map<String, Object> objects = new HashMap<>();

    public static ObjectCache getInstance() {
        return INSTANCE;
    }

    public synchronized <T> String put(T object, Class<T> type) {
        if (object == null) {
            return null;
        }
        String key = type.getName() + ":" + UUID.randomUUID();
        objects.put(key, object);
        return key;
    }

    public synchronized <T> T get(String key, Class<T> type) {
        Object object = key == null ? null : objects.remove(key);
        return type.isInstance(object) ? type.cast(object) : null;
    }
}
