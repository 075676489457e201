/*
 * Adds the screen width and height as vpw and vph parameters through addParam, and skips both when
 * either is 0.
 */
package ad.core;

import android.content.Context;
import android.graphics.Point;

public class ViewportParams extends DeviceParams {

    public synchronized void addViewportParams(Context context) {
        Point size = DisplayUtils.getScreenSize(context);
        int width = size.x;
        int height = size.y;
        if (width != 0 && height != 0) {
            addParam("vpw", String.valueOf(width));
            addParam("vph", String.valueOf(height));
        }
    }
}
