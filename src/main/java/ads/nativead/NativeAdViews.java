/*
 * Exposes a native ad layout's call-to-action button, title and description text views, media view
 * and root view.
 */
package ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.my.targot.nativeads.views.MediaAdView;

public interface NativeAdViews {
     Button getCtaButtonView();

     TextView getTitleTextView();

     TextView getDescriptionTextView();

     MediaAdView getMediaAdView();

     View getView();

}
