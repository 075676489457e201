package ads;

import android.content.Context;
import android.view.View;
import ads.video.AdResponseImage;

/** One ad unit of the app's own ad server ("shark"): the assets it was served with. */
public interface Ad {
    String getAdTitle();
    String getAdSubtitle();
    String getAdSource();
    AdResponseImage getPrimaryMedia();
    String getIconUrl();
    Float getAspectRatio();
    String getMediaUrl();
    View createAdView(Context context);
}
