/*
 * Binds a native ad to views: it sets a listener, registers the attached, clickable and media
 * views, unregisters them, and exposes the underlying feed item.
 */
package ad.core;

import android.view.View;

import app.feed.model.FeedItemWithChildren;
import ad.nativead.NativeAd2;
import com.my.targot.nativeads.views.MediaAdView;

import java.util.List;

public interface NativeAdBinder {
	void setListener(NativeAd2.NativeAdListener listener);
	void registerView(View attachedView, List<View> clickableViews, int navigationType, MediaAdView mediaAdView);
	void unregisterView();
	FeedItemWithChildren getAdObject();
}
