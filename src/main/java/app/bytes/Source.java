package app.bytes;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;
import java.io.IOException;

/**
 * Pulls bytes into a Buffer, appending up to byteCount per call.
 */
public interface Source extends Closeable {
    /**
     * Reads up to {@code byteCount} bytes from this source into {@code sink} and returns the
     * number of bytes read.
     */
    long read(Buffer sink, long byteCount) throws IOException;

    /** Returns the timeout for this source. */
    Timeout timeout();

    /** Closes this source and releases the resources held by this source. */
    @Override void close() throws IOException;
}
