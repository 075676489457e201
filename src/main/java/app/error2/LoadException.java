/*
 * Checked load failure that is the shared parent of the cache, decode and encode exceptions.
 */
package app.error2;

public class LoadException extends AppException {
    public LoadException(String detailMessage) {
        super(detailMessage);
    }

    public LoadException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
