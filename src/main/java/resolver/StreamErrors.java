package resolver;

import java.io.IOException;

import app.error2.UrlException;

/** Why a queue item's stream could not be loaded; the player picks its message by the kind. */
public final class StreamErrors {

    private StreamErrors() {
    }

    /** Loading the item's stream info failed: no network, a reCAPTCHA demand, or another reason. */
    public static class LoadError extends Exception {
        public LoadError(Throwable cause) {
            super(cause);
        }

        public boolean isNetworkError() {
            return getCause() instanceof IOException;
        }

        public boolean isReCaptchaException() {
            return getCause() instanceof UrlException;
        }
    }

    /** The stream info loaded but has nothing the player can play. */
    public static class ScreenError extends Exception {
        public ScreenError(String message) {
            super(message);
        }
    }
}
