package ads.core;

/**
 * Key-addressed counters and timestamps, read back as long values.
 */
public interface LocalStore {
     int size();

     long getLong(String key);

     void delete(String key);

     void touch(String key);

     void increment(String key);
}
