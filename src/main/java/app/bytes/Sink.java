package app.bytes;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;
import java.io.Flushable;
import java.io.IOException;

/**
 * Receives bytes by taking them out of a Buffer. The timeout bounds how long write, flush and
 * close may block.
 */
public interface Sink extends Closeable, Flushable {
    /** Removes {@code byteCount} bytes from {@code source} and appends them to this sink. */
    void write(Buffer source, long byteCount) throws IOException;

    /** Pushes all buffered bytes to their final destination. */
    @Override void flush() throws IOException;

    /** Returns the timeout for this sink. */
    Timeout timeout();

    /** Closes this sink and releases the resources held by it. */
    @Override void close() throws IOException;
}
