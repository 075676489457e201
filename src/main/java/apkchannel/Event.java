package apkchannel;

/**
 * Thrown when an APK has no APK Signing Block to carry the channel.
 */
public class Event extends Exception {
    public Event(String message) {
        super(message);
    }
}
