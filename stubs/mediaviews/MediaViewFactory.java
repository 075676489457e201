// Stand-in for the myTarget SDK (NativeViewsFactory): makes the media view.
package mediaviews;

import android.content.Context;
import com.my.targot.nativeads.views.MediaAdView;

public class MediaViewFactory {
    public static MediaAdView create(Context context) { return new MediaAdView(context); }
}
