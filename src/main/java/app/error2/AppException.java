/*
 * Checked base exception for the app, built from a message and optionally from a cause.
 */
package app.error2;

public class AppException extends Exception {
    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
