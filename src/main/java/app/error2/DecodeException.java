/*
 * Load failure for decoding problems; it is built from a message alone, with no cause.
 */
package app.error2;

public class DecodeException extends LoadException {
    public DecodeException(String message) {
        super(message);
    }
}
