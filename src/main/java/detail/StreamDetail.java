package detail;

/** Whether a loaded stream can be played: it has streams and its detail reports no error state. */
public class StreamDetail {

    private final boolean available;

    public StreamDetail(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
