/*
 * Load failure for cache problems; it is built from a message alone, with no cause.
 */
package app.error2;

public class CacheException extends LoadException {

    public CacheException(String message) {
        super(message);
    }
}
