/*
 * Builds a VolumeObserver from a handler, context, ratio calculator and listener, passing each one
 * through unchanged.
 */
package volume;

import android.content.Context;
import android.os.Handler;

public class ObserverFactory {
    public VolumeObserver create(final Handler handler, final Context context, final VolumeRatio ratio, final StateListener listener) {
        return new VolumeObserver(handler, context, ratio, listener);
    }
}
