/*
 * Callbacks for a drawable loaded from a URI and for completion.
 */
package app.util3;

import android.graphics.drawable.Drawable;

public interface SplashImageListener {

    void onDrawableLoaded(String imageURI, Drawable drawable);

    void onFinished();
}
