/*
 * Copies an InputStream into a file through a pooled byte buffer and reports whether the whole
 * copy finished without an IOException.
 */
package app.loader;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes data from an {@link InputStream} to a {@link File}.
 */
public class StreamFileEncoder implements Encoder<InputStream> {
  private static final String TAG = "StreamEncoder";

  public final ArrayPool arrayPool;

  public StreamFileEncoder(ArrayPool arrayPool) {
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean encode(InputStream data, File file, Options options) {
    OutputStream os = null;
    boolean success = false;
    // A 64 KiB array is borrowed from the pool and given back in the finally block, whether the
    // copy succeeds or throws.
    byte[] buffer = arrayPool.get(65536, byte[].class);
    try {
      os = new FileOutputStream(file);
      int read;
      while ((read = data.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      os.close();
      // Set only after the loop reaches end of stream and the close succeeds; any IOException
      // before that leaves the result false.
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }
      arrayPool.put(buffer);
    }
    return success;
  }
}
