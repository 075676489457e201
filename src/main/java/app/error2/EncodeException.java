/*
 * Load failure for encoding problems; it is built from a message alone, with no cause.
 */
package app.error2;

public class EncodeException extends LoadException {
    public EncodeException(String message) {
        super(message);
    }
}
