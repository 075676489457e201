/*
 * Forwards a content description for one view inside a RemoteViews to
 * RemoteViews.setContentDescription.
 */
package app.notification.compat;

import android.widget.RemoteViews;

public class ContentDescriptionHelper
{
	public static void setContentDescription(RemoteViews rv, int viewId, CharSequence contentDescription)
	{
		rv.setContentDescription(viewId, contentDescription);
	}
}
