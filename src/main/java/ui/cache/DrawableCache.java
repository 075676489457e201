/*
 * Holds one static, process-wide Drawable map keyed by string; creating an instance adds nothing.
 */
package ui.cache;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class DrawableCache {
    public static final Map<String, Drawable> drawables = new HashMap();

    public DrawableCache() {
    }
}
